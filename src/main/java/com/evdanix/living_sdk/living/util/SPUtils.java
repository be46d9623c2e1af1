package com.evdanix.living_sdk.living.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import java.util.Map;

/**
 * SharedPreferences封装类
 *
 * 说明：本工具类用于简单数据(String\Bolean\Int\Long)的存储
 *
 */

public class SPUtils {
	private SharedPreferences sp;
	private Editor editor;
	
	/**
	 * 使用name作为存储空间
	 * @param context
	 * @param name
	 */
	public SPUtils(Context context, String name){
		sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
		editor = sp.edit();
		// Applies an empty edit; the single editor is reused by every put below.
		editor.apply();
	}
	
	/**
	 * 存放String
	 * @param key
	 * @param value
	 */
	public void putString(String key, String value){
		// Each put applies at once and asynchronously; the new value is readable from sp right
		// away.
		editor.putString(key, value).apply();
	}
	
	/**
	 * 获取String
	 * @param key	
	 * @return	无默认值
	 */
	public String getString(String key){
		return getString(key, null);
	}
	
	/**
	 * 获取String
	 * @param key
	 * @param defValue	默认值
	 * @return
	 */
	public String getString(String key, String defValue){
		return sp.getString(key, defValue);
	}
	
	/**
	 * 存放Int
	 * @param key
	 * @param value
	 */
	public void putInt(String key, int value){
		editor.putInt(key, value).apply();
	}
	
	/**
	 * 获取Int
	 * @param key
	 * @return	默认值-1
	 */
	public int getInt(String key){
		return getInt(key, -1);
	}
	
	/**
	 * 获取Int
	 * @param key
	 * @param defValue
	 * @return
	 */
	public int getInt(String key, int defValue){
		return sp.getInt(key, defValue);
	}
	
	/**
	 * 存放Long
	 * @param key
	 * @param value
	 */
	public void putLong(String key, long value){
		editor.putLong(key, value).apply();
	}
	
	/**
	 * 获取Long
	 * @param key
	 * @return	默认值-1
	 */
	public long getLong(String key){
		return getLong(key, -1);
	}
	
	/**获取Long
	 * @param key
	 * @param defValue
	 * @return
	 */
	public long getLong(String key, long defValue){
		return sp.getLong(key, defValue);
	}
	
	/**
	 * 存放Float
	 * @param key
	 * @param value
	 */
	public void putFloat(String key, float value){
		editor.putFloat(key, value).apply();
	}
	
	/**
	 * 获取Flaot
	 * @param key
	 * @return	默认值-1.0f
	 */
	public float getFloat(String key){
		return getFloat(key, -1.0f);
	}
	
	/**
	 * 获取Float
	 * @param key
	 * @param defValue	默认值
	 * @return
	 */
	public float getFloat(String key, float defValue){
		return sp.getFloat(key, defValue);
	}
	
	/**
	 * 存放Boolean
	 * @param key
	 * @param value
	 */
	public void putBoolean(String key, boolean value){
		editor.putBoolean(key, value).apply();
	}
	
	/**
	 * 获取Boolean，默认为false
	 * @param key
	 * @return
	 */
	public boolean getBoolean(String key){
		return getBoolean(key, false);
	}
	
	/**
	 * 获取Boolean
	 * @param key
	 * @param defValue	默认值
	 * @return
	 */
	public boolean getBoolean(String key, boolean defValue){
		return sp.getBoolean(key, defValue);
	}
	
	/**
	 * 获取存储空间内所有对象
	 * @return
	 */
	public Map<String, ?> getAll(){
		return sp.getAll();
	}
	
	/**
	 * 删除key-value
	 * @param key
	 */
	public void remove(String key){
		editor.remove(key).apply();
	}
	
	/**
	 * 判断存储空间中是否存在key
	 * @param key
	 * @return
	 */
	public boolean contains(String key){
		return sp.contains(key);
	}
	
	/**
	 * 清除存储空间中所有数据
	 */
	public void clear(){
		// Unlike the other writes this commits synchronously, so it blocks until the data is
		// written.
		editor.clear().commit();
	}
}
