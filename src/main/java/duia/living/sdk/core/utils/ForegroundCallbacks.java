/*
 * Counts activities that are started but not yet stopped, through the application's lifecycle
 * callbacks, and treats the app as foreground while that count is above zero. init makes the
 * shared instance and registers it with the Application, and get returns that same instance.
 * Listeners hear only the moment the count leaves zero or reaches it.
 */
package duia.living.sdk.core.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells whether the app is in the foreground, from the activities started and stopped, and tells
 * its listeners when that changes.
 */
public class ForegroundCallbacks implements Application.ActivityLifecycleCallbacks {

    public interface Listener {
        void onBecameForeground();

        void onBecameBackground();
    }

    private static ForegroundCallbacks instance;
    /**
     * A copy-on-write list, so a listener may add or remove listeners while a change is being
     * reported without breaking the loop.
     */
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Started activities minus stopped ones; this count never goes below zero.
     */
    private int started = 0;

    public static synchronized ForegroundCallbacks init(Context context) {
        if (instance == null) {
            instance = new ForegroundCallbacks();
            // A null context, or one whose application context is not an Application, leaves the
            // instance unregistered, so the count stays at zero.
            Context app = context == null ? null : context.getApplicationContext();
            if (app instanceof Application) {
                ((Application) app).registerActivityLifecycleCallbacks(instance);
            }
        }
        return instance;
    }

    public static synchronized ForegroundCallbacks get() {
        if (instance == null) {
            instance = new ForegroundCallbacks();
        }
        return instance;
    }

    public boolean isForeground() {
        return started > 0;
    }

    public boolean isBackground() {
        return started <= 0;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        started++;
        // Only the step from 0 to 1 is reported: starting A, then starting B, then stopping A
        // fires nothing after the first start.
        if (started == 1) {
            for (Listener l : listeners) l.onBecameForeground();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (started > 0) started--;
        if (started == 0) {
            for (Listener l : listeners) l.onBecameBackground();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
