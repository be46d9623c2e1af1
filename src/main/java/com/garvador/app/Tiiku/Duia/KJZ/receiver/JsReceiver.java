/*
 * Opens a consultation chat on any broadcast it receives: the XnChatLauncher chat when remote
 * parameter DUIA_CHAT is "XNChat", and otherwise QQ chat through ServiceChatUtils.
 */
package com.garvador.app.Tiiku.Duia.KJZ.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evdanix.onlineconfig.a.ParamManager;
import com.evdanix.teacher.util.ServiceChatUtils;
import com.evdanix.xiaoneng.XnChatLauncher;
import com.garvador.app.Tiiku.Duia.KJZ.util.UserSessionUtils;

/**
 * 收到广播后打开报班咨询(小能或QQ)
 */
public class JsReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		ParamManager instance = ParamManager.getInstance();
		// Any other value, including a missing parameter, falls back to QQ.
		if ("XNChat".equals(instance.getParam(context, "DUIA_CHAT"))) {// 小能咨询
			XnChatLauncher.setActivityType(0);
			UserSessionUtils.openXnChat(0, "报班咨询");
			XnChatLauncher.startChat(context);
		} else {
			ServiceChatUtils.openQQChat(context);
		}
	}
}
