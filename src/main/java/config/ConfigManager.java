package config;

import android.content.Context;

/**
 * 在线参数：按 key 读取保存在 SharedPreferences "online_config" 中的值，没有时为 ""。
 */
public class ConfigManager {
    private static final String PREFS_NAME = "online_config";
    private static volatile ConfigManager instance;

    private ConfigManager() {
    }

    public static ConfigManager getInstance() {
        if (instance == null) {
            synchronized (ConfigManager.class) {
                if (instance == null) {
                    instance = new ConfigManager();
                }
            }
        }
        return instance;
    }

    public String getString(Context context, String key) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(key, "");
    }

    /** The online parameter key as the question bank reads it (the same store as getString). */
    public String getValue(Context context, String key) {
        return getString(context, key);
    }

    /** The parameter as read for a SKU: the store holds the chosen SKU's values (cleared on a switch). */
    public String getConfig(int skuId, String key) {
        return getString(com.evdanix.duiba.base_core.global.config.ApplicationHelper.Companion.getMAppContext(), key);
    }

    /** Forgets the values read for the SKU left (the main screen calls it on a SKU switch). */
    public void clear(Context context) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().clear().apply();
    }

    /** The online parameter as the Courses tab reads it (the same store as getString). */
    public String getConfigParams(Context context, String key) {
        return getString(context, key);
    }

    /** The online parameter as the recruit screens read it (the same store as getString). */
    public String getConfigValue(Context context, String key) {
        return getString(context, key);
    }

    public String getConfig(Context context, String key) {
        return getString(context, key);
    }

    /** The same instance as getInstance (the home page's shop row reads it under this name). */
    public static ConfigManager instance() {
        return getInstance();
    }

    /** The online parameter as the home page reads it (the same store as getString). */
    public String getConfigParam(Context context, String key) {
        return getString(context, key);
    }
}
