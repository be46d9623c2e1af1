/*
 * Contract between the clock-in page and its presenter. The presenter pushes the month label,
 * calendar range and marked days, the streak and total counts, award lists and dialogs. It also
 * hands over its subscriptions so the page can cancel them.
 */
package com.evdanix.clockin.view;

import android.content.Context;

import com.evdanix.clockin.entity.BaseAward;
import com.evdanix.clockin.entity.TargetAward;
import com.haibin.calendarview.Calendar;

import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * 签到页：ClockInPresenter 驱动的视图。月份都从 1 开始。
 */
public interface IClockInView {

    Context getAppContext();

    /**
     * 请求交给页面管理，页面销毁时取消
     */
    void addDisposable(Disposable disposable);

    void setMonthTv(int year, int month);

    /**
     * 日历可滚动的月份范围（含两端）
     */
    void setCalendarRange(int minYear, int minYearMonth, int maxYear, int maxYearMonth);

    void scrollToMonth(int year, int month);

    /**
     * Unlike scrollToMonth, the page's version scrolls only when the calendar is not already on
     * that month.
     */
    void setCurMonthToCalendar(int year, int month);

    /**
     * 标记已打卡的日期
     */
    void putClockDay(Calendar... days);

    /**
     * With anim true, the count plays its pop when it changes.
     */
    void setContinuouslyDayNum(int dayNum, boolean anim);

    void setTotalDayNum(int dayNum, boolean anim);

    void showAwardCompleteDialog(BaseAward award);

    void showClockSuccessToast();

    void showClockFailureDialog(String failureInfo);

    void showClockSignNoticeView();

    void hideClockSignNoticeView();

    void setTargetAwardData(List<TargetAward> awards);

    void setTargetAwardData(List<TargetAward> awards, int continuouslyDayNum);

    void showClockDes();

    void hideClockDes();

    void showClockDesDialog(String des);
}
