package pay.freelogin;

import android.webkit.CookieManager;
import android.webkit.WebStorage;

import java.util.Collection;

import appinfo.AppInfo2;

/**
 * Small checks the pay pages use, the device id, and clearing the web pages' stored state.
 */
public class CommonUtils {

    /** True for a string with text in it (not null, not empty, not "null"). */
    public static boolean checkString(String s) {
        return s != null && s.trim().length() > 0 && !"null".equals(s);
    }

    public static boolean checkList(Collection<?> list) {
        return list != null && list.size() > 0;
    }

    /** This device's identifier. */
    public static String getUniqueID() {
        return AppInfo2.getDeviceId();
    }

    /** Drops the web pages' cookies and storage, so a page opens with the login its URL carries. */
    public static void clearCache() {
        try {
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
            WebStorage.getInstance().deleteAllData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
