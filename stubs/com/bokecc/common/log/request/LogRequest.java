/*
 * Stand-in for the CC SDK's LogRequest (com.bokecc.common.log.request, vendor SDK, not served): a
 * report to CC's log server. There is no log server here: nothing is sent, and a listener, if
 * given, hears that the report failed.
 */
package com.bokecc.common.log.request;

import android.util.Log;

import java.util.HashMap;

public class LogRequest {

    public interface RequestListener {
        void onFailure(String message);
    }

    public LogRequest(String business, String sdkVer, HashMap<String, Object> baseParams,
                      HashMap<String, Object> queryInfo, RequestListener listener) {
        this(null, 0, business, sdkVer, baseParams, queryInfo, listener);
    }

    public LogRequest(int type, String business, String sdkVer, HashMap<String, Object> baseParams,
                      HashMap<String, Object> queryInfo, RequestListener listener) {
        this(null, type, business, sdkVer, baseParams, queryInfo, listener);
    }

    public LogRequest(String path, int type, String business, String sdkVer, HashMap<String, Object> baseParams,
                      HashMap<String, Object> queryInfo, RequestListener listener) {
        Log.d("LogRequest", "not sent (no log server): business " + business + " type " + type + " " + queryInfo);
        if (listener != null) {
            listener.onFailure("no log server");
        }
    }
}
