/*
 * Wraps each OkHttp response body so that reading it reports download progress to a listener.
 * intercept passes the request on unchanged and swaps in a ProgressResponseBody. That body lazily
 * wraps the original source in a ForwardingSource, which keeps a running byte total and calls
 * onProgress after every read. Progress therefore advances only as whoever consumes the body reads
 * it, and on that consumer's thread, not when the call itself completes.
 */
package com.evdanix.onlineconfig.retrofit;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

//下载进度拦截器
public class ProgressInterceptor implements Interceptor {
    private ProgressListener listener;

    public ProgressInterceptor(ProgressListener listener) {
        this.listener = listener;
    }


    @Override public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        return response.newBuilder()
                .body(new ProgressResponseBody(response.body(), listener))
                .build();
    }

    public interface ProgressListener {
        //下载进度回调
        void onProgress(long bytesRead, long contentLength, boolean done);
    }

    private static class ProgressResponseBody extends ResponseBody {

        private final ResponseBody body;
        private final ProgressListener listener;
        /**
         * Created once in source() and reused, so every reader of this body shares one buffer and
         * one running total.
         */
        private BufferedSource bufferedSource;

        public ProgressResponseBody(ResponseBody body, ProgressListener listener) {
            this.body = body;
            this.listener = listener;
        }

        @Override public MediaType contentType() {
            return body.contentType();
        }

        @Override public long contentLength() {
            // Passed through unchanged. It is -1 when the length is unknown, and the listener
            // receives that same value.
            return body.contentLength();
        }

        @Override public BufferedSource source() {
            if (bufferedSource == null) {
                bufferedSource = Okio.buffer(wrapSource(body.source()));
            }
            return bufferedSource;
        }

        private Source wrapSource(Source source) {
            return new ForwardingSource(source) {
                long totalRead = 0L;

                @Override public long read(Buffer sink, long bytesCount) throws IOException {
                    long readCount = super.read(sink, bytesCount);
                    //增加当前读取的字节数，如果读取完成了readCount会返回-1
                    totalRead += readCount != -1 ? readCount : 0;
                    if (listener != null) {
                        listener.onProgress(totalRead, body.contentLength(), readCount == -1);
                    }
                    return readCount;
                }
            };
        }
    }

}
