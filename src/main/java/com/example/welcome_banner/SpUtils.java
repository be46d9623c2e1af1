/*
 * Static get and put wrappers over one private SharedPreferences file. Getters return the given
 * default when a key is missing. The public key names are shared with UrlConfig and UrlUtils,
 * which read apiEnvKey to pick the environment.
 */
package com.example.welcome_banner;

import android.content.Context;
import android.content.SharedPreferences;

public class SpUtils {
	public static String apiEnvKey = "apiEvn";
	public static String skuIdKey = "skuId";
	public static String appTypeKey = "appType";
	public static String isSkuVipKey = "isSkuVip";
	
	private static String prefsName = "welcomeBannerShareName";
	
	/**
	 * Opened on the first call and cached for every later one; the context argument matters only
	 * while this is still null.
	 */
	private static SharedPreferences prefs;
	
	public static void putString(Context context,String _key, String _value){
		if (prefs == null) {
			prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		}
		// commit writes to disk before it returns and its success result is ignored. Calling this
		// on the main thread blocks it until the write ends.
		prefs.edit().putString(_key,_value).commit();
	}
	
	public static String getString(Context context,String _key, String _dgvalue){
		if (prefs == null) {
			prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		}
		return prefs.getString(_key, _dgvalue);
	}
	
	public static void putInt(Context context,String _key, int _value){
		if (prefs == null) {
			prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		}
		prefs.edit().putInt(_key,_value).commit();
	}
	
	public static int getInt(Context context,String _key, int _dfvalue){
		if (prefs == null) {
			prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		}
		return prefs.getInt(_key, _dfvalue);
	}
	
	public static void putBoolean(Context context,String _key, boolean _value){
		if (prefs == null) {
			prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		}
		prefs.edit().putBoolean(_key,_value).commit();
	}
	
	public static boolean getBoolean(Context context,String _key, boolean _dfvalue){
		if (prefs == null) {
			prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		}
		return prefs.getBoolean(_key, _dfvalue);
	}
}
