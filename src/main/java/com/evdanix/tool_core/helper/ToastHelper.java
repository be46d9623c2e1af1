package com.evdanix.tool_core.helper;

import android.text.TextUtils;
import android.widget.Toast;

/**
 * Short toasts on the application context; an empty message shows nothing.
 */
public class ToastHelper {

    public static void show(CharSequence message) {
        if (TextUtils.isEmpty(message)) return;
        Toast.makeText(AppContextHelper.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(CharSequence message) {
        show(message);
    }

    public static void showShort(CharSequence message) {
        show(message);
    }

    public static void showMessage(CharSequence message) {
        show(message);
    }

    public static void showSuccess(CharSequence message) {
        show(message);
    }
}
