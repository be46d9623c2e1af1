package com.evdanix.wulivideo.core.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** Counts the short videos watched to their end (one count per end). */
public class PlayEndHelper {
    private static final String PREFS = "tspeak_play_end";

    public static void record(Context context) {
        if (context == null) return;
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        prefs.edit().putInt("count", prefs.getInt("count", 0) + 1).apply();
    }

    public static void handle(Context context) {
        record(context);
    }

}
