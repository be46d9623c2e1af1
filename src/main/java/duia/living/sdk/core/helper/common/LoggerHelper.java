package duia.living.sdk.core.helper.common;

import com.tencent.mars.xlog.Log;

/**
 * The live module's logger: every line goes to xlog with where it was written from.
 */
public class LoggerHelper {

    public static void e(String tag, String msg, boolean toFile, String where) {
        Log.e(tag, msg, toFile, where);
    }
}
