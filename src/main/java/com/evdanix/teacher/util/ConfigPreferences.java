/*
 * Reads and writes boolean, int and String values in the private SharedPreferences file named
 * "config". One static SharedPreferences instance is created on the first call to any method and
 * shared by all later calls.
 */
package com.evdanix.teacher.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 读取配置文件的工具
 */
public class ConfigPreferences {
    /**
     * Created lazily by whichever method runs first. After that, the Context passed to any method
     * is ignored.
     */
    private static SharedPreferences sharedPreferences;
    /**
     * Every value in this class goes to this one file, so keys must be unique across all callers.
     */
    private static String preferencesName = "config";//配置文件的名字

    /**
     * 保存boolean的类型
     */
    public static void saveBoolean(Context context, String key, boolean value) {
        // The context is only used to open the file when the cache is still null.
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        }
        // commit writes to disk synchronously on the calling thread. Its boolean result is
        // discarded, so a failed write is not reported.
        sharedPreferences.edit().putBoolean(key, value).commit();
    }

    /**
     * 获取boolean的类型
     */
    public static boolean getBoolean(Context context, String key, boolean defValue) {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        }
        // Returns defValue when the key is absent. A key stored under a different type makes
        // SharedPreferences throw ClassCastException.
        return sharedPreferences.getBoolean(key, defValue);
    }

    /**
     * 保存int的类型
     */
    public static void saveInt(Context context, String key, int value) {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        }
        sharedPreferences.edit().putInt(key, value).commit();
    }

    /**
     * 获取int的类型
     */
    public static int getInt(Context context, String key, int defValue) {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        }
        return sharedPreferences.getInt(key, defValue);
    }

    /**
     * 获取String的类型
     */
    public static String getString(Context context, String key, String defValue) {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        }
        // No saveString exists here, so values read by this method must be written elsewhere under
        // the same file name.
        return sharedPreferences.getString(key, defValue);
    }
}
