package duia.living.sdk.core.utils;

import java.util.Locale;

/**
 * Dates and times shown by the live module.
 */
public class LivingDateUtils {

    /**
     * A chapter's place in the replay (milliseconds) as mm:ss, or hh:mm:ss from one hour.
     */
    public static String getChapterTime(long millis) {
        long seconds = millis / 1000;
        long h = seconds / 3600;
        long m = seconds % 3600 / 60;
        long s = seconds % 60;
        if (h > 0) {
            return String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
        }
        return String.format(Locale.CHINA, "%02d:%02d", m, s);
    }
}
