package com.example.duia.olqbank.prefs;

import android.content.Context;
import android.widget.Toast;

import com.example.duia.olqbank.view.ToastUtil;

public class ToastUtils {

    /** A short toast, through the question bank's single shared toast. */
    public static void show(Context context, String text) {
        ToastUtil.showToast(context, text, Toast.LENGTH_SHORT);
    }

    /** The same toast with a text resource. */
    public static void showToast(Context context, int resId) {
        show(context, context.getString(resId));
    }
}
