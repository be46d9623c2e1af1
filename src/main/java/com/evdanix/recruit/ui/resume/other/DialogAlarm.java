/*
 * Bottom-anchored dialog whose content a subclass builds: onCreate wraps the subclass view in a
 * FrameLayout, pins the window to the bottom at full width and routes cancel to the listener. show
 * reports onShow, show(hide) also schedules an auto-dismiss on the main looper, and dismiss clears
 * that timer and reports onDismiss only when the dialog was visible.
 */
package com.evdanix.recruit.ui.resume.other;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * A dialog at the bottom of the screen whose content the subclass inflates into the given
 * container (getView) and binds (onViewCreated); it tells its AlarmListener when it is shown,
 * dismissed or cancelled, and show(hide) dismisses it after hide ms.
 */
public abstract class DialogAlarm extends Dialog implements IAlarm {
    private AlarmListener alarmListener;
    /**
     * The delayed dismiss of show(hide) runs on the main thread through this handler.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable autoDismiss = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };

    public DialogAlarm(Context context, int themeResId) {
        super(context, themeResId);
    }

    public abstract View getView(ViewGroup content);

    public abstract void onViewCreated(View view);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        FrameLayout content = new FrameLayout(getContext());
        // getView runs before setContentView so the subclass can fill the container, and
        // onViewCreated runs after it, once the view is in the window.
        View view = getView(content);
        setContentView(content);
        onViewCreated(view);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        // Dialog.cancel calls dismiss after the cancel callback, so a listener sees onCancel and
        // then onDismiss.
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (alarmListener != null) alarmListener.onCancel(DialogAlarm.this);
            }
        });
    }

    @Override
    public void setAlarmListener(AlarmListener alarmListener) {
        this.alarmListener = alarmListener;
    }

    @Override
    public void show() {
        super.show();
        if (alarmListener != null) alarmListener.onShow(this);
    }

    @Override
    public void show(long hide) {
        show();
        // A second show(hide) posts the same runnable again; the first dismiss removes every
        // pending copy.
        handler.postDelayed(autoDismiss, hide);
    }

    @Override
    public void dismiss() {
        handler.removeCallbacks(autoDismiss);
        // Read before super.dismiss clears the showing state, so dismissing an already hidden
        // dialog stays silent.
        boolean wasShowing = isShowing();
        super.dismiss();
        if (wasShowing && alarmListener != null) alarmListener.onDismiss(this);
    }
}
