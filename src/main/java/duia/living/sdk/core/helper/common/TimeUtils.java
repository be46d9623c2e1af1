package duia.living.sdk.core.helper.common;

import java.util.Locale;

/**
 * Play positions as text.
 */
public class TimeUtils {

    /**
     * Seconds as mm:ss, or hh:mm:ss from one hour.
     */
    public static String getTime(long seconds) {
        long s = Math.max(0, seconds);
        long h = s / 3600;
        if (h > 0) {
            return String.format(Locale.CHINA, "%02d:%02d:%02d", h, s % 3600 / 60, s % 60);
        }
        return String.format(Locale.CHINA, "%02d:%02d", s / 60, s % 60);
    }

    /**
     * Milliseconds as mm:ss, or hh:mm:ss from one hour.
     */
    public static String getTimeStr(long millis) {
        return getTime(millis / 1000);
    }
}
