/*
 * Holds the settings of one log upload, turning a null contact or remarks into an empty string,
 * plus a cancel flag that any thread can set and read.
 */
package com.braroto.cmf.log;

import com.lecloud.uploadservice.LogUploadListener;

public class LogReportRequest {
    public final boolean internal;
    public final String contact;
    public final String remarks;
    public final String uploadId;
    public final LogUploadListener listener;
    /**
     * Volatile so a cancel() on one thread is seen by isCanceled() on another.
     */
    private volatile boolean mCanceled = false;

    public LogReportRequest(boolean internal, String contact, String remarks, String uploadId, LogUploadListener listener) {
        this.internal = internal;
        this.contact = contact == null ? "" : contact;
        this.remarks = remarks == null ? "" : remarks;
        this.uploadId = uploadId;
        this.listener = listener;
    }

    public final void cancel() {
        mCanceled = true;
    }

    public boolean isCanceled() {
        return mCanceled;
    }
}
