/*
 * Stand-in for the Xiaoneng (Ntalker) SDK's request callback (cn.xiaoneng.util.HttpCallback, also
 * imported as cn.xiaoneng.utils.HttpCallback), which no registry serves: hands a request's outcome
 * to the handler it was made with, what 10 with the answer's text, what 20 with "网络异常" (the text
 * the SDK's upload handler checks) when the request failed.
 */
package cn.xiaoneng.util;

import android.os.Handler;
import android.os.Message;

public class HttpCallback {

    /** The text of a failed request. */
    public static final String FAILED = "\u7f51\u7edc\u5f02\u5e38";

    private final Handler handler;

    public HttpCallback(Handler handler) {
        this.handler = handler;
    }

    public void onSuccess(String body) {
        send(10, body == null ? "" : body);
    }

    public void onFailure() {
        send(20, FAILED);
    }

    private void send(int what, String text) {
        if (handler != null) {
            Message msg = handler.obtainMessage(what, text);
            handler.sendMessage(msg);
        }
    }
}
