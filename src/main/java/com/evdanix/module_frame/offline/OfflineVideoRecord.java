package com.evdanix.module_frame.offline;

/**
 * Where a learner left a cached class video (seconds): the last position and the furthest one.
 */
public class OfflineVideoRecord {
    private int lastProgress;
    private int lastMaxProgress;

    public OfflineVideoRecord(int lastProgress, int lastMaxProgress) {
        this.lastProgress = lastProgress;
        this.lastMaxProgress = lastMaxProgress;
    }

    public int getLastProgress() {
        return lastProgress;
    }

    public int getLastMaxProgress() {
        return lastMaxProgress;
    }
}
