// Stand-in for the LeCloud SDK's VOD info request (com.lecloud.sdk.api.md.request.VodInfoRequest); there is no media server here.
package com.lecloud.sdk.api.md.request;

import com.lecloud.sdk.http.request.HttpRequest;

public final class VodInfoRequest extends HttpRequest {
}
