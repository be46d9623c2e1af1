package utils;

/**
 * Small helpers of the sign-in requests.
 */
public class LoginUtils {

    /** The time of a request as the servers take it: milliseconds since the epoch. */
    public static String getTimestamp() {
        return String.valueOf(System.currentTimeMillis());
    }

    /** The host that relative picture paths (special area cards, banners) are served from. */
    public static String getBaseUrl() {
        return com.evdanix.tool_core.helper.ApiDomains.getBaseUrl();
    }
}
