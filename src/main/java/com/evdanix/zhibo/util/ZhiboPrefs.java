/*
 * Typed get and put helpers over the private "zhibo_list_config" preferences file. Each method
 * lazily opens the file into the single static prefs field declared at the bottom of the class and
 * reuses it afterward. Writes commit synchronously on the calling thread.
 */
package com.evdanix.zhibo.util;

import android.content.Context;
import android.content.SharedPreferences;

public class ZhiboPrefs {
	
	public static void putBoolean2(Context context, String key, boolean value) {
		if (prefs == null) {
			prefs = context.getSharedPreferences("zhibo_list_config", Context.MODE_PRIVATE);
		}
		prefs.edit().putBoolean(key, value).commit();
	}
	
	/**
	 * Reading a key that was stored under a different type throws ClassCastException, for example
	 * getInt on a key written by putString3.
	 */
	public static boolean getBoolean(Context context, String key, boolean def) {
		if (prefs == null) {
			prefs = context.getSharedPreferences("zhibo_list_config", Context.MODE_PRIVATE);
		}
		return prefs.getBoolean(key, def);
	}

	public static void putString3(Context context, String key, String value) {
		if (prefs == null) {
			prefs = context.getSharedPreferences("zhibo_list_config", Context.MODE_PRIVATE);
		}
		prefs.edit().putString(key, value).commit();
	}

	public static void putInt2(Context context,String key, int flag) {
		if (prefs == null) {
			prefs = context.getSharedPreferences("zhibo_list_config", Context.MODE_PRIVATE);
		}
		prefs.edit().putInt(key, flag).commit();
	}

	public static String getString(Context context, String key, String def) {
		if (prefs == null) {
			prefs = context.getSharedPreferences("zhibo_list_config", Context.MODE_PRIVATE);
		}
		return prefs.getString(key, def);
	}

	public static int getInt(Context context,String key, int def){
		if (prefs == null) {
			prefs = context.getSharedPreferences("zhibo_list_config", Context.MODE_PRIVATE);
		}
		return prefs.getInt(key, def);
	}
	/**
	 * Shared by every method and set by whichever call comes first, using that call's Context.
	 */
	private static SharedPreferences prefs;

}
