/*
 * Sends the clock-in HTTP requests through ClockHttpServer.clockHttpApi, each on the io scheduler
 * with results on the main thread, and adapts ApiObserver callbacks to OnHttpResponseListenner2.
 * Several requests turn a FAILURE_CAUSE_NO_INFO failure into a success, because an answer without
 * resInfo arrives as a failure. A confirmed clock-in, either from clockSign or from dialog info
 * with status 1, writes today's date to the "clock_shared" preferences and then calls the host's
 * success listener. Monthly log results are cached in CalendarDataCache, and the cache is checked
 * before any request is sent.
 */
package com.evdanix.clockin.module

import android.content.Context
import com.evdanix.clockin.entity.BaseAward
import com.evdanix.clockin.entity.ClockDialogInfo
import com.evdanix.clockin.entity.ClockInLog
import com.evdanix.clockin.entity.TargetAward
import com.evdanix.clockin.http.ClockHttpServer
import com.evdanix.clockin.service.ClockModuleServiceImpl
import com.evdanix.clockin.utils.CalendarDataCache
import com.evdanix.duiba.base_core.global.config.ApplicationHelper
import com.evdanix.duiba.base_core.global.config.SkuHelper
import com.evdanix.duiba.base_core.global.config.UserHelper
import com.evdanix.duiba.base_core.http.ApiObserver
import com.evdanix.duiba.base_core.http.BaseModle
import com.evdanix.duiba.base_core.http.OnHttpResponseListenner2
import com.evdanix.duiba.base_core.kt.ext.HttpApiWrongState
import com.evdanix.duiba.base_core.kt.ext.getHttpApiFailureCause
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat

class ClockInModelImpl : IClockInModel {
    override fun clockSign(
        skuId: Int,
        userId: Int,
        onResponse: OnHttpResponseListenner2<BaseModle<BaseAward>>
    ) {
        // On success the model is forwarded first, then the date is saved, then the host is
        // notified, in that order.
        ClockHttpServer.clockHttpApi.clockSign(skuId, userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiObserver<BaseModle<BaseAward>>(){
                override fun onComplete() {
                }

                override fun onFailure(baseModule: BaseModle<BaseAward>?, e: Throwable) {
                    //本打卡没有奖励时，也是成功状态
                    baseModule?.let {
                        // When a model is present, a NO_INFO failure means the sign-in succeeded
                        // without a reward. It is routed through onSuccess, so it also saves the
                        // date and notifies the host. Any other cause is reported as a failure.
                        if (getHttpApiFailureCause(e) == HttpApiWrongState.FAILURE_CAUSE_NO_INFO){
                            onSuccess(it)
                        }else{
                            onResponse.onFailure(it,e)
                        }
                        // This return stops the non-null case from also reaching the failure call
                        // below.
                        return
                    }
                    // Without a model the request counts as failed, whatever the cause.
                    onResponse.onFailure(baseModule,e)
                }

                override fun onSubscribe(d: Disposable) {
                    onResponse.onSubscribe(d)
                }

                override fun onSuccess(baseModule: BaseModle<BaseAward> ) {
                    onResponse.onSuccsess(baseModule)
                    saveLastClockDate()
                    notifyHostClockSuccess()
                }

            })
    }

    override fun getClockDescription(
        skuId: Int,
        onResponse: OnHttpResponseListenner2<BaseModle<String>>
    ) {
        ClockHttpServer.clockHttpApi.getClockDescription(skuId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :ApiObserver<BaseModle<String>>(){
                override fun onComplete() {

                }

                override fun onFailure(baseModule: BaseModle<String>?, e: Throwable) {
                    //没有打卡描述时没有resInfo，会走进失败回调，所以手动回调成功
                    if (getHttpApiFailureCause(e) == HttpApiWrongState.FAILURE_CAUSE_NO_INFO){
                        // The model passed here may be null, so the listener's onSuccsess must
                        // accept a missing model.
                        onResponse.onSuccsess(baseModule)
                    }else{
                        onResponse.onFailure(baseModule,e)
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    onResponse.onSubscribe(d)
                }

                override fun onSuccess(baseModule: BaseModle<String>) {
                    onResponse.onSuccsess(baseModule)
                }

            })
    }

    override fun getClockDialogInfo(
        skuId: Int,
        userId: Int,
        last: Int,
        backGift: Int,
        onResponse: OnHttpResponseListenner2<BaseModle<ClockDialogInfo>>
    ) {
        // last and backGift go to the server unchanged, and the shorter overload sends backGift as
        // 0.
        ClockHttpServer.clockHttpApi.getClockDialogInfo(skuId, userId, last,backGift )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiObserver<BaseModle<ClockDialogInfo>>(){
                override fun onComplete() {
                }

                override fun onFailure(baseModule: BaseModle<ClockDialogInfo>?, e: Throwable) {
                    onResponse.onFailure(baseModule,e)
                }

                override fun onSubscribe(d: Disposable) {
                    onResponse.onSubscribe(d)
                }

                override fun onSuccess(baseModule: BaseModle<ClockDialogInfo>) {
                    onResponse.onSuccsess(baseModule)
                    // A missing resInfo maps to -1. Only status 1 counts as clocked in and
                    // triggers the date save and the host notification.
                    val status = baseModule.resInfo?.status ?: -1
                    if (status == 1){
                        saveLastClockDate()
                        notifyHostClockSuccess()
                    }
                }
            })
    }

    override fun getClockDialogInfo(
        skuId: Int,
        userId: Int,
        last: Int,
        onResponse: OnHttpResponseListenner2<BaseModle<ClockDialogInfo>>
    ) {
        getClockDialogInfo(skuId, userId, last,0,onResponse)
    }

    override fun getClockInLog(
        skuId: Int,
        userId: Int,
        year: Int,
        month: Int,
        onResponse: OnHttpResponseListenner2<BaseModle<ClockInLog>>
    ) {
        // Builds a yyyyMM string with a zero-padded month: month 3 appends "03" and month 11
        // appends "11". Months are taken as 1-based and are not range-checked.
        val time = if (month < 10 ){
            "$year" + "0" + "$month"
        }else{
            "$year" + "$month"
        }
        getClockInLog(skuId, userId, time,onResponse)

    }

    override fun getClockInLog(
        skuId: Int,
        userId: Int,
        month: String,
        onResponse: OnHttpResponseListenner2<BaseModle<ClockInLog>>
    ) {
        // The cache is looked up by the month string alone, without skuId or userId.
        val clockInLog = CalendarDataCache.INSTANCE.get(month)
        if (clockInLog != null) {
            // A cache hit answers synchronously, before this method returns, and never calls
            // onSubscribe, so callers cannot rely on receiving a Disposable.
            onResponse.onSuccsess(clockInLog)
            return
        }
        ClockHttpServer.clockHttpApi.getClockInLog(skuId, userId, month)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiObserver<BaseModle<ClockInLog>>(){
                override fun onComplete() {
                }
                override fun onFailure(baseModule: BaseModle<ClockInLog>?, e: Throwable) {
                    onResponse.onFailure(baseModule,e)
                }

                override fun onSubscribe(d: Disposable) {
                    onResponse.onSubscribe(d)
                }

                // Only successful answers are cached, so a failed month is requested again on the
                // next call.
                override fun onSuccess(baseModule: BaseModle<ClockInLog>) {
                    onResponse.onSuccsess(baseModule)
                    // 日历数据缓存
                    CalendarDataCache.INSTANCE.put(month, baseModule)
                }

            })
    }

    override fun getTargetAwardList(
        skuId: Int,
        userId: Int,
        onResponse: OnHttpResponseListenner2<BaseModle<List<TargetAward>>>
    ) {
        ClockHttpServer.clockHttpApi.getTargetAwardList(skuId,userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiObserver<BaseModle<List<TargetAward>>>(){
                override fun onComplete() {
                }

                override fun onFailure(
                    baseModule: BaseModle<List<TargetAward>>?,
                    e: Throwable
                ) {
                    // An empty target award list arrives as NO_INFO and is reported as a success,
                    // with a model that may be null.
                    if (getHttpApiFailureCause(e) == HttpApiWrongState.FAILURE_CAUSE_NO_INFO){
                        onResponse.onSuccsess(baseModule)
                    }else{
                        onResponse.onFailure(baseModule,e)
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    onResponse.onSubscribe(d)
                }

                override fun onSuccess(baseModule: BaseModle<List<TargetAward>>) {
                    onResponse.onSuccsess(baseModule)
                }

            })
    }

    private fun saveLastClockDate() {
        val context = ApplicationHelper.mAppContext
        val sharedPreferences = context.getSharedPreferences("clock_shared", Context.MODE_PRIVATE)
        // SimpleDateFormat without an explicit zone uses the device's default time zone, so the
        // stored value is the local calendar day.
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val date = sdf.format(System.currentTimeMillis())
        val userid = UserHelper.USERID
        val skuId = SkuHelper.SKU_ID_CURRENT
        // The key is per user and current SKU, for example last_clock_date_123_5. The skuId of the
        // request is not used.
        val key = "last_clock_date_${userid}_$skuId"
        sharedPreferences.edit().putString(key, date).apply()
    }

    /**
     * 通知 打卡成功了，宿主更新数据
     */
    private fun notifyHostClockSuccess(){
        // With no listener registered on ClockModuleServiceImpl, the safe call does nothing and
        // the host is not told.
        ClockModuleServiceImpl.onClockSuccessListener?.onClockSuccess()
    }


}
