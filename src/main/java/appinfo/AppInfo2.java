package appinfo;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.evdanix.duiba.base_core.global.config.ApiEnvHelper;
import com.evdanix.duiba.base_core.global.config.ApplicationHelper;
import com.evdanix.unique_id.DuiaUniqueID;

/**
 * 应用信息：接口环境与应用类型，保存在 SharedPreferences "app_info" 中。
 * 接口环境编号：258546 线上，127474 测试，193010 预发布。
 * Without a stored environment the number follows ApiEnvHelper.API_ENV.
 */
public class AppInfo2 {
    public static final int API_ENV_RELEASE = 258546;
    public static final int API_ENV_TEST = 127474;
    public static final int API_ENV_RDTEST = 193010;

    private static final String PREFS_NAME = "app_info";
    private static final String KEY_API_ENV = "api_env";
    private static final String KEY_APP_TYPE = "app_type";

    private static String initParam = "";

    private static SharedPreferences prefs() {
        return ApplicationHelper.Companion.getMAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static int getApiEnv() {
        SharedPreferences prefs = prefs();
        if (prefs.contains(KEY_API_ENV)) {
            return prefs.getInt(KEY_API_ENV, API_ENV_TEST);
        }
        String env = ApiEnvHelper.INSTANCE.getAPI_ENV();
        if (ApiEnvHelper.INSTANCE.getAPI_ENVRIONMENT_RELEASE().equals(env)) {
            return API_ENV_RELEASE;
        } else if (ApiEnvHelper.INSTANCE.getAPI_ENVRIONMENT_RDTEST().equals(env)) {
            return API_ENV_RDTEST;
        }
        return API_ENV_TEST;
    }

    /**
     * The environment number the modules' hosts switch on (same as getApiEnv).
     */
    public static int apiEnvironment() {
        return getApiEnv();
    }

    public static int getApiEnvironment() {
        return getApiEnv();
    }

    private static String signKey = "";

    /**
     * The key statistics requests are signed with; the app sets it at start, "" until then.
     */
    public static String getSignKey() {
        return signKey;
    }

    public static void setSignKey(String key) {
        signKey = key == null ? "" : key;
    }

    public static void setApiEnv(int apiEnv) {
        prefs().edit().putInt(KEY_API_ENV, apiEnv).apply();
    }

    public static int getEnvironment() {
        return getApiEnv();
    }

    public static int getEnvCode() {
        return getApiEnv();
    }

    /**
     * The init parameter handed to the live-class module; empty until the app sets it.
     */
    public static String getInitParam() {
        return initParam;
    }

    public static void setInitParam(String param) {
        initParam = param == null ? "" : param;
    }

    /**
     * 应用类型，未设置时为 0
     */
    public static int getAppType() {
        return prefs().getInt(KEY_APP_TYPE, 0);
    }

    public static void setAppType(int appType) {
        prefs().edit().putInt(KEY_APP_TYPE, appType).apply();
    }

    // ---- question bank: the channel the app was published on ----
    private static final String KEY_CHANNEL = "channel";

    public static String channel() {
        return prefs().getString(KEY_CHANNEL, "");
    }

    public static void setChannel(String channel) {
        prefs().edit().putString(KEY_CHANNEL, channel).apply();
    }

    /**
     * The app's id (its package name).
     */
    public static String appId() {
        return ApplicationHelper.Companion.getMAppContext().getPackageName();
    }

    /**
     * "debug" for a debuggable build, else "release".
     */
    public static String environment() {
        Context context = ApplicationHelper.Companion.getMAppContext();
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0 ? "debug" : "release";
    }

    /**
     * The device's unique id (DuiaUniqueID).
     */
    public static String getDeviceId() {
        DuiaUniqueID uniqueID = DuiaUniqueID.Companion.getINSTANCE();
        if (!uniqueID.isInitialized()) {
            uniqueID.init((android.app.Application) ApplicationHelper.Companion.getMAppContext().getApplicationContext());
        }
        return uniqueID.getUniqueID();
    }

    /** The app's label as the system shows it. */
    public static String getAppName() {
        Context context = ApplicationHelper.Companion.getMAppContext();
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    public static String getVersionName() {
        Context context = ApplicationHelper.Companion.getMAppContext();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    // ---- forum: the app number sent as appType, the app key, product and sku ----
    /** The app number the forum sends as appType (the stored app type). */
    public static int getAppId() {
        return getAppType();
    }

    /** The app key the web pages name in their user agent (the app type as text). */
    public static String getAppKey() {
        return String.valueOf(getAppType());
    }

    /** The product id of the promotion pages (the app type). */
    public static int getProductId() {
        return getAppType();
    }

    /** The chosen sku id. */
    public static int getSkuId() {
        return (int) sku.SkuHelper2.getSkuId(ApplicationHelper.Companion.getMAppContext());
    }

    // ---- customer service: the same values under the names its clients call ----
    public static String getChannel() {
        return channel();
    }

    public static String deviceId() {
        return getDeviceId();
    }

    public static int appType() {
        return getAppType();
    }

    public static String getVersion() {
        return getVersionName();
    }

    public static String getAppVersion() {
        return getVersionName();
    }

    /** The build type the app runs as ("debug", "release", ...): its environment. */
    public static String getBuildType() {
        return environment();
    }

    public static String buildType() {
        return getBuildType();
    }

    public static boolean isDebug() {
        return "debug".equals(environment());
    }

    /**
     * The server flags: the server version sits above bit 15 (3 test, 5 rd test, 0 release).
     */
    public static int getServerFlags() {
        int env = getApiEnv();
        return env == API_ENV_TEST ? 3 << 15 : env == API_ENV_RDTEST ? 5 << 15 : 0;
    }

    // ---- courses: the environment number and the app tag under the names the Courses tab calls ----
    public static int environmentCode() {
        return getApiEnv();
    }

    /** The tag the app's calendar account is named with (the app type as text). */
    public static String appTag() {
        return String.valueOf(getAppType());
    }

    /** The environment flag the mini-program jump checks (258546 in release). */
    public static int getFlag() {
        return getApiEnv();
    }
}
