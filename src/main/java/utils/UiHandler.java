package utils;

import android.os.Handler;
import android.os.Looper;

/**
 * A Handler on the main thread.
 */
public class UiHandler extends Handler {

    public UiHandler() {
        super(Looper.getMainLooper());
    }

    public UiHandler(Handler.Callback callback) {
        super(Looper.getMainLooper(), callback);
    }

    /** Sends an empty message {@code what} after delayMillis. */
    public boolean sendDelayed(int what, long delayMillis) {
        return sendEmptyMessageDelayed(what, delayMillis);
    }
}
