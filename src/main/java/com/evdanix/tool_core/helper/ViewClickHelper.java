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

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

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

    public static void setOnCloseClickListener(View view, BaseClickListener listener) {
        bind(view, listener);
    }

    /**
     * Gets the Disposable of a delay started by {@link #delay}, to cancel it.
     */
    public interface DelayDisposableListener {
        void getDisposable(Disposable d);
    }

    /**
     * Runs the callback on the main thread after time units; the listener gets the Disposable that
     * cancels it.
     */
    public static void delay(TimeUnit unit, long time, final DelayDisposableListener listener, final DelayCallback callback) {
        Observable.timer(time, unit).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (listener != null) listener.getDisposable(d);
            }

            @Override
            public void onNext(Long aLong) {
                if (callback != null) callback.onDelay(aLong);
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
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
