/*
 * Callbacks for the clock-in dialog: progress, a clock-in tied to its subscription, then success,
 * or failure with its message.
 */
package com.evdanix.clockin.view;

import android.content.Context;

import io.reactivex.disposables.Disposable;

/**
 * 打卡弹窗：ClockDialogFragmentPresenter 驱动的视图
 */
public interface IClockDialogFragmentView {

    void showClockProgress();

    void startClock(Disposable disposable);

    void clockSuccess();

    void clockFailure(String failureInfo);

    Context getAppContext();
}
