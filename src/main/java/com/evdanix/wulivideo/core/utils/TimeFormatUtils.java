package com.evdanix.wulivideo.core.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** A comment's time: just now, minutes or hours ago today, else its date. */
public class TimeFormatUtils {
    public static String formatTime(long time) {
        long diff = System.currentTimeMillis() - time;
        if (diff < 60_000L) {
            return "刚刚";
        }
        if (diff < 3_600_000L) {
            return diff / 60_000L + "分钟前";
        }
        if (diff < 86_400_000L) {
            return diff / 3_600_000L + "小时前";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
    }
}
