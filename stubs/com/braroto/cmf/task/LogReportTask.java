/*
 * Stand-in for the LeCloud CMF log report task (com.braroto.cmf.task, vendor SDK, not served):
 * there is no log server, so a report that was not cancelled ends with an error to its listener.
 */
package com.braroto.cmf.task;

import com.braroto.cmf.log.LogReportRequest;
import com.lecloud.uploadservice.LogUploadListener;
import com.lecloud.uploadservice.UploadManager;

public class LogReportTask implements Runnable {

    private final LogReportRequest mRequest;
    private final LogUploadListener mListener;

    public LogReportTask(LogReportRequest request, LogUploadListener listener) {
        mRequest = request;
        mListener = listener;
    }

    @Override
    public void run() {
        if (mListener == null) {
            return;
        }
        if (mRequest.isCanceled() || UploadManager.isCancelled(mRequest.uploadId)) {
            mListener.onCancelled(mRequest.uploadId);
        } else {
            mListener.onError(mRequest.uploadId, 2, "no log server");
        }
    }
}
