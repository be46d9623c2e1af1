/*
 * Stand-in for the LeCloud player SDK's com.lecloud.sdk.api.feedback.OnLogSubmitResultListener
 * (vendor SDK, not served): the outcomes of one log submission.
 */
package com.lecloud.sdk.api.feedback;

public interface OnLogSubmitResultListener {
    void onGetHelpNumber(String issueNo, String helpNumber);

    void onError(String issueNo, int errorType, String msg);

    void onCompleted(String issueNo);

    void onCancelled(String issueNo);
}
