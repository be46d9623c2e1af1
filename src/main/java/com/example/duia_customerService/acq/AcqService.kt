package com.example.duia_customerService.acq

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * Records that a user is led from a position and scene and fetches the link for it. With status
 * true the callback gets the server's link (only when there is one); with status false the link is
 * only recorded and the callback runs whatever the answer.
 */
object AcqService {

    @JvmStatic
    fun gatherAcqLink(skuId: Int, position: String, scene: String, status: Boolean, callback: (String) -> Unit) {
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                AcqLinkUtil.createCommonParam(skuId, position, scene))
        AcqServiceHelper.makeRequest()
                .gatherAcqLink(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    val link = it.data ?: ""
                    if (!status || link.isNotEmpty()) {
                        callback(link)
                    }
                }, {
                    if (!status) {
                        callback("")
                    }
                })
    }
}
