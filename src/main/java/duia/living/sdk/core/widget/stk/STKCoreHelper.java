package duia.living.sdk.core.widget.stk;

import android.os.SystemClock;

/**
 * The room's in-class quiz (STK) clock: when the live stream started playing, against which the
 * quiz times are measured.
 */
public class STKCoreHelper {

    private static final STKCoreHelper INSTANCE = new STKCoreHelper();
    private long startPlayTime;

    public static STKCoreHelper getInstance() {
        return INSTANCE;
    }

    public void setStartPlayTime() {
        startPlayTime = SystemClock.elapsedRealtime();
    }

    /** Milliseconds the stream has been playing, 0 before it started. */
    public long getPlayedTime() {
        return startPlayTime == 0 ? 0 : SystemClock.elapsedRealtime() - startPlayTime;
    }
}
