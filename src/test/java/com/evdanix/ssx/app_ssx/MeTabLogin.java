package com.evdanix.ssx.app_ssx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evdanix.ssx.app_ssx.ui.main.SSXMainActivity;
import com.evdanix.ssx.app_ssx.ui.user.UserCenterFragment;
import com.evdanix.ssx.lib_common.utils.ChannelHelper2;
import com.evdanix.ssx.lib_common.utils.GlobalDataManager;
import com.evdanix.tool_core.helper.UserInfoHelper;
import com.google.android.material.tabs.TabLayout;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import duia.duiaapp.login.LoginSteps;
import duia.duiaapp.login.core.helper.LoginHelper;
import duia.duiaapp.login.ui.userlogin.login.view.LoginActivity;
import guide.GuideStateHolder;
import standin.backend.Backend;
import testsupport.Tap;
import testsupport.Wait;

/**
 * A guest on the main screen (consent given, guide seen, SKU 1; or started from the launcher) logs
 * in as a user does: the Me tab's welcome, the login screen's code login. Returns the main screen,
 * back in front, on the Me tab.
 */
public final class MeTabLogin {

    private MeTabLogin() {
    }

    public static ActivityController<SSXMainActivity> logIn(String phone) throws Exception {
        Backend.start();
        UserInfoHelper.setPrivacyAgreed(true);
        GlobalDataManager.getInstance().onPrivacyAgreed(RuntimeEnvironment.getApplication());
        GuideStateHolder.getInstance().setGuideShown(RuntimeEnvironment.getApplication(), true);
        ChannelHelper2.saveSku(RuntimeEnvironment.getApplication(), 1);
        LoginHelper.getInstance().clearSession();
        return logInOn(Robolectric.buildActivity(SSXMainActivity.class).setup(), phone);
    }

    /**
     * A new user starts the program from the launcher (the consent's agree, the first-run guide's
     * first SKU) and logs in from the main screen's Me tab as above. Returns the main screen, back
     * in front, on the Me tab.
     */
    public static ActivityController<SSXMainActivity> fromLauncher(String phone) throws Exception {
        return logInOn(mainFromLauncher(), phone);
    }

    /**
     * A new user starts the program from the launcher: the consent's agree, the first-run guide's
     * first SKU. Returns the main screen it reaches, as a guest.
     */
    public static ActivityController<SSXMainActivity> mainFromLauncher() throws Exception {
        Backend.start();
        // a new process: no session kept in memory from an earlier test in this JVM
        LoginHelper.getInstance().clearSession();
        StartHost host = new StartHost();
        Activity shown = host.follow(host.launch(host.launcher()), 5000, 30000);
        // the start's requests answer on real threads (the start poster's call gives up after 7 s
        // of real time): a slow machine may leave the chain quiet a while longer, the user waits
        long until = System.currentTimeMillis() + 20000;
        while (!(shown instanceof SSXMainActivity) && System.currentTimeMillis() < until) {
            shown = host.follow(shown, 1000, 30000);
        }
        assertEquals(SSXMainActivity.class, shown.getClass());
        return host.controllerOf((SSXMainActivity) shown);
    }

    /** On the main screen shown, a guest logs in from the Me tab as above. */
    public static ActivityController<SSXMainActivity> logInOn(ActivityController<SSXMainActivity> controller, String phone) throws Exception {
        SSXMainActivity main = controller.get();
        waitUntil(() -> ((TabLayout) main.findViewById(R.id.tl_ssx_tabs)).getTabAt(4).view.isLaidOut());
        Tap.on(((TabLayout) main.findViewById(R.id.tl_ssx_tabs)).getTabAt(4).view);
        UserCenterFragment me = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof UserCenterFragment) me = (UserCenterFragment) f;
        }
        TextView name = me.requireView().findViewById(R.id.ssx_tv_name);
        waitUntil(() -> "欢迎来到随身学".contentEquals(name.getText()) && name.isLaidOut());
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null
                || shadowOf(main).getNextStartedActivity() != null) {
            // earlier starts
        }
        Tap.on(name);
        Intent started = shadowOf(main).getNextStartedActivity();
        if (started == null) started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        controller.pause().stop();

        LoginSteps.codeLogin(phone);
        controller.restart().resume();
        return controller;
    }

    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        Wait.until(condition, 300, Duration.ofMillis(50), 20);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("condition not reached", condition.getAsBoolean());
    }
}
