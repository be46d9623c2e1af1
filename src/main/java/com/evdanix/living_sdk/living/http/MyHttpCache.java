/*
 * Database row that postCache looks up to decide whether a request was already made: url holds the
 * request URL joined with its parameters, and connectTime holds the formatted time of the call.
 */
package com.evdanix.living_sdk.living.http;

import com.evdanix.living_sdk.living.cache.BaseEntityAuto;
import com.lidroid.xutils.db.annotation.Table;

/**
 * 用于网络请求缓存控制
 */
@Table(name = "MyHttpCache")
public class MyHttpCache extends BaseEntityAuto {

    private String url;
    private String connectTime;
    public String getUrl() {
        return url;
    }
    public void setUrl(String url) {
        this.url = url;
    }
    public String getConnectTime() {
        return connectTime;
    }
    public void setConnectTime(String connectTime) {
        this.connectTime = connectTime;
    }

    public MyHttpCache(String url, String connectTime) {
        super();
        this.url = url;
        this.connectTime = connectTime;
    }

    public MyHttpCache() {
        super();

    }
}
