package com.evdanix.ai_class;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.evdanix.signature.SignatureUtils;
import com.evdanix.tool_core.net.BaseModel;
import com.evdanix.tool_core.net.MVPModelCallbacks;
import com.evdanix.tool_core.helper.UserInfoHelper;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import appinfo.AppInfo2;
import session.UserSession;
import standin.backend.Backend;
import testsupport.Wait;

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

    /**
     * A finger's drag across the view by (dx, dy) px, held still at its end so that it flings not
     * (a list under an app bar collapses the bar first, as under a finger).
     */
    static void swipe(View view, int dx, int dy) {
        long down = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f - dx / 2f;
        float y = view.getHeight() / 2f - dy / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        int steps = 20;
        for (int i = 1; i <= steps; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE, x + dx * i / (float) steps, y + dy * i / (float) steps, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 2000, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 2000, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    /**
     * One frame of the display: the window is drawn (here onto a bitmap), which moves on what
     * scrolls by frames (a pager turning to the page its tab chose).
     */
    static void frame(View window) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
        android.graphics.Bitmap frame = android.graphics.Bitmap.createBitmap(window.getWidth(), window.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        window.draw(new android.graphics.Canvas(frame));
    }

    /** Whether the whole view is on the screen (shown, not cut by its parents). */
    static boolean wholeOnScreen(View view) {
        Rect shown = new Rect();
        return view != null && view.isShown() && view.getWidth() > 0 && view.getHeight() > 0
                && view.getGlobalVisibleRect(shown) && shown.width() == view.getWidth() && shown.height() == view.getHeight();
    }

    /** Runs the main looper until the condition holds (requests answer on other threads). */
    static void await(BooleanSupplier condition) throws InterruptedException {
        Wait.idling(condition, 500, 10);
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** What a request of the program answers its callbacks: the data, the failed model or the error. */
    static Object answerOf(Consumer<MVPModelCallbacks<Object>> request) throws InterruptedException {
        AtomicReference<Object> answer = new AtomicReference<>();
        request.accept(new MVPModelCallbacks<Object>() {
            @Override
            public void onSuccess(Object o) {
                answer.set(o == null ? "null" : o);
            }

            @Override
            public void onException(BaseModel<Object> baseModel) {
                answer.set(baseModel);
            }

            @Override
            public void onError(Throwable e) {
                answer.set(e);
            }
        });
        await(() -> answer.get() != null);
        return answer.get();
    }
}
