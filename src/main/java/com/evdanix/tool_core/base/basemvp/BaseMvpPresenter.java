package com.evdanix.tool_core.base.basemvp;

import com.evdanix.tool_core.net.BaseModel;
import com.evdanix.tool_core.net.BaseObserver;
import com.evdanix.tool_core.net.MVPModelCallbacks;
import com.evdanix.tool_core.net.RxSchedulers;

import io.reactivex.Observable;

/**
 * A presenter that makes its requests on one service, created on first use by initApi(), and
 * hands each answer to the caller's callbacks on the main thread.
 */
public abstract class BaseMvpPresenter<T> {
    private T api;

    protected abstract T initApi();

    public T getApi() {
        if (api == null) {
            api = initApi();
        }
        return api;
    }

    /** Runs the request and reports its data, the server's error state, or the failure. */
    protected <R> void deploy(Observable<BaseModel<R>> request, final MVPModelCallbacks<R> callbacks) {
        request.compose(RxSchedulers.<R>compose()).subscribe(new BaseObserver<R>() {
            @Override
            protected void onSuccess(R r) {
                callbacks.onSuccess(r);
            }

            @Override
            protected void onException(BaseModel httpResult) {
                callbacks.onException(httpResult);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                callbacks.onError(e);
            }
        });
    }
}
