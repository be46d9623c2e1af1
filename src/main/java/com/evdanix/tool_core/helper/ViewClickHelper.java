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
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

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

    public static void setClickListener(View view, BaseClickListener listener) {
        bind(view, listener);
    }

    public static void setOnCloseClickListener(View view, BaseClickListener listener) {
        bind(view, listener);
    }

    public static void setOnClick(View view, BaseClickListener listener) {
        bind(view, listener);
    }

    public static void setClick(View view, BaseClickListener listener) {
        bind(view, listener);
    }

    public static void click(View view, BaseClickListener listener) {
        bind(view, listener);
    }

    public static void bindClickListener(View view, BaseClickListener listener) {
        bind(view, listener);
    }

    /** Hands the caller the Disposable of a delay so that it can cancel it. */
    public interface DelayDisposableListener {
        void getDisposable(Disposable disposable);
    }

    /**
     * Calls callback on the main thread after time units; listener (may be null) gets the
     * Disposable that cancels it.
     */
    public static void delay(TimeUnit unit, long time, DelayDisposableListener listener, final DelayCallback callback) {
        Disposable d = Observable.timer(time, unit)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        if (callback != null) callback.onDelay(aLong);
                    }
                });
        if (listener != null) listener.getDisposable(d);
    }

    /** A click listener that takes one click per moment (the same guard as setClickListener). */
    public static void setDebouncedClickListener(View view, BaseClickListener listener) {
        setClickListener(view, listener);
    }

    public static void setOnViewClickListener(View view, BaseClickListener listener) {
        setClickListener(view, listener);
    }

    public static void timer(TimeUnit unit, long time, DelayDisposableListener listener, DelayCallback callback) {
        delay(unit, time, listener, callback);
    }

    public static void runDelayed(TimeUnit unit, long time, DelayDisposableListener listener, DelayCallback callback) {
        delay(unit, time, listener, callback);
    }

    /** Runs callback once, on the main thread, after time units (the live chat's first batch). */
    public static void clickOnceRun(TimeUnit unit, long time, DelayDisposableListener listener, DelayCallback callback) {
        delay(unit, time, listener, callback);
    }

    /** Called on the main thread with the flag the caller posted. */
    public interface MainThreadCallBack {
        void mianThreadCallBack(int flag);
    }

    public interface MainThreadCallback extends MainThreadCallBack {
    }

    public interface ThreadCallBack extends MainThreadCallBack {
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Runs callback on the main thread: at once when already there, else posted. */
    public static void postToMainThread(final int flag, final MainThreadCallBack callback) {
        if (callback == null) return;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            callback.mianThreadCallBack(flag);
        } else {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    callback.mianThreadCallBack(flag);
                }
            });
        }
    }

    public static void post(int flag, MainThreadCallBack callback) {
        postToMainThread(flag, callback);
    }

    public static void runOnMainThread(int flag, MainThreadCallBack callback) {
        postToMainThread(flag, callback);
    }

    /**
     * Runs the callback on the main thread after delay ms.
     */
    public static void schedule(final long delay, final DelayCallback callback) {
        MAIN.postDelayed(new Runnable() {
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

    public static void addClickListener(View view, BaseClickListener listener) {
        bind(view, listener);
    }

    public static void bindBaseClick(View view, BaseClickListener listener) {
        bind(view, listener);
    }

    public static void setViewClickListener(View view, BaseClickListener listener) {
        setClickListener(view, listener);
    }

    /** A plain click listener, without the double-tap guard. */
    public static void setClickListenerDirect(View view, final BaseClickListener listener) {
        if (view != null) view.setOnClickListener(listener::onClick);
    }
}
