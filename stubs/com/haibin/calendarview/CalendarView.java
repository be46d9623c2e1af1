/*
 * Stand-in for haibin CalendarView's com.haibin.calendarview.CalendarView (the library is not
 * served): one month at a time as a 7-column grid of day cells (Sunday first), kept within the set
 * range; days given with addSchemeDate show as selected cells in their scheme colour; scrolling
 * to another month tells the OnMonthChangeListener (month 1-based).
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class CalendarView extends LinearLayout {

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private final Map<String, Calendar> schemes = new HashMap<>();
    private int minYear = 1971, minMonth = 1, maxYear = 2055, maxMonth = 12;
    private int year, month;
    private OnMonthChangeListener monthChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar now = java.util.Calendar.getInstance();
        year = now.get(java.util.Calendar.YEAR);
        month = now.get(java.util.Calendar.MONTH) + 1;
        render();
    }

    /**
     * The day arguments are ignored, so the range limits whole months only; the library also
     * bounds the range by minYearDay and maxYearDay.
     */
    public void setRange(int minYear, int minYearMonth, int minYearDay, int maxYear, int maxYearMonth, int maxYearDay) {
        this.minYear = minYear;
        this.minMonth = minYearMonth;
        this.maxYear = maxYear;
        this.maxMonth = maxYearMonth;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        this.monthChangeListener = listener;
    }

    public int getCurYear() {
        return year;
    }

    public int getCurMonth() {
        return month;
    }

    /**
     * The day argument is ignored, and only the month is shown; the library's scrollToCalendar
     * also uses the day.
     */
    public void scrollToCalendar(int year, int month, int day) {
        showMonth(year * 12 + month - 1);
    }

    public void scrollToPre() {
        showMonth(year * 12 + month - 2);
    }

    public void scrollToNext() {
        showMonth(year * 12 + month);
    }

    public void addSchemeDate(Calendar calendar) {
        if (calendar == null || !calendar.hasScheme()) {
            return;
        }
        schemes.put(calendar.toString(), calendar);
        render();
    }

    public void removeSchemeDate(Calendar calendar) {
        if (calendar != null) {
            schemes.remove(calendar.toString());
            render();
        }
    }

    public void clearSchemeDate() {
        schemes.clear();
        render();
    }

    private void showMonth(int index) {
        index = Math.max(minYear * 12 + minMonth - 1, Math.min(maxYear * 12 + maxMonth - 1, index));
        int newYear = index / 12;
        int newMonth = index % 12 + 1;
        if (newYear == year && newMonth == month) {
            return;
        }
        year = newYear;
        month = newMonth;
        render();
        if (monthChangeListener != null) {
            monthChangeListener.onMonthChange(year, month);
        }
    }

    private void render() {
        removeAllViews();
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        int offset = first.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        int days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        LinearLayout row = null;
        for (int cell = 0; cell < ((offset + days + 6) / 7) * 7; cell++) {
            if (cell % 7 == 0) {
                row = new LinearLayout(getContext());
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            TextView tv = new TextView(getContext());
            tv.setGravity(Gravity.CENTER);
            int day = cell - offset + 1;
            if (day >= 1 && day <= days) {
                tv.setText(String.valueOf(day));
                Calendar key = new Calendar();
                key.setYear(year);
                key.setMonth(month);
                key.setDay(day);
                Calendar scheme = schemes.get(key.toString());
                if (scheme != null) {
                    tv.setSelected(true);
                    tv.setTextColor(Color.WHITE);
                    tv.setBackgroundColor(scheme.getSchemeColor() != 0 ? scheme.getSchemeColor() : 0xFFFF8A00);
                }
            }
            row.addView(tv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }
}
