package duia.living.sdk.core.utils;

import appinfo.AppInfo2;

/**
 * The host app's facts the live module shows (its name in the default share texts).
 */
public class AppUtils {

    public static String getAppName() {
        return AppInfo2.getAppName();
    }
}
