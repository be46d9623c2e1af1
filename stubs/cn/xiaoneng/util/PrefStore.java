/*
 * Stand-in for the Xiaoneng (Ntalker) SDK's preference store (cn.xiaoneng.util.PrefStore), which
 * no registry serves: strings kept in the SharedPreferences file of the given name.
 */
package cn.xiaoneng.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefStore {

    private final SharedPreferences prefs;

    public PrefStore(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return prefs.getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
