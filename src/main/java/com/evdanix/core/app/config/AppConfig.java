package com.evdanix.core.app.config;

import appinfo.AppInfo2;

/**
 * The live module's settings. Its hosts switch on environment ("release", "test", "rdtest"),
 * which follows the app's API environment (AppInfo2) unless set.
 */
public class AppConfig {
    private static AppConfig instance;

    public String environment;
    /** Debug build: the red packet shows for every sku. */
    public boolean debug;
    /** The share entry of the live chat. */
    public boolean shareEnabled;
    /** The backend turned the consult entry on for everyone. */
    public boolean mobileBackground;

    public static synchronized AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
            int env = AppInfo2.getApiEnv();
            instance.environment = env == AppInfo2.API_ENV_RELEASE ? "release"
                    : env == AppInfo2.API_ENV_RDTEST ? "rdtest" : "test";
        }
        return instance;
    }
}
