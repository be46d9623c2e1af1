package com.evdanix.anr.watchdog;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * A thread that posts a tick to the main thread every timeout; when the tick has not run by the
 * next round the main thread is blocked, and the listener gets an AnrError (once per blocking).
 */
public class AnrWatchdog extends Thread {

    public interface AnrWatchdogListener {
        void onAnr(AnrError error);
    }

    private final int timeoutMillis;

    private Handler mainHandler;

    private AnrWatchdogListener listener;

    private volatile long tick = 0;

    private volatile boolean reported = false;

    private final Object tickLock = new Object();

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            synchronized (tickLock) {
                tick = 0;
                reported = false;
            }
        }
    };

    public AnrWatchdog(int timeoutMillis) {
        super("|ANR-WatchDog|");
        this.timeoutMillis = timeoutMillis;
        setDaemon(true);
    }

    /**
     * Binds the watchdog to the main looper; start() does it too when it was not called.
     */
    public void prepare() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
    }

    public void setAnrListener(AnrWatchdogListener listener) {
        this.listener = listener;
    }

    @Override
    public synchronized void start() {
        prepare();
        if (getState() == State.NEW) {
            super.start();
        }
    }

    @Override
    public void run() {
        while (!isInterrupted()) {
            boolean post;
            synchronized (tickLock) {
                post = tick == 0;
                tick += timeoutMillis;
            }
            if (post) {
                mainHandler.post(ticker);
            }
            try {
                Thread.sleep(timeoutMillis);
            } catch (InterruptedException e) {
                Log.w("ANR-Watchdog", "Interrupted: " + e.getMessage());
                return;
            }
            if (tick != 0 && !reported) {
                reported = true;
                AnrWatchdogListener l = listener;
                if (l != null) {
                    l.onAnr(AnrError.fromMainThread(tick));
                }
            }
        }
    }
}
