/*
 * Looks up android.app.ActivityThread by name and calls its static currentActivityThread() through
 * reflection.
 */
package com.evdanix.unique_id;

/**
 * 通过反射取得当前进程的 ActivityThread
 */
class AndroidHacks {

    static Object getActivityThread() throws Exception {
        Class<?> activityThread = Class.forName("android.app.ActivityThread");
        return activityThread.getMethod("currentActivityThread").invoke(null);
    }
}
