/*
 * Declares the clock-in module's service contract for host code: a dialog check, getters for the
 * push tag and the reminder switch, a query for today's clock-in, setters for callbacks fired from
 * the clock-in page, and a launcher for that page. Nested single-method interfaces carry these
 * callbacks, and a null listener is accepted everywhere.
 */
package com.evdanix.clockin.service

import android.content.Context
import android.view.View

import androidx.fragment.app.FragmentManager

interface IClockModuleService {

    /**
     * 检查是否弹出【打卡弹窗】
     * 需要在合适的时机调用
     *     比如想实现【上课页首次进入弹窗】
     *         就在上课页Activity的onCreate调用 该方法
     */
    fun checkShowClockDialog(fragmentManager: FragmentManager?)

    /**
     * 获取打卡提醒的极光推送tag
     */
    fun getClockRemindJPushTag(): String

    /**
     * 获取打卡提醒开关状态
     * @return true，则用户已打开打卡提醒。false，则用户已关闭打卡提醒
     */
    fun getClockRemindSwitchStatus(): Boolean

    /**
     * 判断今日是否已打卡
     */
    fun isClockToday(listener: OnIsClockTodayResponseListener?)

    /**
     * 设置在【打卡页】点击分享图标 的回调监听
     */
    fun setOnClickClockShareListener(listener: OnClickClockShareListener?)

    /**
     * 设置在【打卡页】点击使用优惠券或兑换课程按钮 的回调监听
     */
    fun setOnClickUseCouponsListener(listener: OnClickUseCouponsListener?)

    /**
     * 设置打卡成功 的回调监听
     */
    fun setOnClockSuccessListener(listener: OnClockSuccessListener?)

    /**
     * 设置在【打卡页】点击反馈按钮 的回调监听
     */
    fun setOnClickFeedbackButtonListener(listener: View.OnClickListener?)

    /**
     * 设置点击签到通知推送 的回调监听
     */
    fun setOnClickJpushNotificationListener(listener: OnClickJpushNotificationListener?)

    /**
     * 跳转到打卡页
     */
    fun startClockDetailActivity(context: Context?)

    /**
     * ClockModuleServiceImpl calls this synchronously, before isClockToday returns, with a result
     * based on the locally stored last clock-in date.
     */
    interface OnIsClockTodayResponseListener {

        fun onResponse(isClockToday: Boolean)
    }

    interface OnClickClockShareListener {
        /**
         * Receives the file path of the image to share as a plain string.
         */
        fun showShare(imagePath:String)
    }

    interface OnClickUseCouponsListener {
        // 跳转优惠券或课程兑换页面
        fun goUseCoupons(giftType: Int)
    }

    interface OnClockSuccessListener {
        fun onClockSuccess()
    }

    interface OnClickJpushNotificationListener {
        fun onClick()
    }
}
