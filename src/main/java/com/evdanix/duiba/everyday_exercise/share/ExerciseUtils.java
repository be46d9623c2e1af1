/*
 * Static helpers for the exercise screens. They cover in-place char sorting, timestamp formatting
 * and parsing with SimpleDateFormat in the default locale and time zone, and a minutes-and-seconds
 * label. They also cover space removal and seeding the local Calendar table with a row for today's
 * date and the current group.
 */
package com.evdanix.duiba.everyday_exercise.share;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evdanix.duiba.everyday_exercise.db.HositoryDB;
import com.evdanix.duiba.kjb_lib.util.KjbHelper;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ExerciseUtils {
    /**
     * Sorts the array in place in ascending UTF-16 code unit order with a quadratic exchange sort,
     * and returns the same array: {'C','A','B'} becomes {'A','B','C'}.
     */
    public static char[] sortChars(char[] chars) {
        for (char i = 0; i < chars.length; ++i) {
            for (char j = i; j < chars.length; ++j) {
                char temp;
                if (chars[i] > chars[j]) {
                    temp = chars[i];
                    chars[i] = chars[j];
                    chars[j] = temp;
                }
            }
        }
        return chars;
    }

    public static String formatTime(long timeStamp, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        Date d = new Date(timeStamp);
        return format.format(d);
    }

    /**
     * If parsing fails the stack trace is printed, date stays null, and the getTime call then
     * throws NullPointerException.
     */
    public static long parseTime(String time, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);

        Date date = null;
        try {
            date = format.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    /**
     * Turns seconds into a mm'ss'' label, with minutes capped at 59. For example, 125 gives min 2
     * and sec 5, so "02'05''". 3725 gives min 62, which is capped to 59, so "59'05''".
     */
    public static String formatMinutes(int timeStamp) {
        int min = timeStamp / 60;
        int sec = timeStamp % 60;
        if (min >= 60) {
            min = 59;
        }
        String minStr = String.valueOf(min);
        String secStr = String.valueOf(sec);
        if (minStr.length() == 1) {
            minStr = "0" + minStr;
        }
        if (secStr.length() == 1) {
            secStr = "0" + secStr;
        }
        return minStr + "'" + secStr + "''";
    }

    /**
     * 排序并拼接字符
     */
    public static String sortAndJoinChars(char[] chars) {
        // The caller's array is sorted in place before joining, so it stays reordered afterwards.
        // {'C','A'} returns "AC".
        StringBuffer buffer = new StringBuffer();
        for (char i = 0; i < chars.length; ++i) {
            for (char j = i; j < chars.length; ++j) {
                char temp;
                if (chars[i] > chars[j]) {
                    temp = chars[i];
                    chars[i] = chars[j];
                    chars[j] = temp;
                }
            }
        }

        for (int i = 0; i < chars.length; i++) {
            buffer.append(chars[i]);
        }
        return buffer.toString();
    }

    /**
     * 去除空格
     */
    public static String removeSpaces(String str) {
        // Null and empty input both give "". Otherwise only the space character is removed, while
        // tabs and newlines stay.
        if (str != null && !"".equals(str)) {
            String strNew = str.replace(" ", "");
            return strNew;
        }
        return "";
    }

    /**
     * 初始化日历存到数据库中
     */
    public static void initTodayCalendar(Context context) {
        String dbName = "Calendar.db";
        HositoryDB db = new HositoryDB(context, dbName);

        // A new HositoryDB helper and a new writable connection are opened on each call and closed
        // at the end.
        SQLiteDatabase dbs = db.getWritableDatabase();//打开数据库
        //获取当前时间--按照“yyyyMMdd”类型
        SimpleDateFormat myFmt2 = new SimpleDateFormat("yyyy-MM-dd");

        // Formatting with dashes and then removing them gives an eight-digit yyyyMMdd value. It is
        // compared unquoted against time, and the group id comes from KjbHelper.
        String sql = "select * from Calendar where time=" + (myFmt2.format(new Date()).replace("-", "")) + " and groupId=" + KjbHelper.getGroupId(context);
        Cursor cur;
        // dbs is typed SQLiteDatabase, so for any non-null value the test is true and the
        // NBSSQLiteInstrumentation wrappers run the statements.
        if (!(dbs instanceof SQLiteDatabase)) {
            cur = dbs.rawQuery(sql, null);
        } else {
            cur = NBSSQLiteInstrumentation.rawQuery(dbs, sql, null);
        }
        // A new row for today is stored with ifDoit 2 and the queried group id.
        String sql1 = "insert into Calendar(time,ifDoit,groupId) values(" + "'" + (myFmt2.format(new Date()).replace("-", "")) + "'" + "," + 2 + " , " + KjbHelper.getGroupId(context) + ")";
        // An empty cursor means no row exists yet for today and this group. That keeps repeated
        // calls on the same day from adding duplicates.
        if (!cur.moveToNext()) {
            if (!(dbs instanceof SQLiteDatabase)) {
                dbs.execSQL(sql1);
            } else {
                NBSSQLiteInstrumentation.execSQL(dbs, sql1);
            }
        }
        if (dbs != null && dbs.isOpen()) {
            dbs.close();
        }
        if (cur != null) {
            cur.close();
        }
    }
}
