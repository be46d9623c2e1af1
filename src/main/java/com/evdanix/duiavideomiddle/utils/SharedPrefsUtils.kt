/*
 * Reads and writes strings, longs and booleans in one private preferences file, fetched from the
 * given context on every call. A missing key returns the caller's def. Writes go through apply, so
 * they are queued and saved in the background rather than before the method returns.
 */
package com.evdanix.duiavideomiddle.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * The video module's preferences (one file).
 */
object SharedPrefsUtils {
    private const val NAME = "duia_video_prefs"

    private fun sp(context: Context): SharedPreferences =
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE)

    @JvmStatic
    fun getString(context: Context, key: String, def: String?): String? = sp(context).getString(key, def)

    @JvmStatic
    fun putString(context: Context, key: String, value: String?) = sp(context).edit().putString(key, value).apply()

    @JvmStatic
    fun getLong(context: Context, key: String, def: Long): Long = sp(context).getLong(key, def)

    @JvmStatic
    fun putLong(context: Context, key: String, value: Long) = sp(context).edit().putLong(key, value).apply()

    @JvmStatic
    fun getBoolean(context: Context, key: String, def: Boolean): Boolean = sp(context).getBoolean(key, def)

    @JvmStatic
    fun putBoolean(context: Context, key: String, value: Boolean) = sp(context).edit().putBoolean(key, value).apply()
}
