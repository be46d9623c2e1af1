package com.evdanix.tool_core.helper;

import android.os.SystemClock;
import android.view.View;

import com.evdanix.tool_core.base.BaseClickListener;

/**
 * Binds click listeners that drop repeated taps: a tap within CLICK_INTERVAL ms of the last one
 * that went through on the same view is ignored.
 */
public class ViewClickHelper {
    private static final long CLICK_INTERVAL = 500;

    public static void bind(View view, final BaseClickListener listener) {
        if (view == null) return;
        view.setOnClickListener(new View.OnClickListener() {
            private long lastClick;

            @Override
            public void onClick(View v) {
                long now = SystemClock.elapsedRealtime();
                if (lastClick != 0 && now - lastClick < CLICK_INTERVAL) return;
                lastClick = now;
                if (listener != null) listener.onClick(v);
            }
        });
    }

    public static void bindClick(View view, BaseClickListener listener) {
        bind(view, listener);
    }

    public static void setOnClickListener(View view, BaseClickListener listener) {
        bind(view, listener);
    }
}
