/*
 * Shows toasts. The many named methods forward to show(Context, String) or its resource variant,
 * which show a short toast. Every method that takes a context does nothing when that context is
 * null.
 */
package utils;

import android.content.Context;
import android.widget.Toast;

import com.evdanix.tool_core.helper.AppContextHelper;

/**
 * 短提示
 */
public class ToastUtils {

    public static void show(Context context, String message) {
        if (context == null) {
            return;
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** With the app's context. */
    public static void show(String message) {
        // Uses the context from AppContextHelper; if that is null, nothing is shown.
        show(AppContextHelper.getContext(), message);
    }

    public static void show(Context context, int resId) {
        if (context == null) {
            return;
        }
        // The resource is resolved through the given context before showing.
        show(context, context.getString(resId));
    }
    public static void showToast(Context context, String message) {
        show(context, message);
    }
    /** Shown for the given length (Toast.LENGTH_SHORT or LENGTH_LONG). */
    public static void showToast(Context context, String message, int duration) {
        if (context == null) {
            return;
        }
        // The duration is passed to Toast unchecked, with the context as given.
        Toast.makeText(context, message, duration).show();
    }
    public static void showToast(Context context, int resId) {
        show(context, resId);
    }
    public static void showToastRes(Context context, int resId) {
        show(context, resId);
    }
    public static void showShort(Context context, String message) {
        show(context, message);
    }
    public static void showShort(Context context, int resId) {
        show(context, resId);
    }
    public static void showRes(Context context, int resId) {
        show(context, resId);
    }
    public static void showMessage(Context context, String message) {
        show(context, message);
    }
    public static void showMessageRes(Context context, int resId) {
        show(context, resId);
    }
    public static void showText(Context context, String message) {
        show(context, message);
    }
    public static void showToastText(Context context, String message) {
        show(context, message);
    }

    public static void show(Context context, String message, int duration) {
        if (context == null) {
            return;
        }
        // The toast is made from the application context, unlike showToast with a duration, which
        // uses the context as passed.
        android.widget.Toast.makeText(context.getApplicationContext(), message, duration).show();
    }
}
