// Stand-in for the LeCloud SDK's activity live-config request (com.lecloud.sdk.api.md.request.ActivityTimeRequest); there is no media server here.
package com.lecloud.sdk.api.md.request;

import com.lecloud.sdk.http.request.HttpRequest;

public final class ActivityTimeRequest extends HttpRequest {
    private String activityId;

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }
}
