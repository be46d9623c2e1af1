/*
 * One process-wide instance sends each archive on a newly started thread, so upload returns at
 * once and several uploads can run side by side. The target is the fixed host followed by the key.
 * The response code or the IOException message goes to the log, and nothing is returned to the
 * caller.
 */
package com.evdanix.anr.upload;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends a log archive to the log store under its key ("folder/name.zip") with an HTTP PUT, on a
 * thread of its own; the outcome is logged.
 */
public class LogSender {

    private static final String TAG = "LogSender";

    private static final String LOG_HOST = "http://applog.example/";

    private static LogSender instance;

    private final Context context;

    private final OkHttpClient client = new OkHttpClient();

    public static synchronized LogSender getInstance(Context context) {
        if (instance == null) {
            instance = new LogSender(context);
        }
        return instance;
    }

    private LogSender(Context context) {
        // Keeps the application context rather than the caller's, so the singleton holds no
        // Activity.
        this.context = context == null ? null : context.getApplicationContext();
    }

    public void upload(final String key, final String filePath) {
        final File file = new File(filePath);
        // Checked on the calling thread; a missing file is logged, and no thread is started and no
        // request is sent.
        if (!file.exists()) {
            Log.w(TAG, "no log archive at " + filePath);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                Request request = new Request.Builder()
                        .url(LOG_HOST + key)
                        .put(RequestBody.create(MediaType.parse("application/zip"), file))
                        .build();
                // try-with-resources closes the response; any HTTP status, including an error
                // status, is only logged as its code.
                try (Response response = client.newCall(request).execute()) {
                    Log.i(TAG, "upload " + key + ": " + response.code());
                } catch (IOException e) {
                    Log.w(TAG, "upload " + key + " failed: " + e.getMessage());
                }
            }
        }, "log-sender").start();
    }
}
