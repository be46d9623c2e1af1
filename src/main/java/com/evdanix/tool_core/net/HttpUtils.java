/*
 * Builds the app's OkHttpClient and computes request signatures. getOkHttp sets 60-second timeouts
 * and a monitoring network interceptor. It then stacks application interceptors in a fixed order:
 * cache, request inspection, body logging, and a rewrite of empty resInfo values. The two
 * getSignture overloads share one path. The map form joins sorted key=value pairs and delegates to
 * the string form, which URL-encodes the string, signs it and keeps only the text after
 * "signature=".
 */
package com.evdanix.tool_core.net;

import com.evdanix.signature.RequestInspector;
import com.evdanix.signature.SignatureUtils;
import com.evdanix.tool_core.utils.AppLogUtils;
import com.efs.sdk.net.OkHttpInterceptor;
import com.efs.sdk.net.OkHttpListener;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class HttpUtils {

    private static final int TIME_OUT_CONNECT = 60;
    private static final int TIME_OUT_READ = 60;
    private static final int TIME_OUT_WRITE = 60;


    public static LoggingHttpInterceptor getLoggingInterceptor() {
        LoggingHttpInterceptor logInterceptor = new LoggingHttpInterceptor(new LoggingHttpInterceptor.Logger() {
            @Override
            public void log(String message) {
                AppLogUtils.Logger2.logInfo("duia_http", "" + message);
            }
        });
        logInterceptor.setLevel(LoggingHttpInterceptor.Level.BODY);
        return logInterceptor;
    }

    public static OkHttpClient getOkHttp() {
        OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
                .eventListenerFactory(OkHttpListener.get())
                .addNetworkInterceptor(new OkHttpInterceptor())
                .connectTimeout(TIME_OUT_CONNECT, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT_READ, TimeUnit.SECONDS)
                .writeTimeout(TIME_OUT_WRITE, TimeUnit.SECONDS)
                .addInterceptor(new HttpCacheInterceptor())
                .addInterceptor(new RequestInspector())
                .addInterceptor(getLoggingInterceptor())
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Response response = chain.proceed(chain.request());
                        ResponseBody body = response.body();
                        String string = body.string();
                        //  resInfo 为 -1 时改为 null
                        if (string.contains("resInfo\":-1}")) {
                            string = string.replace("resInfo\":-1}", "resInfo\":null}");
                        }
                        //  resInfo 为 "" 时改为 null
                        if (string.contains("resInfo\":\"\"}")) {
                            string = string.replace("resInfo\":\"\"}", "resInfo\":null}");
                        }
                        ResponseBody body1 = ResponseBody.create(body.contentType(), string);
                        return response.newBuilder().body(body1).build();
                    }

                })
                .build();
        return mOkHttpClient;
    }

    public static String getSignture(String url) {
        String signature_url = "";
        try {
            //URLEncoder
            String s_url = URLEncoder.encode(url, "UTF-8");
            signature_url = SignatureUtils.getSignature(s_url);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            signature_url = "";
        }
        // For example, a signed result of "a=1&signature=XYZ" yields "XYZ". Without the marker, or
        // after an encoding failure that leaves the string empty, the result is "".
        String[] signature = signature_url.split("signature=");
        String signature_cache_result = "";
        if (signature != null && signature.length > 1) {
            signature_cache_result = signature[1];
        }
        return signature_cache_result;
    }

    public static String getSignture(Map<String, String> parmes) {
        // Each pair carries a trailing "&" before sorting, so the sort compares the whole
        // "key=value&" strings.
        ArrayList<String> ArrayList = new ArrayList<String>();
        Iterator parmes_iterator = parmes.entrySet().iterator();
        while (parmes_iterator.hasNext()) {
            Map.Entry<String, String> entry = (Map.Entry<String, String>) parmes_iterator.next();
            ArrayList.add(entry.getKey() + "=" + entry.getValue() + "&");
        }
        // Sorting makes the result independent of map iteration order. Both {b=2, a=1} and {a=1,
        // b=2} give "a=1&b=2" once the final "&" is trimmed.
        Collections.sort(ArrayList);
        StringBuilder sb = new StringBuilder();
        Iterator ArrayList_iterator = ArrayList.iterator();
        while (ArrayList_iterator.hasNext()) {
            sb.append((String) ArrayList_iterator.next());
        }
        // The guard stops an empty map from trimming anything; an empty string is then signed.
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return getSignture(sb.toString());
    }

}
