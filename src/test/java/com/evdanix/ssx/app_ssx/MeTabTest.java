package com.evdanix.ssx.app_ssx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanix.posters.ui.PosterNoticeListActivity;
import com.evdanix.ssx.app_ssx.ui.collection.MyInvitationActivity;
import com.evdanix.ssx.app_ssx.ui.main.SSXMainActivity;
import com.evdanix.ssx.app_ssx.ui.user.UserCenterFragment;
import com.google.android.material.tabs.TabLayout;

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
 * The Me tab of the main screen the launcher leads to (a logged-in user's coupon and mailings:
 * MeTabLoginTest): a logged-out user sees the welcome and no coupon; the notices entry lists the
 * SKU's notices; the invitations entry opens the user's invitations.
 */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {
    /**
     * The Robolectric application, whose shadow records activities started from the application
     * context.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Backend.start();
        // a new process: no session kept in memory from an earlier test in this JVM
        LoginHelper.getInstance().clearSession();
    }

    /** The Me tab of the main screen the launcher leads to, tapped as a user taps it. */
    private UserCenterFragment enterTab() throws Exception {
        StartHost host = new StartHost();
        SSXMainActivity main = (SSXMainActivity) host.follow(host.launch(host.launcher()), 5000, 30000);
        // Tab indices are zero-based, so index 4 is the fifth tab. Tapping its view goes through
        // the same path as a finger instead of selecting the tab in code.
        Tap.on(((TabLayout) main.findViewById(R.id.tl_ssx_tabs)).getTabAt(4).view);
        return meTab(main);
    }

    private UserCenterFragment meTab(SSXMainActivity main) throws Exception {
        // This is a one-element array because the lambda can only capture effectively final
        // locals, and it needs to hand the fragment back.
        UserCenterFragment[] tab = new UserCenterFragment[1];
        waitUntil(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                // If several visible UserCenterFragments are listed, the last one wins.
                if (f instanceof UserCenterFragment && f.isVisible()) tab[0] = (UserCenterFragment) f;
            }
            // A width above zero means the fragment's view has been laid out, not just created.
            return tab[0] != null && tab[0].requireView().getWidth() > 0;
        });
        // Each getNextStartedActivity call removes one intent. The application's queue is emptied
        // first, then the activity's, so only taps made after this point are left to be seen.
        while (shadowOf(app).getNextStartedActivity() != null || shadowOf(main).getNextStartedActivity() != null) {
            // the start's screens
        }
        return tab[0];
    }

    /**
     * A start can be recorded on the activity's shadow or on the application's, depending on which
     * context launched it. The activity is checked first, and the result is null when both are
     * empty.
     */
    private Intent next(UserCenterFragment tab) {
        Intent started = shadowOf(tab.requireActivity()).getNextStartedActivity();
        return started != null ? started : shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void aLoggedOutUserSeesTheWelcomeAndNoCoupon() throws Exception {
        UserCenterFragment tab = enterTab();
        // Runs posted UI work so the texts and visibilities below reflect the fragment's bound
        // state.
        shadowOf(Looper.getMainLooper()).idle();
        View root = tab.requireView();

        assertEquals("欢迎来到随身学", ((TextView) root.findViewById(R.id.ssx_tv_name)).getText().toString());
        assertEquals(View.GONE, root.findViewById(R.id.cl_five_coupon).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.vf_user_mail).getVisibility());
    }

    @Test
    public void theNoticesEntryListsTheSkusNotices() throws Exception {
        UserCenterFragment tab = enterTab();
        Tap.on(tab.requireView().findViewById(R.id.ll_news));
        Intent started = next(tab);
        assertNotNull(started);
        assertEquals(PosterNoticeListActivity.class.getName(), started.getComponent().getClassName());

        // Building from the captured intent hands the notices screen the same extras the tab sent.
        PosterNoticeListActivity notices = Robolectric.buildActivity(PosterNoticeListActivity.class, started).setup().get();
        RecyclerView list = notices.findViewById(R.id.rv_notice_list);
        // The condition needs two notices in the adapter and at least one row attached before the
        // first row's title can be read.
        waitUntil(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() > 0);
        assertEquals("12月模考开始报名", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void theInvitationsEntryOpensTheUsersInvitations() throws Exception {
        // MeTabLogin supplies a main screen reached from the launcher with this account logged in.
        // meTab then finds its visible Me tab.
        UserCenterFragment tab = meTab(MeTabLogin.fromLauncher("13800001001").get());
        // the tab's entries take one tap each half second
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Tap.on(tab.requireView().findViewById(R.id.ssx_rl_invitation));
        // Captured right after the tap, so the tap's intent is the first one queued.
        Intent started = next(tab);
        assertNotNull(started);
        assertEquals(MyInvitationActivity.class.getName(), started.getComponent().getClassName());
    }

    /**
     * Whatever Wait.until ends with, the condition is checked once more after the main looper has
     * run its queued work. The test fails with "condition not reached" if it is still false.
     */
    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        Wait.until(condition, 200, Duration.ofMillis(50), 20);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("condition not reached", condition.getAsBoolean());
    }
}
