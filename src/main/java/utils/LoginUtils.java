package utils;

/**
 * Small helpers of the sign-in requests.
 */
public class LoginUtils {

    /** The time of a request as the servers take it: milliseconds since the epoch. */
    public static String getTimestamp() {
        return String.valueOf(System.currentTimeMillis());
    }
}
