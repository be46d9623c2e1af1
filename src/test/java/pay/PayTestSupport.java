package pay;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.evdanix.tool_core.helper.UserInfoHelper;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import duia.duiaapp.login.core.helper.LoginHelper;
import duia.duiaapp.login.core.model.UserInfoEntity;
import pay.clientZfb.paypost.creater.PayCreater;
import pay.clientZfb.paypost.creater.SessionCallBack;
import standin.backend.Backend;

/** What the app's start does for the pay pages, and a logged-in user. */
final class PayTestSupport {

    private PayTestSupport() {
    }

    static Application start() {
        Application app = RuntimeEnvironment.getApplication();
        UserInfoHelper.setPrivacyAgreed(true);
        Backend.start();
        PayCreater.getInstance().init(1, "test", true, new SessionCallBack());
        PayCreater.getInstance().setBookPay(false);
        PayCreater.getInstance().setBookShop(false);
        return app;
    }

    static UserInfoEntity logIn(int id, String token) {
        UserInfoEntity user = new UserInfoEntity();
        user.setId(id);
        user.setUsername("user" + id);
        user.setMobile("13800000000");
        user.setLoginToken(token);
        LoginHelper.getInstance().saveUserInfo(user);
        return user;
    }

    /** Runs the main looper until the condition holds (requests answer on other threads). */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
