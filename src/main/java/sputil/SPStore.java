package sputil;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The offline download settings (mobile-network and auto-download switches), kept in their own
 * preferences file.
 */
public class SPStore {

    private static final String NAME = "duia_down_settings";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }
}
