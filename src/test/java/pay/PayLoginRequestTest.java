/*
 * Checks what a pay page opened on a book detail does when the page asks to buy. The `@Before`
 * step only prepares the app and logs no one in. Each test opens the book detail through
 * `WapJumpUtils`, builds the activity from the intent that call started, then calls `launchLogin`
 * with commodity 560. Whether the user is logged in at that moment decides between starting the
 * login screen and sending the login-success broadcast.
 */
package pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import duia.duiaapp.login.core.helper.LoginHelper;
import pay.freelogin.WapJumpUtils;
import pay.webview.PayWebActivity;

/**
 * A goods page asking to buy (its commodity link): a logged-out user is sent to the login screen
 * with the commodity; a logged-in one goes on at once through the login broadcast.
 */
@RunWith(RobolectricTestRunner.class)
public class PayLoginRequestTest {

    private Application app;

    @Before
    public void setUp() {
        app = PayTestSupport.start();
    }

    /**
     * `getNextStartedActivity` takes the intent that `jumpToBookDetail` started from the
     * application, so the activity is built exactly as the jump asked.
     */
    private PayWebActivity openBookDetail() {
        WapJumpUtils.jumpToBookDetail(app, "560", "home_page");
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(PayWebActivity.class, intent).setup().get();
    }

    @Test
    public void loggedOutUserIsSentToLoginWithTheCommodity() {
        // Clears any session so the user is surely logged out before the page opens.
        LoginHelper.getInstance().clearSession();
        PayWebActivity activity = openBookDetail();

        activity.launchLogin("560", "", "");

        Intent login = shadowOf(app).getNextStartedActivity();
        assertNotNull(login);
        assertEquals("duia.duiaapp.login.ui.userlogin.login.view.LoginActivity", login.getComponent().getClassName());
        Bundle scheme = login.getBundleExtra("scheme");
        assertEquals("560", scheme.getString("commodityid"));
        // `isBookPay` true in the login bundle comes from the page having been opened as a book
        // detail.
        assertEquals(true, scheme.getBoolean("isBookPay"));
    }

    @Test
    public void loggedInUserGoesOnThroughTheLoginBroadcast() throws Exception {
        PayTestSupport.logIn("13700001001");
        PayWebActivity activity = openBookDetail();

        activity.launchLogin("560", "", "");

        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // Only the last broadcast is checked, so broadcasts sent earlier, such as during login, do
        // not affect the assert.
        Intent last = sent.get(sent.size() - 1);
        // The action is the app's package name plus ".loginSuccess", and it carries the commodity
        // in its "scheme" bundle.
        assertEquals(app.getPackageName() + ".loginSuccess", last.getAction());
        assertEquals("560", last.getBundleExtra("scheme").getString("commodityid"));
    }
}
