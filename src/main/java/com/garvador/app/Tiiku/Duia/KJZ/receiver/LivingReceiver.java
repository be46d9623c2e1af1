/*
 * Opens consultation from the live-class screen unless the app channel id is 23. Unlike the other
 * receivers, only a DUIA_CHAT value of "QQChat" opens QQ. Any other value, including none, opens
 * the XnChatLauncher chat with the layout margin and background URL taken from the intent.
 */
package com.garvador.app.Tiiku.Duia.KJZ.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evdanix.config.AppChannel;
import com.evdanix.onlineconfig.a.ParamManager;
import com.evdanix.teacher.util.ServiceChatUtils;
import com.evdanix.xiaoneng.XnChatLauncher;
import com.blankj.utilcode.util.Utils;
import com.garvador.app.Tiiku.Duia.KJZ.util.ConfigPrefs;
import com.garvador.app.Tiiku.Duia.KJZ.util.UserSessionUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 收到直播咨询广播后打开QQ或小能咨询
 */
public class LivingReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		if (AppChannel.channelId != 23) {
			MobclickAgent.onEvent(context, "咨询", "公开课和优惠卷");
			if ("QQChat".equals(ParamManager.getInstance().getParam(context, "DUIA_CHAT"))) {
				ServiceChatUtils.openQQChat(context);
			} else {
				Map<String, String> maps = new HashMap<String, String>();
				maps.put("Where", "Living");
				MobclickAgent.onEvent(context, "XNChat", maps);
				XnChatLauncher.setActivityType(1);
				// margintop defaults to 0 when absent; bgurl may be null.
				UserSessionUtils.openXnChatWithLayout(0, "报班咨询", intent.getIntExtra("margintop", 0), intent.getStringExtra("bgurl"));
				ConfigPrefs.setInt(Utils.getApp(), "xnisask", 1);// 标识已经咨询过
				XnChatLauncher.startChat(context);
			}
		}
	}

}
