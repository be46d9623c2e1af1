/*
 * Contract for something that is shown and hidden on screen. A listener is notified on show, on
 * normal dismissal, or on cancellation partway through. Implementations decide how show(long) uses
 * its value.
 */
package com.evdanix.recruit.ui.resume.other;

import android.content.Context;

public interface IAlarm {
    Context getContext();
    void setAlarmListener(AlarmListener alarmListener);
    void show();
    void show(long hide);
    void dismiss();
    void cancel();

    interface AlarmListener{
        /**
         *  执行显示操作
         * @param iAlarm
         */
        void onShow(IAlarm iAlarm);
        /**
         * 执行照常关闭操作
         * @param iAlarm
         */
        void onDismiss(IAlarm iAlarm);

        /**
         * 执行中途取消操作
         * @param iAlarm
         */
        void onCancel(IAlarm iAlarm);
    }
}
