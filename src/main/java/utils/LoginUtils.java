package utils;

import android.content.Context;

import com.evdanix.tool_core.utils.SpHelper;

/**
 * Small helpers of the sign-in requests.
 */
public class LoginUtils {

    /** The time of a request as the servers take it: milliseconds since the epoch. */
    public static String getTimestamp() {
        return String.valueOf(System.currentTimeMillis());
    }

    /** The host that relative picture paths (special area cards, banners) are served from. */
    public static String getBaseUrl() {
        return com.evdanix.tool_core.helper.ApiDomains.getBaseUrl();
    }

    /** A value of the guide's settings (its colours) kept in the app's preferences, or defValue. */
    public static String getString(Context context, String key, String defValue) {
        return SpHelper.getString(context, key, defValue);
    }

    public static String getConfigValue(Context context, String key, String defValue) {
        return getString(context, key, defValue);
    }
}
