/*
 * No-op Observer base: the Disposable from onSubscribe is not kept, and onError logs the throwable
 * at warning level, so a subclass that does not override it drops errors after logging them.
 */
package com.evdanix.specialarea.view.rx;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 专区请求的观察者：子类按需覆盖 onNext/onError，失败只记日志
 */
public class ResultObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable throwable) {
        Log.w("ResultObserver", "special area request failed", throwable);
    }

    @Override
    public void onComplete() {
    }
}
