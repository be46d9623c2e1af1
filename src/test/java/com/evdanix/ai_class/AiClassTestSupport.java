package com.evdanix.ai_class;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.evdanix.signature.SignatureUtils;
import com.evdanix.tool_core.helper.UserInfoHelper;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import appinfo.AppInfo2;
import session.UserSession;
import standin.backend.Backend;

/** What the app's start does for the class screens, and a logged-in user. */
final class AiClassTestSupport {

    private AiClassTestSupport() {
    }

    static Application start(int userId) {
        Application app = RuntimeEnvironment.getApplication();
        SignatureUtils.init(app, AppInfo2.getAppType());
        UserInfoHelper.setPrivacyAgreed(true);
        Backend.start();
        UserSession.setUserId(userId);
        return app;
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
