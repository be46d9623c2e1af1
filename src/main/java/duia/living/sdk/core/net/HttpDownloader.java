/*
 * Streams a URL's body to a file on OkHttp's background thread through one shared client, telling
 * the listener the percent as bytes arrive and then success or failure. A malformed URL fails at
 * once on the caller's thread. A network failure, a non-2xx reply or a null body fails before the
 * file is opened. An I/O error while writing deletes the partial file.
 */
package duia.living.sdk.core.net;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a file to a path in the background and tells the listener its progress (percent) and
 * whether it arrived whole; a failed download leaves no file behind.
 */
public class HttpDownloader {

    public interface OnDownloadListener {
        void onSuccess();

        void onFailed();

        void onDownload(int progress);
    }

    /**
     * One instance for the process, so every download shares a single OkHttpClient with its
     * connection pool and dispatcher.
     */
    private static final HttpDownloader INSTANCE = new HttpDownloader();
    private final OkHttpClient client = new OkHttpClient();

    public static HttpDownloader get() {
        return INSTANCE;
    }

    public void download(String url, final String savePath, final OnDownloadListener listener) {
        Request request;
        try {
            // Request.Builder.url throws IllegalArgumentException for a malformed or non-HTTP(S)
            // URL; catching it turns that into onFailed.
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            listener.onFailed();
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onFailed();
            }

            @Override
            public void onResponse(Call call, Response response) {
                File file = new File(savePath);
                // Try-with-resources closes the body on every path, the early failure return
                // included.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        listener.onFailed();
                        return;
                    }
                    File parent = file.getParentFile();
                    if (parent != null) {
                        // The result is not checked; a folder that cannot be made surfaces as the
                        // FileOutputStream's exception, caught below.
                        parent.mkdirs();
                    }
                    // The length is -1 when the server gives no size; then no progress is
                    // reported, only the final result.
                    long total = body.contentLength();
                    long done = 0;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            done += n;
                            if (total > 0) {
                                // Multiplying before dividing keeps whole percents: 4096 of 8192
                                // bytes gives 409600 / 8192 = 50.
                                listener.onDownload((int) (done * 100 / total));
                            }
                        }
                    }
                    // Runs only after both streams have closed, so the file is complete on disk
                    // when onSuccess fires.
                    listener.onSuccess();
                } catch (IOException e) {
                    // Removes a partly written file; when the failure came before the stream
                    // opened there is nothing to remove.
                    file.delete();
                    listener.onFailed();
                }
            }
        });
    }
}
