/*
 * Reads and writes boolean, string, int and long values in one private SharedPreferences file
 * named "config". Every method fetches that file on first use and caches it in a static field.
 * Once the cache is set, the context passed to later calls is not used to open it again.
 */
package com.evdanix.video.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtils {
	/**
	 * Shared by all methods; the first caller's context decides which file is opened, and it is
	 * never reset.
	 */
	private static SharedPreferences preferences;
	private static String preferencesName = "config";

	public static void setBoolean(Context context, String key,
			boolean defValue) {
		if (preferences == null)
			preferences = context.getSharedPreferences(preferencesName,
					Context.MODE_PRIVATE);
		// In the setters defValue is the value stored, not a default; commit writes synchronously
		// and its success flag is discarded.
		preferences.edit().putBoolean(key, defValue).commit();
	}

	public static boolean getBoolean(Context context, String key,
			boolean defValue) {
		if (preferences == null)
			preferences = context.getSharedPreferences(preferencesName,
					Context.MODE_PRIVATE);
		// In the getters defValue is returned when the key is absent.
		return preferences.getBoolean(key, defValue);
	}

	public static void setString(Context context, String key, String defValue) {
		if (preferences == null)
			preferences = context.getSharedPreferences(preferencesName,
					Context.MODE_PRIVATE);
		preferences.edit().putString(key, defValue).commit();
	}

	public static String getString(Context context, String key, String defValue) {
		if (preferences == null)
			preferences = context.getSharedPreferences(preferencesName,
					Context.MODE_PRIVATE);
		return preferences.getString(key, defValue);
	}

	public static void setInt(Context context, String key, int defValue) {
		if (preferences == null)
			preferences = context.getSharedPreferences(preferencesName,
					Context.MODE_PRIVATE);
		preferences.edit().putInt(key, defValue).commit();
	}

	public static int getInt(Context context, String key, int defValue) {
		if (preferences == null)
			preferences = context.getSharedPreferences(preferencesName,
					Context.MODE_PRIVATE);
		return preferences.getInt(key, defValue);
	}

	public static void setLong(Context context, String key, long defValue) {
		if (preferences == null)
			preferences = context.getSharedPreferences(preferencesName,
					Context.MODE_PRIVATE);
		preferences.edit().putLong(key, defValue).commit();
	}

	public static long getLong(Context context, String key, long defValue) {
		if (preferences == null)
			preferences = context.getSharedPreferences(preferencesName,
					Context.MODE_PRIVATE);
		return preferences.getLong(key, defValue);
	}
}
