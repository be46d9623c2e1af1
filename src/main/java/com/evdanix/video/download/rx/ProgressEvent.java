/*
 * Holds one download's total and current byte counts, read through the two getters.
 */
package com.evdanix.video.download.rx;

public class ProgressEvent {
    long total;
    long current;

    public long getCurrent() {
        return current;
    }

    public long getTotal() {
        return total;
    }
}
