/*
 * Reads timing values for the in-stream tip from the online configuration agent and falls back to
 * built-in defaults. getInstance creates one shared instance. Its constructor registers a listener
 * that only logs the config it receives, turns on debug mode and asks for a fresh pull. The three
 * getters then look up their own parameter by key, using the Context captured when the instance
 * was created.
 */
package com.evdanix.living_sdk.living.util;

import android.content.Context;
import android.util.Log;

import com.umeng.onlineconfig.OnlineConfigAgent;
import com.umeng.onlineconfig.UmengOnlineConfigureListener;

import org.json.JSONObject;

public class UMOnlineUtils {
	private Context context; 
	
	private static UMOnlineUtils onlineUtils;
	public UMOnlineUtils(Context context){
		this.context = context; 
		initOnLineConfig();
	}
	
	/**
	 * This is not synchronized, and the Context from the first call is kept for every later
	 * getter.
	 */
	public static UMOnlineUtils getInstance(Context context) {
		if (onlineUtils == null) {
			onlineUtils = new UMOnlineUtils(context);
		}
		return onlineUtils;
	}
	private void initOnLineConfig(){
		UmengOnlineConfigureListener mumberOnlineConfigureListener = new UmengOnlineConfigureListener() {  
		  
	    @Override  
	    public void onDataReceived(JSONObject data) { 
	        //当本地没有该单元时以及配置更新之后都有可能返回新的config  
	        if(data != null){  
	            Log.e("UmengOnlineUtils", data.toString());  
	        }  
	    }  
		};  
		//调试模式  
		OnlineConfigAgent.getInstance().setDebugMode(true);
		OnlineConfigAgent.getInstance().setOnlineConfigListener(mumberOnlineConfigureListener); 

		//第一次启动尽快尝试去拉取最新的在线参数  
		OnlineConfigAgent.getInstance().updateOnlineConfig(context);  
	}
	/**
	 * 直播中间TIP弹出时长
	 * @return
	 */
	public int getZiXunTipShowTime(){
		// The default is returned when the key is missing or empty. A value that is not a number
		// makes Integer.valueOf throw NumberFormatException.
		int showTime = 5000;
		String str = OnlineConfigAgent.getInstance().getConfigParams(context, "TIP_ASK_SHOW_TIME");
		if(str != null && !str.equals("")){
			showTime = Integer.valueOf(str);
		}
		return showTime;
	}
	/**
	 * 弹出TIP之后隐藏所需时长
	 * @return
	 */
	public int getZiXunTipDisTime(){
		int showTime = 120000;
		String str = OnlineConfigAgent.getInstance().getConfigParams(context, "TIP_ASK_DISMISS_TIME");
		if(str != null && !str.equals("")){
			showTime = Integer.valueOf(str);
		}
		return showTime;
	}
	/**
	 * 第一次弹出TIP倒计时时间
	 * @return
	 */
	public int getFirstZiXunTipDisTime(){
		int showTime = 60000;
		String str = OnlineConfigAgent.getInstance().getConfigParams(context, "TIP_ASK_SHOW_FIRST_TIME");
		if(str != null && !str.equals("")){
			showTime = Integer.valueOf(str);
		}
		return showTime;
	}
}
