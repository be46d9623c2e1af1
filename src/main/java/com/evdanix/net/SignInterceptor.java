/*
 * OkHttp interceptor that signs each outgoing request through Signer before passing it down the
 * chain. In the query-string branch the URL is rebuilt with the signed query, and the original
 * body is attached again. In the other branch the body is read as UTF-8 text, signed, and replaces
 * the original body. The two-argument constructor selects custom parameter names and a secret;
 * with the no-argument one, Signer uses its built-in key names and default secret.
 */
package com.evdanix.net;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public class SignInterceptor implements Interceptor {

    /**
     * Custom signing applies only when both fields are non-null; if either is null,
     * Signer.sign(String) is used.
     */
    private HashMap<String, String> extraParams = null;
    private String secret = null;

    public SignInterceptor() {
    }

    public SignInterceptor(HashMap<String, String> params, String secret) {
        this.extraParams = params;
        this.secret = secret;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = null;

        Request oldRequest = chain.request();
        RequestBody body = oldRequest.body();
        String method = oldRequest.method().toUpperCase();


        String bodyTypeSub = "";
        if (body != null && body.contentType() != null) {
            bodyTypeSub = body.contentType().subtype().toUpperCase();
        }

        // GET, JSON, multipart and bodiless requests are signed through the query string and keep
        // their body as is. Every other request has its body text signed instead.
        if (body == null || method.contains("GET") || (bodyTypeSub != null && bodyTypeSub.contains("JSON")) || body instanceof MultipartBody) {

            // Splitting on "?" separates the base URL from the raw query. Without a query, params
            // is the empty string and Signer builds the required parameters by itself.
            String[] split = oldRequest.url().toString().split("\\?");
            if (split != null) {
                String params = null;
                if (split.length == 2) {
                    params = split[1];
                }
                if (split.length == 1) {
                    params = "";
                }
                String myParams = null;
                if (extraParams != null && secret != null) {
                    myParams = Signer.sign(params, extraParams, secret);
                } else {
                    myParams = Signer.sign(params);
                }
                // The signed string holds the original query plus the added keys, so it replaces
                // the query whole: base?a=1 becomes base?a=1&appType=..&signature=..
                String newUrl = split[0] + "?" + myParams;

                Request.Builder newBuilder = oldRequest.newBuilder();
                newBuilder.method(oldRequest.method(), body);
                request = newBuilder.url(newUrl).build();
            }
        } else {
            oldRequest.headers();

            Buffer buffer = new Buffer();
            oldRequest.body().writeTo(buffer);
            String bodyStr = buffer.readUtf8();
            String signedBody = null;

            if (extraParams != null && secret != null) {
                signedBody = Signer.sign(bodyStr, extraParams, secret);
            } else {
                signedBody = Signer.sign(bodyStr);
            }

            RequestBody newBody = null;
            // An empty body is sent with a url-encoded form content type instead of its original
            // one, since it now carries the signed parameters.
            if (bodyStr != null && !bodyStr.equals("")) {
                newBody = RequestBody.create(body.contentType(), signedBody);
            } else {
                newBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), signedBody);
            }

            request = oldRequest.newBuilder().method(oldRequest.method(), newBody).build();
        }
        // Signer.sign can throw SignatureException when Signer.init has not stored a token; the
        // exception is unchecked and propagates out of intercept.
        return chain.proceed(request);
    }
}
