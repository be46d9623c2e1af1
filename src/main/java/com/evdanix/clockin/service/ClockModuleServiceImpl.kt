/*
 * Decides whether to queue the daily clock-in dialog, reports today's clock-in state from shared
 * preferences, opens the clock-in page and keeps host-supplied callbacks. checkShowClockDialog
 * makes a network request and, when the response qualifies, hands a ClockDialogFragment to the
 * AppManager popup queue. Two companion fields coordinate calls: the pending request's Disposable
 * blocks overlapping requests, and the in-queue flag blocks re-queuing until
 * startClockDetailActivity clears it. All listeners live in the companion object, so every
 * instance of this class shares them.
 */
package com.evdanix.clockin.service

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View

import androidx.fragment.app.FragmentManager

import com.evdanix.clockin.R
import com.evdanix.clockin.entity.ClockDialogInfo
import com.evdanix.clockin.module.ClockDialogFragmentModuleImpl
import com.evdanix.clockin.module.ClockInModelImpl
import com.evdanix.clockin.utils.ClockSignNoticeHelper
import com.evdanix.clockin.view.ClockDialogFragment
import com.evdanix.clockin.view.ClockInActivity
import com.evdanix.duiba.base_core.global.config.ApplicationHelper
import com.evdanix.duiba.base_core.global.config.SkuHelper
import com.evdanix.duiba.base_core.global.config.UserHelper
import com.evdanix.duiba.base_core.http.BaseModle
import com.evdanix.duiba.base_core.http.OnHttpResponseListenner2
import com.tencent.mars.xlog.Log

import utils.ToastUtils
import network.NetworkUtils2

import io.reactivex.disposables.Disposable

import java.text.SimpleDateFormat

import popup.AppManager
import popup.SubjectPriority

class ClockModuleServiceImpl : IClockModuleService {


    override fun getClockRemindJPushTag(): String {
        return ClockSignNoticeHelper.signNoticePushTag
    }

    override fun getClockRemindSwitchStatus(): Boolean {
        return ClockSignNoticeHelper.switchStatus
    }

    /**
     * Three guards run before any request: a non-positive user id counts as logged out, a live
     * Disposable means a request is still pending, and a set queue flag means the dialog is
     * already waiting or showing. Each guard only logs and returns, so repeated calls do not stack
     * requests or dialogs.
     */
    override fun checkShowClockDialog(fragmentManager: FragmentManager?) {
        val userId = UserHelper.USERID
        if (userId <= 0) {
            Log.d("ClockModuleServiceImpl", "checkShowClockDialog() 未登录")
            return
        }

        if (GET_CLOCK_DIALOG_DATA_DISPOSSABLE != null && !GET_CLOCK_DIALOG_DATA_DISPOSSABLE!!.isDisposed) {
            Log.d("ClockModuleServiceImpl", "checkShowClockDialog() 正在执行的获取打卡弹窗数据的接口")
            return
        }

        if (CLOCK_DIALOG_IN_PUW_MANAGER_QUEUE) {
            Log.d("ClockModuleServiceImpl", "checkShowClockDialog() 打卡弹窗在弹窗管理器的队列里，还未显示出来或正在显示")
            return
        }

        val clockInModel = ClockInModelImpl()
        // The Disposable captured in onSubscribe makes the pending-request guard above hold until
        // success or failure clears it.
        clockInModel.getClockDialogInfo(SkuHelper.SKU_ID_CURRENT,
                userId, 1, object : OnHttpResponseListenner2<BaseModle<ClockDialogInfo>> {
            override fun onSubscribe(disposable: Disposable) {
                GET_CLOCK_DIALOG_DATA_DISPOSSABLE = disposable
            }

            override fun onSuccsess(retModel: BaseModle<ClockDialogInfo>?) {
                if (retModel?.resInfo != null) {
                    val clockDialogInfo = retModel.resInfo!!
                    // A status of 1 is the case the log reports as already clocked in today, so
                    // nothing is queued.
                    if (clockDialogInfo.status == 1) {
                        Log.d("ClockModuleServiceImpl", "今日已打卡 故不弹窗")
                        return
                    } else {
                        var isNotGetAllGifts = false // 是否还存在未获取的奖励

                        if (clockDialogInfo.gift != null) {
                            // limitDays数值大于0 代表未达到打卡天数或者未领取
                            isNotGetAllGifts = clockDialogInfo.gift?.limitDays ?: 0  > 0
                        }
                        if (isNotGetAllGifts) {
                            // The stored date of the last created dialog is compared with the
                            // server's curTime formatted as yyyy-MM-dd in the device's default
                            // time zone, so equal strings mean a dialog was already created for
                            // that day.
                            val lastCreateClockDialogDate = ClockDialogFragmentModuleImpl().getLastCreateClockDialogDate()
                            val currentDate = SimpleDateFormat("yyyy-MM-dd").format(
                                    clockDialogInfo.curTime)
                            if (lastCreateClockDialogDate == currentDate) {
                                Log.d("ClockModuleServiceImpl", "今日已显示过弹窗")
                                return
                            } else {

                                // The fragment receives the streak count, the total count,
                                // limitDays (0 when gift is null) and the server time.
                                val dialogFragment = ClockDialogFragment.newInstance(
                                        clockDialogInfo.continueNum, clockDialogInfo.allNum,
                                        clockDialogInfo.gift?.limitDays ?: 0, clockDialogInfo.curTime)

                                // The dialog is queued rather than shown directly, tagged with its
                                // class name and given a priority one below that of
                                // SubjectPriority.NEW_USER_FULI. The flag set next stops later
                                // checks from queuing it again.
                                AppManager.getInstance().addToQueue(
                                        fragmentManager, dialogFragment,
                                        "com.evdanix.clockin.view.ClockDialogFragment",
                                        SubjectPriority.NEW_USER_FULI.getmPriority() - 1)
                                CLOCK_DIALOG_IN_PUW_MANAGER_QUEUE = true

                            }
                        } else {
                            Log.d("ClockModuleServiceImpl", "没有达到奖励目标或已获取到了所有奖励 故不弹窗")
                            return
                        }
                    }
                }

                // Reached after queuing or when resInfo is null; disposing and nulling the field
                // lets the next checkShowClockDialog call pass the pending-request guard.
                GET_CLOCK_DIALOG_DATA_DISPOSSABLE?.dispose()
                GET_CLOCK_DIALOG_DATA_DISPOSSABLE = null
            }

            // Clearing the pending marker here as well lets a later call retry after an error.
            override fun onFailure(retModel: BaseModle<ClockDialogInfo>?, throwable: Throwable) {
                GET_CLOCK_DIALOG_DATA_DISPOSSABLE?.dispose()
                GET_CLOCK_DIALOG_DATA_DISPOSSABLE = null
            }
        })
    }

    /**
     * Reads the clock_shared preferences synchronously and calls the listener before returning.
     * Example: user 42 on SKU 7 first reads the key last_clock_date_42_7 and, if that value is
     * empty, falls back to last_clock_date42.
     */
    override fun isClockToday(listener: IClockModuleService.OnIsClockTodayResponseListener?) {
        val sharedPreferences = ApplicationHelper.mAppContext.getSharedPreferences(
                "clock_shared", Context.MODE_PRIVATE)

        val userId = UserHelper.USERID
        var lastClockDateInSp = sharedPreferences.getString("last_clock_date_${userId}_${SkuHelper.SKU_ID_CURRENT}", "")

        if (TextUtils.isEmpty(lastClockDateInSp)) {
            // 按用户和SKU存储的日期为空时，读取旧版本只按用户存储的日期
            lastClockDateInSp = sharedPreferences.getString("last_clock_date${userId}", "")
        }

        // Today's date is formatted in the same yyyy-MM-dd form, so any other stored date, or an
        // empty string, yields false.
        val isClockToday = lastClockDateInSp == SimpleDateFormat("yyyy-MM-dd").format(
                System.currentTimeMillis())
        listener?.onResponse(isClockToday)
    }

    /**
     * Each setter overwrites one companion slot, so the last listener set applies to every
     * instance, and passing null clears it.
     */
    override fun setOnClickClockShareListener(listener: IClockModuleService.OnClickClockShareListener?) {
        onClickClockShareListener = listener
    }

    override fun setOnClickUseCouponsListener(listener: IClockModuleService.OnClickUseCouponsListener?) {
        onClickUseCouponsListener = listener
    }

    override fun setOnClockSuccessListener(listener: IClockModuleService.OnClockSuccessListener?) {
        onClockSuccessListener = listener
    }

    override fun setOnClickFeedbackButtonListener(listener: View.OnClickListener?) {
        onClickFeedbackButtonListener = listener
    }

    override fun setOnClickJpushNotificationListener(listener: IClockModuleService.OnClickJpushNotificationListener?) {
        onClickJpushNotificationListener = listener
    }

    /**
     * Picks a toast message when the user id is non-positive or there is no network. Otherwise it
     * starts ClockInActivity and returns without a toast; a null context in that branch starts
     * nothing.
     */
    override fun startClockDetailActivity(context: Context?) {
        val userId = UserHelper.USERID
        val str = if (userId <= 0) {
            R.string.clock_please_login_retry
        } else if (!NetworkUtils2.isNetworkConnected(context)) {
            R.string.clock_please_check_network
        } else {
            if (context != null) {
                val intent = Intent(context.applicationContext, ClockInActivity::class.java)
                // Starting an activity from a non-Activity context requires
                // FLAG_ACTIVITY_NEW_TASK, otherwise Android throws.
                if (context !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
                // 设置打卡弹窗为已关闭
                AppManager.getInstance().setPopupShown("com.evdanix.clockin.view.ClockDialogFragment", true)
                // Clearing the queue flag lets a later checkShowClockDialog call queue the dialog
                // again.
                CLOCK_DIALOG_IN_PUW_MANAGER_QUEUE = false
            }

            return
        }

        ToastUtils.showToast(context, str)
    }

    companion object {

        const val GIFT_TYPE_COUPIN = 1
        const val GIFT_TYPE_COUPIN_BOOK = 0

        /**
         * Non-null and not yet disposed means a dialog-data request is still pending.
         */
        var GET_CLOCK_DIALOG_DATA_DISPOSSABLE: Disposable? = null // 获取打卡弹窗数据接口

        /**
         * Set when the dialog is queued and cleared when the clock-in page is opened.
         */
        var CLOCK_DIALOG_IN_PUW_MANAGER_QUEUE = false // 打卡弹窗是否在弹窗管理器队列中

        var onClickClockShareListener: IClockModuleService.OnClickClockShareListener? = null
        var onClickUseCouponsListener: IClockModuleService.OnClickUseCouponsListener? = null
        var onClockSuccessListener: IClockModuleService.OnClockSuccessListener? = null
        var onClickFeedbackButtonListener: View.OnClickListener? = null
        var onClickJpushNotificationListener: IClockModuleService.OnClickJpushNotificationListener? = null

    }

}
