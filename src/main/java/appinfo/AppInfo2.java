package appinfo;

/**
 * The app's build information: the API environment code (release, test or rdtest) and the init
 * parameter handed to the live-class module. The app sets them at start; until then the
 * environment is release.
 */
public class AppInfo2 {
    public static final int ENV_RELEASE = 258546;
    public static final int ENV_TEST = 127474;
    public static final int ENV_RDTEST = 193010;

    private static int environment = ENV_RELEASE;
    private static String initParam = "";

    public static int getEnvironment() {
        return environment;
    }

    public static int getEnvCode() {
        return environment;
    }

    public static void setEnvironment(int envCode) {
        environment = envCode;
    }

    public static String getInitParam() {
        return initParam;
    }

    public static void setInitParam(String param) {
        initParam = param == null ? "" : param;
    }
}
