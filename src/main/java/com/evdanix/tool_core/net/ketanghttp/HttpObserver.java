package com.evdanix.tool_core.net.ketanghttp;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Observer of one request: hands the answer to onNext and a failure to onError (or only logs it
 * when the caller gives none). An exception thrown by onNext is reported like a failed request.
 */
public class HttpObserver<T> implements Observer<T> {
    private static final String TAG = "HttpObserver";
    private final Consumer<? super T> onNext;
    private final Consumer<? super Throwable> onError;
    private Disposable disposable;

    public HttpObserver(Consumer<? super T> onNext) {
        this(onNext, null);
    }

    public HttpObserver(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        this.onNext = onNext;
        this.onError = onError;
    }

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
    }

    @Override
    public void onNext(T t) {
        try {
            onNext.accept(t);
        } catch (Throwable e) {
            onError(e);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (onError == null) {
            Log.e(TAG, "request failed", e);
            return;
        }
        try {
            onError.accept(e);
        } catch (Throwable inner) {
            Log.e(TAG, "error handler failed", inner);
        }
    }

    @Override
    public void onComplete() {
    }

    public void dispose() {
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
