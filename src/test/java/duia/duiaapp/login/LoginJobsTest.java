/*
 * Tests the login module one task at a time: each test builds activities with Robolectric, types
 * into their fields, taps their buttons, and waits until Backend or LoginHelper reaches the
 * expected state. The static helpers here are also used by AccountJobsTest. waitFor idles the main
 * looper after each wait, so results posted back from background threads are applied before any
 * assert. Codes are always read from LoginRoutes.codeSentTo after a screen asked for one.
 * Successes are judged by session state, user id and the screen finishing; refusals by toast text
 * and an unchanged session.
 */
package duia.duiaapp.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.evdanix.signature.SignatureUtils;
import com.evdanix.ssx.app_ssx.MeTabLogin;
import com.evdanix.ssx.app_ssx.StartHost;
import com.evdanix.ssx.app_ssx.ui.main.SSXMainActivity;
import com.evdanix.ssx.app_ssx.ui.user.UserCenterFragment;
import com.evdanix.tool_core.helper.UserInfoHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import appinfo.AppInfo2;
import duia.duiaapp.login.core.helper.LoginHelper;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import duia.duiaapp.login.core.view.LogoutTwiceDialog;
import duia.duiaapp.login.ui.facecheck.FaceCheckResultActivity;
import duia.duiaapp.login.ui.facecheck.StartFaceCheckActivity;
import duia.duiaapp.login.ui.getpw.LoginForgetPasswordActivity;
import duia.duiaapp.login.ui.userinfo.view.UserBasicInfoActivity;
import duia.duiaapp.login.ui.userinfo.view.UserBasicInfoListActivity;
import duia.duiaapp.login.ui.userinfo.view.UserInfoActivity;
import duia.duiaapp.login.ui.logout.LogoutActivity;
import duia.duiaapp.login.ui.logout.LogoutVerifyCodeActivity;
import duia.duiaapp.login.ui.getpw.LoginForgetPasswordDoneActivity;
import duia.duiaapp.login.ui.userinfo.view.ChangeNickActivity;
import duia.duiaapp.login.ui.userlogin.login.view.AccountLoginActivity;
import duia.duiaapp.login.ui.userlogin.login.view.DeviceVerifyActivity;
import duia.duiaapp.login.ui.userlogin.login.view.LoginActivity;
import duia.duiaapp.login.ui.userlogin.login.view.LoginIdentityVerifyActivity;
import duia.duiaapp.login.ui.userlogin.login.view.VerifyCodeLoginActivity;
import logindb.LoginProviderContract;
import standin.backend.Backend;
import standin.backend.LoginRoutes;
import testsupport.Tap;
import testsupport.Wait;

/**
 * The login part's jobs through its screens and presenters, against the backend stand-in: password
 * and code login, device verify, forgotten password, nickname, the provider's query, and the
 * refusals (wrong password, wrong code, logged out).
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    private Application app;

    /**
     * The session is cleared last, so a test that expects a refusal can rely on isLogin() being
     * false unless its own steps log in.
     */
    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppInfo2.setApiEnv(AppInfo2.API_ENV_TEST);
        SignatureUtils.init(app, 7);
        UserInfoHelper.setPrivacyAgreed(true);
        Backend.start();
        LoginHelper.getInstance().clearSession();
    }

    // ---- helpers -------------------------------------------------------------------------

    static void waitFor(BooleanSupplier done) {
        // the wait's real time (10 s) raised to the floor of every wait: logins answer on real threads
        try {
            Wait.idling(done, 0, 20);
        } catch (InterruptedException e) {
            // An interrupted wait becomes an assertion failure, so callers need not declare
            // InterruptedException. The wait's own result is not checked; callers assert the
            // outcome after the wait.
            throw new AssertionError(e);
        }
        // This final idle runs whatever the background answer posted to the main thread, so
        // toasts, started screens and session updates are in place when the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads the latest toast's text through its custom view's tv_toast_text. It returns null when
     * there is no toast, no custom view or no such text view, so equals checks against it fail
     * quietly instead of throwing.
     */
    public static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) return null;
        TextView text = toast.getView().findViewById(com.evdanix.tool_core.R.id.tv_toast_text);
        return text == null ? null : text.getText().toString();
    }

    /**
     * setText hands the whole string over in one change, which is enough for screens that react to
     * input length, such as the logout code screen.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Fails with an assertion when the id is missing from the activity, instead of handing null to
     * Tap.on.
     */
    static void click(Activity a, int id) {
        View v = a.findViewById(id);
        assertNotNull(v);
        Tap.on(v);
    }

    /** Clicks the view showing this text (views built in code carry no id). */
    static void clickText(Activity a, String text) {
        // Views are matched by the text they show. When several match, only the first found is
        // tapped.
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertFalse("no view shows " + text, found.isEmpty());
        Tap.on(found.get(0));
    }

    /**
     * getNextStartedActivity removes the intent from the shadow's queue, so each call uses up one
     * start. A second call for the same start sees the following one or fails.
     */
    static Intent nextStarted(Activity a, Class<?> screen) {
        Intent next = shadowOf(a).getNextStartedActivity();
        assertNotNull("no screen started", next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Only fills in and submits the form. Callers wait for the outcome themselves, since it may be
     * a login, a refusal toast or the identity check screen.
     */
    private AccountLoginActivity passwordLogin(String account, String password) {
        AccountLoginActivity a = Robolectric.buildActivity(AccountLoginActivity.class).setup().get();
        type(a, R.id.et_accont_phone, account);
        type(a, R.id.et_account_pwd, password);
        click(a, R.id.iv_account_read_state);
        click(a, R.id.btn_login_pwd);
        return a;
    }

    /** Code login from the login screen: phone, code from the SMS, logged in. */
    private void codeLogin(String phone) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_phone, phone);
        click(login, R.id.iv_verify_read_state);
        click(login, R.id.btn_get_verify_code);
        // The sent code and the verify screen's start are awaited separately; the code must exist
        // before it is typed on the next screen.
        waitFor(() -> LoginRoutes.codeSentTo(phone) != null);
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = nextStarted(login, VerifyCodeLoginActivity.class);
        // The verify screen gets the phone as an extra; the code typed there is checked against
        // that number.
        assertEquals(phone, next.getStringExtra("phone"));
        VerifyCodeLoginActivity verify = Robolectric.buildActivity(VerifyCodeLoginActivity.class, next).setup().get();
        type(verify, R.id.et_verify_code, LoginRoutes.codeSentTo(phone));
        click(verify, R.id.btn_verity_login);
        waitFor(() -> LoginHelper.getInstance().isLogin());
    }

    // ---- jobs ----------------------------------------------------------------------------

    @Test
    public void passwordLogin_storesTheAccount() {
        // The account is typed with spaces, yet the stored mobile below has none: 138 0000 1001
        // becomes 13800001001.
        AccountLoginActivity a = passwordLogin("138 0000 1001", "lin12345");
        waitFor(() -> LoginHelper.getInstance().isLogin());
        assertTrue(LoginHelper.getInstance().isLogin());
        // 51001 is the id Backend holds for this account.
        assertEquals(51001, LoginHelper.getInstance().getUserId());
        assertEquals("13800001001", LoginHelper.getInstance().getUserInfo().getMobile());
        // A successful login also finishes the password screen.
        assertTrue(a.isFinishing());
    }

    @Test
    public void phoneFields_dropASpaceTypedAfterTheDigits() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText codePhone = login.findViewById(R.id.et_phone);
        codePhone.setText("13");
        // Appending through the Editable lets the fields' input handling see a typed space. In
        // both the code screen's phone field and the password screen's account field, "13 " goes
        // back to "13".
        codePhone.getText().append(" ");
        assertEquals("13", codePhone.getText().toString());
        AccountLoginActivity account = Robolectric.buildActivity(AccountLoginActivity.class).setup().get();
        EditText accountPhone = account.findViewById(R.id.et_accont_phone);
        accountPhone.setText("13");
        accountPhone.getText().append(" ");
        assertEquals("13", accountPhone.getText().toString());
    }

    @Test
    public void wrongPassword_isRefusedWithTheServersMessage() {
        AccountLoginActivity a = passwordLogin("13800001001", "wrong-pass");
        // The refusal is judged three ways: the toast carries the server's message, the session
        // stays empty, and the screen stays open.
        waitFor(() -> "账号或密码错误".equals(lastToast()));
        assertEquals("账号或密码错误", lastToast());
        assertFalse(LoginHelper.getInstance().isLogin());
        assertFalse(a.isFinishing());
    }

    @Test
    public void codeLogin_registersAnUnknownNumberAndDecodesItsMobile() {
        // The number is unknown to Backend before the login and recorded after it, so code login
        // registers a new account.
        assertFalse(LoginRoutes.hasUser("13700003003"));
        codeLogin("13700003003");
        assertTrue(LoginHelper.getInstance().isLogin());
        assertEquals("13700003003", LoginHelper.getInstance().getUserInfo().getMobile());
        assertTrue(LoginRoutes.hasUser("13700003003"));
    }

    @Test
    public void wrongCode_isRefused() {
        String phone = "13700004004";
        // The verify screen is opened directly with only the phone extra. This test never
        // requested a code, so 000000 is refused.
        Intent intent = new Intent(app, VerifyCodeLoginActivity.class).putExtra("phone", phone);
        VerifyCodeLoginActivity verify = Robolectric.buildActivity(VerifyCodeLoginActivity.class, intent).setup().get();
        type(verify, R.id.et_verify_code, "000000");
        click(verify, R.id.btn_verity_login);
        waitFor(() -> "验证码错误".equals(lastToast()));
        assertEquals("验证码错误", lastToast());
        assertFalse(LoginHelper.getInstance().isLogin());
    }

    @Test
    public void newDevice_isAdmittedWithACodeSentToTheAccountsPhone() {
        // This account's password login does not log in at once: it opens the identity check
        // screen with the phone attached, and the session stays empty.
        AccountLoginActivity a = passwordLogin("13900002002", "zhou2002");
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent identity = nextStarted(a, LoginIdentityVerifyActivity.class);
        assertEquals("13900002002", identity.getStringExtra("phone"));
        assertFalse(LoginHelper.getInstance().isLogin());

        LoginIdentityVerifyActivity verify = Robolectric.buildActivity(LoginIdentityVerifyActivity.class, identity).setup().get();
        // Tapping the status verify button sends a code to the account's phone and opens the
        // device check screen; the code is read with codeSentTo below.
        click(verify, R.id.tv_login_status_verify);
        waitFor(() -> shadowOf(verify).peekNextStartedActivity() != null);
        Intent device = nextStarted(verify, DeviceVerifyActivity.class);
        DeviceVerifyActivity d = Robolectric.buildActivity(DeviceVerifyActivity.class, device).setup().get();
        type(d, R.id.et_verify_code, LoginRoutes.codeSentTo("13900002002"));
        click(d, R.id.btn_verity_login);
        waitFor(() -> LoginHelper.getInstance().isLogin());
        // Only after the device code is accepted does the session hold user 51002.
        assertEquals(51002, LoginHelper.getInstance().getUserId());
    }

    @Test
    public void forgottenPassword_resetWithTheCodeThenLogsInWithTheNewOne() {
        String phone = "13600006006";
        LoginForgetPasswordActivity forget = Robolectric.buildActivity(LoginForgetPasswordActivity.class).setup().get();
        type(forget, R.id.et_phone, phone);
        // No code is typed on this first screen. Requesting the code moves straight to the done
        // screen, where the code and new password are entered together.
        click(forget, R.id.btn_get_verify_code);
        waitFor(() -> shadowOf(forget).peekNextStartedActivity() != null);
        Intent doneIntent = nextStarted(forget, LoginForgetPasswordDoneActivity.class);
        LoginForgetPasswordDoneActivity done = Robolectric.buildActivity(LoginForgetPasswordDoneActivity.class, doneIntent).setup().get();
        type(done, R.id.et_update_pwd_ver, LoginRoutes.codeSentTo(phone));
        type(done, R.id.et_update_new_pwd, "newpass88");
        click(done, R.id.btn_update_pwd_Done);
        // The done screen finishing marks the reset. The new password is then tried through an
        // ordinary password login, which must return user 51003.
        waitFor(done::isFinishing);
        assertTrue(done.isFinishing());

        passwordLogin(phone, "newpass88");
        waitFor(() -> LoginHelper.getInstance().isLogin());
        assertEquals(51003, LoginHelper.getInstance().getUserId());
    }

    @Test
    public void nickname_isKeptByTheServerAndTheSession() {
        passwordLogin("13800001001", "lin12345");
        waitFor(() -> LoginHelper.getInstance().isLogin());
        ChangeNickActivity nick = Robolectric.buildActivity(ChangeNickActivity.class).setup().get();
        type(nick, R.id.act_edit_user_username_et, "新昵称林");
        clickText(nick, "确定");
        // Two separate waits: the server must hold the new nickname, and the session's user info
        // must pick it up as well.
        waitFor(() -> "新昵称林".equals(LoginRoutes.nicknameOf("13800001001")));
        waitFor(() -> "新昵称林".equals(LoginHelper.getInstance().getUserInfo().getUsername()));
        assertEquals("新昵称林", LoginHelper.getInstance().getUserInfo().getUsername());
    }

    @Test
    public void provider_answersTheLoggedInUser() {
        passwordLogin("13800001001", "lin12345");
        waitFor(() -> LoginHelper.getInstance().isLogin());
        // The provider's users-login query, with no projection or selection, answers the session's
        // user as its first row through the userId and mobile columns.
        try (Cursor c = app.getContentResolver().query(LoginProviderContract.UsersLogin.CONTENT_URI, null, null, null, null)) {
            assertNotNull(c);
            assertTrue(c.moveToFirst());
            assertEquals(51001, c.getInt(c.getColumnIndexOrThrow("userId")));
            assertEquals("13800001001", c.getString(c.getColumnIndexOrThrow("mobile")));
        }
    }

    @Test
    public void provider_answersNoUserAfterLogout() {
        passwordLogin("13800001001", "lin12345");
        waitFor(() -> LoginHelper.getInstance().isLogin());
        // After clearSession the same query still returns a cursor, but it has no rows.
        LoginHelper.getInstance().clearSession();
        try (Cursor c = app.getContentResolver().query(LoginProviderContract.UsersLogin.CONTENT_URI, null, null, null, null)) {
            assertNotNull(c);
            assertFalse(c.moveToFirst());
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void logout_cancelsTheAccountWithItsVerifyCode() throws Exception {
        String phone = "13500005005";
        // a user who came in by code through the Me tab's login screens
        SSXMainActivity main = MeTabLogin.logIn(phone).get();
        // MeTabLogin.logIn returns only after the login, so the session is checked right away.
        assertTrue(LoginHelper.getInstance().isLogin());
        // the Me tab's name opens the user info, its 注销账号 the account cancel
        UserCenterFragment me = null;
        // The last UserCenterFragment among the main screen's fragments is used; if none is found,
        // me stays null and the next line throws.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof UserCenterFragment) me = (UserCenterFragment) f;
        }
        TextView name = me.requireView().findViewById(com.evdanix.ssx.app_ssx.R.id.ssx_tv_name);
        // Waits until the name leaves its logged-out greeting before tapping it.
        waitFor(() -> !"欢迎来到随身学".contentEquals(name.getText()));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the Me tab ignores a second tap within 500 ms
        Tap.on(name);
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class, nextStarted(main, UserInfoActivity.class)).setup().get();
        click(info, R.id.act_user_info_logout);
        LogoutActivity logout = Robolectric.buildActivity(LogoutActivity.class, nextStarted(info, LogoutActivity.class)).setup().get();
        click(logout, R.id.act_logout);
        waitFor(() -> shadowOf(logout).peekNextStartedActivity() != null);
        Intent verifyIntent = nextStarted(logout, LogoutVerifyCodeActivity.class);
        LogoutVerifyCodeActivity verify = Robolectric.buildActivity(LogoutVerifyCodeActivity.class, verifyIntent).setup().get();
        // This is the code sent when the logout button was tapped; it must exist before it can be
        // typed.
        String code = LoginRoutes.codeSentTo(phone);
        assertNotNull(code);
        // Six characters submit the code by themselves.
        type(verify, R.id.act_verifyvcode_inputvcode, code);
        // No button is tapped. The screen moves to the result screen by itself once the code is
        // accepted.
        waitFor(() -> shadowOf(verify).peekNextStartedActivity() != null);
        Intent resultIntent = nextStarted(verify, FaceCheckResultActivity.class);
        // The result screen is started with type -8. A default of 0 makes a missing extra fail
        // this assert.
        assertEquals(-8, resultIntent.getIntExtra("type", 0));

        // the last step's confirm button (its text left empty by the code) is on the screen and taken
        FaceCheckResultActivity result = Robolectric.buildActivity(FaceCheckResultActivity.class, resultIntent).setup().get();
        // Runs pending main-thread work so the result screen is fully drawn for the screenshot
        // under NATIVE graphics.
        shadowOf(Looper.getMainLooper()).idle();
        StartHost.screenshot(result.getWindow().getDecorView(), "FaceCheckResultActivity");
        // Tapping confirm shows LogoutTwiceDialog, and only its own confirm button cancels the
        // account.
        click(result, R.id.tv_confirm_login);
        clickInDialog(result, LogoutTwiceDialog.class, R.id.tv_confirm_logout);
        // The account's removal from Backend and the end of the session are awaited separately,
        // since either may happen first.
        waitFor(() -> !LoginRoutes.hasUser(phone));
        assertFalse(LoginRoutes.hasUser(phone));
        waitFor(() -> !LoginHelper.getInstance().isLogin());
        assertFalse(LoginHelper.getInstance().isLogin());
    }

    @Test
    public void logout_wrongCodeCancelsNothing() {
        String phone = "13500007007";
        codeLogin(phone);
        // The code screen is opened directly with myphone and sendCodeType extras. A wrong
        // six-character code brings the 验证码错误 toast and leaves both the account and the session in
        // place.
        Intent intent = new Intent(app, LogoutVerifyCodeActivity.class)
                .putExtra("myphone", phone).putExtra("sendCodeType", "sendCodeSuccess");
        LogoutVerifyCodeActivity verify = Robolectric.buildActivity(LogoutVerifyCodeActivity.class, intent).setup().get();
        type(verify, R.id.act_verifyvcode_inputvcode, "999999");
        waitFor(() -> "验证码错误".equals(lastToast()));
        assertEquals("验证码错误", lastToast());
        assertTrue(LoginRoutes.hasUser(phone));
        assertTrue(LoginHelper.getInstance().isLogin());
    }

    /**
     * Taps the view with this id in the first fragment of the given dialog type. If that fragment
     * has no view of its own, the dialog window's content is searched instead. Throws when no such
     * dialog is showing and fails when the id is absent.
     */
    static void clickInDialog(FragmentActivity a, Class<? extends DialogFragment> type, int id) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                View root = f.getView() != null ? f.getView() : ((DialogFragment) f).getDialog().findViewById(android.R.id.content);
                View v = root.findViewById(id);
                assertNotNull(v);
                Tap.on(v);
                return;
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    @Test
    public void faceCheck_reportsThatTheCheckCouldNotRunOnThisDevice() {
        passwordLogin("13800001001", "lin12345");
        waitFor(() -> LoginHelper.getInstance().isLogin());
        // Camera and storage permissions are granted up front so the face check does not stop at a
        // permission request.
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent start = new Intent(app, StartFaceCheckActivity.class)
                .putExtra("loginToken", LoginHelper.getInstance().getLoginToken());
        StartFaceCheckActivity face = Robolectric.buildActivity(StartFaceCheckActivity.class, start).setup().get();
        click(face, R.id.tv_start_face);
        waitFor(() -> shadowOf(face).peekNextStartedActivity() != null);
        Intent resultIntent = nextStarted(face, FaceCheckResultActivity.class);
        // The test expects the check to report DEVICE_NOT_SUPPORT in the errorCode extra; the
        // default 0 makes a missing extra fail.
        assertEquals(ij.LivenessManager.DEVICE_NOT_SUPPORT, resultIntent.getIntExtra("errorCode", 0));

        FaceCheckResultActivity result = Robolectric.buildActivity(FaceCheckResultActivity.class, resultIntent).setup().get();
        // For that error code the result screen shows the str_face_error_title string as its
        // title.
        assertEquals(app.getString(R.string.str_face_error_title),
                ((TextView) result.findViewById(R.id.tv_face_check_title)).getText().toString());
    }

    @Test
    public void userInfo_showsTheAccountAndOpensItsEditors() {
        passwordLogin("13600006006", "wu606060");
        waitFor(() -> LoginHelper.getInstance().isLogin());
        // As the app's start does, the image pipeline is set up before a screen shows pictures.
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // The nickname shown must equal the session's username, which was set by the login above.
        String nick = LoginHelper.getInstance().getUserInfo().getUsername();
        assertEquals(nick, ((TextView) info.findViewById(R.id.user_info_view_username_nickname)).getText().toString());
        // Tapping the name row must start ChangeNickActivity; nextStarted checks the class and
        // uses up the start.
        click(info, R.id.user_infor_edit_user_name);
        nextStarted(info, ChangeNickActivity.class);

        UserBasicInfoActivity basic = Robolectric.buildActivity(UserBasicInfoActivity.class).setup().get();
        // biv_basic1 is only checked to exist; it is not tapped.
        View more = basic.findViewById(R.id.biv_basic1);
        assertNotNull(more);
        // The list screen is opened with basicInfoType 基本信息, and its biv_basic5 row must be
        // visible.
        Intent list = new Intent(app, UserBasicInfoListActivity.class).putExtra("basicInfoType", "基本信息");
        UserBasicInfoListActivity rows = Robolectric.buildActivity(UserBasicInfoListActivity.class, list).setup().get();
        assertTrue(rows.findViewById(R.id.biv_basic5).getVisibility() == View.VISIBLE);
    }
}
