/*
 * Schedules broadcasts through AlarmManager, all timed from today's local 12:00. scheduleWeekly
 * sets a weekly repeating broadcast to StaticReceiver that starts seven days out. The three
 * scheduleReminder methods each set a one-shot broadcast to ExameReceiver a given number of days
 * out, tagged by the exame extra. Each method cancels its own earlier alarm before setting the new
 * one, so calling it again moves the alarm instead of adding another.
 */
package com.evdanix.suishenxue.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.evdanix.zhibo.util.ZhiboConstants;
import com.garvador.app.Tiiku.Duia.KJZ.application.SSXApplicationLike;
import com.garvador.app.Tiiku.Duia.KJZ.receiver.ExameReceiver;
import com.garvador.app.Tiiku.Duia.KJZ.receiver.StaticReceiver;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class AlarmHelper
{
    /**
     * Read once when the class is loaded, so the application object must already be set before any
     * method here is first called.
     */
    private static Context appContext = SSXApplicationLike.ssxApplication.getApplicationContext();

    public static void scheduleWeekly()
    {

        long time = getTodayNoonMillis();
        //创建Intent对象
        Intent intent = new Intent(appContext, StaticReceiver.class);
        //创建AlarmManager对象
        AlarmManager alarmManager = (AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE);
        intent.setAction("sevendays");
        // Request code 0 with FLAG_UPDATE_CURRENT yields the same PendingIntent on every call,
        // which is what lets the cancel below remove the previous weekly alarm.
        PendingIntent sender = PendingIntent.getBroadcast(appContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        //使用Calendar类设置时间
        Calendar calendar = Calendar.getInstance();
        // Adding 7 to DAY_OF_WEEK moves the date forward seven days, so a call on any day first
        // fires at noon one week later.
        calendar.setTimeInMillis(time);
        //开始时间为7天后的中午12:00
        calendar.add(Calendar.DAY_OF_WEEK, 7);
        Log.e("AlarmHelper",calendar.getTimeInMillis()+"");
        //控制好时间操作AlarmManager类执行定时的设置
        alarmManager.cancel(sender);
        // The interval is 604,800,000 ms, one week, which still fits in int arithmetic before it
        // is widened to long.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), 7 * 24 * 60 * 60 * 1000, sender);
    }

    /**
     * time is a day offset from today's noon; with 0 and noon already past, the trigger lies in
     * the past and AlarmManager delivers it at once.
     */
    public static void scheduleReminder30(int time)
    {

        long timeSecond = getTodayNoonMillis();
        //创建Intent对象
        Intent intent = new Intent(appContext, ExameReceiver.class);
        //创建AlarmManager对象
        AlarmManager alarmManager = (AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE);
        intent.setAction(ZhiboConstants.actionKaoshi);

        intent.putExtra("exame","30");
        // The three reminders share receiver and action, and extras do not count when
        // PendingIntents are matched, so the distinct request codes 1, 2 and 3 keep them from
        // replacing or cancelling each other.
        PendingIntent sender = PendingIntent.getBroadcast(appContext, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        //使用Calendar类设置时间
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeSecond);
        //开始时间为time天后的中午12:00
        calendar.add(Calendar.DAY_OF_WEEK, time);
        //控制好时间操作AlarmManager类执行定时的设置
        alarmManager.cancel(sender);
        alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), sender);
    }

    public static void scheduleReminder60(int time)
    {

        long timeSecond = getTodayNoonMillis();
        //创建Intent对象
        Intent intent = new Intent(appContext, ExameReceiver.class);
        //创建AlarmManager对象
        AlarmManager alarmManager = (AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE);
        intent.setAction(ZhiboConstants.actionKaoshi);
        intent.putExtra("exame","60");
        PendingIntent sender = PendingIntent.getBroadcast(appContext, 2, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        //使用Calendar类设置时间
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeSecond);
        //开始时间为time天后的中午12:00
        calendar.add(Calendar.DAY_OF_WEEK, time);
        //控制好时间操作AlarmManager类执行定时的设置
        alarmManager.cancel(sender);
        alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), sender);
    }

    public static void scheduleReminder100(int time)
    {

        long timeSecond = getTodayNoonMillis();
        //创建Intent对象
        Intent intent = new Intent(appContext, ExameReceiver.class);
        //创建AlarmManager对象
        AlarmManager alarmManager = (AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE);
        intent.setAction(ZhiboConstants.actionKaoshi);
        intent.putExtra("exame","100");
        PendingIntent sender = PendingIntent.getBroadcast(appContext, 3, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        //使用Calendar类设置时间
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeSecond);
        //开始时间为time天后的中午12:00
        calendar.add(Calendar.DAY_OF_WEEK, time);
        //控制好时间操作AlarmManager类执行定时的设置
        alarmManager.cancel(sender);
        alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), sender);
    }

    /**
     * Formats today's date, appends 12:00:00 and parses it back in the default time zone, giving
     * today's noon in milliseconds; a parse failure returns 0.
     */
    private static long getTodayNoonMillis() {
        SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy-MM-dd");
        String strdFormat = dataFormat.format(new Date());
        strdFormat += " 12:00:00";

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long millionSeconds = 0;
        try {
            millionSeconds = dateFormat.parse(strdFormat).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return millionSeconds;
    }

}
