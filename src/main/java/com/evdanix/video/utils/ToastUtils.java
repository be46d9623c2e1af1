package com.evdanix.video.utils;

import android.content.Context;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;

public class ToastUtils {

    /**
     * One shared toast is reused so that a new message replaces the current one instead of
     * queueing behind it. The first context passed in is kept for as long as the class lives.
     */
    private static Toast toast = null;

    public static void showToast(Context context, String s, int time) {
        if (toast == null) {
            toast = Toast.makeText(context, s, time);
        } else {
            toast.setText(s);
            toast.setDuration(time);
        }
        VdsAgent.showToast(toast);
    }
}
