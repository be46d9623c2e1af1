/*
 * OkHttp interceptor that writes a debug log entry for calls whose result looks like an error. It
 * records the URL, plus the body text when the request has a body, is not multipart and is not a
 * GET. It then forwards the request, reads the whole response body into memory, and appends the
 * status and body text. The entry is written only when the JSON "state" field is not 0 or the
 * status is not 200.
 */
package com.evdanix.net;

import android.util.Log;

import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;

public class LogInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        RequestBody body = request.body();

        StringBuilder sb = new StringBuilder();
        String method = request.method().toUpperCase();
        if (body == null || body instanceof MultipartBody || method.contains("GET")) {
            sb.append(request.url().toString());
        } else {
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            sb.append(request.url().toString());
            sb.append("?").append(buffer.readUtf8());
        }

        Response response = chain.proceed(request);
        // Reading the body consumes it, so the response is rebuilt from the same bytes for whoever
        // reads it next.
        byte[] bytes = response.body().bytes();
        String bodyStr = new String(bytes, "UTF-8");
        response = response.newBuilder().body(ResponseBody.create(response.body().contentType(), bytes)).build();

        sb.append("\nresponse:").append(response.code());
        sb.append(" content:").append(bodyStr);

        try {
            JSONObject result = NBSJSONObjectInstrumentation.init(bodyStr);
            int state = result.getInt("state");
            // A 200 response with state 0 writes nothing. A body that is not a JSON object, or has
            // no integer "state", throws JSONException and is logged with the error message
            // appended.
            if (state != 0 || response.code() != 200) {
                Log.d("RequestLogInspector", sb.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.d("RequestLogInspector", sb.append(e.getMessage()).toString());
        }
        return response;
    }
}
