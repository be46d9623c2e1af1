/*
 * Runs account tasks end to end through real activities, reusing LoginJobsTest's type, click,
 * waitFor and nextStarted helpers. setUp puts each test on the test API environment, sets up
 * signing and consent, starts Backend and clears the session, so every test starts logged out.
 * Codes are never known in advance. Each one is read back with LoginRoutes.codeSentTo after a
 * screen asked for it. The password test logs in by code, changes the password with a second code,
 * then clears the session and logs in by password to check that the same user id comes back.
 */
package duia.duiaapp.login;

import static duia.duiaapp.login.LoginJobsTest.click;
import static duia.duiaapp.login.LoginJobsTest.nextStarted;
import static duia.duiaapp.login.LoginJobsTest.type;
import static duia.duiaapp.login.LoginJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.evdanix.signature.SignatureUtils;
import com.evdanix.tool_core.helper.UserInfoHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import appinfo.AppInfo2;
import duia.duiaapp.login.core.helper.LoginHelper;
import duia.duiaapp.login.ui.getpw.LoginUpdatePwdActivity;
import duia.duiaapp.login.ui.logout.LogoutActivity;
import duia.duiaapp.login.ui.logout.LogoutVerifyCodeActivity;
import duia.duiaapp.login.ui.userinfo.view.UserInfoActivity;
import duia.duiaapp.login.ui.userlogin.login.view.AccountLoginActivity;
import duia.duiaapp.login.ui.userlogin.login.view.LoginActivity;
import duia.duiaapp.login.ui.userlogin.login.view.VerifyCodeLoginActivity;
import loginconfig.LoginConfig;
import testsupport.Tap;
import standin.backend.Backend;
import standin.backend.LoginRoutes;

/**
 * Account jobs the way the program reaches them: the login screen the app opens
 * (lib_common LoginHelper) stays on code login while one-key login is unavailable; a user changes
 * the password from the user info screen with a code sent to the account's phone, then logs in
 * with the new one.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppInfo2.setApiEnv(AppInfo2.API_ENV_TEST);
        SignatureUtils.init(app, 7);
        UserInfoHelper.setPrivacyAgreed(true);
        Backend.start();
        // Whatever an earlier test left logged in is dropped here, so isLogin() starts false.
        LoginHelper.getInstance().clearSession();
    }

    @Test
    public void oneKeyLogin_isUnavailableSoTheAppsLoginOpensTheCodeScreen() {
        // The flag is on, yet the asserts below expect LoginActivity to stay open and start
        // nothing, so the flag alone does not move the user off code login.
        LoginConfig.INSTANCE.setOneKeyLoginEnabled(true);
        // Only the class of the started screen is checked; the string arguments play no part in
        // the asserts.
        com.evdanix.ssx.lib_common.ssx.LoginHelper.jumpToLogin(app, 1, "my_index", "r_wdzcwz_myregister");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, started).setup().get();
        // Each idle runs the main-thread work due by then. Repeating it 20 times gives the screen
        // every chance to finish or start another screen before the asserts.
        for (int i = 0; i < 20; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        // Both checks are needed: finishing and starting another screen would each mean the code
        // screen was left.
        assertFalse(login.isFinishing());
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void updatePassword_fromUserInfoWithTheCodeThenLogsInWithTheNewOne() {
        // No other test in these classes uses this number, so the codes LoginRoutes records for it
        // come from this test alone.
        String phone = "13700009009";
        // a user who came in by code
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_phone, phone);
        click(login, R.id.iv_verify_read_state);
        click(login, R.id.btn_get_verify_code);
        // The verify screen starts only after the code is sent, so both are awaited together
        // before nextStarted reads the start.
        waitFor(() -> LoginRoutes.codeSentTo(phone) != null && shadowOf(login).peekNextStartedActivity() != null);
        VerifyCodeLoginActivity verify = Robolectric.buildActivity(VerifyCodeLoginActivity.class,
                nextStarted(login, VerifyCodeLoginActivity.class)).setup().get();
        // The code typed is the one Backend recorded as sent to this phone.
        type(verify, R.id.et_verify_code, LoginRoutes.codeSentTo(phone));
        click(verify, R.id.btn_verity_login);
        waitFor(() -> LoginHelper.getInstance().isLogin());
        int userId = LoginHelper.getInstance().getUserId();
        // Kept so the wait below can tell when a new code has been sent; until then codeSentTo
        // still answers with this one.
        String loginCode = LoginRoutes.codeSentTo(phone);

        // Built directly; it relies on the session the code login just stored.
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        click(info, R.id.act_user_info_password_edit);
        Intent edit = nextStarted(info, LoginUpdatePwdActivity.class);
        // The editor receives the account's phone as an extra, and the new code is checked against
        // that number.
        assertEquals(phone, edit.getStringExtra("phone"));
        LoginUpdatePwdActivity update = Robolectric.buildActivity(LoginUpdatePwdActivity.class, edit).setup().get();
        // Tapping the count-down label is what requests the code, as the wait below shows.
        click(update, R.id.tv_update_pwd_count_down);
        waitFor(() -> LoginRoutes.codeSentTo(phone) != null && !LoginRoutes.codeSentTo(phone).equals(loginCode));
        type(update, R.id.et_update_pwd_ver, LoginRoutes.codeSentTo(phone));
        type(update, R.id.et_update_new_pwd, "change123");
        click(update, R.id.btn_update_pwd_Done);
        // The editor finishing is taken as the server accepting the new password.
        waitFor(update::isFinishing);
        assertTrue(update.isFinishing());

        // Clearing the session makes the next login go through the password screen.
        LoginHelper.getInstance().clearSession();
        AccountLoginActivity account = Robolectric.buildActivity(AccountLoginActivity.class).setup().get();
        type(account, R.id.et_accont_phone, phone);
        type(account, R.id.et_account_pwd, "change123");
        // The agreement toggle is tapped before the login button, as in the code login above.
        click(account, R.id.iv_account_read_state);
        click(account, R.id.btn_login_pwd);
        waitFor(() -> LoginHelper.getInstance().isLogin());
        // The user id is the same as after the code login, so the change kept the account instead
        // of creating another.
        assertEquals(userId, LoginHelper.getInstance().getUserId());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void accountCancel_theCodeScreenShowsThePhonesMaskedNumber() throws Exception {
        String phone = "13500006016";
        // from the launcher, a user who came in by code through the Me tab's login screens
        com.evdanix.ssx.app_ssx.ui.main.SSXMainActivity main = com.evdanix.ssx.app_ssx.MeTabLogin.fromLauncher(phone).get();
        com.evdanix.ssx.app_ssx.ui.user.UserCenterFragment me = null;
        // The last UserCenterFragment found is used. If there is none, me stays null and the next
        // line throws.
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.evdanix.ssx.app_ssx.ui.user.UserCenterFragment) me = (com.evdanix.ssx.app_ssx.ui.user.UserCenterFragment) f;
        }
        android.widget.TextView name = me.requireView().findViewById(com.evdanix.ssx.app_ssx.R.id.ssx_tv_name);
        // Waits until the name leaves its logged-out greeting, showing that the user's data
        // reached the Me tab.
        waitFor(() -> !"欢迎来到随身学".contentEquals(name.getText()));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the Me tab ignores a second tap within 500 ms
        // the Me tab's name opens the user info, its 注销账号 the account cancel, whose button sends the code
        Tap.on(name);
        // Tapping the name starts UserInfoActivity from the main activity; nextStarted checks the
        // class and hands over the intent.
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class, nextStarted(main, UserInfoActivity.class)).setup().get();
        click(info, R.id.act_user_info_logout);
        LogoutActivity logout = Robolectric.buildActivity(LogoutActivity.class, nextStarted(info, LogoutActivity.class)).setup().get();
        click(logout, R.id.act_logout);
        // The logout button asks for a code before opening the verify screen, so that start is
        // awaited.
        waitFor(() -> shadowOf(logout).peekNextStartedActivity() != null);
        LogoutVerifyCodeActivity verify = Robolectric.buildActivity(LogoutVerifyCodeActivity.class,
                nextStarted(logout, LogoutVerifyCodeActivity.class)).setup().get();
        // Runs pending main-thread work before the screenshot and before the sent-to line is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The NATIVE graphics mode on this test lets the screenshot draw real pixels.
        com.evdanix.ssx.app_ssx.StartHost.screenshot(verify.getWindow().getDecorView(), "LogoutVerifyCodeActivity");
        android.widget.TextView shown = verify.findViewById(R.id.tv_verifyvcode_showp);
        Tap.seen(shown);
        // The phone is masked to its first three and last three digits: 13500006016 shows as
        // 135*****016. The actual text is the failure message.
        assertTrue(shown.getText().toString(), shown.getText().toString().startsWith("短信已发送至135*****016"));
    }
}
