/*
 * Logs a user in by phone and SMS code through the real login screens under Robolectric. It clears
 * any session, fills the phone on the login screen, asks for a code, then opens the verify screen
 * from the intent the login screen started. There it types the code LoginRoutes recorded for that
 * phone and waits for LoginHelper to report a login. Both screens are then destroyed and any
 * screens they started are drained.
 */
package duia.duiaapp.login;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import duia.duiaapp.login.core.helper.LoginHelper;
import duia.duiaapp.login.ui.userlogin.login.view.LoginActivity;
import duia.duiaapp.login.ui.userlogin.login.view.VerifyCodeLoginActivity;
import standin.backend.LoginRoutes;
import testsupport.Tap;
import testsupport.Wait;

/** A stand-in user (login-data.json) logs in through the login screens: phone, the SMS code, login. */
public final class LoginSteps {

    private LoginSteps() {
    }

    public static void codeLogin(String phone) throws InterruptedException {
        // Without this, an earlier test's session would make the final isLogin wait pass at once.
        LoginHelper.getInstance().clearSession();
        ActivityController<LoginActivity> loginScreen = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = loginScreen.get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        Tap.on(login.findViewById(R.id.iv_verify_read_state));
        Tap.on(login.findViewById(R.id.btn_get_verify_code));
        // peekNextStartedActivity leaves the intent queued, so the next line still takes it to
        // build the verify screen.
        waitUntil(() -> LoginRoutes.codeSentTo(phone) != null && shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        ActivityController<VerifyCodeLoginActivity> verifyScreen = Robolectric.buildActivity(VerifyCodeLoginActivity.class, next).setup();
        VerifyCodeLoginActivity verify = verifyScreen.get();
        ((EditText) verify.findViewById(R.id.et_verify_code)).setText(LoginRoutes.codeSentTo(phone));
        Tap.on(verify.findViewById(R.id.btn_verity_login));
        waitUntil(() -> LoginHelper.getInstance().isLogin());
        // the login screens close (their event subscriptions go with them); what they start after
        // the login is not followed
        verifyScreen.pause().stop().destroy();
        loginScreen.pause().stop().destroy();
        // Each getNextStartedActivity call consumes one queued intent, so later tests' started()
        // lookups never see screens this login opened.
        while (shadowOf(verify).getNextStartedActivity() != null || shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        Wait.until(condition, 300, Duration.ofMillis(50), 20);
        // Wait.until can return with the condition still false, so the recheck turns a timeout
        // into a failed test.
        assertTrue("not logged in", condition.getAsBoolean());
    }
}
