// Stand-in for the Gensee SDK's task result callback (com.gensee.taskret.OnTaskRet; the SDK is not
// served): the one member the live module's init implements.
package com.gensee.taskret;

public interface OnTaskRet {
    void onTaskRet(boolean successed, int ret, String msg);
}
