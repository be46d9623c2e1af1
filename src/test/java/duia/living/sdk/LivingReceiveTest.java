package duia.living.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.blankj.utilcode.util.Utils;
import com.evdanix.duiba.base_core.global.config.ApplicationHelper;
import com.evdanix.signature.SignatureUtils;
import com.evdanix.ssx.lib_common.ssx.LoginHelper;
import com.evdanix.tool_core.entity.OpenClassesEntity;
import com.evdanix.tool_core.helper.UserInfoHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import appinfo.AppInfo2;
import duia.duiaapp.login.ui.userlogin.login.view.LoginActivity;
import duia.living.sdk.core.functionview.LivingShareView;
import duia.living.sdk.core.helper.jump.LivingBroadcastElement;
import duia.living.sdk.living.play.view.LivingActivity;
import navigation.LiveNavigatorProvider;
import pay.webview.PayWebActivity;
import session.UserSession;
import standin.backend.Backend;

/**
 * The live room's requests to the app, sent as the room sends them (duia.share.*, duia.jump.*),
 * relayed in-app and handled by the app's LivingReceive: a share of an open class asks the
 * server's share texts and records the share task, a login request opens the login with the room's
 * place, a report opens the report page (or says the network is down).
 */
@RunWith(RobolectricTestRunner.class)
public class LivingReceiveTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        ApplicationHelper.Companion.setMAppContext(app);
        UserInfoHelper.setPrivacyAgreed(true);
        AppInfo2.setApiEnv(AppInfo2.API_ENV_TEST);
        SignatureUtils.init(app, AppInfo2.getAppType());
        if (!com.facebook.drawee.backends.pipeline.Fresco.hasBeenInitialized()) {
            com.facebook.drawee.backends.pipeline.Fresco.initialize(app);
        }
        Backend.start();
        online(true);
        UserSession.setUserId(8102);
        UserSession.setUserInfo("学员乙", "");
        LoginHelper.jumpFromLiving = false;
        while (shadowOf(app).getNextStartedActivity() != null || shadowOf(receiverApp()).getNextStartedActivity() != null) {
            // drop screens earlier tests started
        }
    }

    /**
     * The context the app's in-app receivers are handed: the in-app broadcast manager keeps the
     * application it was first made with (an earlier test's, in a shared sandbox).
     */
    private Application receiverApp() {
        try {
            java.lang.reflect.Field f = LocalBroadcastManager.class.getDeclaredField("mAppContext");
            f.setAccessible(true);
            return (Application) f.get(LocalBroadcastManager.getInstance(app));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private void online(boolean on) {
        for (Application a : new Application[]{app, receiverApp()}) {
            android.net.ConnectivityManager cm = (android.net.ConnectivityManager) a.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
            shadowOf(cm).setActiveNetworkInfo(on ? org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                    android.net.NetworkInfo.DetailedState.CONNECTED, android.net.ConnectivityManager.TYPE_WIFI, 0, true,
                    android.net.NetworkInfo.State.CONNECTED) : null);
        }
    }

    /** The first started screen of this class, skipping others. */
    private Intent startedScreen(Class<?> screen) {
        for (Application a : new Application[]{app, receiverApp()}) {
            Intent intent;
            while ((intent = shadowOf(a).getNextStartedActivity()) != null) {
                if (screen.getName().equals(intent.getComponent().getClassName())) return intent;
            }
        }
        return null;
    }

    private static OpenClassesEntity openClass() {
        OpenClassesEntity e = new OpenClassesEntity();
        e.setId(301);
        e.setTitle("初级会计实务：存货的核算");
        e.setTeacherName("王老师");
        e.setLiveId("L301");
        e.setCcliveId("L301");
        e.setStates(1);
        e.setStartTime("20:00");
        e.setEndTime("21:00");
        return e;
    }

    @Test
    public void anOpenClassesShareRecordsTheShareTask() throws Exception {
        LiveNavigatorProvider.getInstance().getNavigator().enterRoom(openClass());
        Robolectric.buildActivity(LivingActivity.class, startedScreen(LivingActivity.class)).setup();
        int before = Backend.start().posted("/integral/completeTasks").size();

        LivingShareView.onShare(null, "duia.share.WECHAT");
        LivingRoomJoinTest.await(() -> Backend.start().posted("/integral/completeTasks").size() > before);
        Backend.Request task = Backend.start().posted("/integral/completeTasks").get(before);
        assertEquals("8102", task.params.get("userId"));
        assertEquals("4", task.params.get("businessId"));
    }

    @Test
    public void aLoginAskedInTheRoomOpensTheLoginWithTheRoomsPlace() {
        LivingBroadcastElement.sendBroadcast(app, "duia.jump.LOGIN", "直播_发言");
        shadowOf(Looper.getMainLooper()).idle();

        Intent login = startedScreen(LoginActivity.class);
        assertNotNull("the login did not open", login);
        Bundle scheme = login.getBundleExtra("scheme");
        assertEquals("r_直播_发言_livegregister", scheme.getString("position"));
        assertEquals("from_living", scheme.getString("from_living"));
        assertEquals(true, LoginHelper.jumpFromLiving);
    }

    @Test
    public void aReportOpensTheReportPageOnlyOnline() {
        LivingBroadcastElement.sendBroadcastReport(app, "duia.jump.REPORT", "直播举报");
        shadowOf(Looper.getMainLooper()).idle();
        Intent page = startedScreen(PayWebActivity.class);
        assertNotNull("the report page did not open", page);
        assertEquals("51", page.getStringExtra("urlType"));

        online(false);
        LivingBroadcastElement.sendBroadcastReport(app, "duia.jump.REPORT", "直播举报");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(startedScreen(PayWebActivity.class));
        android.widget.TextView toast = ShadowToast.getLatestToast().getView().findViewById(com.evdanix.tool_core.R.id.tv_toast_text);
        assertEquals("网络连接异常，请检查您的网络", toast.getText().toString());
    }
}
