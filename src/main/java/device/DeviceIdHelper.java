package device;

import android.content.Context;
import android.content.res.Configuration;

import appinfo.AppInfo2;

/**
 * 设备标识与设备类型
 */
public class DeviceIdHelper {

    /** The device's unique id (the one AppInfo2 keeps). */
    public static String getDeviceId(Context context) {
        return AppInfo2.getDeviceId();
    }

    /** A large or extra-large screen counts as a tablet. */
    public static boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
