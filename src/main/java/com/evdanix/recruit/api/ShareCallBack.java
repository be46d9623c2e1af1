package com.evdanix.recruit.api;

import io.reactivex.disposables.Disposable;

/**
 * The screen behind a job share: shows and hides the wait while the share content loads.
 */
public interface ShareCallBack {
    void onShareSubscribe(Disposable disposable);

    void showShareLoading();

    void hideShareLoading();
}
