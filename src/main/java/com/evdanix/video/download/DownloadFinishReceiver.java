/*
 * Counts download success and failure broadcasts against the batch size stored under
 * "downloadsize". Each broadcast's action is the app's package name plus a fixed suffix. When the
 * success count or the failure count alone reaches that size, it resets both counters. Only if the
 * app is in the background does it also post an ongoing notification, which opens NewCacheActivity
 * when tapped.
 */
package com.evdanix.video.download;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import androidx.core.app.NotificationCompat;

import com.evdanix.video.ResourceIds;
import com.evdanix.video.cache.NewCacheActivity;
import com.evdanix.video.config.VideoConstants;
import com.evdanix.video.utils.CommonUtils;
import com.evdanix.video.utils.PreferenceUtils;

/**
 * Counters are static, so they persist across broadcasts for the life of the process; both are
 * reset once either count reaches the stored list size, so the next batch starts counting from zero.
 */
public class DownloadFinishReceiver extends BroadcastReceiver {
static int completedCount = 0;
static int failedCount = 0;

@Override
public void onReceive(Context context, Intent intent) {

    // Without a stored size this is 0, so the first broadcast of either kind already passes the >=
    // test, firing the notice and the reset.
    int listSize = PreferenceUtils.getInt(context, "downloadsize", 0);
    if (intent.getAction().equals(context.getPackageName() + VideoConstants.downloadSuccessSuffix)) {
        completedCount++;
        //全部下载完成后才统一弹出提示
        if (completedCount >= listSize) {
            if (CommonUtils.isAppInBackground(context)) {
                // Success uses id 201 and failure 202, so each notice replaces an earlier one of
                // its own kind but not the other.
                showNotification(context, context.getString(ResourceIds.StringIds.app_name), "您下载的" + listSize + "个视频已完成，请查看~", 201);
            }
            completedCount = 0;
            failedCount = 0;
        }
    } else if (intent.getAction().equals(context.getPackageName() + VideoConstants.downloadFailureSuffix)) {
        failedCount++;
        if (failedCount >= listSize) {
            if (CommonUtils.isAppInBackground(context)) {
                showNotification(context, context.getString(ResourceIds.StringIds.app_name), "视频下载失败，点击查看", 202);
            }
            completedCount = 0;
            failedCount = 0;
        }
    }
}

public PendingIntent buildPendingIntent(Context context, int flag) {
    Intent intent = new Intent(context, NewCacheActivity.class);
    // The app_name string resource id doubles as the request code; the flag is handed to
    // getActivity unchanged.
    PendingIntent pending = PendingIntent.getActivity(context, ResourceIds.StringIds.app_name, intent, flag);
    return pending;
}

public void showNotification(Context context, String title, String content, int id) {
    NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
    builder.setContentTitle(title)
            .setContentText(content)
            .setContentIntent(buildPendingIntent(context, 16))
            .setWhen(System.currentTimeMillis())
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setOngoing(true)//不可移除
            .setDefaults(NotificationCompat.DEFAULT_VIBRATE)//默认通知效果：振动
            .setSmallIcon(ResourceIds.DrawableRes2.ic_launcher);

    Notification notification = builder.build();
    //点击后自动取消
    notification.flags |= Notification.FLAG_AUTO_CANCEL;

    // Posting again with the same id updates the shown notification rather than adding a second
    // one.
    manager.notify(id, notification);
}
}
