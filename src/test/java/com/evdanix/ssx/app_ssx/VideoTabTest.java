/*
 * Hosts VideoListFragment in a bare FragmentActivity and checks the rows and dialogs it shows once
 * its load from Backend answers. setUp starts Backend, marks privacy agreed, runs
 * GlobalDataManager's onPrivacyAgreed and clears the login session, so each test starts logged
 * out. enterTab stores the SKU before the fragment is created, then each test polls with waitUntil
 * until the list or empty view settles.
 */
package com.evdanix.ssx.app_ssx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanix.ssx.app_ssx.ui.video.VideoListFragment;
import com.evdanix.ssx.lib_common.utils.ChannelHelper2;
import com.evdanix.ssx.lib_common.utils.GlobalDataManager;
import com.evdanix.tool_core.helper.UserInfoHelper;

import duia.duiaapp.login.core.helper.LoginHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.backend.Backend;
import testsupport.Tap;
import testsupport.Wait;

/**
 * The Video tab: it lists the SKU's courses from the server; a course the user may not watch
 * shows the notice (VIP course, log in); a SKU without courses shows the empty view.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoTabTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Backend.start();
        UserInfoHelper.setPrivacyAgreed(true);
        GlobalDataManager.getInstance().onPrivacyAgreed(app);
        // Without a session the locked course leads to the notice with a log-in button instead of
        // opening.
        LoginHelper.getInstance().clearSession();
    }

    private VideoListFragment enterTab(int sku) {
        // Saved before the fragment exists, so its load reads this SKU.
        ChannelHelper2.saveSku(app, sku);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        VideoListFragment tab = new VideoListFragment();
        // commitNow adds the fragment synchronously, so requireView works on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return tab;
    }

    @Test
    public void theTabListsTheSkusCoursesAndALockedOneAsksToLogIn() throws Exception {
        VideoListFragment tab = enterTab(1);
        RecyclerView list = tab.requireView().findViewById(R.id.rv_video_list);
        // getChildAt reads attached rows, not adapter items, so the wait also needs both rows laid
        // out.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);

        View locked = list.getChildAt(1);
        assertEquals("经济法基础VIP班", ((TextView) locked.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("560人学习", ((TextView) locked.findViewById(R.id.tv_ssx_video_list_learning_count)).getText().toString());

        // The tap only posts work; idling the looper lets the notice be added to the tab's child
        // manager under the tag "notice".
        Tap.on(locked.findViewById(R.id.cl_ssx_video_list));
        shadowOf(Looper.getMainLooper()).idle();
        Fragment notice = tab.getChildFragmentManager().findFragmentByTag("notice");
        assertNotNull(notice);
        View dialog = notice.requireView();
        assertEquals("VIP课程", ((TextView) dialog.findViewById(R.id.tv_dialog_title)).getText().toString());
        assertEquals("登录", ((TextView) dialog.findViewById(R.id.tv_dialog_right)).getText().toString());
    }

    @Test
    public void aSkuWithoutCoursesShowsTheEmptyView() throws Exception {
        VideoListFragment tab = enterTab(5);
        View courses = tab.requireView().findViewById(R.id.rv_video_list);
        // The list turns GONE when the load returns no courses, and then the empty view must be
        // visible.
        waitUntil(() -> courses.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, tab.requireView().findViewById(R.id.ssx_nothing_msg).getVisibility());
    }

    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // The result of Wait.until is not used: the looper is idled once more so pending UI work
        // runs, and the condition is asserted directly.
        Wait.until(condition, 200, Duration.ofMillis(50), 20);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("condition not reached", condition.getAsBoolean());
    }
}
