/*
 * Routes broadcasts whose action is the app's runtime package name plus a suffix. restartApp opens
 * the welcome screen, kjb.login opens the login screen, kjb.xiaoneng opens a consultation chat,
 * and kjb.share starts a custom share. Senders must build the action from the same package name
 * for it to match. Unmatched actions are only logged.
 */
package com.garvador.app.Tiiku.Duia.KJZ.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.evdanix.onlineconfig.a.ParamManager;
import com.evdanix.teacher.util.ServiceChatUtils;
import com.evdanix.xiaoneng.XnChatLauncher;
import com.garvador.app.Tiiku.Duia.KJZ.R;
import com.garvador.app.Tiiku.Duia.KJZ.activity.login.LoginActivity;
import com.garvador.app.Tiiku.Duia.KJZ.activity.main.WelcomeActivity;
import com.garvador.app.Tiiku.Duia.KJZ.util.ShareUtils;
import com.garvador.app.Tiiku.Duia.KJZ.util.UserSessionUtils;

/**
 * 处理重启、登录、咨询和分享的广播
 */
public class KjbLibReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();

		// A null or empty action is ignored here, before the equals calls below, which would throw
		// on null.
		if (!TextUtils.isEmpty(action)) {
			Log.e("KjbLibReceiver", "action = " + action);
			if (action.equals(context.getPackageName() + ".restartApp")) {
				Intent intent1 = new Intent(context, WelcomeActivity.class);
				// Starting an activity from a receiver's context requires FLAG_ACTIVITY_NEW_TASK.
				intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent1);
			} else if (action.equals(context.getPackageName() + ".kjb.login")) {
				Intent intent1 = new Intent(context, LoginActivity.class);
				intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent1);
			} else if (action.equals(context.getPackageName() + ".kjb.xiaoneng")) {
				ParamManager instance = ParamManager.getInstance();
				// Only "XNChat" selects that chat; any other value, including none, opens QQ.
				if ("XNChat".equals(instance.getParam(context, "DUIA_CHAT"))) {// 小能咨询
					XnChatLauncher.setActivityType(0);
					UserSessionUtils.openXnChat(0, "报班咨询");
					XnChatLauncher.startChat(context);
				} else {
					ServiceChatUtils.openQQChat(context);
				}
			} else if (action.equals(context.getPackageName() + ".kjb.share")) {
				Bundle bundle = intent.getBundleExtra("bundle");
				// Without the "bundle" extra, no share is attempted; the individual values may
				// still be null.
				if (bundle != null) {
					String shareTitle = bundle.getString("shareTitle");
					String shareText = bundle.getString("shareText");
					String shareUrl = bundle.getString("shareUrl");
					String shareTitleImgUrl = bundle.getString("shareTitleImgUrl");

					ShareUtils.shareCustom(context, shareTitle, shareUrl, shareText, shareTitleImgUrl, "", shareUrl, context.getString(R.string.sharedes),
							context.getString(R.string.app_name), shareUrl);
				}
			}
		}
	}
}
