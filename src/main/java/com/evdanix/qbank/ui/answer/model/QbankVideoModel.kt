/*
 * Looks up the video entries for one video id on the IO scheduler and returns the VideoEntity list
 * to the observer on the Android main thread; the class holds no state between calls.
 */
package com.evdanix.qbank.ui.answer.model

import com.evdanix.qbank.bean.BaseModle
import com.evdanix.qbank.bean.answer.VideoEntity
import com.evdanix.qbank.net.RetrofitUtil
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class QbankVideoModel {

    /**
     * 获取视频地址
     */
    fun getVideoUrl(videoId: String, observer: Observer<BaseModle<List<VideoEntity>>>) {
        RetrofitUtil.getService().getVideoUrl(videoId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }
}
