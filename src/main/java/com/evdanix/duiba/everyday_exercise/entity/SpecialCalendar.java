/*
 * Calendar helpers for laying out a month: a Gregorian leap-year test, the length of a month, and
 * the weekday of its first day. The last two also leave their result in the instance fields.
 */
package com.evdanix.duiba.everyday_exercise.entity;

import java.util.Calendar;

public class SpecialCalendar {
    private int daysOfMonth = 0;      //某月的天数
    private int dayOfWeek = 0;           //某月第一天是星期几

    /*
     * 判断是否为闰年
     */
    public boolean isLeapYear(int year){
        // A year is leap if it divides by 400, or by 4 but not by 100: 2000 is leap, 1900 is not,
        // and 2024 is.
        return (year % 100 == 0 && year % 400 == 0) || (year % 100 != 0 && year % 4 == 0);
    }

    /*
     * 获取某月的天数
     */
    public int getDaysOfMonth(boolean isLeapyear, int month){
        // A month outside 1–12 matches no case, so the value from the previous call is returned,
        // or 0 on a new instance.
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                daysOfMonth = 31;
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                daysOfMonth = 30;
                break;
            case 2:
                if (isLeapyear) {  //如果为闰年则返回29天，否则返回28天
                    daysOfMonth = 29;
                } else {
                    daysOfMonth = 28;
                }
        }
        return daysOfMonth;
    }

    /*
     * 获取某月第一天为星期几（0 为星期日）
     */
    public int getWeekdayOfMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // Calendar months count from 0, so month 3 becomes 2, and the day is fixed to the 1st.
        calendar.set(year, month - 1, 1);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 gives 0–6.
        dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)-1;
        return dayOfWeek;
    }
}
