/*
 * Stand-in for the LeCloud player SDK's ad request base com.lecloud.sdk.api.ad.request.BaseAdRequest
 * (vendor SDK, not served): the hooks its requests fill in; there is no ad server, so nothing runs
 * them.
 */
package com.lecloud.sdk.api.ad.request;

import android.content.Context;

import java.util.Map;

public abstract class BaseAdRequest {
    protected Context mContext;

    public Map<String, String> buildUrlParameter() {
        return null;
    }

    public String getApiPath() {
        return null;
    }

    public Object parseData(Object data) {
        return data;
    }

    protected Object doInBackground(Object... params) {
        return null;
    }
}
