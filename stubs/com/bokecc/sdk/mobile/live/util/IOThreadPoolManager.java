// Stand-in for the CC live SDK's file and download thread pool (com.bokecc.sdk.mobile.live.util.IOThreadPoolManager).
package com.bokecc.sdk.mobile.live.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class IOThreadPoolManager {

    private static final IOThreadPoolManager INSTANCE = new IOThreadPoolManager();

    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static IOThreadPoolManager getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }
}
