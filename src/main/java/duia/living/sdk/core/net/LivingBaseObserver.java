package duia.living.sdk.core.net;

import com.evdanix.tool_core.net.BaseModel;
import com.tencent.mars.xlog.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of a live-room request: state 0 hands the data to onSuccess, any other state the
 * envelope to onException; failures are logged.
 */
public abstract class LivingBaseObserver<T> implements Observer<BaseModel<T>> {
    private static final String TAG = "LivingBaseObserver";

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseModel<T> model) {
        if (model.getState() == 0) {
            onSuccess(model.getResInfo());
        } else {
            onException(LivingBaseModel.of(model));
        }
    }

    @Override
    public void onError(Throwable e) {
        Log.e(TAG, "onError:" + e);
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(T t);

    public void onException(LivingBaseModel model) {
        Log.e(TAG, "onException:" + model);
    }
}
