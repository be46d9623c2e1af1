/*
 * Handles QBankModel responses from an RxJava stream. A status of 200 hands the data to the
 * subclass's onSuccess, and any other status goes to onException. Exceptions thrown by either
 * handler are caught and logged, so they never reach the stream.
 */
package com.evdanix.ai_class.net;

import com.evdanix.tool_core.utils.AppLogUtils;
import com.tencent.mars.xlog.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class QBankObserver<T> implements Observer<QBankModel<T>> {

    protected abstract void onSuccess(T resultBean);

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(QBankModel<T> model) {
        // Only status 200 counts as success. Null data still reaches onSuccess; only the debug log
        // of it is skipped.
        if (model.getStatus() == 200) {
            T resultBean = model.getData();
            if (resultBean != null) {
                AppLogUtils.logData("DUIA", "onSuccess:" + (resultBean.toString()));
            }
            try {
                onSuccess((T) resultBean);
            } catch (Throwable e) {
                Log.e("DUIA", "error:" + resultBean + "\n" + android.util.Log.getStackTraceString(e));
            }
        } else {
            try {
                onException(model);
            } catch (Throwable e) {
                Log.e("DUIA", "error:" + model);
            }
        }
    }

    protected void onException(QBankModel model) {
        Log.e("DUIA", "onException:" + model.toString());
    }

    @Override
    public void onError(Throwable e) {
        // Stream errors are only logged here, with no call to onException.
        Log.e("DUIA", "onError:" +e.toString());
    }

    @Override
    public void onComplete() {
        AppLogUtils.logEvent("DUIA", "onComplete");
    }
}
