package com.app.cache.disk.core;

import android.content.Context;

import com.evdanix.video.cache.ACache;

import java.io.File;

/**
 * The live module's disk cache of strings (folder "AppCache" of the cache dir): a value may be
 * kept for a number of seconds, after which it reads as null and is dropped.
 */
public class AppCache {
    private static AppCache instance;
    private final ACache cache;

    private AppCache(Context context) {
        cache = ACache.get(new File(context.getCacheDir(), "AppCache"), 50 * 1000 * 1000, Integer.MAX_VALUE);
    }

    public static synchronized AppCache getInstance(Context context) {
        if (instance == null) {
            instance = new AppCache(context.getApplicationContext());
        }
        return instance;
    }

    public static AppCache get(Context context) {
        return getInstance(context);
    }

    public void put(String key, String value) {
        cache.put(key, value == null ? null : "0|" + value);
    }

    /** Kept for saveTime seconds. */
    public void put(String key, String value, int saveTime) {
        cache.put(key, value == null ? null : (System.currentTimeMillis() + saveTime * 1000L) + "|" + value);
    }

    /** The value kept under the key, or null when there is none or it has expired. */
    public String get(String key) {
        String stored = cache.get(key);
        if (stored == null) {
            return null;
        }
        int bar = stored.indexOf('|');
        long deadline = bar > 0 ? Long.parseLong(stored.substring(0, bar)) : 0;
        if (deadline != 0 && System.currentTimeMillis() > deadline) {
            cache.remove(key);
            return null;
        }
        return stored.substring(bar + 1);
    }

    public String getAsString(String key) {
        return get(key);
    }

    public boolean remove(String key) {
        return cache.remove(key);
    }
}
