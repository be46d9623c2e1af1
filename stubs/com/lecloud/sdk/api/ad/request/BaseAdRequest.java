/*
 * Stand-in for the LeCloud player SDK's ad request base com.lecloud.sdk.api.ad.request.BaseAdRequest
 * (vendor SDK, not served): the hooks its requests fill in, on the SDK's HttpRequest; there is no ad
 * server, so nothing sends what buildUrlParameter builds.
 */
package com.lecloud.sdk.api.ad.request;

import com.lecloud.sdk.http.request.HttpRequest;

import java.util.Map;

public abstract class BaseAdRequest extends HttpRequest {
    protected String markValue;

    public void setMarkValue(String markValue) {
        this.markValue = markValue;
    }

    public Map<String, String> buildUrlParameter() {
        return null;
    }

    public String getApiPath() {
        return null;
    }
}
