/*
 * Opens MyInvitationActivity through Robolectric's full lifecycle and checks which of its two
 * header views is selected and which of its two fragments is visible. It checks once on entry and
 * again after a tap on the collect header. The find helper locates each fragment by class among
 * the activity's top-level fragments.
 */
package com.evdanix.ssx.app_ssx;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.evdanix.duiba.luntan.topiclist.ui.collect.fragment.MyCollectFragment;
import com.evdanix.duiba.luntan.topiclist.ui.post.fragment.PostFragment;
import com.evdanix.ssx.app_ssx.ui.collection.MyInvitationActivity;
import com.evdanix.tool_core.helper.UserInfoHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import testsupport.Tap;

/**
 * app_ssx's own screens, opened as their routes open them.
 */
@RunWith(RobolectricTestRunner.class)
public class AppScreensTest {

    @Test
    public void myInvitationShowsPostsFirstAndSwitchesToCollections() {
        // Privacy consent is set before the activity is built, so the screen starts in the agreed
        // state.
        UserInfoHelper.setPrivacyAgreed(true);
        MyInvitationActivity activity = Robolectric.buildActivity(MyInvitationActivity.class).setup().get();
        // Fragment transactions and posted work from setup only run once the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.findViewById(R.id.ssx_my_post_invitation).isSelected());
        assertTrue(find(activity, PostFragment.class).isVisible());
        assertFalse(find(activity, MyCollectFragment.class).isVisible());

        Tap.on(activity.findViewById(R.id.ssx_my_collect));
        // The tap's effects are posted, so the looper is idled again before the selection is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.findViewById(R.id.ssx_my_collect).isSelected());
        assertFalse(activity.findViewById(R.id.ssx_my_post_invitation).isSelected());
        assertTrue(find(activity, MyCollectFragment.class).isVisible());
        assertFalse(find(activity, PostFragment.class).isVisible());
    }

    /**
     * This searches only the activity's own fragment manager, not child managers, and returns the
     * first match.
     */
    private static Fragment find(MyInvitationActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        // Failing with the type's name makes a missing fragment read clearly, instead of surfacing
        // as a null pointer in an assertion.
        throw new AssertionError(type.getSimpleName() + " not added");
    }
}
