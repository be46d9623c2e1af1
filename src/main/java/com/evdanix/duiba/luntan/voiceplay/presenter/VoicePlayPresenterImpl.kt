/*
 * Loads the radio page's background image and share configuration. Each result goes to the
 * IvoicePlayView passed into the call, not to the constructor's view. For the image, Fresco
 * fetches and decodes it, and a copy reaches getBlurView on the UI thread; null is delivered for
 * an empty url, a failure or a failed copy. For the share config, the request runs on the io
 * scheduler and its result arrives on the main thread, tied to the activity's lifecycle; only a
 * success reaches the view.
 */
package com.evdanix.duiba.luntan.voiceplay.presenter

import android.graphics.Bitmap
import android.net.Uri
import com.evdanix.duiba.base_core.http.ApiObserver
import com.evdanix.duiba.base_core.http.BaseModle
import com.evdanix.duiba.luntan.http.ForumHttpServer
import com.evdanix.duiba.luntan.voiceplay.entity.CommandShareInfo
import com.evdanix.duiba.luntan.voiceplay.view.IvoicePlayView
import com.facebook.common.executors.UiThreadImmediateExecutorService
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.DataSource
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.request.ImageRequest
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * 电台播放页：取背景图（Fresco 解码）与分享配置（课堂接口）。
 */
class VoicePlayPresenterImpl(val view: IvoicePlayView, val activity: RxAppCompatActivity) {

    /** 解码 url 的图片后交给页面；失败时交 null */
    fun getBlurView(url: String?, view: IvoicePlayView) {
        // A null or empty url answers null at once, with no request made.
        if (url.isNullOrEmpty()) {
            view.getBlurView(null)
            return
        }
        val dataSource = Fresco.getImagePipeline().fetchDecodedImage(ImageRequest.fromUri(Uri.parse(url)), activity)
        // UiThreadImmediateExecutorService runs both callbacks on the UI thread, immediately when
        // already on it.
        dataSource.subscribe(object : BaseBitmapDataSubscriber() {
            override fun onNewResultImpl(bitmap: Bitmap?) {
                // The bitmap belongs to Fresco's pooled reference, which is released after this
                // callback, so a copy is handed on. If copy returns null, the view gets null.
                view.getBlurView(bitmap?.copy(Bitmap.Config.ARGB_8888, false))
            }

            override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {
                view.getBlurView(null)
            }
        }, UiThreadImmediateExecutorService.getInstance())
    }

    /** 分享配置（appType 与分享类型） */
    fun getCommandShareInfo(appType: Int, shareType: Int, view: IvoicePlayView) {
        ForumHttpServer.keTangHttpApi.getShareConfig(appType, shareType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(object : ApiObserver<BaseModle<CommandShareInfo>>() {
                    override fun onSuccess(baseModule: BaseModle<CommandShareInfo>) {
                        view.getShareInfo(baseModule)
                    }

                    // A failure produces no call to the view, so the page keeps whatever share
                    // info it had.
                    override fun onFailure(baseModule: BaseModle<CommandShareInfo>?, e: Throwable) {
                    }

                    override fun onComplete() {
                    }

                    // The Disposable is not kept, so stopping early rests on bindToLifecycle.
                    override fun onSubscribe(d: Disposable) {
                    }
                })
    }
}
