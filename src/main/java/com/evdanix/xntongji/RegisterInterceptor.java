/*
 * An OkHttp interceptor that adds a "track" parameter to every outgoing request, built by
 * XnTongjiUtils.createRegisterTrack with the action "rfinish". When that track is null or empty
 * the request goes on unchanged. A form-encoded body gets the parameter appended to its text. Any
 * other request keeps its body and gets the parameter added to its URL query instead.
 */
package com.evdanix.xntongji;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

/**
 * 注册统计相关参数拦截器
 */

public class RegisterInterceptor implements Interceptor {
    private Context mContext;

    public RegisterInterceptor(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // "rfinish" is neither "register" nor "rfinishAfter", so createTrackRegister returns the
        // bare Base64 string without the {"track":...} JSON wrapper. That raw string is what gets
        // sent.
        String action = "rfinish";

        String registerTrack = XnTongjiUtils.createRegisterTrack(mContext, action);
        Request originRequest = chain.request();
        // createRegisterTrack returns null whenever the stored appType is not positive, for
        // example before XnTongjiUtils.init has run; TextUtils.isEmpty treats null as empty.
        if (TextUtils.isEmpty(registerTrack)) {
            return chain.proceed(originRequest);
        }
        Request.Builder newRequest;
        // The body is copied into the buffer before its type is checked, but the bytes are only
        // read back in the FormBody branch.
        Buffer sink = new Buffer();
        if (originRequest.body() != null) {
            originRequest.body().writeTo(sink);
        }

        RequestBody body = originRequest.body();
        if (body instanceof FormBody) {
            String bodyStr = sink.readUtf8();
            // Avoids a doubled separator: "a=1&" becomes "a=1&track=X", while "a=1" becomes
            // "a=1&track=X" as well.
            if (bodyStr.endsWith("&")) {
                bodyStr = bodyStr + "track=";
            } else {
                bodyStr = bodyStr + "&track=";
            }
            bodyStr += registerTrack;
            // The rebuilt string replaces the original body, so the form content type and UTF-8
            // charset are set here explicitly.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), bodyStr);
            newRequest = originRequest.newBuilder().method(originRequest.method(), requestBody);
        } else {
            HttpUrl originUrl = originRequest.url();
            // The track is joined with "&" to an existing query string, or starts one with "?".
            String url = originUrl + (originUrl.encodedQuery() == null ? "?track=" : "&track=") + registerTrack;
            // The original body, which may be null for a GET, is kept as it is; only the URL
            // changes.
            newRequest = originRequest.newBuilder().method(originRequest.method(), body).url(url);
        }


        return chain.proceed(newRequest.build());
    }
}
