package prefs;

import android.content.Context;

/**
 * Ints in a named SharedPreferences file.
 */
public class SharedPrefsHelper {

    public static int getInt(Context context, String file, String key, int defValue) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getInt(key, defValue);
    }

    public static void putInt(Context context, String file, String key, int value) {
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }
}
