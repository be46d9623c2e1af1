/*
 * Stand-in for Umeng's UmengOnlineConfigureListener (com.umeng.onlineconfig, not served): told of
 * fetched online parameters; none are fetched here.
 */
package com.umeng.onlineconfig;

import org.json.JSONObject;

public interface UmengOnlineConfigureListener {
    void onDataReceived(JSONObject data);
}
