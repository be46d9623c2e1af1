/*
 * Callbacks for the clock-in share page: they give the presenter the activity, tie a load to its
 * subscription, then show the data or an empty, error or no-network state.
 */
package com.evdanix.clockin.view;

import android.app.Activity;

import com.evdanix.clockin.entity.ClockShare;

import io.reactivex.disposables.Disposable;

/**
 * 打卡分享页：ClockShareActivityPresenter 驱动的视图
 */
public interface IClockShareActivityView {

    Activity getAtivity();

    void startLoad(Disposable disposable);

    void showLoading();

    void endLoading();

    void showData(ClockShare clockShare);

    void showNoData();

    void showLoadError();

    void showNoNet();
}
