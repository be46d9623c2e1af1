/*
 * Gives access to the running Application. A static initializer reflectively calls getApplication
 * on the object from AndroidHacks.getActivityThread() and stores the result. context() returns
 * that value, or the one passed to init on the singleton when it is null.
 */
package com.evdanix.unique_id;

import android.annotation.SuppressLint;
import android.app.Application;

/**
 * app 辅助类
 */
public class ApplicationsHelper {
    @SuppressLint("StaticFieldLeak")
    private static final Application CURRENT;
    private static ApplicationsHelper mInstance;
    private static Application mApplication;
    static {
        try {
            // Any reflection failure here aborts class initialization with an
            // IllegalStateException, so the first use of the class fails instead of context()
            // quietly returning null.
            final Object activityThread = AndroidHacks.getActivityThread();
            CURRENT = (Application) activityThread.getClass().getMethod("getApplication").invoke(activityThread);
        } catch (Throwable e) {
            throw new IllegalStateException("Can not access Application context by magic code, boom!", e);
        }
    }

    public static ApplicationsHelper getInstance() {
        if (mInstance == null) {
            synchronized (ApplicationsHelper.class) {
                if (mInstance == null) {
                    mInstance = new ApplicationsHelper();
                }
            }
        }
        return mInstance;
    }

    public static Application context() {
        return CURRENT == null ? mApplication : CURRENT;
    }

    public void init(Application application) {
        mApplication = application;
    }
}
