/*
 * Shows toasts built from tool_toast_layout, always on the main thread: post runs the work at once
 * when already on it and otherwise queues it on a main-looper Handler. One toast is tracked, and
 * each new one cancels the last before showing. The public variants only choose duration, gravity
 * and the dark background, and none of them shows anything for a null or empty message.
 */
package com.evdanix.tool_core.helper;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.evdanix.tool_core.R;

/**
 * Shows short messages as a Toast on the main thread; a new message replaces the one on screen.
 * Empty messages are dropped. The "skin" variants of the live room show the dark toast when the
 * room's skin is on.
 */
public class ToastHelper {
    /**
     * Used only when a call comes from a thread other than the main one.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * The last toast shown, kept so the next toast or cancel can take it off screen.
     */
    private static Toast current;

    private static void post(final CharSequence msg, final int duration, final int gravity, final boolean dark) {
        // Checked on the caller's thread, so an empty message never gets posted.
        if (TextUtils.isEmpty(msg)) return;
        Runnable r = new Runnable() {
            @Override
            public void run() {
                // The previous toast is removed rather than left to finish, so a burst of three
                // calls leaves only the third one on screen.
                cancel();
                // Inflated with no parent, since a toast's custom view has none.
                View view = LayoutInflater.from(AppContextHelper.getContext()).inflate(R.layout.tool_toast_layout, null);
                TextView text = view.findViewById(R.id.tv_toast_text);
                text.setText(msg);
                view.setBackgroundResource(dark ? R.drawable.tool_toast_bg_dark : R.drawable.tool_toast_bg);
                Toast toast = new Toast(AppContextHelper.getContext());
                toast.setView(view);
                toast.setDuration(duration);
                // Gravity 0 keeps the system's default position; only the center variants pass
                // CENTER, with no offset.
                if (gravity != 0) toast.setGravity(gravity, 0, 0);
                current = toast;
                toast.show();
            }
        };
        // On the main thread the toast is shown before this returns, so a following cancel on that
        // thread already sees it.
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else MAIN.post(r);
    }

    public static void showToast(CharSequence msg) {
        post(msg, Toast.LENGTH_SHORT, 0, false);
    }

    public static void showToast(CharSequence msg, int duration) {
        // Any other value, e.g. a millisecond count such as 3000, falls back to LENGTH_SHORT.
        post(msg, duration == Toast.LENGTH_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT, 0, false);
    }

    /** Live room toast: dark when the room's skin is on. */
    public static void showToast(boolean skin, CharSequence msg) {
        // skin only picks the dark background; duration and position are those of showToast(msg).
        post(msg, Toast.LENGTH_SHORT, 0, skin);
    }

    public static void showSkinToast(boolean skin, CharSequence msg) {
        showToast(skin, msg);
    }

    public static void show(boolean skin, CharSequence msg) {
        showToast(skin, msg);
    }

    public static void show(CharSequence msg) {
        showToast(msg);
    }

    public static void showMessage(CharSequence msg) {
        showToast(msg);
    }

    public static void showShort(CharSequence msg) {
        showToast(msg);
    }

    public static void showShortMessage(CharSequence msg) {
        showToast(msg);
    }

    public static void showLong(CharSequence msg) {
        post(msg, Toast.LENGTH_LONG, 0, false);
    }

    public static void showToastMessage(CharSequence msg) {
        showToast(msg);
    }

    public static void showTip(CharSequence msg) {
        showToast(msg);
    }

    public static void showTipToast(CharSequence msg) {
        showToast(msg);
    }

    public static void showInfo(CharSequence msg) {
        showToast(msg);
    }

    public static void showNoticeToast(CharSequence msg) {
        showToast(msg);
    }

    public static void showSuccess(CharSequence msg) {
        showToast(msg);
    }

    public static void showWarning(CharSequence msg) {
        showToast(msg);
    }

    public static void showErrorToast(CharSequence msg) {
        showToast(msg);
    }

    public static void showToastError(CharSequence msg) {
        showToast(msg);
    }

    public static void showToastRes(int resId) {
        // getString throws for an unknown resource id before anything is posted.
        showToast(AppContextHelper.getContext().getString(resId));
    }

    public static void showCenterToast(CharSequence msg) {
        post(msg, Toast.LENGTH_SHORT, Gravity.CENTER, false);
    }

    public static void showCenterMessage(CharSequence msg) {
        showCenterToast(msg);
    }

    /** Takes the toast on screen away. */
    public static void cancel() {
        // Does nothing when no toast was shown or it was already cancelled.
        if (current != null) {
            current.cancel();
            current = null;
        }
    }
}
