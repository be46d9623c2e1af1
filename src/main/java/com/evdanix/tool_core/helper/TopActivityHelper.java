/*
 * Remembers the most recently resumed FragmentActivity through the Application's activity
 * lifecycle callbacks. init registers the shared instance once; onActivityResumed then replaces
 * the stored activity, and onActivityDestroyed clears it only when the destroyed one is that
 * activity. Other kinds of Activity are ignored, so after a plain Activity resumes, the previous
 * FragmentActivity is still returned.
 */
package com.evdanix.tool_core.helper;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

/**
 * The screen in front: the Application registers it at start, and it keeps the last resumed
 * FragmentActivity until that one goes.
 */
public class TopActivityHelper implements Application.ActivityLifecycleCallbacks {
    private static final TopActivityHelper INSTANCE = new TopActivityHelper();

    /**
     * Held weakly so a gone screen is not kept alive; a collected activity reads as null.
     */
    private WeakReference<FragmentActivity> top = new WeakReference<>(null);
    /**
     * Set under the lock in init, so concurrent calls register the callbacks once.
     */
    private boolean registered;

    public static TopActivityHelper getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Application application) {
        if (!registered) {
            registered = true;
            application.registerActivityLifecycleCallbacks(this);
        }
    }

    @Nullable
    public FragmentActivity getTopActivity() {
        FragmentActivity activity = top.get();
        // A screen that is finishing but not yet destroyed is reported as absent.
        return activity == null || activity.isFinishing() ? null : activity;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        if (activity instanceof FragmentActivity) {
            top = new WeakReference<>((FragmentActivity) activity);
        }
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Compared by identity: if another FragmentActivity resumed in between, destroying the
        // older one leaves the newer one stored.
        if (top.get() == activity) {
            top = new WeakReference<>(null);
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }
}
