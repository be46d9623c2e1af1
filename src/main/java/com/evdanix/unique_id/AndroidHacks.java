package com.evdanix.unique_id;

import java.lang.reflect.Method;

/**
 * Reaches the process's ActivityThread, through which the Application is found without a
 * Context.
 */
class AndroidHacks {
    static Object getActivityThread() throws Exception {
        Class<?> activityThread = Class.forName("android.app.ActivityThread");
        Method current = activityThread.getMethod("currentActivityThread");
        return current.invoke(null);
    }
}
