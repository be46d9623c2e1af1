package com.garvador.app.Tiiku.Duia.KJZ.util;

import android.app.Activity;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;

/**
 * Shows a short toast from any thread, on the activity's UI thread.
 */
public class UiToastUtils {

    public static void showToastOnUiThread(final Activity activity, final String msg) {
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast.makeText(activity, msg, Toast.LENGTH_SHORT);
                VdsAgent.showToast(toast);
            }
        });
    }
}
