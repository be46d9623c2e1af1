package duia.living.sdk.core.helper.keep;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import duia.living.sdk.core.helper.jump.LVDataTransfer;

/**
 * Keeps the app alive while a replay plays on in the background: a standing notification
 * (channel "duia") naming the lesson, until the replay screen stops the service.
 */
public class PlayerService extends Service {
    private static final int NOTIFICATION_ID = 7301;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String title = LVDataTransfer.getInstance().getLvData() == null ? "" : LVDataTransfer.getInstance().getLvData().title;
        Notification notification = new NotificationCompat.Builder(this, "duia")
                .setSmallIcon(android.R.drawable.ic_media_play)
                .setContentTitle(title)
                .setContentText("正在后台播放")
                .setOngoing(true)
                .build();
        startForeground(NOTIFICATION_ID, notification);
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        stopForeground(true);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
