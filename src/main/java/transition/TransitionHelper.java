package transition;

import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * The enter and exit of a full-screen video page over its list: on enter the page's own fade
 * starts with the enter animation; on exit the page fades (then says notifyExitFinished), cleans
 * up (then says notifyCleanupFinished), and only then closes without a window animation.
 */
public class TransitionHelper {

    public interface EnterStartCallback {
        void onStart();
    }

    public interface ExitStartCallback {
        void onStart();
    }

    public interface ExitEndCallback {
        void onExitEnd();
    }

    private static EnterStartCallback enterStartCallback;
    private static ExitStartCallback exitStartCallback;
    private static ExitEndCallback exitEndCallback;
    private static WeakReference<Activity> exiting;
    private static boolean entering;

    public static void setEnterStartCallback(EnterStartCallback callback) {
        enterStartCallback = callback;
    }

    public static void setExitStartCallback(ExitStartCallback callback) {
        exitStartCallback = callback;
    }

    public static void setExitEndCallback(ExitEndCallback callback) {
        exitEndCallback = callback;
    }

    public static void startEnterAnimation(Activity activity, long duration, TimeInterpolator interpolator,
                                           Animator.AnimatorListener listener) {
        entering = true;
        EnterStartCallback start = enterStartCallback;
        enterStartCallback = null;
        if (start != null) {
            start.onStart();
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.start();
    }

    /** The page's enter fade is done. */
    public static void notifyEnterFinished() {
        entering = false;
    }

    public static boolean isEntering() {
        return entering;
    }

    public static void startExitAnimation(Activity activity, long duration, TimeInterpolator interpolator) {
        exiting = new WeakReference<>(activity);
        ExitStartCallback start = exitStartCallback;
        exitStartCallback = null;
        if (start != null) {
            start.onStart();
        } else {
            notifyExitFinished();
        }
    }

    /** The page's exit fade is done: its clean-up runs next. */
    public static void notifyExitFinished() {
        ExitEndCallback end = exitEndCallback;
        exitEndCallback = null;
        if (end != null) {
            end.onExitEnd();
        } else {
            notifyCleanupFinished();
        }
    }

    /** The page has cleaned up: it closes. */
    public static void notifyCleanupFinished() {
        Activity activity = exiting == null ? null : exiting.get();
        exiting = null;
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
            activity.overridePendingTransition(0, 0);
        }
    }
}
