/*
 * Stand-in for xUtils 2 HttpHandler (com.lidroid.xutils), which no registry serves: one request run on
 * HttpUtils' threads over HttpURLConnection, reporting to its RequestCallBack on the main thread. A download
 * writes to its file (appending from the file's length when resuming); a send answers the body as a String.
 */
package com.lidroid.xutils.http;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpHandler<T> implements Runnable {

    public enum State {
        WAITING(0), STARTED(1), LOADING(2), FAILURE(3), CANCELLED(4), SUCCESS(5);

        private final int value;

        State(int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }

        public static State valueOf(int value) {
            for (State s : values()) {
                if (s.value == value) {
                    return s;
                }
            }
            return null;
        }
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final HttpRequest.HttpMethod method;
    private final String url;
    private final RequestParams params;
    private final String target;
    private final boolean autoResume;
    private final int timeout;
    private RequestCallBack<T> callBack;
    private volatile State state = State.WAITING;

    public HttpHandler(HttpRequest.HttpMethod method, String url, RequestParams params, String target,
                boolean autoResume, int timeout, RequestCallBack<T> callBack) {
        this.method = method;
        this.url = url;
        this.params = params;
        this.target = target;
        this.autoResume = autoResume;
        this.timeout = timeout;
        this.callBack = callBack;
    }

    public State getState() {
        return state;
    }

    public RequestCallBack<T> getRequestCallBack() {
        return callBack;
    }

    public void setRequestCallBack(RequestCallBack<T> callBack) {
        this.callBack = callBack;
    }

    public boolean isCancelled() {
        return state == State.CANCELLED;
    }

    public void cancel() {
        if (state == State.SUCCESS || state == State.FAILURE || state == State.CANCELLED) {
            return;
        }
        state = State.CANCELLED;
        post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.onCancelled();
                }
            }
        });
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        if (isCancelled()) {
            return;
        }
        state = State.STARTED;
        post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null && !isCancelled()) {
                    callBack.onStart();
                }
            }
        });
        HttpURLConnection conn = null;
        try {
            String fullUrl = url;
            if (params != null && !params.queryParams.isEmpty()) {
                fullUrl += (url.contains("?") ? "&" : "?") + RequestParams.encode(params.queryParams);
            }
            conn = (HttpURLConnection) new URL(fullUrl).openConnection();
            conn.setRequestMethod(method.name());
            conn.setConnectTimeout(timeout);
            conn.setReadTimeout(timeout);
            File file = target == null ? null : new File(target);
            long existing = file != null && autoResume && file.exists() ? file.length() : 0;
            if (existing > 0) {
                conn.setRequestProperty("RANGE", "bytes=" + existing + "-");
            }
            if (params != null) {
                for (String[] h : params.headers) {
                    conn.setRequestProperty(h[0], h[1]);
                }
                if (!params.bodyParams.isEmpty()) {
                    byte[] body = RequestParams.encode(params.bodyParams).getBytes("UTF-8");
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                    OutputStream out = conn.getOutputStream();
                    out.write(body);
                    out.close();
                }
            }
            final int code = conn.getResponseCode();
            if (code >= 300) {
                throw new HttpException(code, conn.getResponseMessage());
            }
            boolean append = existing > 0 && code == 206;
            final long total = conn.getContentLengthLong() + (append ? existing : 0);
            InputStream in = conn.getInputStream();
            OutputStream out;
            if (file != null) {
                File dir = file.getParentFile();
                if (dir != null && !dir.exists()) {
                    dir.mkdirs();
                }
                out = new FileOutputStream(file, append);
            } else {
                out = new ByteArrayOutputStream();
            }
            state = State.LOADING;
            long current = append ? existing : 0;
            long lastReport = 0;
            byte[] buf = new byte[8192];
            int n;
            try {
                while ((n = in.read(buf)) != -1) {
                    if (isCancelled()) {
                        return;
                    }
                    out.write(buf, 0, n);
                    current += n;
                    long now = System.currentTimeMillis();
                    // Progress is posted at most once every 300 ms here, a fixed interval, whereas
                    // xUtils 2 paces onLoading by the rate its RequestCallBack carries (1000 ms by
                    // default).
                    if (now - lastReport >= 300) {
                        lastReport = now;
                        reportLoading(total, current);
                    }
                }
            } finally {
                out.close();
                in.close();
            }
            reportLoading(total, current);
            // Text answers are always decoded as UTF-8 in this stub; xUtils 2 decodes them with
            // the response charset configured on HttpUtils, which is UTF-8 unless changed.
            final T result = (T) (file != null ? file : new String(((ByteArrayOutputStream) out).toByteArray(), "UTF-8"));
            final long length = current;
            state = State.SUCCESS;
            post(new Runnable() {
                @Override
                public void run() {
                    if (callBack != null) {
                        // The from-cache flag is always false because this stub keeps no cache,
                        // whereas xUtils 2 can answer GET text requests from its HttpCache.
                        callBack.onSuccess(new ResponseInfo<T>(result, code, length, false));
                    }
                }
            });
        } catch (Exception e) {
            if (isCancelled()) {
                return;
            }
            final HttpException error = e instanceof HttpException ? (HttpException) e : new HttpException(e);
            state = State.FAILURE;
            post(new Runnable() {
                @Override
                public void run() {
                    if (callBack != null) {
                        callBack.onFailure(error, error.getMessage());
                    }
                }
            });
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private void reportLoading(final long total, final long current) {
        post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null && !isCancelled()) {
                    callBack.onLoading(total, current, false);
                }
            }
        });
    }

    private static void post(Runnable r) {
        MAIN.post(r);
    }
}
