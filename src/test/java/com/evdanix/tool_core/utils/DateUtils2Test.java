/*
 * Pins the default time zone to Asia/Shanghai and the locale to China, and builds 2021-03-05
 * 09:30:00 as the reference instant. The tests then check formatting, parsing, durations, the
 * picker lists and day comparisons. The checks against System.currentTimeMillis use the same
 * pinned zone.
 */
package com.evdanix.tool_core.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The date rules the class, mock exam and resume screens show their times with.
 */
@RunWith(RobolectricTestRunner.class)
public class DateUtils2Test {
    private long march5At0930;

    @Before
    public void setUp() {
        // Setting the default zone and locale fixes the formatted output and the day boundaries on
        // any machine; both settings apply to the whole JVM.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        Locale.setDefault(Locale.CHINA);
        Calendar c = Calendar.getInstance();
        // clear resets every field, milliseconds included, so the reference has zero milliseconds
        // and can equal a parsed value exactly.
        c.clear();
        c.set(2021, Calendar.MARCH, 5, 9, 30, 0);
        march5At0930 = c.getTimeInMillis();
    }

    @Test
    public void formatsWithTheCallersPatterns() {
        assertEquals("2021.03.05", DateUtils2.formatDate(march5At0930, "yyyy.MM.dd"));
        assertEquals("03月05日", DateUtils2.formatDate(march5At0930, "MM月dd日"));
        // An empty pattern is expected to give the "yyyy-MM-dd HH:mm" form.
        assertEquals("2021-03-05 09:30", DateUtils2.formatDate(march5At0930, ""));
        assertEquals("2021-03-05", DateUtils2.formatDate(march5At0930));
        assertEquals("09:30", DateUtils2.formatTime(march5At0930));
        // 75 minutes after 09:30 is 10:45.
        assertEquals("09:30-10:45", DateUtils2.formatTimeRange(march5At0930, march5At0930 + 75 * 60_000L));
    }

    @Test
    public void parsesBackAndCombinesDayWithClockTime() {
        long month = DateUtils2.parseDate("2021-03", "yyyy-MM");
        assertEquals("2021-03", DateUtils2.formatMillis(month, "yyyy-MM"));
        // formatDateString takes the milliseconds as a decimal string.
        assertEquals("2021/03", DateUtils2.formatDateString(String.valueOf(month), "yyyy/MM"));
        long day = DateUtils2.parseDate("2021-03-05", "yyyy-MM-dd");
        // day plus 5 h is 05:00 on March 5; combined with "09:30" it gives back the reference, so
        // only the day part of the first argument counts.
        assertEquals(march5At0930, DateUtils2.getTimeByDateAndTime(day + 5 * 3600_000L, "09:30"));
        // 9×3600 + 30×60 + 15 = 34215 seconds.
        assertEquals(9 * 3600 + 30 * 60 + 15, DateUtils2.parseSeconds("09:30:15"));
    }

    @Test
    public void badInputGivesZeroOrEmpty() {
        assertEquals(0, DateUtils2.parseDate("not a date", "yyyy-MM-dd"));
        assertEquals(0, DateUtils2.parseDate(null, "yyyy-MM-dd"));
        // "9:x" cannot be read and is expected to give 0 rather than throw.
        assertEquals(0, DateUtils2.parseSeconds("9:x"));
        assertEquals("", DateUtils2.formatDateString("", "yyyy/MM"));
    }

    @Test
    public void durationsAndPickerLists() {
        // 65 s is 1 min 5 s, "01:05"; 3665 s is 1 h 1 min 5 s, and the hour field appears only
        // because it is not zero.
        assertEquals("01:05", DateUtils2.formatDuration(65));
        assertEquals("01:01:05", DateUtils2.formatDuration(3665));
        // 2020 is a leap year; the month is numbered from 1.
        assertEquals(29, DateUtils2.getDaysOfMonth(2020, 2));
        assertEquals(28, DateUtils2.getDaysOfMonth(2021, 2));
        assertEquals("01", DateUtils2.getMonthList().get(0));
        assertEquals(12, DateUtils2.getMonthList().size());
        // The work-year list is expected to start at the current year.
        assertEquals(DateUtils2.getCurrentYear(), DateUtils2.getWorkYearList().get(0));
    }

    @Test
    public void dayComparisons() {
        assertTrue(DateUtils2.isSameDay(march5At0930, DateUtils2.getDayStart(march5At0930) + 1));
        // 09:30 plus 15 h is 00:30 on March 6, a different day.
        assertFalse(DateUtils2.isSameDay(march5At0930, march5At0930 + 15 * 3600_000L));
        assertTrue(DateUtils2.isToday(System.currentTimeMillis()));
        assertTrue(DateUtils2.isYesterday(System.currentTimeMillis() - 24 * 3600_000L));
        // Two whole days back gives a difference of 2.
        assertEquals(2, DateUtils2.getDayDiff(System.currentTimeMillis() - 2 * 24 * 3600_000L));
    }
}
