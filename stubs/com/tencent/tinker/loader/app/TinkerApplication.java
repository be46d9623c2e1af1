/*
 * Stand-in for Tencent Tinker's application shell (com.tencent.tinker.loader.app, not served): no
 * patches are loaded. The shell makes its delegate (the ApplicationLike named by class) when that
 * class is there and passes it the application's base context and lifecycle calls.
 */
package com.tencent.tinker.loader.app;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.SystemClock;
import android.util.Log;

import java.lang.reflect.Method;

/**
 * Loads no patch: the loader class name is ignored and the delegate gets an empty result Intent. A
 * delegate that cannot be found or built is only logged, and every later lifecycle call is
 * dropped, whereas Tinker's shell throws at startup when it cannot create its delegate.
 */
public abstract class TinkerApplication extends Application {

    private final int tinkerFlags;
    private final String delegateClassName;
    private final boolean tinkerLoadVerifyFlag;
    private Object delegate;

    protected TinkerApplication(int tinkerFlags, String delegateClassName, String loaderClassName,
                                boolean tinkerLoadVerifyFlag) {
        this.tinkerFlags = tinkerFlags;
        this.delegateClassName = delegateClassName;
        this.tinkerLoadVerifyFlag = tinkerLoadVerifyFlag;
    }

    protected TinkerApplication(int tinkerFlags, String delegateClassName) {
        this(tinkerFlags, delegateClassName, null, false);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        try {
            Class<?> c = Class.forName(delegateClassName, false, getClassLoader());
            delegate = c.getConstructor(Application.class, int.class, boolean.class, long.class, long.class, Intent.class)
                    .newInstance(this, tinkerFlags, tinkerLoadVerifyFlag, SystemClock.elapsedRealtime(),
                            System.currentTimeMillis(), new Intent());
        } catch (Throwable e) {
            Log.w("Tinker", "no application delegate " + delegateClassName, e);
            delegate = null;
        }
        call("onBaseContextAttached", Context.class, base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        call("onCreate", null, null);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        call("onTerminate", null, null);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        call("onLowMemory", null, null);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        call("onConfigurationChanged", Configuration.class, newConfig);
    }

    private void call(String name, Class<?> type, Object arg) {
        if (delegate == null) {
            return;
        }
        try {
            if (type == null) {
                Method m = delegate.getClass().getMethod(name);
                m.invoke(delegate);
            } else {
                Method m = delegate.getClass().getMethod(name, type);
                m.invoke(delegate, arg);
            }
        } catch (Throwable e) {
            Log.w("Tinker", "application delegate " + name, e);
        }
    }
}
