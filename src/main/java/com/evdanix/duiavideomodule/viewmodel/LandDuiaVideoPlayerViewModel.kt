/*
 * Fetches the list of video URL entries for the current course item and publishes it through
 * videoUrlInfosLiveData. When a request fails, it falls back once to the other line. Callers must
 * pass a controller to setVideoData before any request, because videoCustomController is lateinit.
 * initOnlineConfigParm can replace the default line and type of 1 with values from remote config.
 */
package com.evdanix.duiavideomodule.viewmodel

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.evdanix.duiavideomiddle.bean.VideoUrlInfoBean
import com.evdanix.duiavideomiddle.net.apiService
import com.evdanix.duiavideomiddle.utils.ApiObserver
import com.evdanix.videotransfer.entity.VideoCustomController
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import config.ConfigManager

class LandDuiaVideoPlayerViewModel : BaseViewModel() {
    /**
     * Besides the server's list, an empty list is posted once both lines have failed.
     */
    var videoUrlInfosLiveData = MutableLiveData<List<VideoUrlInfoBean>>()
    lateinit var videoCustomController: VideoCustomController
    var videoType = 1
    var videoLine = 1
    /**
     * True only while a fallback request is in flight. It lets onFail tell a first failure from a
     * second, so each getVideoUrl call retries at most once.
     */
    var changeLineState = false

    /**
     * Requests the video url again on the other line; the current line is left unchanged.
     */
    fun changeVideoUrlLin() {
        changeLineState = true
        getVideoUrl(if (videoLine == 1) 2 else 1, videoType)
    }

    fun getVideoUrl(pLine:Int,pType:Int) {
        val apiObserver: ApiObserver<List<VideoUrlInfoBean>> = object : ApiObserver<List<VideoUrlInfoBean>>() {
            override fun onFail(e: Throwable) {
                // On a first failure, the retry derives its line from videoLine and videoType, not
                // from pLine and pType, so the line of the failed request does not decide the
                // alternative.
                if (!changeLineState) {
                    changeVideoUrlLin()
                } else {
                    changeLineState = false
                    videoUrlInfosLiveData.postValue(ArrayList())
                }
            }

            override fun onResult(result: List<VideoUrlInfoBean>) {
                changeLineState = false
                videoUrlInfosLiveData.postValue(result)
            }
        }

        // courseId and playData are converted with toInt, so both must hold decimal integers.
        // Results and failures are handled on the main thread.
        apiService.getVideoUrl(videoCustomController.courseId.toInt(),videoCustomController.playData.toInt(),pLine,pType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiObserver)
    }

    /**
     * 初始化线上控制参数
     */
    fun initOnlineConfigParm(context: Context) {
        var tempVideoLine: String? = ConfigManager.getInstance().getString(context, "videoLine")
        var tempVideoType: String? = ConfigManager.getInstance().getString(context, "videoType")
        if (!TextUtils.isEmpty(tempVideoLine)) {
            // Only non-empty values override the defaults. A non-numeric value makes toInt throw
            // here.
            videoLine = tempVideoLine!!.toInt()
        }
        if (!TextUtils.isEmpty(tempVideoType)) {
            videoType = tempVideoType!!.toInt()
        }
    }

    fun setVideoData(videoData: VideoCustomController) {
        videoCustomController = videoData
    }
}
