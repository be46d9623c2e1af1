/*
 * Assembles OkHttp clients for unsigned requests with 60-second connect, read and write timeouts,
 * plus an event listener and network interceptor from com.efs.sdk.net. It also adds three
 * application interceptors: caching, a response-text rewrite, and logging through AppLogUtils.
 * Every call to getOkHttp builds a new client.
 */
package com.evdanix.tool_core.net;

import com.evdanix.tool_core.utils.AppLogUtils;
import com.efs.sdk.net.OkHttpInterceptor;
import com.efs.sdk.net.OkHttpListener;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class NoSignHttpUtils {

    private static final int TIME_OUT_READ       = 60;
    private static final int TIME_OUT_CONNECT    = 60;

    /**
     * 日志
     *
     * @return interceptor
     */
    public static LoggingHttpInterceptor getLoggingInterceptor() {
        LoggingHttpInterceptor interceptor = new LoggingHttpInterceptor( new LoggingHttpInterceptor.Logger() {
            @Override
            public void log(String message) {
                // Concatenating with an empty string turns a null message into the text "null"
                // instead of passing null on.
                AppLogUtils.Logger2.print("duia_http", ""+message);
            }
        } );
        interceptor.setLevel( LoggingHttpInterceptor.Level.BODY );
        return interceptor;
    }


    /**
     * 获取okhttp
     *
     * @return okhttp
     */
    public static OkHttpClient getOkHttp(){
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .eventListenerFactory(OkHttpListener.get())
                .addNetworkInterceptor(new OkHttpInterceptor())
                .connectTimeout(TIME_OUT_CONNECT, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT_READ, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS);
        // Application interceptors run in the order added, so the logging interceptor is innermost
        // and sees each response before the resInfo rewrite.
        builder.addInterceptor(new HttpCacheInterceptor());

        // 将返回的 resInfo:-1 替换为 resInfo:null
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Response response = chain.proceed(chain.request());
                ResponseBody responseBody = response.body();
                // string() reads the whole body into memory and consumes it, so a new body must be
                // built from this text below.
                String responseData = responseBody.string();
                // A match needs -1 directly followed by a closing brace, so
                // {"code":0,"resInfo":-1} becomes {"code":0,"resInfo":null}, while "resInfo":-1
                // followed by a comma stays unchanged; every match in the text is replaced.
                if(responseData.contains("resInfo\":-1}")){
                     responseData = responseData.replace("resInfo\":-1}","resInfo\":null}");
                }
                ResponseBody newBody = ResponseBody.create(responseBody.contentType(), responseData);
                return response.newBuilder().body(newBody).build();
            }
        });
        builder.addInterceptor(getLoggingInterceptor());
        return builder.build();
    }

}
