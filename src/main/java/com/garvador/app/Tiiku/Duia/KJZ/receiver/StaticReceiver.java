/*
 * Posts a reminder notification on the "sevendays" action, after logging an analytics event. The
 * text comes from remote parameter StaticReceiver_7, with a built-in message as fallback, and
 * tapping the notification opens the home screen. It uses the same notification id 1 and
 * PendingIntent request code as ExameReceiver, so either reminder replaces the other.
 */
package com.garvador.app.Tiiku.Duia.KJZ.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.evdanix.onlineconfig.a.ParamManager;
import com.garvador.app.Tiiku.Duia.KJZ.R;
import com.garvador.app.Tiiku.Duia.KJZ.activity.main.home.HomeActivity_;
import com.garvador.app.Tiiku.Duia.KJZ.application.SSXApplicationLike;
import com.umeng.analytics.MobclickAgent;

/**
 * 收到"sevendays"广播时显示7天未学习的通知
 */
public class StaticReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {

		if ("sevendays".equals(intent.getAction())) {
			MobclickAgent.onEvent(context, "推送打开", "7天推送");
			showSevenDayNotification(context);
		}
	}

	/**
	 * 七天没有使用 notification
	 */
	private void showSevenDayNotification(Context context) {
		ParamManager paramManager = ParamManager.getInstance();
		paramManager.fetch(context);
		String title_sun = paramManager.getParam(context, "StaticReceiver_7");
		// A null or empty parameter selects the built-in text.
		title_sun = (TextUtils.isEmpty(title_sun) ? "您已经7天没有学习了，要加油呦!" : title_sun);
		// The system service is taken from the application instance held by SSXApplicationLike,
		// not from the receiver's context.
		NotificationManager manager = (NotificationManager) SSXApplicationLike.ssxApplication
				.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification n = new Notification(R.drawable.ic_launcher,// 图标
				title_sun,// 标题
				System.currentTimeMillis());// 时间
		n.flags = Notification.FLAG_AUTO_CANCEL;
		n.defaults |= Notification.DEFAULT_SOUND;
		// 上面的通知目前未使用

		final String title = context.getString(R.string.ssx_name);

		Intent intent = new Intent(context, HomeActivity_.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);// 关键的一步，设置启动模式
		PendingIntent contentIntent = PendingIntent.getActivity(context, R.string.app_name, intent,
				PendingIntent.FLAG_UPDATE_CURRENT);

		Notification notification = new Notification.Builder(context)
				.setAutoCancel(true)
				.setContentTitle(title)
				.setContentText(title_sun)
				.setContentIntent(contentIntent)
				.setSmallIcon(R.drawable.ic_launcher)
				.setWhen(System.currentTimeMillis()).setOngoing(true)
				.getNotification();

		// Plain assignment drops the ongoing flag the builder set and keeps auto-cancel only.
		notification.flags = Notification.FLAG_AUTO_CANCEL;
		notification.defaults |= Notification.DEFAULT_SOUND;
		manager.notify(1, notification);
	}
}
