package pay;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.evdanix.tool_core.helper.UserInfoHelper;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import com.evdanix.ssx.lib_common.utils.GlobalDataManager;

import duia.duiaapp.login.LoginSteps;
import duia.duiaapp.login.core.helper.LoginHelper;
import duia.duiaapp.login.core.model.UserInfoEntity;
import pay.clientZfb.paypost.creater.PayCreater;
import pay.clientZfb.paypost.creater.SessionCallBack;
import standin.backend.Backend;
import testsupport.Wait;

/** What the app's start does for the pay pages, and a user logged in through the login screens. */
final class PayTestSupport {

    private PayTestSupport() {
    }

    static Application start() {
        Application app = RuntimeEnvironment.getApplication();
        // as a user who agreed: consent stored and what the app does on consent (request signing)
        UserInfoHelper.setPrivacyAgreed(true);
        GlobalDataManager.getInstance().onPrivacyAgreed(app);
        Backend.start();
        PayCreater.getInstance().setBookPay(false);
        PayCreater.getInstance().setBookShop(false);
        return app;
    }

    /** The stand-in user of this mobile logs in (code login); the user as the app keeps it. */
    static UserInfoEntity logIn(String mobile) throws InterruptedException {
        LoginSteps.codeLogin(mobile);
        return LoginHelper.getInstance().getUserInfo();
    }

    /** Runs the main looper until the condition holds (requests answer on other threads). */
    static void await(BooleanSupplier condition) throws InterruptedException {
        Wait.idling(condition, 500, 10);
        assertTrue("timed out", condition.getAsBoolean());
    }
}
