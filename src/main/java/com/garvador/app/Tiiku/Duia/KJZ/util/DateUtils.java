package com.garvador.app.Tiiku.Duia.KJZ.util;

import android.content.Context;

import java.util.Calendar;

/**
 * Date helpers of the older app.
 */
public class DateUtils {

    /**
     * Whole days from today to the given date (year, month 1-12, day as saved by the exam-time
     * screen); negative once the date has passed, 0 when it is today or the date can't be read.
     */
    public static int daysUntilDate(Context context, String year, String month, String day) {
        try {
            Calendar target = Calendar.getInstance();
            target.clear();
            target.set(Integer.parseInt(year.trim()), Integer.parseInt(month.trim()) - 1, Integer.parseInt(day.trim()));
            Calendar today = Calendar.getInstance();
            Calendar start = Calendar.getInstance();
            start.clear();
            start.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
            return (int) Math.round((target.getTimeInMillis() - start.getTimeInMillis()) / (24 * 60 * 60 * 1000.0));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
