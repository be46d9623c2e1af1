/*
 * Sends the chapter-list request through RetrofitUtil's service on the IO scheduler and delivers
 * the result to the caller's Observer on the Android main thread.
 */
package com.evdanix.qbank.ui.chapter.model

import com.evdanix.qbank.bean.BaseModle
import com.evdanix.qbank.bean.chapter.TestChapterEntity
import com.evdanix.qbank.net.RetrofitUtil
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * des:章节model
 */
class QbankTestChapterModel {

    fun requestData(
        jsonMap: HashMap<String, Any>,
        observer: Observer<BaseModle<java.util.ArrayList<TestChapterEntity>>>
    ) {
        // observeOn moves delivery to the main thread, so the observer can set LiveData values
        // directly.
        RetrofitUtil.getService()
            .getTestChapter(jsonMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }
}
