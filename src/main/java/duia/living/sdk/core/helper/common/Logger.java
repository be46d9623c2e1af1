package duia.living.sdk.core.helper.common;

import android.util.Log;

/**
 * The live module's plain log.
 */
public class Logger {
    private static final String TAG = "DuiaLiving";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}
