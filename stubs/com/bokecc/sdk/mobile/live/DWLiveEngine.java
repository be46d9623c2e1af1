/*
 * Stand-in for the CC live SDK (com.bokecc.sdk.mobile.live), which no registry serves: the engine set up once per process.
 */
package com.bokecc.sdk.mobile.live;

import android.app.Application;

public class DWLiveEngine {

    private static DWLiveEngine instance;

    private final Application application;

    private DWLiveEngine(Application application) {
        this.application = application;
    }

    public static synchronized void init(Application application, boolean enableLog) {
        if (instance == null) instance = new DWLiveEngine(application);
    }

    /** Null until init. */
    public static DWLiveEngine getInstance() {
        return instance;
    }

    public Application getApplication() {
        return application;
    }

    public void onTerminate() {
        DWLive.getInstance().onDestroy();
    }
}
