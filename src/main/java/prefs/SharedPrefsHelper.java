/*
 * Reads and writes single int, long and boolean values in a private SharedPreferences file named
 * by the caller, opening that file on each call; a missing key reads as the given default.
 */
package prefs;

import android.content.Context;

/**
 * Ints, longs and booleans in a named SharedPreferences file.
 */
public class SharedPrefsHelper {

    /**
     * A key stored with another type makes the get throw ClassCastException.
     */
    public static int getInt(Context context, String file, String key, int defValue) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getInt(key, defValue);
    }

    public static void putInt(Context context, String file, String key, int value) {
        // apply() writes to disk in the background and returns at once, while a later get on the
        // same file already sees the new value.
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }

    public static long getLong(Context context, String file, String key, long defValue) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getLong(key, defValue);
    }

    public static void putLong(Context context, String file, String key, long value) {
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putLong(key, value).apply();
    }

    public static boolean getBoolean(Context context, String file, String key, boolean defValue) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String file, String key, boolean value) {
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}
