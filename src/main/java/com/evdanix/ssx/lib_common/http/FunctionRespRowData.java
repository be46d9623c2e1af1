/*
 * Unwraps an HttpResult for a flatMap step: a successful response emits its data and completes,
 * and any other response code fails the stream with a CustomHttpException built from the result's
 * code and message, which ConsumerHttpException can then dispatch.
 */
package com.evdanix.ssx.lib_common.http;

import androidx.annotation.NonNull;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * 接口实体中剥离出有效的实体数据
 */
public class FunctionRespRowData<Data> implements Function<HttpResult<Data>, ObservableSource<Data>> {
    @Override
    public ObservableSource<Data> apply(@NonNull final HttpResult<Data> dataHttpResult) throws Exception {
        return Observable.create(new ObservableOnSubscribe<Data>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Data> emitter) throws Exception {
                // Success depends only on responseCode(), compared with CODE_SUCCESS ignoring
                // case, so "CODE_SUCCESS" also passes.
                if (HttpResult.CODE_SUCCESS.equalsIgnoreCase(dataHttpResult.responseCode())) {
                    emitter.onNext(dataHttpResult.getData());
                } else {
                    Throwable throwable;
                    if (HttpResult.CODE_ERROR == dataHttpResult.responseCode()) {
                        throwable = new CustomHttpException(dataHttpResult.getCode(), dataHttpResult.getMsg());
                    } else {
                        throwable = new CustomHttpException(dataHttpResult.getCode(), dataHttpResult.getMsg());
                    }
                    emitter.onError(throwable);
                }
                // After onError the emitter ignores this call, so only the success path actually
                // completes.
                emitter.onComplete();
            }
        });
    }
}
