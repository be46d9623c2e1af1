package com.example.duia.olqbank.view;

import android.content.Context;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;

/**
 * toast工具类，禁止重复提示
 */
public class ToastUtil {
    /**
     * One shared Toast is reused, so a new message replaces the text of the current one instead of
     * queueing another toast. It keeps the application context of the first call.
     */
    private static Toast toast = null;

    public static void showToast(Context context, String s, int duration) {
        if (toast == null) {
            toast = Toast.makeText(context.getApplicationContext(), s, duration);
        } else {
            toast.setText(s);
            toast.setDuration(duration);
        }
        // Shown through VdsAgent instead of toast.show().
        VdsAgent.showToast(toast);
    }
}
