package appconfig;

import appinfo.AppInfo2;

/**
 * The app's configuration; the app type is the one AppInfo2 keeps.
 */
public class AppConfig {

    public static int getAppType() {
        return AppInfo2.getAppType();
    }
}
