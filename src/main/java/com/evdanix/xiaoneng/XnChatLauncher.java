/*
 * Launches the customer chat screen from static settings that persist between calls. Callers set
 * the window type, the style Bundle and the main Bundle first. If a network is available,
 * startChat copies the style values (and some main values) into the "xnsetting" preferences. It
 * then builds a ChatConfig from the main values and any pending extra text, and opens either the
 * full-screen or the half-screen chat activity. Without a network only a toast is shown.
 * startChatWithId resolves a user id, falling back to a device id cached through PrefUtils, and
 * logs in with it.
 */
package com.evdanix.xiaoneng;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;

import cn.xiaoneng.model.ChatConfig;
import cn.xiaoneng.api.b_2;

public class XnChatLauncher {
	
	private static Bundle styleParams;
    private static Bundle mainParams;
    /**
     * 0 (the default) opens XNFullActivity. Any other value opens the half-screen XNActivity.
     */
    private static int activityType;
    /**
     * Customer content for the next launch. startChatWithMessage sets it and a successful
     * startChat resets it to empty. When there is no network it is not reset and carries over to
     * the next launch.
     */
    private static String extraText = "";
    
    private static long[] vibratePattern = { 100, 200, 100, 200 };
    
	/**
	 * 启动小能聊天
	 * @param context
	 */
	public static void startChat(Context context) {
		if (!SystemUtils.isNetworkAvailable(context)) {
			Toast toast = Toast.makeText(context, context.getResources().getString(com.evdanix.ssx.app_ssx.R.string.xn_toast_nointernet), Toast.LENGTH_SHORT);
			if (!(toast instanceof Toast)) {
				toast.show();
			} else {
				VdsAgent.showToast((Toast) toast);
			}
        } else {
            // Style settings are saved to "xnsetting" only when styleParams is set; this block
            // also saves mainParams values when mainParams is set.
            if (styleParams != null) {
            	// 保存设置
                SharedPreferences prefs = context.getSharedPreferences("xnsetting", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                // Absent keys take defaults: opaque black for barlayoutcolor, opaque white for
                // bartitlecolor, false for bbtvisible, true for baroverimgvisible, and the bundled
                // drawables for the two images.
                editor.putInt("barlayoutcolor", styleParams.getInt("barlayoutcolor", 0xff000000));
                editor.putInt("bartitlecolor", styleParams.getInt("bartitlecolor", 0xffffffff));
                editor.putBoolean("bbtvisible", styleParams.getBoolean("bbtvisible", false));
                editor.putInt("barbackimg", styleParams.getInt("barbackimg", com.evdanix.ssx.app_ssx.R.drawable.xn_back_seletor));
                editor.putInt("baroverimg", styleParams.getInt("baroverimg", com.evdanix.ssx.app_ssx.R.drawable.over));
                editor.putBoolean("baroverimgvisible", styleParams.getBoolean("baroverimgvisible", true));
                
                if (mainParams != null) {
                    // Absent keys are stored as -1 and an empty string.
                    editor.putInt("margintop", mainParams.getInt("margintop", -1));
                    editor.putString("bgurl", mainParams.getString("bgurl", ""));
                }
                
                editor.commit();
            }
        	
        	// 启动聊天
        	String xnId = "", groupName = "";
        	String appName = "";
        	
        	// Without mainParams the ids stay empty strings and appName is empty, giving the title
        	// "Android_". A key missing from the Bundle makes getString return null, so appName
        	// would then show as "Android_null".
        	if (mainParams != null) {
        		xnId  = mainParams.getString("xnId");
        		groupName = mainParams.getString("groupName");
        		mainParams.getInt("appType");
        		appName = mainParams.getString("appName");
        	}

        	ChatConfig config = new ChatConfig();
        	// The title and the page URL both end with "Android_" + appName. For example, appName
        	// "ssx" gives the title "Android_ssx" and the same suffix on the URL path.
        	config.startPageTitle = "Android_" + appName;
        	config.startPageUrl = "http://www.learnhub.example/app/"+"Android_" + appName;
        	config.clickUrlToShowType = 1;
        	config.customerContent = extraText;
            // The slide animation is applied only in the half-screen branch and only when context
            // is an Activity, because overridePendingTransition exists only on Activity.
            if (activityType == 0) {
                // 以全屏方式打开SDK
                b_2.a().a(context, xnId, groupName, null, null, config, XNFullActivity.class);
            } else {
                // 以半屏方式打开SDK
            	b_2.a().a(context, xnId, groupName, null, null, config, XNActivity.class);
                // 半屏打开动画
                if (context instanceof Activity) {
                    ((Activity) context).overridePendingTransition(com.evdanix.ssx.app_ssx.R.anim.push_buttom_in, com.evdanix.ssx.app_ssx.R.anim.push_buttom_out);
                }
            }

            extraText = "";
		}
	}
	
	/**
	 * 通过字符串启动小能聊天
	 * 
	 * @param context
	 * @param message
	 */
	public static void startChatWithMessage(Context context, String message) {
		// extraText is assigned before startChat so that it reaches ChatConfig.customerContent for
		// this launch.
		extraText = message;
		startChat(context);
	}
	
	/**
	 * 设置 聊天窗口类型
	 * 
	 * @param type
	 */
	public static void setActivityType(int type) {
		activityType = type;
	}
	
	/**
	 * 设置 聊天窗口样式
	 * 
	 * @param settingParam
	 */
	public static void setStyleParams(Bundle settingParam) {
		styleParams = settingParam;
	}
	
	/**
	 * 设置 聊天窗口基本 参数
	 * 
	 * @param mainParam
	 */
	public static void setMainParams(Bundle mainParam) {
		mainParams = mainParam;
	}

	/** 当前聊天窗口基本参数 (null until set) */
	public static Bundle getMainParams() {
		return mainParams;
	}
	
	/**
	 * 初始化SDK并以uid登录(uid为空时使用设备id)
	 * 
	 * @param context
	 * @param uid
	 */
	public static void startChatWithId(Context context, String uid) {
		// The b_2 setup call runs with the site and key strings before the id is resolved and
		// before login.
		b_2.a().a(context, "YOUR_SITE_ID", "YOUR_SDK_KEY");
		
		String id;
        // With an empty uid, the stored "devid" is reused. On first use it is derived from
        // getDeviceId2 with two attempts and saved. If that returns null, putString removes the
        // key, so the next call derives the id again.
        if (TextUtils.isEmpty(uid)) {
            String previousId = PrefUtils.getString(context, "devid", "");
            if (TextUtils.isEmpty(previousId)) {
                previousId = SystemUtils.getDeviceId2(context, 2);
                PrefUtils.saveString(context, "devid", previousId);
            } else {
                previousId = PrefUtils.getString(context, "devid", "");
            }
            id = previousId;
        } else {
            id = uid;
        }
        
        // The same id is passed as both uid and nickname.
        login(id, id);
	}
	
	public static void login(String uid, String nickname) {
        b_2.a().a(uid, nickname, 0);
    }
	
	/**
     * 释放SDK(在应用结束时调用)
     */
    public static void release() {
        b_2.a().b();
    }

}
