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

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanix.posters.ui.PosterNoticeListActivity;
import com.evdanix.ssx.app_ssx.ui.collection.MyInvitationActivity;
import com.evdanix.ssx.app_ssx.ui.user.UserCenterFragment;
import com.evdanix.ssx.lib_common.utils.ChannelHelper2;
import com.evdanix.ssx.lib_common.utils.GlobalDataManager;
import com.evdanix.tool_core.helper.UserInfoHelper;

import duia.duiaapp.login.LoginSteps;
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

/**
 * The Me tab (a logged-in user's coupon and mailings: MeTabLoginTest): a logged-out user sees the
 * welcome and no coupon; the notices entry lists the SKU's notices; the invitations entry opens
 * the user's invitations.
 */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Backend.start();
        UserInfoHelper.setPrivacyAgreed(true);
        GlobalDataManager.getInstance().onPrivacyAgreed(app);
        ChannelHelper2.saveSku(app, 1);
    }

    private UserCenterFragment enterTab() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        UserCenterFragment tab = new UserCenterFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        tab.onEnter(4);
        return tab;
    }

    @Test
    public void aLoggedOutUserSeesTheWelcomeAndNoCoupon() {
        LoginHelper.getInstance().clearSession();

        UserCenterFragment tab = enterTab();
        shadowOf(Looper.getMainLooper()).idle();
        View root = tab.requireView();

        assertEquals("欢迎来到随身学", ((TextView) root.findViewById(R.id.ssx_tv_name)).getText().toString());
        assertEquals(View.GONE, root.findViewById(R.id.cl_five_coupon).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.vf_user_mail).getVisibility());
    }

    @Test
    public void theNoticesEntryListsTheSkusNotices() throws Exception {
        UserCenterFragment tab = enterTab();
        tab.requireView().findViewById(R.id.ll_news).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(PosterNoticeListActivity.class.getName(), started.getComponent().getClassName());

        PosterNoticeListActivity notices = Robolectric.buildActivity(PosterNoticeListActivity.class, started).setup().get();
        RecyclerView list = notices.findViewById(R.id.rv_notice_list);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals("12月模考开始报名", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void theInvitationsEntryOpensTheUsersInvitations() throws Exception {
        LoginSteps.codeLogin("13800001001");

        UserCenterFragment tab = enterTab();
        tab.requireView().findViewById(R.id.ssx_rl_invitation).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(MyInvitationActivity.class.getName(), started.getComponent().getClassName());
    }

    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("condition not reached", condition.getAsBoolean());
    }
}
