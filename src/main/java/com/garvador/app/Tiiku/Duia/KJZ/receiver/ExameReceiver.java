/*
 * Handles the exam-reminder broadcast whose action is ZhiboConstants.actionKaoshi. The "exame"
 * extra selects the 30, 60 or 100 variant. Each variant logs an analytics event, takes its
 * notification text from a remote parameter or falls back to a string resource, posts the
 * notification, and saves the current time under "time" in the "exame" preferences. Any other
 * extra value, or any other action, does nothing. The show methods read the context and
 * notificationText fields set in onReceive, so they must run after both are assigned.
 */
package com.garvador.app.Tiiku.Duia.KJZ.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.evdanix.onlineconfig.a.ParamManager;
import com.evdanix.zhibo.util.ZhiboConstants;
import com.garvador.app.Tiiku.Duia.KJZ.R;
import com.garvador.app.Tiiku.Duia.KJZ.activity.main.home.HomeActivity_;
import com.umeng.analytics.MobclickAgent;

/**
 * 接收考试推送的广播(30,60,100天)
 */
public class ExameReceiver extends BroadcastReceiver {
	/**
	 * Assigned at the start of each onReceive so the show methods can reach system services and
	 * resources.
	 */
	private Context context;
	private String exameType;
	private String notificationText;

	@Override
	public void onReceive(Context context, Intent intent) {
		this.context = context;
		this.exameType = intent.getStringExtra("exame");
		if (ZhiboConstants.actionKaoshi.equals(intent.getAction())) {
			ParamManager paramManager = ParamManager.getInstance();
			paramManager.fetch(context);
			// Values are compared as strings with the literal first, so a null extra simply
			// matches no branch.
			if ("30".equals(exameType)) {// 30天推送
				MobclickAgent.onEvent(context, "推送打开", "30天推送");
				String param = paramManager.getParam(context, "ExameReceiver_30");
				// A null or empty parameter falls back to the bundled string, so a missing remote
				// value still yields notification text.
				notificationText = (TextUtils.isEmpty(param) ? context.getResources().getString(R.string.notification_30) : param);
				show30DayNotification();// 30天统计

				// Records when the last exam notification was shown; commit writes synchronously
				// before the receiver returns.
				SharedPreferences sp = this.context.getSharedPreferences("exame", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = sp.edit();
				editor.putLong("time", System.currentTimeMillis());
				editor.commit();
			} else if ("60".equals(exameType)) {//60天推送
				MobclickAgent.onEvent(context, "推送打开", "60天推送");
				String param = paramManager.getParam(context, "ExameReceiver_60");
				notificationText = (TextUtils.isEmpty(param) ? context.getResources().getString(R.string.notification_60) : param);
				show60DayNotification();// 60天统计

				SharedPreferences sp = this.context.getSharedPreferences("exame", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = sp.edit();
				editor.putLong("time", System.currentTimeMillis());
				editor.commit();
			} else if ("100".equals(exameType)) {//100天推送
				MobclickAgent.onEvent(context, "推送打开", "100天推送");
				String param = paramManager.getParam(context, "ExameReceiver_100");
				notificationText = (TextUtils.isEmpty(param) ? context.getResources().getString(R.string.notification_100) : param);
				show100DayNotification();// 100天统计

				SharedPreferences sp = this.context.getSharedPreferences("exame", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = sp.edit();
				editor.putLong("time", System.currentTimeMillis());
				editor.commit();
			}
		}
	}

	/**
	 * 30天推送通知
	 */
	private void show30DayNotification() {
		NotificationManager manager = (NotificationManager) context.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
		Intent intent = new Intent(context, HomeActivity_.class);
		// NEW_TASK is needed to start an activity from a receiver's context; CLEAR_TOP closes any
		// activities above an already running home screen.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// Every show method uses request code R.string.app_name with FLAG_UPDATE_CURRENT, so they
		// share one PendingIntent and refresh its extras.
		PendingIntent contentIntent = PendingIntent.getActivity(context,
				R.string.app_name, intent, PendingIntent.FLAG_UPDATE_CURRENT);

		Notification notification = new Notification.Builder(context)
				.setAutoCancel(true)
				.setContentTitle(context.getString(R.string.ssx_name))
				.setContentText(notificationText)
				.setContentIntent(contentIntent)
				.setSmallIcon(R.drawable.ic_launcher)
				.setWhen(System.currentTimeMillis()).setOngoing(true)
				.getNotification();

		// Plain assignment replaces the flags the builder set, including the ongoing flag from
		// setOngoing, and leaves only auto-cancel. The sound default is added on top of the
		// builder's defaults.
		notification.flags = Notification.FLAG_AUTO_CANCEL;
		notification.defaults |= Notification.DEFAULT_SOUND;
		notification.flags = Notification.FLAG_AUTO_CANCEL;
		notification.defaults |= Notification.DEFAULT_SOUND;
		// All three variants use notification id 1, so a newer reminder replaces one that is still
		// shown.
		manager.notify(1, notification);
	}
	/**
	 * 60天推送通知
	 */
	private void show60DayNotification() {
		NotificationManager manager = (NotificationManager) context.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
		Notification n = new Notification(R.drawable.ic_launcher,// 图标
				context.getString(R.string.ssx_name),// 标题
				System.currentTimeMillis());// 时间
		Intent intent = new Intent(context, HomeActivity_.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TOP);// 关键的一步，设置启动模式
		PendingIntent contentIntent = PendingIntent.getActivity(context,
				R.string.app_name, intent, PendingIntent.FLAG_UPDATE_CURRENT);

		Notification notification = new Notification.Builder(context)
				.setAutoCancel(true)
				.setContentTitle(context.getString(R.string.ssx_name))
				.setContentText(notificationText)
				.setContentIntent(contentIntent)
				.setSmallIcon(R.drawable.ic_launcher)
				.setWhen(System.currentTimeMillis()).setOngoing(true)
				.getNotification();

		notification.flags = Notification.FLAG_AUTO_CANCEL;
		notification.defaults |= Notification.DEFAULT_SOUND;
		manager.notify(1, notification);
	}
	/**
	 * 100天推送通知
	 */
	private void show100DayNotification() {
		NotificationManager manager = (NotificationManager) context.getSystemService(android.content.Context.NOTIFICATION_SERVICE);

		Intent intent = new Intent(context, HomeActivity_.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TOP);
		PendingIntent contentIntent = PendingIntent.getActivity(context,
				R.string.app_name, intent, PendingIntent.FLAG_UPDATE_CURRENT);

		Notification notification = new Notification.Builder(context)
				.setAutoCancel(true)
				.setContentTitle(context.getString(R.string.ssx_name))
				.setContentText(notificationText)
				.setContentIntent(contentIntent)
				.setSmallIcon(R.drawable.ic_launcher)
				.setWhen(System.currentTimeMillis()).setOngoing(true)
				.getNotification();

		notification.flags = Notification.FLAG_AUTO_CANCEL;
		notification.defaults |= Notification.DEFAULT_SOUND;
		manager.notify(1, notification);
	}

}
