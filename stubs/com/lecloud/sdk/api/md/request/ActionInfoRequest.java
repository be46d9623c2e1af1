// Stand-in for the LeCloud SDK's activity info request (com.lecloud.sdk.api.md.request.ActionInfoRequest); there is no media server here.
package com.lecloud.sdk.api.md.request;

import com.lecloud.sdk.http.request.HttpRequest;

public final class ActionInfoRequest extends HttpRequest {
}
