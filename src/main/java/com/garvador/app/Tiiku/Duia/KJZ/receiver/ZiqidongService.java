package com.garvador.app.Tiiku.Duia.KJZ.receiver;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Started by the home screen so the app's process stays up for its exam and study reminders; it
 * asks to be started again if the system stops it.
 */
public class ZiqidongService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }
}
