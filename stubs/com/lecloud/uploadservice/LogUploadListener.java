/*
 * Stand-in for the LeCloud upload service's listener (com.lecloud.uploadservice, vendor SDK, not
 * served): the states of one log upload.
 */
package com.lecloud.uploadservice;

public interface LogUploadListener {
    void onGetHelpNumber(String uploadId, String helpNumber);

    void onProgress(String uploadId, int progress);

    void onError(String uploadId, int errCode, String errMsg);

    void onCompleted(String uploadId);

    void onCancelled(String uploadId);
}
