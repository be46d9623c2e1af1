package com.evdanix.ssx.app_ssx;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.evdanix.ssx.app_ssx.ui.main.SSXMainActivity;
import com.google.android.material.tabs.TabLayout;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import duia.duiaapp.login.core.helper.LoginHelper;
import duia.duiaapp.login.ui.userlogin.login.view.LoginActivity;
import duia.duiaapp.login.ui.userlogin.login.view.VerifyCodeLoginActivity;
import guide.GuideStateHolder;
import standin.backend.LoginRoutes;

/**
 * Logs a stand-in user (login-data.json) in as a user does on the main screen: the Me tab's
 * welcome opens the login screen, the code sent to the phone admits the user.
 */
public final class MeTabLogin {
    private MeTabLogin() {
    }

    public static void logIn(String phone) throws InterruptedException {
        LoginHelper.getInstance().clearSession();
        // a user past the first-run guide
        GuideStateHolder.getInstance().setGuideShown(RuntimeEnvironment.getApplication(), true);
        ActivityController<SSXMainActivity> controller = Robolectric.buildActivity(SSXMainActivity.class).setup();
        SSXMainActivity main = controller.get();
        ((TabLayout) main.findViewById(R.id.tl_ssx_tabs)).getTabAt(4).select();
        View name = main.findViewById(R.id.ssx_tv_name);
        waitUntil(() -> name != null && name.isShown());
        name.performClick();
        Intent started = next(main, LoginActivity.class);
        controller.pause().stop();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, started).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        login.findViewById(R.id.iv_verify_read_state).performClick();
        login.findViewById(R.id.btn_get_verify_code).performClick();
        waitUntil(() -> LoginRoutes.codeSentTo(phone) != null && shadowOf(login).peekNextStartedActivity() != null);
        VerifyCodeLoginActivity verify = Robolectric.buildActivity(VerifyCodeLoginActivity.class,
                next(login, VerifyCodeLoginActivity.class)).setup().get();
        ((EditText) verify.findViewById(R.id.et_verify_code)).setText(LoginRoutes.codeSentTo(phone));
        verify.findViewById(R.id.btn_verity_login).performClick();
        waitUntil(() -> LoginHelper.getInstance().isLogin());
    }

    /** The next screen this activity (or the app) started with that class. */
    private static Intent next(Activity from, Class<?> target) {
        for (Intent i = shadowOf(from).getNextStartedActivity(); i != null; i = shadowOf(from).getNextStartedActivity()) {
            if (target.getName().equals(i.getComponent().getClassName())) return i;
        }
        for (Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); i != null;
                i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) {
            if (target.getName().equals(i.getComponent().getClassName())) return i;
        }
        throw new AssertionError(target.getName() + " did not start");
    }

    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("condition not reached", condition.getAsBoolean());
    }
}
