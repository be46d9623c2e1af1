package com.garvador.app.Tiiku.Duia.KJZ.util;

import android.app.Activity;
import android.widget.Toast;

/**
 * A short toast shown on the activity's main thread (the older screens call it from request
 * callbacks).
 */
public class UiToastUtils {

    public static void showToastOnUiThread(final Activity activity, final String message) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
