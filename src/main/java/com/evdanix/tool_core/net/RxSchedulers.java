package com.evdanix.tool_core.net;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs a request for the server's envelope on the io scheduler and delivers its answer on the main thread.
 */
public class RxSchedulers {

    public static <T> ObservableTransformer<BaseModel<T>, BaseModel<T>> compose() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
