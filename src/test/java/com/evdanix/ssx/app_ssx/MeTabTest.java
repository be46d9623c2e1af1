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
import android.widget.ViewFlipper;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanix.posters.ui.PosterNoticeListActivity;
import com.evdanix.ssx.app_ssx.ui.LogisticsDetailsActivity;
import com.evdanix.ssx.app_ssx.ui.collection.MyInvitationActivity;
import com.evdanix.ssx.app_ssx.ui.user.UserCenterFragment;
import com.evdanix.ssx.lib_common.utils.ChannelHelper2;
import com.evdanix.ssx.lib_common.utils.GlobalDataManager;
import com.evdanix.tool_core.helper.UserInfoHelper;

import duia.duiaapp.login.core.helper.LoginHelper;
import duia.duiaapp.login.core.model.UserInfoEntity;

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
 * The Me tab: a logged-in user sees their name, the SKU's book coupon, their post views and their
 * book mailings from the server (a mailing opens its logistics); a logged-out user sees the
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
        // ARouter starts a route without a context from the context of its first init (an earlier
        // test's application); the tab's click guard keeps the last tap's time across tests
        java.lang.reflect.Field routerContext = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        routerContext.setAccessible(true);
        routerContext.set(null, app);
        java.lang.reflect.Field last = com.evdanix.ssx.lib_common.ssx.LoginHelper.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, -500L);
    }

    private UserCenterFragment enterTab() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        UserCenterFragment tab = new UserCenterFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        tab.onEnter(4);
        return tab;
    }

    @Test
    public void aLoggedInUserSeesNameCouponPostViewsAndMailings() throws Exception {
        UserInfoEntity user = new UserInfoEntity();
        user.setId(7001);
        user.setUsername("学员小王");
        user.setMobile("13800000001");
        LoginHelper.getInstance().saveUserInfo(user);

        UserCenterFragment tab = enterTab();
        View root = tab.requireView();
        TextView coupon = root.findViewById(R.id.ssx_tv_five);
        ViewFlipper mails = root.findViewById(R.id.vf_user_mail);
        TextView views = root.findViewById(R.id.ssx_tv_invitation_num);
        waitUntil(() -> "5".contentEquals(coupon.getText()) && mails.getChildCount() > 0
                && "12".contentEquals(views.getText()));

        assertEquals("学员小王", ((TextView) root.findViewById(R.id.ssx_tv_name)).getText().toString());
        assertEquals(View.VISIBLE, root.findViewById(R.id.cl_five_coupon).getVisibility());
        assertEquals("图书满减券", ((TextView) root.findViewById(R.id.ssx_tv_five_des)).getText().toString());
        View mail = mails.getChildAt(0);
        assertEquals("运输中", ((TextView) mail.findViewById(R.id.tv_state)).getText().toString());
        assertEquals("12-10 09:30", ((TextView) mail.findViewById(R.id.tv_time)).getText().toString());

        mail.performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(LogisticsDetailsActivity.class.getName(), started.getComponent().getClassName());
        LogisticsDetailsActivity details = Robolectric.buildActivity(LogisticsDetailsActivity.class, started).setup().get();
        assertEquals("SF1000001", ((TextView) details.findViewById(R.id.tv_payNum)).getText().toString());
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
        UserInfoEntity user = new UserInfoEntity();
        user.setId(7001);
        user.setUsername("学员小王");
        LoginHelper.getInstance().saveUserInfo(user);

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
