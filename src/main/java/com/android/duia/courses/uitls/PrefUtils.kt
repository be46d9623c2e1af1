/*
 * Stores and reads typed values in one private SharedPreferences file, through static helpers that
 * Java callers can also reach. Each helper opens the file by the shared name on each call. Writes
 * go through an editor and apply(), so the in-memory value updates at once and the disk write
 * happens in the background. Reads fall back to a fixed default (null, 0, 0f or false) when the
 * key is absent.
 */
package com.android.duia.courses.uitls

import android.content.Context

class PrefUtils {
    companion object {
        /**
         * Every helper uses this one file name, so all keys share a namespace and any key collides
         * across types; changing it would leave earlier saved values unreachable.
         */
        private const val SP_NAME = "SSX_COURSE_PRF"

        @JvmStatic
        fun saveString(context: Context, key: String, string: String) {
            // apply() returns without waiting for the disk, so a read right after this call
            // already sees the new string; a crash before the background write can lose it.
            context.getSharedPreferences(
                SP_NAME,
                Context.MODE_PRIVATE
            ).edit().putString(key, string).apply()
        }

        @JvmStatic
        fun saveInt(context: Context, key: String, str: Int) {
            context.getSharedPreferences(
                SP_NAME,
                Context.MODE_PRIVATE
            ).edit().putInt(key, str).apply()
        }

        @JvmStatic
        fun saveLong(context: Context, key: String, str: Long) {
            context.getSharedPreferences(
                SP_NAME,
                Context.MODE_PRIVATE
            ).edit().putLong(key, str).apply()
        }

        @JvmStatic
        fun saveBool(context: Context, key: String, str: Boolean) {
            context.getSharedPreferences(
                SP_NAME,
                Context.MODE_PRIVATE
            ).edit().putBoolean(key, str).apply()
        }

        @JvmStatic
        fun saveFloat(context: Context, key: String, str: Float) {
            context.getSharedPreferences(
                SP_NAME,
                Context.MODE_PRIVATE
            ).edit().putFloat(key, str).apply()
        }

        /**
         * The set is stored as given; a later readStringSet returns a set of the same strings,
         * with no ordering kept.
         */
        @JvmStatic
        fun saveStringSet(
            context: Context,
            key: String,
            stringSet: Set<String>
        ) {
            context.getSharedPreferences(
                SP_NAME,
                Context.MODE_PRIVATE
            ).edit().putStringSet(key, stringSet).apply()
        }


        /**
         * Returns null when the key was never saved, so callers must handle null.
         */
        @JvmStatic
        fun readString(context: Context, key: String): String? {
            return context.getSharedPreferences(
                SP_NAME,
                Context.MODE_PRIVATE
            ).getString(key, null)
        }

        @JvmStatic
        fun readInt(context: Context, key: String): Int {
            // A missing key and a stored 0 both yield 0, so callers cannot tell them apart; the
            // same holds for readLong, readFloat and readBool with their defaults.
            return context.getSharedPreferences(
                SP_NAME,
                Context.MODE_PRIVATE
            ).getInt(key, 0)
        }

        @JvmStatic
        fun readLong(context: Context, key: String): Long {
            return context.getSharedPreferences(
                SP_NAME,
                Context.MODE_PRIVATE
            ).getLong(key, 0)
        }

        @JvmStatic
        fun readFloat(context: Context, key: String): Float {
            return context.getSharedPreferences(
                SP_NAME,
                Context.MODE_PRIVATE
            ).getFloat(key, 0f)
        }

        @JvmStatic
        fun readBool(context: Context, key: String): Boolean {
            return context.getSharedPreferences(
                SP_NAME,
                Context.MODE_PRIVATE
            ).getBoolean(key, false)
        }


        /**
         * Returns null when the key is absent rather than an empty set.
         */
        @JvmStatic
        fun readStringSet(context: Context, key: String): Set<String>? {
            return context.getSharedPreferences(
                SP_NAME,
                Context.MODE_PRIVATE
            ).getStringSet(key, null)
        }
    }
}
