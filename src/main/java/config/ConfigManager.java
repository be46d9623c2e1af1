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

    /** The online parameter as the recruit screens read it (the same store as getString). */
    public String getConfigValue(Context context, String key) {
        return getString(context, key);
    }

    public String getConfig(Context context, String key) {
        return getString(context, key);
    }
}
