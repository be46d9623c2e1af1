/*
 * Web view JavaScript callback that only logs the string result of evaluating replyList().
 */
package com.evdanix.duiba.luntan.topicdetail.view

import com.tencent.mars.xlog.Log
import com.tencent.smtt.sdk.ValueCallback

class LoadReplyListCallback : ValueCallback<String> {

    override fun onReceiveValue(value: String?) {
        Log.e("TopicDetailActivity", "evaluateJavascript replyList() " + value)
    }

}
