package com.evdanix.anr.watchdog;

import android.os.Looper;

/**
 * The main thread did not answer within the watchdog's time: the error carries the main thread's
 * stack at that moment.
 */
public class AnrError extends Error {

    private AnrError(String message, StackTraceElement[] mainStack) {
        super(message);
        setStackTrace(mainStack);
    }

    @Override
    public synchronized Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }

    static AnrError fromMainThread(long timeoutMillis) {
        Thread main = Looper.getMainLooper().getThread();
        return new AnrError("Application Not Responding for at least " + timeoutMillis + " ms (" + main.getName() + ")",
                main.getStackTrace());
    }
}
