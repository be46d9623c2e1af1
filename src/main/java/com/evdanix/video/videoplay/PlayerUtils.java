/*
 * Static helpers that format a playback position as text and read the current display size in
 * pixels.
 */
package com.evdanix.video.videoplay;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 视频工具类
 */
public class PlayerUtils {
    /**
     * * 格式化时间
     *
     * @param millisecond
     * @return 格式化后的时间
     */
    public static String formatDuration(long millisecond) {
        long hourValue = 1000 * 60 * 60;
        long minuteValue = 1000 * 60;
        long secondValue = 1000;
        // Splits the milliseconds into whole hours, minutes and seconds by removing the larger
        // units first; any remainder under one second is dropped.
        long hour = millisecond / hourValue;
        long minute = (millisecond - hour * hourValue) / minuteValue;
        long second = (millisecond - hour * hourValue - minute * minuteValue) / secondValue;

        String hourText = "" + hour;
        String minuteText = "" + minute;
        String secondText = "" + second;
        if (hour < 10) {
            hourText = "0" + hour;
        }
        if (minute < 10) {
            minuteText = "0" + minute;
        }
        if (second < 10) {
            secondText = "0" + second;
        }

        // Hours appear only when nonzero: 3725000 ms gives 1 h, 2 min, 5 s and returns "01:02:05",
        // while 65000 ms returns "01:05"; 100 hours or more print with all their digits.
        if (hour > 0) {
            return hourText + ":" + minuteText + ":" + secondText;
        } else {
            return minuteText + ":" + secondText;
        }
    }

    /**
     * 获取屏幕宽度
     *
     * @param context
     * @return int
     */
    @SuppressWarnings("deprecation")
    public static int getScreenWidth(Context context) {
        DisplayMetrics dm;
        dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * 获取屏幕高度
     *
     * @param context
     * @return int
     */
    @SuppressWarnings("deprecation")
    public static int getScreenHeight(Context context) {
        DisplayMetrics dm;
        dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

}
