package appconfig;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.SystemClock;

import appinfo.AppInfo2;

import com.evdanix.duiba.base_core.global.config.ApplicationHelper;

/**
 * The app's own settings as one object: the application context, app type, name, the request
 * environment and the server clock read at start (kept as an offset from the device's uptime, so
 * later reads advance with it).
 */
public class AppConfigManager {
    private static final String PREFS = "app_config_manager";
    private static volatile AppConfigManager instance;

    private long serverTimeBase;
    private long serverTimeTakenAt;

    private AppConfigManager() {
    }

    public static AppConfigManager getInstance() {
        if (instance == null) {
            synchronized (AppConfigManager.class) {
                if (instance == null) {
                    instance = new AppConfigManager();
                }
            }
        }
        return instance;
    }

    public Context getContext() {
        return ApplicationHelper.Companion.getMAppContext();
    }

    /** The context a receiver starts screens from (the application's; its starts carry NEW_TASK). */
    public Context getCurrentContext() {
        return getContext();
    }

    private SharedPreferences prefs() {
        return getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public int getAppType() {
        return AppInfo2.getAppType();
    }

    /** The chosen SKU. */
    public int getSku() {
        return com.evdanix.ssx.lib_common.utils.ChannelHelper2.getSkuId(getContext());
    }

    public String getAppName() {
        ApplicationInfo info = getContext().getApplicationInfo();
        return String.valueOf(getContext().getPackageManager().getApplicationLabel(info));
    }

    /**
     * The request environment (AppInfo2's code) the hosts are built for.
     */
    public int getRequestConfig() {
        return AppInfo2.getApiEnv();
    }

    public synchronized void setServerTime(long serverTime) {
        serverTimeBase = serverTime;
        serverTimeTakenAt = SystemClock.elapsedRealtime();
    }

    /**
     * The server's time now, or the device's while no server time was read.
     */
    public synchronized long getServerTime() {
        if (serverTimeBase == 0) {
            return System.currentTimeMillis();
        }
        return serverTimeBase + (SystemClock.elapsedRealtime() - serverTimeTakenAt);
    }

    /**
     * The request environment by name: "release", "rdtest" or "test".
     */
    public String getEnvironment() {
        int env = AppInfo2.getApiEnv();
        return env == AppInfo2.API_ENV_RELEASE ? "release" : env == AppInfo2.API_ENV_RDTEST ? "rdtest" : "test";
    }

    /**
     * The book shop the Me tab's order list opens on ("1": the app's own shop).
     */
    public String getBookOrderValue() {
        return "1";
    }
}
