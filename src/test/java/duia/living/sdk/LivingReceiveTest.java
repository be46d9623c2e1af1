package duia.living.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.evdanix.ssx.lib_common.ssx.LoginHelper;
import com.evdanix.tool_core.entity.OpenClassesEntity;
import com.evdanix.ssx.lib_common.utils.GlobalDataManager;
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
import duia.living.sdk.living.play.view.LivingActivity;
import navigation.LiveNavigatorProvider;
import pay.webview.PayWebActivity;
import session.UserSession;
import standin.backend.Backend;

/**
 * The live room's requests to the app, handled by the app's LivingReceive: a share of an open
 * class, sent as the room's share panel sends it and relayed in-app, asks the server's share texts
 * and records the share task; a relayed login request opens the login with the room's place, a
 * relayed report opens the report page (or says the network is down).
 */
@RunWith(RobolectricTestRunner.class)
public class LivingReceiveTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        UserInfoHelper.setPrivacyAgreed(true);
        // what the app does on the user's consent: it signs its requests from now on
        GlobalDataManager.getInstance().onPrivacyAgreed(app);
        AppInfo2.setApiEnv(AppInfo2.API_ENV_TEST);
        Backend.start();
        online(true);
        UserSession.setUserId(8102);
        UserSession.setUserInfo("学员乙", "");
        LoginHelper.jumpFromLiving = false;
        while (shadowOf(app).getNextStartedActivity() != null) {
            // drop screens earlier tests started
        }
    }

    private void online(boolean on) {
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(on ? org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, android.net.ConnectivityManager.TYPE_WIFI, 0, true,
                android.net.NetworkInfo.State.CONNECTED) : null);
    }

    /** The first started screen of this class, skipping others. */
    private Intent startedScreen(Class<?> screen) {
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            if (screen.getName().equals(intent.getComponent().getClassName())) return intent;
        }
        return null;
    }

    /**
     * A room's request as the relay (LivingBroadcastReceive, see its test) hands it on, here as
     * the manifest's registration of LivingReceive receives it: the in-app broadcast manager keeps
     * the first test's application, whose started screens this test can't see.
     */
    private void relayed(Intent intent) {
        app.sendBroadcast(intent.setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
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
        relayed(new Intent("duia.living.outside.JUMP_LOGIN").putExtra("location", "直播_发言"));

        Intent login = startedScreen(LoginActivity.class);
        assertNotNull("the login did not open", login);
        Bundle scheme = login.getBundleExtra("scheme");
        assertEquals("r_直播_发言_livegregister", scheme.getString("position"));
        assertEquals("from_living", scheme.getString("from_living"));
        assertEquals(true, LoginHelper.jumpFromLiving);
    }

    @Test
    public void aReportOpensTheReportPageOnlyOnline() {
        relayed(new Intent("duia.living.outside.lreport").putExtra("location", "直播举报"));
        Intent page = startedScreen(PayWebActivity.class);
        assertNotNull("the report page did not open", page);
        assertEquals("51", page.getStringExtra("urlType"));

        online(false);
        relayed(new Intent("duia.living.outside.lreport").putExtra("location", "直播举报"));
        assertNull(startedScreen(PayWebActivity.class));
        android.widget.TextView toast = ShadowToast.getLatestToast().getView().findViewById(com.evdanix.tool_core.R.id.tv_toast_text);
        assertEquals("网络连接异常，请检查您的网络", toast.getText().toString());
    }
}
