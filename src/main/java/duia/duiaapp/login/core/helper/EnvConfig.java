package duia.duiaapp.login.core.helper;

import com.evdanix.duiba.base_core.global.config.ApiEnvHelper;

/**
 * The environment the login module's web links follow ("release", "test" or "rdtest"), and
 * whether the account cancellation entry is offered.
 */
public class EnvConfig {
    public static String env = ApiEnvHelper.INSTANCE.getAPI_ENV();
    public static String environment = env;
    public static boolean showLogout = true;
}
