/*
 * Stand-in for the Alibaba feedback SDK's FeedbackAPI (not served): its start is a no-op here.
 */
package com.alibaba.sdk.android.feedback.impl;

import android.app.Application;

public class FeedbackAPI {

    public static void init(Application application, String appKey) {
    }
}
