/*
 * Logs the action of each broadcast it receives. On the first broadcast this instance handles, it
 * fetches the system NotificationManager and keeps it in a field. No notification is posted by the
 * code here.
 */
package com.evdanix.ssx.app_ssx.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evdanix.ssx.lib_common.utils.LogUtils;

/**
 * 用于接收极光推送的消息的broadcast
 */
public class JPushReceiver extends BroadcastReceiver {

    private NotificationManager notificationManager; //通知管理器：针对通知栏，用于发出通知
    private int notificationId = 1;
    String logTag = JPushReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        intent.getExtras();
        LogUtils.log("[MyReceiver] onReceive - " + intent.getAction());

        if (notificationManager == null){
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
    }

}
