package com.evdanix.config.app.settings;

/**
 * The host app's switches for the older live module: customer service always on (enabled), a
 * share step before a live class (appType), the replay outline and the replay share. The host
 * sets them at its start; all are off but the outline until then.
 */
public class DuiaAppConfig {
    private static final DuiaAppConfig INSTANCE = new DuiaAppConfig();

    public boolean enabled;
    public boolean appType;
    public boolean outlineEnabled = true;
    public boolean shareEnabled;

    public static DuiaAppConfig getInstance() {
        return INSTANCE;
    }
}
