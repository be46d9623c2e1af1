package com.evdanix.tool_core.utils;

import android.text.TextUtils;

import com.evdanix.tool_core.helper.TimeHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Date and time formatting and parsing in the device's time zone. Times are milliseconds since the
 * epoch; clock times of a day are "HH:mm" or "HH:mm:ss" strings; patterns are SimpleDateFormat
 * patterns. A string that does not parse gives 0.
 */
public class DateUtils2 {
    private static final long DAY = 24L * 60 * 60 * 1000;

    // ---- formatting

    /** Formats millis with pattern; an empty pattern means "yyyy-MM-dd HH:mm". */
    public static String formatDate(long millis, String pattern) {
        if (TextUtils.isEmpty(pattern)) pattern = "yyyy-MM-dd HH:mm";
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /** The day of millis as "yyyy-MM-dd". */
    public static String formatDate(long millis) {
        return formatDate(millis, "yyyy-MM-dd");
    }

    public static String formatTime(long millis, String pattern) {
        return formatDate(millis, pattern);
    }

    /** The clock time of millis as "HH:mm". */
    public static String formatTime(long millis) {
        return formatDate(millis, "HH:mm");
    }

    public static String format(long millis, String pattern) {
        return formatDate(millis, pattern);
    }

    /** The day of millis as "yyyy.MM.dd". */
    public static String format(long millis) {
        return formatDate(millis, "yyyy.MM.dd");
    }

    public static String formatWithPattern(long millis, String pattern) {
        return formatDate(millis, pattern);
    }

    public static String formatMillis(long millis, String pattern) {
        return formatDate(millis, pattern);
    }

    /** Formats a time given as a string of millis; an empty or non-numeric string gives "". */
    public static String formatDateString(String millis, String pattern) {
        try {
            return formatDate(Long.parseLong(millis.trim()), pattern);
        } catch (Exception e) {
            return "";
        }
    }

    public static String formatDay(long millis) {
        return format(millis);
    }

    public static String formatTimestamp(long millis) {
        return format(millis);
    }

    /** End day of a class's service period, "yyyy.MM.dd". */
    public static String getClassEndDate(long millis) {
        return format(millis);
    }

    public static String getVipQbankclassEndDate(long millis) {
        return format(millis);
    }

    public static String formatStopDate(long millis) {
        return format(millis);
    }

    /** Stop time of a class: "yyyy.MM.dd HH:mm". */
    public static String formatStopTime(long millis) {
        return formatDate(millis, "yyyy.MM.dd HH:mm");
    }

    /** The span of a lesson: "HH:mm-HH:mm". */
    public static String formatTimeRange(long start, long end) {
        return formatTime(start) + "-" + formatTime(end);
    }

    public static String formatCourseTime(long start, long end) {
        return formatTimeRange(start, end);
    }

    public static String getAIClassList(long start, long end) {
        return formatTimeRange(start, end);
    }

    /** A length in seconds as "mm:ss", or "HH:mm:ss" from an hour on. */
    public static String formatDuration(long seconds) {
        if (seconds < 0) seconds = 0;
        long h = seconds / 3600, m = seconds % 3600 / 60, s = seconds % 60;
        return h > 0 ? String.format(Locale.US, "%02d:%02d:%02d", h, m, s)
                : String.format(Locale.US, "%02d:%02d", m, s);
    }

    // ---- parsing

    /** Parses text with pattern into millis; 0 when it does not parse. */
    public static long parseDate(String text, String pattern) {
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(pattern)) return 0;
        try {
            Date d = new SimpleDateFormat(pattern, Locale.getDefault()).parse(text.trim());
            return d == null ? 0 : d.getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    public static long parseTime(String text, String pattern) {
        return parseDate(text, pattern);
    }

    public static long dateToMillis(String text, String pattern) {
        return parseDate(text, pattern);
    }

    public static long parseToMillis(String text, String pattern) {
        return parseDate(text, pattern);
    }

    public static long parseTimeMillis(String text, String pattern) {
        return parseDate(text, pattern);
    }

    public static long getTimeMillis(String text, String pattern) {
        return parseDate(text, pattern);
    }

    public static long date2TimeStamp(String text, String pattern) {
        return parseDate(text, pattern);
    }

    /** Seconds from midnight of a clock time "HH:mm" or "HH:mm:ss"; 0 when it does not parse. */
    public static int parseTime(String clock) {
        return parseSeconds(clock);
    }

    public static int timeToSeconds(String clock) {
        return parseSeconds(clock);
    }

    /** Seconds of "HH:mm:ss", "HH:mm" or "ss"; 0 when it does not parse. */
    public static int parseSeconds(String clock) {
        if (TextUtils.isEmpty(clock)) return 0;
        String[] parts = clock.trim().split(":");
        int total = 0;
        try {
            for (String p : parts) total = total * 60 + Integer.parseInt(p.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
        if (parts.length == 2) total *= 60;
        return total;
    }

    /** The time of clock ("HH:mm" or "HH:mm:ss") on the day of dayMillis. */
    public static long getTimeByDateAndTime(long dayMillis, String clock) {
        return getDayStart(dayMillis) + parseSeconds(clock) * 1000L;
    }

    public static long combineDateAndTime(long dayMillis, String clock) {
        return getTimeByDateAndTime(dayMillis, clock);
    }

    public static long combineDayAndTime(long dayMillis, String clock) {
        return getTimeByDateAndTime(dayMillis, clock);
    }

    public static long getTime(long dayMillis, String clock) {
        return getTimeByDateAndTime(dayMillis, clock);
    }

    public static long toTimestamp(long dayMillis, String clock) {
        return getTimeByDateAndTime(dayMillis, clock);
    }

    // ---- days

    /** Midnight at the start of the day of millis. */
    public static long getDayStart(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    public static long getDayStartMillis(long millis) {
        return getDayStart(millis);
    }

    public static long toDayMillis(long millis) {
        return getDayStart(millis);
    }

    public static boolean isSameDay(long a, long b) {
        return getDayStart(a) == getDayStart(b);
    }

    public static boolean isToday(long millis) {
        return isSameDay(millis, TimeHelper.getCurrentTime());
    }

    public static boolean isYesterday(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(TimeHelper.getCurrentTime());
        c.add(Calendar.DAY_OF_MONTH, -1);
        return isSameDay(millis, c.getTimeInMillis());
    }

    public static boolean isCurrentYear(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return c.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR);
    }

    /** Whole days from the day of millis to today (negative when millis is after today). */
    public static int getDayDiff(long millis) {
        Calendar from = Calendar.getInstance();
        from.setTimeInMillis(getDayStart(millis));
        Calendar to = Calendar.getInstance();
        to.setTimeInMillis(getDayStart(TimeHelper.getCurrentTime()));
        // offsets of both days cancel daylight-saving shifts
        long a = from.getTimeInMillis() + from.get(Calendar.ZONE_OFFSET) + from.get(Calendar.DST_OFFSET);
        long b = to.getTimeInMillis() + to.get(Calendar.ZONE_OFFSET) + to.get(Calendar.DST_OFFSET);
        return (int) Math.round((b - a) / (double) DAY);
    }

    /** Full years from a birth date to today. */
    public static int getAge(long birthMillis) {
        Calendar birth = Calendar.getInstance();
        birth.setTimeInMillis(birthMillis);
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(TimeHelper.getCurrentTime());
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        if (now.get(Calendar.MONTH) * 32 + now.get(Calendar.DAY_OF_MONTH)
                < birth.get(Calendar.MONTH) * 32 + birth.get(Calendar.DAY_OF_MONTH)) age--;
        return Math.max(age, 0);
    }

    public static String getCurrentYear() {
        return String.valueOf(now().get(Calendar.YEAR));
    }

    public static String getCurrentMonth() {
        return String.valueOf(now().get(Calendar.MONTH) + 1);
    }

    public static String getCurrentDay() {
        return String.valueOf(now().get(Calendar.DAY_OF_MONTH));
    }

    private static Calendar now() {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(TimeHelper.getCurrentTime());
        return c;
    }

    // ---- picker lists (two-digit months and days, years newest first)

    /** "01" to "12". */
    public static List<String> getMonthList() {
        return twoDigits(12);
    }

    /** "01" up to the current month. */
    public static List<String> getCurrentYearMonths() {
        return twoDigits(now().get(Calendar.MONTH) + 1);
    }

    /** Number of days of month (1-12) in year. */
    public static int getDaysOfMonth(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** "01" to the given number of days. */
    public static List<String> getDayList(int days) {
        return twoDigits(days);
    }

    /** Birth years: from 16 years ago back to 70 years ago. */
    public static List<String> getBirthYearList() {
        int y = now().get(Calendar.YEAR);
        return years(y - 16, y - 70);
    }

    /** Years of work: this year back 50 years. */
    public static List<String> getWorkYearList() {
        int y = now().get(Calendar.YEAR);
        return years(y, y - 50);
    }

    /** Years of schooling: from yearsAhead years ahead (a course still running) back 50 years. */
    public static List<String> getEduYearList(int yearsAhead) {
        int y = now().get(Calendar.YEAR);
        return years(y + yearsAhead, y - 50);
    }

    private static List<String> years(int from, int to) {
        List<String> list = new ArrayList<>();
        for (int y = from; y >= to; y--) list.add(String.valueOf(y));
        return list;
    }

    private static List<String> twoDigits(int n) {
        List<String> list = new ArrayList<>();
        for (int i = 1; i <= n; i++) list.add(i < 10 ? "0" + i : String.valueOf(i));
        return list;
    }

    /**
     * The home page's certificate posts title: this year's certificates.
     */
    public static String getCertificateTitle() {
        return getCurrentYear() + "年证书领取";
    }

    /**
     * The prefix of the home page's mock papers: this year.
     */
    public static String getDatePrefix() {
        return getCurrentYear() + "年";
    }
}
