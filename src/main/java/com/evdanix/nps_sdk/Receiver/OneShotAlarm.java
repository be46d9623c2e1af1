/*
 * Runs when the survey alarm fires and decides whether to show the survey now. It loads the single
 * stored NpsBean and acts only when versionSymbol is 0 (first prompt) or -2 (repeat prompt).
 */
package com.evdanix.nps_sdk.Receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evdanix.nps_sdk.bean.NpsAdvertisement;
import com.evdanix.nps_sdk.bean.NpsBean;
import com.evdanix.nps_sdk.db.DBNps;
import com.lidroid.xutils.exception.DbException;

import de.greenrobot.event.EventBus;

/**
 * 单次定时器
 */

public class OneShotAlarm extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        //1.获取数据库数据
        //2.根据versionSymbol判断当前是第几次弹出nps，更改数据库versionSymbol的值
        //3.如果是第0次弹出或者重复弹出，在isResume()分支中弹出nps
        try {
            NpsBean npsBean = DBNps.getDB(context).findFirst(NpsBean.class);
            //当第一次弹出或者重复弹出时
            // 0表示第一次弹出  -2表示重复弹出
            if (npsBean != null &&
                    (npsBean.getVersionSymbol() == 0 || npsBean.getVersionSymbol() == -2)) {
                //判断是否在onResume
                if (npsBean.isResume()) {
                    // While the app is resumed, an event is posted for subscribers to show the
                    // prompt. Otherwise the bean is marked -2, so the next markResumed schedules
                    // another alarm.
                    NpsAdvertisement npsAdvertisement=new NpsAdvertisement(true);
                    EventBus.getDefault().post(npsAdvertisement);
                }else {
                    //设置为重复弹出
                    npsBean.setVersionSymbol(-2);
                }
                DBNps.getDB(context).update(npsBean);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
