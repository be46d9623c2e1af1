/*
 * Routes a server reply held in a Message's Bundle: "state" 0 calls onSuccess with msg.what and
 * the Bundle, and any other value calls onError with "stateInfo"; both hooks are empty until a
 * subclass overrides them.
 */
package com.example.duia.olqbank.b;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

/**
 * 服务器返回的State处理
 */
public class StateHandler extends Handler {


    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        Bundle bundle = msg.getData();
        // getInt returns 0 when the key is absent, so a Bundle without "state" is treated as
        // success.
        int state = bundle.getInt("state");
        if (state == 0) {
            onSuccess(msg.what, bundle);
        } else {
            onError(bundle.getString("stateInfo"));

        }
    }

    /**
     * 服务器访问成功
     */
    public void onSuccess(int what, Bundle bundle) {
    }

    /**
     * 服务器访问失败
     */
    public void onError(String stateInfo) {
    }
}
