package com.evdanix.tool_core.helper;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.evdanix.tool_core.base.BaseClickListener;
import com.evdanix.tool_core.base.DelayCallback;
import com.evdanix.tool_core.base.TextChangeListener;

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

    public static void setOnClick(View view, BaseClickListener listener) {
        bind(view, listener);
    }

    public static void setClickListener(View view, BaseClickListener listener) {
        bind(view, listener);
    }

    /**
     * Runs the callback on the main thread after delay ms.
     */
    public static void schedule(final long delay, final DelayCallback callback) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                callback.onDelay(delay);
            }
        }, delay);
    }

    /**
     * Hands the text of the view to the listener after each change.
     */
    public static void setTextChangeListener(TextView view, final TextChangeListener listener) {
        view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                listener.onTextChanged(s);
            }
        });
    }
}
