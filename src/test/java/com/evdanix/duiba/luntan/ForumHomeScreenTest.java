package com.evdanix.duiba.luntan;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.evdanix.duiba.luntan.forumhome.ForumHomeActivity;
import com.evdanix.duiba.luntan.forumhome.view.ForumHomeFragment;
import com.evdanix.tool_core.helper.UserInfoHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.backend.Backend;

/**
 * The forum home (ForumHomeActivity, opened by the home grid) shows the forum's tabs: the home
 * page, certificates and, with the default online switches, help and radio.
 */
@RunWith(RobolectricTestRunner.class)
public class ForumHomeScreenTest {

    @Before
    public void setUp() {
        UserInfoHelper.setPrivacyAgreed(true);
        Backend.start();
    }

    @Test
    public void forumHomeShowsItsTabs() {
        ActivityController<ForumHomeActivity> controller = Robolectric.buildActivity(ForumHomeActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        ForumHomeActivity activity = controller.get();
        Fragment home = activity.getSupportFragmentManager().findFragmentById(R.id.lt_activity_forum_home_container_fl);
        assertTrue(home instanceof ForumHomeFragment);
        ViewPager pager = home.requireView().findViewById(R.id.lt_forum_home_fragment_vp);
        assertNotNull(pager.getAdapter());
        assertTrue(pager.getAdapter().getCount() >= 2);
    }
}
