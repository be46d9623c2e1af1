/*
 * Keeps clock-in dialog state in the private "clock_shared" SharedPreferences, scoped per user and
 * SKU, and wraps the sign-in request so that earned awards are queued locally. The
 * last-dialog-date save and read share one key built from UserHelper.USERID and
 * SkuHelper.SKU_ID_CURRENT. saveBaseAward appends awards as JSON to a single string,
 * getNotAlertUserAwards parses that string back and clearNotAlertUserAwards removes it, so all
 * three must build the same key. clockSign feeds that queue after a sign-in that returns an award
 * with a positive id.
 */
package com.evdanix.clockin.module

import android.content.Context
import android.text.TextUtils
import com.evdanix.clockin.entity.BaseAward
import com.evdanix.duiba.base_core.global.config.ApplicationHelper
import com.evdanix.duiba.base_core.global.config.SkuHelper
import com.evdanix.duiba.base_core.global.config.UserHelper
import com.evdanix.duiba.base_core.http.BaseModle
import com.evdanix.duiba.base_core.http.OnHttpResponseListenner2
import com.google.gson.Gson
import com.tencent.mars.xlog.Log
import io.reactivex.disposables.Disposable

class ClockDialogFragmentModuleImpl : IClockDialogFragmentModule {
    /**
     * 上次创建弹窗的时间
     */
    override fun saveLastCreateClockDialogDate(date:String) {
        val context = ApplicationHelper.mAppContext
        val sharedPreferences = context.getSharedPreferences("clock_shared", Context.MODE_PRIVATE)
        val userid = UserHelper.USERID
        val skuId = SkuHelper.SKU_ID_CURRENT
        // For user 123 on SKU 5 the key reads last_create_clock_dialog_date_123_5, and the read
        // side must build exactly the same string.
        val key = "last_create_clock_dialog_date_${userid}_$skuId"
        sharedPreferences.edit().putString(key, date).apply()
    }

    override fun getLastCreateClockDialogDate(): String {
        val context = ApplicationHelper.mAppContext
        val sharedPreferences = context.getSharedPreferences("clock_shared", Context.MODE_PRIVATE)
        val userid = UserHelper.USERID
        val skuId = SkuHelper.SKU_ID_CURRENT
        val key = "last_create_clock_dialog_date_${userid}_$skuId"
        var lastCreateClockDialogDate = sharedPreferences.getString(key, "")
        // Empty covers both a missing key and a stored empty value. Only then is the legacy
        // per-user key without the SKU read, so its value serves every SKU of that user until a
        // new date is saved under the new key.
        if (TextUtils.isEmpty(lastCreateClockDialogDate)){
            //修改sp中的key，改成带skuId的，兼容旧的key
            val oldKey = "last_create_clock_dialog_date" + userid
            lastCreateClockDialogDate = sharedPreferences.getString(oldKey, "")
        }
        return lastCreateClockDialogDate
    }

    /**
     * 记录已领取但是没提醒的打卡奖励
     */
    override fun saveBaseAward(award: BaseAward?,skuId:Int) {
        //1.取出历史记录
        val toJson = Gson().toJson(award)
        val userid = UserHelper.USERID
        val context = ApplicationHelper.mAppContext
        val sharedPreferences = context.getSharedPreferences("clock_shared", Context.MODE_PRIVATE)
        // The key has a double underscore after the prefix, for example
        // acquired_and_not_alert_user_award__5_123 for SKU 5 and user 123.
        val sp = sharedPreferences.getString(
            "acquired_and_not_alert_user_award_" +
                "_$skuId"
                + "_$userid",
            ""
        )
        // Each save appends one JSON entry followed by ###, so two saves leave {...}###{...}###.
        // Nothing is deduplicated, so saving the same award twice stores it twice.
        val spItemBuilder = StringBuilder()
        if (!TextUtils.isEmpty(sp))spItemBuilder.append(sp)
        spItemBuilder.append(toJson)
        //条目与条目的分割是"###" 因为json也会有逗号
        spItemBuilder.append("###")
        sharedPreferences.edit().putString("acquired_and_not_alert_user_award_" +
            "_$skuId"
            + "_$userid",spItemBuilder.toString()).apply()
    }

    /**
     * 取出已领取但是没提醒的打卡奖励
     * userId用于区分不同用户
     */
    override fun getNotAlertUserAwards(skuId:Int): MutableList<BaseAward>? {
        val userid = UserHelper.USERID
        val context = ApplicationHelper.mAppContext
        val sharedPreferences = context.getSharedPreferences("clock_shared", Context.MODE_PRIVATE)
        val spItem = sharedPreferences.getString(
            "acquired_and_not_alert_user_award_" +
                "_$skuId"
                + "_$userid",
            ""
        )
        // Returns null rather than an empty list when nothing is stored, so callers must check for
        // null.
        if (TextUtils.isEmpty(spItem))return null
        // The trailing separator leaves an empty last piece: "A###B###" splits into A, B and "",
        // and the loop skips the empty one.
        val split = spItem.split("###")
        val mutableList = mutableListOf<BaseAward>()
        for (s in split) {
            if (TextUtils.isEmpty(s))continue
            // Each piece is parsed into a BaseAward with a new Gson. A malformed piece makes
            // fromJson throw, which ends the whole read.
            val baseAward = Gson().fromJson(s, BaseAward::class.java)
            mutableList.add(baseAward)
        }
        return mutableList
    }

    /**
     * 清理已领取但是没提醒的打卡奖励
     * userId用于区分不同用户
     */
    override fun clearNotAlertUserAwards(skuId:Int) {
        val userid = UserHelper.USERID
        val context = ApplicationHelper.mAppContext
        val sharedPreferences = context.getSharedPreferences("clock_shared", Context.MODE_PRIVATE)
        // Removes the whole queued string in one edit. apply writes to disk later, but later reads
        // through SharedPreferences see the removal at once.
        sharedPreferences.edit().remove(("acquired_and_not_alert_user_award_" +
            "_$skuId") +
            "_$userid").apply()
    }

    override fun clockSign(
        skuId: Int,
        userId: Long,
        onHttpResponseListenner2: OnHttpResponseListenner2<BaseModle<BaseAward>>
    ) {
        // The Long userId is narrowed with toInt, which keeps only the low 32 bits. The caller's
        // callbacks are forwarded unchanged. The inner model saves the clock date and notifies the
        // host only after this wrapper's onSuccsess returns.
        ClockInModelImpl().clockSign(skuId,userId.toInt(), object : OnHttpResponseListenner2<BaseModle<BaseAward>>{
            override fun onFailure(data: BaseModle<BaseAward>?, throwable: Throwable) {
                onHttpResponseListenner2.onFailure(data,throwable)
            }

            override fun onSubscribe(disposable: Disposable) {
                onHttpResponseListenner2.onSubscribe(disposable)
            }

            override fun onSuccsess(data: BaseModle<BaseAward>?) {
                // The caller is told before the award is queued, so calling getNotAlertUserAwards
                // inside that callback will not yet return this award.
                onHttpResponseListenner2.onSuccsess(data)
                val baseAward = data?.resInfo
                // The award is stored under the SKU that is current when the response arrives, not
                // the skuId passed to clockSign.
                val nowSkuId = SkuHelper.SKU_ID_CURRENT
                // Only awards with a positive id are queued. A null resInfo or an id of 0 means
                // this sign-in earned nothing.
                if(baseAward != null && baseAward.id > 0){
                    Log.d("ClockDialogFragmentModule","本次打卡获得了奖励")
                    saveBaseAward(baseAward,nowSkuId)
                }
            }
        })
    }

}
