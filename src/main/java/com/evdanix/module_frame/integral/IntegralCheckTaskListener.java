package com.evdanix.module_frame.integral;

/**
 * The answer to "has the user done this points task?": onSuccess when done, onError when not.
 */
public interface IntegralCheckTaskListener {
    void onSuccess();

    void onError();
}
