/*
 * Unwraps each BaseModel from an RxJava stream: state 0 passes the resInfo payload to the
 * subclass's onSuccess, and any other state goes to onException. Errors and completion are only
 * logged. Exceptions thrown by either callback are caught and logged here, so they never reach the
 * stream.
 */
package com.evdanix.tool_core.net;

import com.evdanix.tool_core.utils.AppLogUtils;
import com.tencent.mars.xlog.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * des:Retrofit+rxjava 封装
 */
public abstract class BaseObserver<T> implements Observer<BaseModel<T>> {

    private static final String TAG = "DUIA";

    protected BaseObserver() {
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onComplete() {
        AppLogUtils.log(TAG, "onComplete");
    }

    @Override
    public void onError(Throwable e) {
        Log.e(TAG, "onError:" + e.toString());
    }


    @Override
    public void onNext(BaseModel<T> entity) {
        int state = entity.getState();
        // Only state 0 counts as success. The payload may be null and is still passed to
        // onSuccess; only the log line is skipped.
        if (state == 0) {
            T t = entity.getResInfo();
            if (t != null) {
                AppLogUtils.logInfo(TAG, "onSuccess:" + t.toString());
            }
            try {
                onSuccess(t);
            } catch (Throwable e) {
                Log.e(TAG, "error:" + t + "---onSuccess崩溃信息：" + e.getMessage());
                Log.printErrStackTrace(TAG, e, "接口onSuccess里面的崩溃：");
            }
        } else {
            try {
                onException(entity);
            } catch (Throwable e) {
                Log.e(TAG, "error:" + entity + "---onException崩溃信息：" + e.getMessage());
                Log.printErrStackTrace(TAG, e, "接口onException里的崩溃：");
            }
        }
    }

    protected abstract void onSuccess(T t);

    /**
     * By default a non-zero state is only logged with the whole model; subclasses override this to
     * react to it.
     */
    protected void onException(BaseModel httpResult) {


        Log.e(TAG, "onException:" + httpResult.toString());

    }

}
