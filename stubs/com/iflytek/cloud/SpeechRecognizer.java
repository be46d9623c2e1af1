/*
 * Stand-in for iFlytek MSC's SpeechRecognizer (vendor SDK, not served). There is no speech engine in this
 * build: a recognition that is started reports the error "unavailable" to its listener on the main thread.
 */
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class SpeechRecognizer {
    /** iFlytek's ErrorCode.ERROR_ENGINE_INIT_FAIL */
    public static final int ERROR_UNAVAILABLE = 21003;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private SpeechRecognizer() {
    }

    public static SpeechRecognizer createRecognizer(Context context, InitListener listener) {
        return new SpeechRecognizer();
    }

    public boolean setParameter(String key, String value) {
        return true;
    }

    public int startListening(final RecognizerListener listener) {
        handler.post(() -> listener.onError(new SpeechError(ERROR_UNAVAILABLE, "unavailable")));
        return ERROR_UNAVAILABLE;
    }

    public void stopListening() {
    }

    /** No engine, so a recognition never stays in progress. */
    public boolean isListening() {
        return false;
    }

    public boolean destroy() {
        handler.removeCallbacksAndMessages(null);
        return true;
    }
}
