package com.evdanix.video.utils;

import android.content.Context;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;

public class ToastUtils {

    /**
     * One shared toast is reused so that a new message replaces the current one instead of
     * queueing behind it. It keeps the application context of the first call.
     */
    private static Toast toast = null;

    public static void showToast(Context context, String s, int time) {
        if (toast == null) {
            toast = Toast.makeText(context.getApplicationContext(), s, time);
        } else {
            toast.setText(s);
            toast.setDuration(time);
        }
        VdsAgent.showToast(toast);
    }
}
