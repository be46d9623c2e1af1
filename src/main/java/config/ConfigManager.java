package config;

import android.content.Context;

import com.evdanix.onlineconfig.a.ParamManager;

/**
 * 在线参数：按 key 读取 ParamManager 拉取并保存的值（appBack/getParamList，同意隐私后每次启动拉取），没有时为 ""。
 */
public class ConfigManager {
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
        return ParamManager.getInstance().getParam(context, key);
    }

    /** The online parameter key as the question bank reads it (the same store as getString). */
    public String getValue(Context context, String key) {
        return getString(context, key);
    }

    /** The parameter as read for a SKU: the app's parameters name the SKU in their keys where they differ. */
    public String getConfig(int skuId, String key) {
        return getString(com.evdanix.duiba.base_core.global.config.ApplicationHelper.Companion.getMAppContext(), key);
    }

    /**
     * A SKU switch (the main screen calls it): the app's parameters, which hold every SKU's, are
     * fetched anew; the values kept stay readable until the answer replaces them.
     */
    public void clear(Context context) {
        ParamManager.getInstance().fetch(context.getApplicationContext());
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
