/*
 * Stores and reads boolean and string values in the private "config" preferences file. Every
 * method lazily opens that file from the Context it is given into one shared static handle, which
 * later calls reuse.
 */
package com.evdanix.xiaoneng;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefUtils {
	
	private static String prefsName = "config";

	private static SharedPreferences sharedPrefs;
	
	public static void saveBoolean(Context context, String key, boolean value) {
		if (sharedPrefs == null) {
			sharedPrefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		}
		// commit() writes to disk synchronously on the calling thread, and its success flag is
		// ignored.
		sharedPrefs.edit().putBoolean(key, value).commit();
	}
	
	public static void saveString(Context context, String key, String value) {
		if (sharedPrefs == null) {
			sharedPrefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		}
		sharedPrefs.edit().putString(key, value).commit();
	}
	
	public static String getString(Context context, String key, String def) {
		if (sharedPrefs == null) {
			sharedPrefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		}
		return sharedPrefs.getString(key, def);
	}

}
