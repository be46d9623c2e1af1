package com.evdanix.tool_core.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Times kept per key in a named SharedPreferences file (e.g. the seconds a viewer has listened in
 * a live room, which rating needs).
 */
public class MarkTimeCache {
    private final SharedPreferences sp;

    public MarkTimeCache(Context context, String name) {
        sp = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public long getLong(String key) {
        return key == null ? 0L : sp.getLong(key, 0L);
    }

    public void putLong(String key, long value) {
        if (key != null) {
            sp.edit().putLong(key, value).apply();
        }
    }
}
