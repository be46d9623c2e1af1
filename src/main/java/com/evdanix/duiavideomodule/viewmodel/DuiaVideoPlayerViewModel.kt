/*
 * Holds the data for a video player screen and loads it from several network services through
 * RxJava calls that subscribe on the io scheduler. Each loader posts its result, or null on any
 * failure, to an UnPeekLiveData field for observers to read. The video ad, danmu, interaction,
 * subtitle-navigation and daily-data loaders work this way. Because these results arrive off the
 * main thread, the loaders use postValue rather than setValue. Some state lives in plain fields
 * instead: the cached ad, the danmu failure counter, the unlock flag and the subject name.
 * Sharing, danmu upload and unlocking hand their work to DevEnvConfig or to the API and return
 * nothing to observers.
 */
package com.evdanix.duiavideomodule.viewmodel

import android.annotation.SuppressLint
import appinfo.AppInfo2
import sku.SkuHelper2
import session.UserSession
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.evdanix.duiavideomiddle.base.getAppContext
import com.evdanix.duiavideomiddle.bean.BaseAdModle
import com.evdanix.duiavideomiddle.bean.EveryDay
import com.evdanix.duiavideomiddle.bean.NormalShareInfo
import com.evdanix.duiavideomiddle.bean.UnPeekLiveData
import com.evdanix.duiavideomiddle.bean.VideoAdRespBean
import com.evdanix.duiavideomiddle.bean.VideoDanmuBean
import com.evdanix.duiavideomiddle.bean.VideoHudongBean
import com.evdanix.duiavideomiddle.bean.VideoNavigationSrtBean
import com.evdanix.duiavideomiddle.ext.notNull
import com.evdanix.duiavideomiddle.net.getAiApiService
import com.evdanix.duiavideomiddle.net.getApiService
import com.evdanix.duiavideomiddle.utils.ApiObserver
import com.evdanix.duiavideomiddle.utils.DevEnvConfig
import com.evdanix.duiavideomiddle.utils.getSku
import com.evdanix.qbank_transfer.QbankServeListener
import com.evdanix.qbank_transfer.QbankTransferHelper
import com.evdanix.qbank_transfer.bean.HomeSubjectEntity
import com.evdanix.tool_core.helper.AppContextHelper
import com.evdanix.tool_core.utils.CommonUtils2
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * Extends BaseViewModel, so its fields live as long as the screen's view model; none of the Rx
 * subscriptions are stored or disposed here.
 */
class DuiaVideoPlayerViewModel : BaseViewModel() {

    companion object {
        /**
         * Length of each danmu request window, sent to appGetBarrageData and added to the start
         * time; with time = 600 the window's end, and the placeholder's end, is 900.
         */
        val TIMEINTERVAL = 300
    }

    //视频广告
    val videoAdRespBeanLiveData = UnPeekLiveData<VideoAdRespBean>()
    //弹幕
    val videoDanmuBeanList = UnPeekLiveData<List<VideoDanmuBean>?>()
    //互动内容
    val videoHudongBeanList = UnPeekLiveData<MutableList<VideoHudongBean>?>()
    //字幕时间戳
    val videoNavigationSrtBean = UnPeekLiveData<VideoNavigationSrtBean?>()
    //每日数据
    val everyDayLiveData = UnPeekLiveData<EveryDay?>()


    //广告数据
    var adInfo: VideoAdRespBean? = null
    //获取弹幕数据出错的失败次数
    var danmuPostErroTimes = 0
    //是否去解锁视频
    var goUnLockVideo: Boolean = false

    /**
     * Reset to empty at the start of every loadSubjectName call, so it can only hold a name once
     * that call's listener succeeds.
     */
    var subjectName = ""

    //每日数据
    fun getEveryDay(sku: Long) {

        // Read on every call rather than cached, so a user change between calls is picked up.
        var userId = UserSession.getUserId()


        // Both "days" and "timestamp" carry the same current time in milliseconds; the map is
        // serialized to JSON as the request body.
        val params = mutableMapOf(
            "days" to System.currentTimeMillis(),
            "timestamp" to System.currentTimeMillis(),
            "sku" to sku,
            "userId" to userId
        )


        val obj = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),GsonUtils.toJson(params))


        getAiApiService()
                .getEveryDay(obj)
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // An OK response with null data is treated like a failure, so observers get
                    // null in both cases.
                    if (it.isOk()&&it.data!=null){
                        everyDayLiveData.postValue(it.data)
                    }else{
                        everyDayLiveData.postValue(null)
                    }
                }, {
                    everyDayLiveData.postValue(null)
                })
    }



    fun getVideoShareInfo(
        appType: Int,
        platFromType: Int,
        title: String?,
        content: String?,
        picPath: String?,
        courseId: Long,
        playingVideoId: Long
    ) {
        // With a picture path the share starts at once with no share info; without one, share info
        // is fetched first and then passed as the last argument.
        if (picPath != null) {
            DevEnvConfig.getInstance().shareVideo(
                AppContextHelper.getContext(),
                platFromType, //分享平台
                title, //标题
                content, //内容
                picPath, //图片
                courseId,
                playingVideoId,
                null
            )
        } else {
            // Only this branch switches to the main thread, because onFail shows a toast.
            getApiService().getNormalShareInfo(appType, 96)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ApiObserver<NormalShareInfo>() {
                    override fun onFail(e: Throwable) {
                        ToastUtils.showShort("分享失败,请检查您的网络!")
                    }

                    override fun onResult(result: NormalShareInfo) {
                        DevEnvConfig.getInstance().shareVideo(
                            AppContextHelper.getContext(),
                            platFromType, //分享平台
                            title, //标题
                            content, //内容
                            picPath, //图片
                            courseId,
                            playingVideoId,
                            result

                        )
                    }
                })
        }
    }


    //初始化广告数据
    @SuppressLint("CheckResult")
    fun initAdInfo(sectionId: Int) {
        // The sku from SkuHelper2 is narrowed to Int for this request.
        getApiService().getVideoAd(
            sectionId = sectionId,
            appType = AppInfo2.getAppType(),
            sku = SkuHelper2.getSku(getAppContext()).toInt()
        )
            .subscribeOn(Schedulers.io())
            .subscribe({
                // On an OK response the data is both cached in adInfo and posted, even if it is
                // null; on failure only null is posted and any earlier adInfo is kept.
                if (it.isOk()) {
                    adInfo = it.data
                    videoAdRespBeanLiveData.postValue(it.data)
                } else {
                    videoAdRespBeanLiveData.postValue(null)
                }
            }, {
                videoAdRespBeanLiveData.postValue(null)
            })
    }

    /**
     * 获取弹幕数据
     */

    fun initDanmuData(sectionId: Int, time: Int) {
        // Requests are skipped only while more than two failures are counted; a successful
        // response resets the count to 0, and so does a failure once the count has reached 2.
        if (danmuPostErroTimes <= 2) {
            // The counter is changed from io-thread callbacks without synchronization, so
            // overlapping calls can interleave their updates.
            getApiService().appGetBarrageData(sectionId, time, TIMEINTERVAL)
                .subscribeOn(Schedulers.io())
                .subscribe({
                    if (it.isOk()) {
                        danmuPostErroTimes = 0
                        // An empty page still gets a single placeholder danmu whose postEndTime
                        // marks where the next window starts.
                        if (it.data.isNullOrEmpty()) {
                            videoDanmuBeanList.postValue(
                                listOf(
                                    VideoDanmuBean(
                                        id = "",
                                        courseId = sectionId,
                                        postEndTime = time + TIMEINTERVAL,
                                        postStartTime = 0,
                                        replyTime = time + TIMEINTERVAL
                                    )
                                )
                            )
                        } else {
                            if (it.data!!.isNotEmpty())
                                // The last item's postEndTime is overwritten with the window end,
                                // giving observers the same next-window marker the placeholder
                                // carries.
                                it.data!!.last().postEndTime = time + TIMEINTERVAL
                            videoDanmuBeanList.postValue(it.data)

                        }
                    } else {
                        // Failure sequence: a count of 0 becomes 1 and posts null, 1 becomes 2 and
                        // posts null, and at 2 the placeholder is posted and the count drops back
                        // to 0.
                        if (danmuPostErroTimes == 2) {
                            videoDanmuBeanList.postValue(
                                listOf(
                                    VideoDanmuBean(
                                        id = "",
                                        courseId = sectionId,
                                        postEndTime = time + TIMEINTERVAL,
                                        postStartTime = 0,
                                        replyTime = time + TIMEINTERVAL
                                    )
                                )
                            )
                            danmuPostErroTimes = 0
                        } else {
                            danmuPostErroTimes += 1
                            videoDanmuBeanList.postValue(null)
                        }
                    }
                }, {
                    // A thrown error follows the same sequence as a non-OK response.
                    if (danmuPostErroTimes == 2) {
                        videoDanmuBeanList.postValue(
                            listOf(
                                VideoDanmuBean(
                                    id = "",
                                    courseId = sectionId,
                                    postEndTime = time + TIMEINTERVAL,
                                    postStartTime = 0,
                                    replyTime = time + TIMEINTERVAL
                                )
                            )
                        )
                        danmuPostErroTimes = 0
                    } else {
                        danmuPostErroTimes += 1
                        videoDanmuBeanList.postValue(null)
                    }
                })
        }
    }


    //加载科目名称

    fun loadSubjectName(subjectId: Long) {

        subjectName = ""

        // Zero or negative ids return with the name still empty and no request made.
        if (subjectId<=0){
            return
        }
        val sku = getSku()

        QbankTransferHelper.getInstance().getSubjectList(sku, object :
            QbankServeListener<ArrayList<HomeSubjectEntity>> {


            override fun onError() {
                subjectName = ""
            }


            override fun onSuccess(data: ArrayList<HomeSubjectEntity>) {
                // No break, so if several subjects share the id the last one wins; with no match
                // the name stays empty.
                for (subject in data) {
                    if (subject.id == subjectId) {
                        subjectName = subject.subName
                    }
                }
            }
        })

    }

    /**
     * 获取互动信息
     */
    fun postGetHudongData(sectionId: Int, userId: Int) {
        getApiService().appGetHudongData(sectionId, userId)
            .subscribeOn(Schedulers.io())
            .subscribe({
                // Null or empty data both post null, so observers never get an empty list.
                if (it.isOk() && !it.data.isNullOrEmpty()) {
                    // Copied into a mutable list so observers can change it.
                    videoHudongBeanList.postValue(it.data?.toMutableList())
                } else {
                    videoHudongBeanList.postValue(null)
                }
            }, {
                videoHudongBeanList.postValue(null)
            })
    }

    fun postGetNavigationSrtInfo(sectionId: Int) {
        // Failures and missing data both post null, clearing any earlier navigation for observers.
        getApiService().getNavigationSrt(sectionId = sectionId)
            .subscribeOn(Schedulers.io())
            .subscribe({
                if (it.isOk()) {
                    it.data.notNull({ _ ->
                        videoNavigationSrtBean.postValue(it.data)
                    }, {
                        videoNavigationSrtBean.postValue(null)
                    })
                } else {
                    videoNavigationSrtBean.postValue(null)
                }
            }, {
                videoNavigationSrtBean.postValue(null)
            })
    }

    /**
     * 弹幕数据上传
     */

    fun saveDanmuData(
        content: String,
        phoneNumer: String,
        sectionId: Int,
        time: Int,
        type: Int,
        userId: Int,
        userNickname: String,
        interactionId: Int?
    ) {

        // The phone number is passed through CommonUtils2.rsaEncrypt with the embedded string
        // before sending; type 0 is sent as 1 and any other value as 2.
        getApiService().saveBarrageData(
            content = content,
            phoneNumber = CommonUtils2.rsaEncrypt(
                phoneNumer,
                "MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAMG83UpdJeDHk5P3hlyrdqlKgB+nHlLxFps75oDnHqscqb8Y/ChIGJYH5hzP8mVyyLcMALg175LiGRT0/EAQ318CAwEAAQ=="
            ),
            sectionId = sectionId,
            time = time,
            type = if (type == 0) 1 else 2,
            userId = userId,
            userNickname = userNickname,
            interactionId = interactionId
        )
            .subscribeOn(Schedulers.io())
            .subscribe({
            }, {
            })
    }

    /**
     * 解锁视频
     */
    fun unLockVideo2POP() {
        // The flag is set before the unlock call and never cleared here, so whoever reads it must
        // reset it.
        goUnLockVideo = true
        DevEnvConfig.getInstance().unlockVideo(17)
    }

    /**
     * 解锁视频->跳转微信
     */
    fun unLockVideo2WX(location: Int) {
        goUnLockVideo = true
        // Same flag as the pop-up path; location is passed through to DevEnvConfig unchanged.
        DevEnvConfig.getInstance().unlockVideoAt(16, location)
    }

    /**
     * 视频广告
     */
    fun updateVideoAdData(
        advertId: Int,
        source: Int,
        type: Int
    ): Observable<BaseAdModle<VideoAdRespBean?>> {
        // Unlike the other loaders this returns the Observable unsubscribed, so nothing is sent
        // until the caller subscribes, and the caller picks the thread results arrive on.
        return getApiService().updateVideoAdData(advertId = advertId, source = source, type = type)
            .subscribeOn(Schedulers.io())
    }


}
