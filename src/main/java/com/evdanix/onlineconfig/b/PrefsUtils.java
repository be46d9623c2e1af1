/*
 * Reads and writes string and long values in one private shared-preferences file, named
 * "online-config" plus the package name. Each method opens the file on first use and caches it in
 * a static field, so later calls share it whatever context they pass.
 */
package com.evdanix.onlineconfig.b;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsUtils {
    /**
     * Set by whichever method runs first and never reset.
     */
    private static SharedPreferences prefs;

    public static void putString2(Context context, String key, String value) {
        if (prefs == null) {
            prefs = context.getSharedPreferences("online-config" + context.getPackageName(), Context.MODE_PRIVATE);
        }
        // commit writes synchronously, so the caller waits until the value is saved.
        prefs.edit().putString(key, value).commit();
    }

    public static String getString(Context context, String key, String defValue) {
        if (prefs == null) {
            prefs = context.getSharedPreferences("online-config" + context.getPackageName(), Context.MODE_PRIVATE);
        }
        return prefs.getString(key, defValue);
    }

    public static void putLong2(Context context, String key, long value) {
        if (prefs == null) {
            prefs = context.getSharedPreferences("online-config" + context.getPackageName(), Context.MODE_PRIVATE);
        }
        prefs.edit().putLong(key, value).commit();
    }

    public static long getLong(Context context, String key, long defValue) {
        if (prefs == null) {
            prefs = context.getSharedPreferences("online-config" + context.getPackageName(), Context.MODE_PRIVATE);
        }
        return prefs.getLong(key, defValue);
    }

    public static void clearAll(Context context) {
        if (prefs == null) {
            prefs = context.getSharedPreferences("online-config" + context.getPackageName(), Context.MODE_PRIVATE);
        }
        // Removes every key in the file, including ParamManager's last_time stamp.
        prefs.edit().clear().commit();
    }

}
