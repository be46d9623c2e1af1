package com.evdanix.ssx.lib_common.utils;

/**
 * Date and time helpers.
 */
public class DateUtils {
    /**
     * A time of day "HH:mm" or "HH:mm:ss" as milliseconds after midnight, so that a day's start
     * (startDate) plus this gives the moment. Null or unreadable text gives 0.
     */
    public static long formatTime(String time) {
        if (time == null) {
            return 0;
        }
        String[] parts = time.trim().split(":");
        if (parts.length < 2 || parts.length > 3) {
            return 0;
        }
        try {
            long millis = Long.parseLong(parts[0].trim()) * 3600_000L + Long.parseLong(parts[1].trim()) * 60_000L;
            if (parts.length == 3) {
                millis += Long.parseLong(parts[2].trim()) * 1000L;
            }
            return millis;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Text in the given pattern (e.g. "yyyy/MM/dd HH:mm:ss") as epoch milliseconds; null or
     * unreadable text gives 0.
     */
    public static long parseTime(String text, String pattern) {
        if (text == null) {
            return 0;
        }
        try {
            java.util.Date date = new java.text.SimpleDateFormat(pattern, java.util.Locale.CHINA).parse(text);
            return date == null ? 0 : date.getTime();
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    /**
     * The time in millis in the pattern (e.g. "yyyy/MM/dd").
     */
    public static String formatDate(long millis, String pattern) {
        return new java.text.SimpleDateFormat(pattern, java.util.Locale.CHINA).format(new java.util.Date(millis));
    }
}
