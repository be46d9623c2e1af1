/*
 * Loads the clock-share record for the current SKU and, before showing it, tries to have its cover
 * image decoded in Fresco's bitmap pipeline. Control runs from startLoad through the module's
 * callback into downLoadBgPic. From there the view either gets the data at once on a memory-cache
 * hit, or gets it after an image fetch ends. The fetch counts whether it succeeds or fails. The
 * view set in init is held in mView, and every call to it goes through ?., so a null view turns
 * each step into a no-op.
 */
package com.evdanix.clockin.presenter

import android.net.Uri
import android.graphics.Bitmap
import com.evdanix.clockin.entity.ClockShare
import com.evdanix.clockin.module.ClockShareActivityModuleImp
import com.evdanix.clockin.module.IClockShareActivityModule
import com.evdanix.clockin.view.IClockShareActivityView
import com.evdanix.duiba.base_core.global.config.SkuHelper
import com.evdanix.duiba.base_core.http.HttpUrlUtils
import com.evdanix.duiba.base_core.http.OnHttpResponseListenner2
import com.evdanix.duiba.base_core.kt.ext.HttpApiWrongState
import com.evdanix.duiba.base_core.kt.ext.getHttpApiFailureCause
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.DataSource
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber
import com.tencent.mars.xlog.Log
import io.reactivex.disposables.Disposable
import com.facebook.common.executors.UiThreadImmediateExecutorService
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory
import com.facebook.imagepipeline.core.ImagePipelineFactory
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.request.ImageRequestBuilder

class ClockShareActivityPresenter(
    clockShareActivityView: IClockShareActivityView
) {
    /**
     * Mutable and nullable, so the HTTP and image callbacks always reach the view through safe
     * calls.
     */
    var mView: IClockShareActivityView? = null
    val mClockShareActivityModule: IClockShareActivityModule

    fun startLoad() {
        mView?.showLoading()
        // The SKU is read when each load starts, not when the presenter is built.
        val skuId: Int = SkuHelper.SKU_ID_CURRENT
        mClockShareActivityModule.getClockShareInfo(
            skuId, object : OnHttpResponseListenner2<ClockShare> {
                // A null body counts as "no data", not as an error; a non-null one keeps the
                // loading state until downLoadBgPic ends it.
                override fun onSuccsess(clockShare: ClockShare?) {
                    if (clockShare == null) {
                        mView?.showNoData()
                    } else {
                        downLoadBgPic(clockShare)
                    }
                }

                override fun onFailure(data: ClockShare?, throwable: Throwable) {
                    // Maps the failure cause onto a view state: no network goes to showNoNet, no
                    // info goes to showNoData, and every other cause goes to showLoadError.
                    when (throwable.getHttpApiFailureCause()) {
                        HttpApiWrongState.FAILURE_CAUSE_NO_NET -> mView?.showNoNet()
                        HttpApiWrongState.FAILURE_CAUSE_NO_INFO -> mView?.showNoData()
                        else -> mView?.showLoadError()
                    }
                }

                override fun onSubscribe(disposable: Disposable) {
                    // Hands the subscription to the view so the view can dispose of the request.
                    mView?.startLoad(disposable)
                }
            })
    }

    private fun downLoadBgPic(clockShare: ClockShare?) {
        // The cover is read through clockShare?.cover, so a null record passes a null cover on to
        // the URL helper.
        val picUrl = HttpUrlUtils.checkTuUrlIsCompleteAlsoCompletion(clockShare?.cover)
        val uri = Uri.parse(picUrl)
        val imageRequest = ImageRequest.fromUri(uri)
        // 先从缓存中取背景bitmap
        if (imageRequest != null) {
            // The key comes from the same default factory the pipeline uses, so a cover decoded
            // earlier is found here. In that case loading ends without any network fetch.
            val cacheKey = DefaultCacheKeyFactory.getInstance().getBitmapCacheKey(imageRequest, null)
            val imagePipeline = ImagePipelineFactory.getInstance()
            if (imagePipeline.bitmapMemoryCache.contains(cacheKey)) {
                mView?.endLoading()
                mView?.showData(clockShare)
                return
            }
        }
        // Both the view and its activity must be present; without a context no fetch is started.
        val context = mView?.ativity?.applicationContext
        val imageRequest1 = ImageRequestBuilder.newBuilderWithSource(uri)
            .setProgressiveRenderingEnabled(true)
            .build()
        val imagePipeline = Fresco.getImagePipeline()
        if (context != null) {
            // Callbacks are delivered through the UI-thread immediate executor, and each one logs
            // the thread it actually ran on.
            imagePipeline.fetchDecodedImage(imageRequest1, context).subscribe(object : BaseBitmapDataSubscriber() {
                override fun onNewResultImpl(bitmap: Bitmap?) {
                    val callingThread = Thread.currentThread()
                    kotlin.run {
                        Log.d("ClockShareActivity", "onNewResultImpl ${callingThread.name}")
                    }
                    mView?.ativity?.runOnUiThread {
                        mView?.endLoading()
                        mView?.showData(clockShare)
                    }

                }

                // A failed image load still shows the record, so a bad or missing cover does not
                // block the screen.
                override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {
                    val callingThread = Thread.currentThread()
                    kotlin.run {
                        Log.d("ClockShareActivity", "onFailureImpl ${callingThread.name}")
                    }
                    mView?.ativity?.runOnUiThread {
                        mView?.endLoading()
                        mView?.showData(clockShare)
                    }
                }
            }, UiThreadImmediateExecutorService.getInstance())
        }
    }

    init {
        mView = clockShareActivityView
        // The module is always the concrete implementation and is built here, not injected.
        mClockShareActivityModule = ClockShareActivityModuleImp()
    }
}
