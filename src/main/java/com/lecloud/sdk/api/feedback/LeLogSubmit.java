/*
 * Starts a log upload for a log file and a screenshot through the helper's startLogUpload, then
 * forwards the upload callbacks to the caller's listener. Help-number, error, completion and
 * cancellation events are passed on with their issue number; progress updates are dropped.
 */
package com.lecloud.sdk.api.feedback;

import com.lecloud.uploadservice.LogUploadListener;
import com.braroto.cmf.CmfHelper;

public class LeLogSubmit {
    /**
     * The listener must be non-null, because each forwarded event calls it without a check.
     */
    public static void submitLog(String path, String screenshotPath, final OnLogSubmitResultListener mUploadStatusListener) {
        CmfHelper.getInstance().startLogUpload(path, screenshotPath, new LogUploadListener() {
            @Override
            public void onProgress(String issueNo, int progress) {
            }

            @Override
            public void onGetHelpNumber(String issueNo, String helpNumber) {
                mUploadStatusListener.onGetHelpNumber(issueNo, helpNumber);
            }

            @Override
            public void onError(String issueNo, int errorType, String msg) {
                mUploadStatusListener.onError(issueNo, errorType, msg);
            }

            @Override
            public void onCompleted(String issueNo) {
                mUploadStatusListener.onCompleted(issueNo);
            }

            @Override
            public void onCancelled(String issueNo) {
                mUploadStatusListener.onCancelled(issueNo);
            }
        });
    }
}
