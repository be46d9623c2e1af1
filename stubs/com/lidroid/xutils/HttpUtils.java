/*
 * Stand-in for xUtils 2 HttpUtils (com.lidroid.xutils), which no registry serves: runs requests and downloads on
 * a small thread pool over HttpURLConnection (see http.HttpHandler).
 */
package com.lidroid.xutils;

import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpUtils {

    private int timeout = 15 * 1000;
    private ExecutorService executor = Executors.newFixedThreadPool(3);

    public HttpUtils() {
    }

    public HttpUtils(int connTimeout) {
        this.timeout = connTimeout;
    }

    public HttpUtils configTimeout(int timeout) {
        this.timeout = timeout;
        return this;
    }

    public HttpUtils configRequestThreadPoolSize(int threadPoolSize) {
        if (threadPoolSize > 0) {
            executor = Executors.newFixedThreadPool(threadPoolSize);
        }
        return this;
    }

    public HttpHandler<String> send(HttpRequest.HttpMethod method, String url, RequestCallBack<String> callBack) {
        return send(method, url, null, callBack);
    }

    public HttpHandler<String> send(HttpRequest.HttpMethod method, String url, RequestParams params,
                                    RequestCallBack<String> callBack) {
        return start(new HttpHandler<String>(method, url, params, null, false, timeout, callBack));
    }

    public HttpHandler<File> download(String url, String target, RequestCallBack<File> callback) {
        return download(url, target, null, false, false, callback);
    }

    public HttpHandler<File> download(String url, String target, boolean autoResume, RequestCallBack<File> callback) {
        return download(url, target, null, autoResume, false, callback);
    }

    public HttpHandler<File> download(String url, String target, boolean autoResume, boolean autoRename,
                                      RequestCallBack<File> callback) {
        return download(url, target, null, autoResume, autoRename, callback);
    }

    public HttpHandler<File> download(String url, String target, RequestParams params, RequestCallBack<File> callback) {
        return download(url, target, params, false, false, callback);
    }

    public HttpHandler<File> download(String url, String target, RequestParams params, boolean autoResume,
                                      boolean autoRename, RequestCallBack<File> callback) {
        // This stub sends the download as POST when params carry a body, while xUtils 2 downloads
        // with GET here whatever the params hold.
        HttpRequest.HttpMethod method = params != null && params.hasBody()
                ? HttpRequest.HttpMethod.POST : HttpRequest.HttpMethod.GET;
        // The autoRename argument is never passed to the handler, so it has no effect in this
        // stub, while in xUtils 2 it names the saved file after the file name the server response
        // gives.
        return start(new HttpHandler<File>(method, url, params, target, autoResume, timeout, callback));
    }

    private <T> HttpHandler<T> start(HttpHandler<T> handler) {
        executor.execute(handler);
        return handler;
    }
}
