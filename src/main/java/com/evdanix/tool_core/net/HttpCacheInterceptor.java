/*
 * Caches successful API responses on an IO thread, keyed by the request URL plus, for form-style
 * bodies, the decoded request parameters. intercept copies the request body into a buffer and
 * decides whether its text joins the key. It then proceeds the chain and reads a clone of the
 * fully buffered response. Only bodies containing "state":0 are stored through CacheHelper, and
 * the response itself is returned unchanged.
 */
package com.evdanix.tool_core.net;

import android.text.TextUtils;

import com.evdanix.tool_core.helper.CacheHelper;
import com.evdanix.tool_core.utils.AppLogUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.io.EOFException;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

public final class HttpCacheInterceptor implements Interceptor {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    /**
     * Text heuristic: it copies at most the first 64 bytes and decodes up to 16 UTF-8 code points.
     * Any control character other than whitespace, such as a NUL byte, marks the body as binary.
     * An EOFException while decoding is also treated as binary.
     */
    static boolean isPlaintext(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            // For example, a 10-byte body copies 10 bytes, while a 1000-byte body copies only 64.
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false;
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String url = request.url().toString();
        AppLogUtils.logDebug("DUIA_CACHE", "HttpCacheInterceptor url:" + url);
        RequestBody requestBody = request.body();

        String method = request.method().toUpperCase();
        // A bodyless request (GET) is read as an empty body, so it passes through uncached params.
        if (requestBody == null) requestBody = RequestBody.create(null, new byte[0]);
        MediaType mediaType = requestBody.contentType();
        String subtype = "";
        if (requestBody.contentType() != null) {
            subtype = requestBody.contentType().subtype().toUpperCase();
        }
        Buffer requestBuffer = new Buffer();
        // The body is written into a separate buffer, so the request object handed to
        // chain.proceed is not changed.
        requestBody.writeTo(requestBuffer);
        Charset charset = UTF8;
        Charset requestCharset = (mediaType != null) ? mediaType.charset(UTF8) : UTF8;
        String url_params = null;
        // Only plain-text form bodies of non-GET, non-JSON, non-multipart requests are read as cache params
        if (!method.contains("GET") && (subtype == null || !subtype.contains("JSON"))
                && !(requestBody instanceof MultipartBody) && isPlaintext(requestBuffer)) {
            url_params = requestBuffer.readString(requestCharset);

        }
        AppLogUtils.logDebug("DUIA_CACHE", "HttpCacheInterceptor url_params:" + url_params);
        Response response = chain.proceed(request);
        if (response.isSuccessful()) {
            ResponseBody responseBody = response.body();

            BufferedSource source = responseBody.source();// Get the entire response body.
            source.request(Long.MAX_VALUE);
            Buffer responseBuffer = source.buffer();

            MediaType responseType = responseBody.contentType();
            Charset responseCharset = (responseType != null) ? responseType.charset(charset) : charset;

            // Reading a clone leaves the original buffer unconsumed, so callers further out can
            // still read the full body.
            Buffer clone = responseBuffer.clone();
            final String str_response = clone.readString(responseCharset);
            // This is a plain substring test on the raw text. Only a response containing exactly
            // "state":0, with no spaces around the colon, is cached.
            if (str_response != null && str_response.contains("\"state\":0")) {
                final String finalUrl_params = url_params;
                // The empty Observable completes at once. observeOn moves that completion, and so
                // the key building and the cache write, onto the IO scheduler instead of the
                // calling network thread.
                Observable.empty().observeOn(Schedulers.io()).doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Empty or null params pass null to buildKey along with the URL. Otherwise
                        // the form-encoded text is URL-decoded first, so a%20b becomes "a b".
                        String key = !TextUtils.isEmpty(finalUrl_params) ? URLDecoder.decode(finalUrl_params, "UTF-8")
                                : null;

                        key = CacheHelper.buildKey(url, key);
                        AppLogUtils.logDebug("DUIA_CACHE", "HttpCacheInterceptor key:" + key);
                        CacheHelper.saveCache(key, str_response);
                    }
                }).subscribe();
            }

        }
        return response;
    }
}
