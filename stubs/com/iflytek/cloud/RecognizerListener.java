/* Stand-in for iFlytek MSC's RecognizerListener (vendor SDK, not served): callbacks of a recognition. */
package com.iflytek.cloud;

import android.os.Bundle;

public interface RecognizerListener {
    void onVolumeChanged(int volume, byte[] data);

    void onBeginOfSpeech();

    void onEndOfSpeech();

    void onResult(RecognizerResult result, boolean isLast);

    void onError(SpeechError error);

    void onEvent(int eventType, int arg1, int arg2, Bundle obj);
}
