/*
 * Stand-in for the Gensee SDK's OnTaskRet (com.gensee.taskret, vendor live-class SDK, not served):
 * the answer to an asynchronous task (success, code, message).
 */
package com.gensee.taskret;

public interface OnTaskRet {
    void onTaskRet(boolean success, int code, String message);
}
