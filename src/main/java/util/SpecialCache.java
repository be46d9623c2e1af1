/*
 * Process-wide store over one private preferences file, created on first use. Values are kept as
 * their toString text, so get returns a String or the default's text.
 */
package util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 专区的本地缓存（SharedPreferences）：值按字符串存取
 */
public class SpecialCache {
    private static volatile SpecialCache instance;
    private final SharedPreferences prefs;

    private SpecialCache(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("special_area_cache", Context.MODE_PRIVATE);
    }

    public static SpecialCache getInstance(Context context) {
        if (instance == null) {
            synchronized (SpecialCache.class) {
                // The second check under the lock, together with the volatile field, makes
                // concurrent first calls build only one instance.
                if (instance == null) {
                    instance = new SpecialCache(context);
                }
            }
        }
        return instance;
    }

    public Object get(String key, Object defaultValue) {
        return prefs.getString(key, defaultValue == null ? null : defaultValue.toString());
    }

    public void put(String key, Object value) {
        // A null value removes the key; apply writes in the background.
        prefs.edit().putString(key, value == null ? null : value.toString()).apply();
    }
}
