/*
 * Stand-in for the LeCloud CMF task engine (com.braroto.cmf.common, vendor SDK, not served): runs
 * submitted tasks one after another on a background thread.
 */
package com.braroto.cmf.common;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskEngine {

    private static final TaskEngine INSTANCE = new TaskEngine();
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();

    private TaskEngine() {
    }

    public static TaskEngine getInstance() {
        return INSTANCE;
    }

    public void submit(Runnable task) {
        mExecutor.submit(task);
    }
}
