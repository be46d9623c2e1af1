/*
 * Fetches poster notices through PosterHelper's getPosterNotice request, then either acts on a
 * matched poster, shows the first poster in a dialog, or hands a ready dialog to a callback. Each
 * fetch runs the request on the io scheduler and delivers the result on the Android main thread.
 * Push-id lookups go through handleJPushPosterClick, list fetches end in showNoticeDialog or
 * onSuccess, and the recent fetch checks the first poster against noticeIds before optionally
 * preloading its image in downloadPosterImage. noticeIds is companion state shared by every
 * caller, loaded lazily from SpHelper storage.
 */
package com.evdanix.posters.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.evdanix.posters.model.PosterBean
import com.evdanix.posters.net.PosterHelper
import com.evdanix.posters.ui.PosterAgentWebActivity
import com.evdanix.posters.ui.PosterNoticeFragmentDialog
import com.evdanix.posters.ui.PosterWebActivity
import com.evdanix.tool_core.utils.CommonUtils2
import com.evdanix.tool_core.utils.UrlUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import com.evdanix.tool_core.utils.SpHelper

import appinfo.AppInfo2
import session.UserSession
import sku.SkuHelper2

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PosterNoticeHelper {
    companion object {
        /**
         * Ids that fetchPosterNoticeRecentByNet rejects when one matches the first poster's id;
         * filled from the JSON list stored under "duia_poster_notice" only while it is empty, and
         * nothing in this class adds to it.
         */
        var noticeIds = mutableListOf<Int>()

        /**
         * jpush启动海报
         */
        fun fetchPosterNoticeById(context: Context, pushMsgId: Int) {
            // Passes adId -1, so only the appAdManageId match branch below can handle a poster.
            fetchPosterNoticeById(context, pushMsgId, -1)
        }

        /**
         * jpush启动海报
         */
        fun fetchPosterNoticeById(context: Context, pushMsgId: Int = -1, adId: Int = -1) {
            // Fixed request arguments: display area "0", page size 10 and start page 1; the last
            // argument is 2 for VIP users and 1 otherwise.
            var subscribe = PosterHelper.makeRequest().getPosterNotice(
                    AppInfo2.getAppType(),
                    "0",
                    10,
                    SkuHelper2.getSkuId(context).toInt(),
                    1, 1,
                    if (UserSession.isVip()) 2 else 1
            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        if (!it.resInfo.isNullOrEmpty()) {
                            for (child in it.resInfo) {
                                // The matching mode depends on which ids are positive: with
                                // pushMsgId 5 and adId 9 a poster needs appAdManageId 5 and id 9;
                                // with one positive id only that field is compared; with neither
                                // positive nothing is handled. The break stops at the first match,
                                // so at most one poster is acted on.
                                if (pushMsgId > 0&&adId>0) {
                                    if (child.appAdManageId == pushMsgId&&child.id==adId) {
                                        handleJPushPosterClick(context, child)
                                        break
                                    }
                                } else if (pushMsgId > 0) {
                                    if (child.appAdManageId == pushMsgId) {
                                        handleJPushPosterClick(context, child)
                                        break
                                    }
                                } else if (adId>0){
                                    if (child.id==adId){
                                        handleJPushPosterClick(context, child)
                                        break
                                    }
                                }

                            }
                        }
                    }, {
                        // Failures are only printed; this overload has no error callback.
                        it.printStackTrace()
                    })
            if (!subscribe.isDisposed) {

            }
        }

        fun fetchPosterNoticeByNet() {
        }

        fun fetchPosterNoticeByNet(
                activity: FragmentActivity,
                displayArea: String = "0",
                pageSize: Int = 10,
                startPage: Int = 1) {
            // Null callbacks mean a non-empty result is shown as a dialog instead of being
            // returned.
            fetchPosterNoticeByNet(activity, displayArea, pageSize, startPage, null, null)
        }

        /**
         * 获取海报；未传 onSuccess 时直接显示第一条
         */
        fun fetchPosterNoticeByNet(
                activity: FragmentActivity,
                displayArea: String = "0",
                pageSize: Int = 10,
                startPage: Int = 1,
                onSuccess: ((List<PosterBean>) -> Unit)? = null,
                onError: ((String?) -> Unit)? = null) {
            var subscribe = PosterHelper.makeRequest().getPosterNotice(
                    AppInfo2.getAppType(),
                    displayArea,
                    pageSize,
                    SkuHelper2.getSkuId(activity).toInt(),
                    startPage,
                    1,
                    if (UserSession.isVip()) 2 else 1
            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        if (!it.resInfo.isNullOrEmpty()) {
                            for (child in it.resInfo) {
                                // Every poster gets position -2 before reaching the caller or the
                                // dialog, matching the other fetch paths.
                                child.position = -2
                            }
                            // A given onSuccess receives the whole list and no dialog appears;
                            // otherwise the dialog is shown only while the fragment manager has
                            // not saved state, because committing a DialogFragment after that
                            // throws IllegalStateException. An empty result triggers neither path.
                            if (onSuccess != null) {
                                onSuccess.invoke(it.resInfo)
                            } else if (!activity.supportFragmentManager.isStateSaved) {
                                showNoticeDialog(activity, it.resInfo)
                            }
                        }
                    }, {
                        it.printStackTrace()
                        // The throwable's message may be null, so onError takes a nullable string.
                        onError?.invoke(it.message)
                    })
            if (!subscribe.isDisposed) {
                // Disposing on ON_DESTROY keeps the callbacks from running against a destroyed
                // activity; the observer then removes itself so it fires once.
                activity.lifecycle.addObserver(object : LifecycleEventObserver {
                    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                        if (event == Lifecycle.Event.ON_DESTROY) {
                            subscribe.dispose()
                            source.lifecycle.removeObserver(this)
                        }
                    }
                })
            }
        }

        fun fetchPosterNoticeRecentByNet(
                activity: Context,
                displayArea: String = "0",
                pageSize: Int = 1,
                startPage: Int = 1,
                onSuccess: ((PosterNoticeFragmentDialog) -> Unit)? = null,
                onError: ((String?) -> Unit)? = null) {
            // Delegates with isPreDownImage false, so onSuccess gets a dialog built from the bean
            // without a preloaded bitmap.
            fetchPosterNoticeRecentByNet(activity, false, displayArea, pageSize, startPage, onSuccess, onError)
        }

        /**
         * 检测海报
         * @param displayArea 展示区
         * @param pageSize 每页显示条数
         * @param startPage 开始页码，默认第一页
         * @param onSuccess 成功返回
         * @param onError 错误返回
         */
        fun fetchPosterNoticeRecentByNet(
                activity: Context,
                isPreDownImage: Boolean = false,
                displayArea: String = "0",
                pageSize: Int = 1,
                startPage: Int = 1,
                onSuccess: ((PosterNoticeFragmentDialog) -> Unit)? = null,
                onError: ((String?) -> Unit)? = null) {

            // Storage is read only while the in-memory list is empty; once filled, later calls
            // reuse it, and with nothing stored it stays empty.
            if (noticeIds.isNullOrEmpty()) {
                //获取存储的notice ids
                val noticeIdStr = SpHelper.getString(activity, "duia_poster_notice", null)
                if (noticeIdStr.isNullOrEmpty().not()) {
                    // A stored string such as "[3,7]" becomes the list [3, 7].
                    noticeIds = Gson().fromJson(noticeIdStr, object : TypeToken<MutableList<Int>>() {}.type)
                }
            }
            var subscribe = PosterHelper.makeRequest().getPosterNotice(
                    AppInfo2.getAppType(),
                    displayArea,
                    pageSize,
                    SkuHelper2.getSkuId(activity).toInt(),
                    startPage,
                    1,
                    if (UserSession.isVip()) 2 else 1
            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // An empty or missing response is reported through onError; after this
                        // only the first poster is examined.
                        if (it.resInfo.isNullOrEmpty()) {
                            onError?.invoke("resInfo.isNullOrEmpt")
                            return@subscribe
                        }
                        for (child in it.resInfo) {
                            child.position = -2
                        }
                        // The first poster is rejected when its id is already in noticeIds, when
                        // expires is anything but 1, or when pushType is 0; for example id 7 with
                        // noticeIds [3, 7] goes to onError even if expires is 1.
                        if ((noticeIds.isNotEmpty() && noticeIds.contains(it.resInfo[0].id))
                                || it.resInfo[0].expires != 1
                                || it.resInfo[0].pushType == 0) {
                            onError?.invoke("数据不合规")
                        } else {
                            // With preloading, onSuccess waits until Glide loads and scales the
                            // image, and a load failure goes to onError instead.
                            if (isPreDownImage) {
                                downloadPosterImage(activity, it.resInfo[0], onSuccess, onError)
                            } else {
                                onSuccess?.invoke(PosterNoticeFragmentDialog.newInstance(it.resInfo[0]))
                            }
                        }
                    }, {
                        it.printStackTrace()
                        onError?.invoke(it.message)
                    })
            if (!subscribe.isDisposed) {

            }
        }

        /**
         * 显示海报
         */
        internal fun showNoticeDialog(activity: FragmentActivity, data: List<PosterBean>) {
            // Only the first entry is shown, so the list must be non-empty; the dialog is tagged
            // with its class name.
            var popWindow = PosterNoticeFragmentDialog.newInstance(data[0])
            popWindow.show(activity.supportFragmentManager, PosterNoticeFragmentDialog::class.java.name)
        }

        /**
         * jpush启动海报
         */
        internal fun handleJPushPosterClick(context: Context, posterBean: PosterBean) {
            // The poster is marked and reported with PosterManager.posterNoticeStatistics (value
            // 2) before any navigation.
            posterBean.position = -2
            PosterManager.posterNoticeStatistics(
                    context, posterBean.id, 2
            )
            // Type 1 is passed to PosterManager.onPosterClick; type 2 opens a web page,
            // PosterAgentWebActivity for jumpType 22 and PosterWebActivity otherwise; any other
            // type only records the statistic.
            if (posterBean.type == 1) {
                PosterManager.onPosterClick(context, posterBean)
            } else if (posterBean.type == 2) {
                if (posterBean.jumpType == 22) {
                    PosterAgentWebActivity.startPosterAgentWeb(context, posterBean)
                } else {
                    PosterWebActivity.startPosterWeb(context, posterBean)
                }
            }
        }

        internal fun downloadPosterImage(
                context: Context,
                posterBean: PosterBean,
                onSuccess: ((PosterNoticeFragmentDialog) -> Unit)? = null,
                onError: ((String?) -> Unit)? = null) {
            val activity = context
            // The image URL goes through UrlUtils.fixUrl before Glide loads it.
            val imageUrl = UrlUtils.fixUrl(posterBean.imgUrl)
            val screenWidth = CommonUtils2.screenWidth()
            Glide.with(activity)
                    .asBitmap()
                    .load(imageUrl)
                    .into(object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            // The bitmap is scaled to two thirds of the screen width with its
                            // aspect ratio kept: a 1080 screen gives w = 720, and a 600x900 image
                            // gives h = 900 * 720 / 600 = 1080. Multiplying before dividing keeps
                            // integer precision.
                            val w = screenWidth * 2 / 3
                            val h = resource.height * w / resource.width
                            val zoomBitmap = CommonUtils2.zoomBitmap(resource, w, h)
                            onSuccess?.invoke(PosterNoticeFragmentDialog.newInstance(zoomBitmap, posterBean))
                        }

                        // Only a fixed message reaches onError, and onSuccess is not called for
                        // this poster.
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            super.onLoadFailed(errorDrawable)
                            onError?.invoke("downloadPosterImage Failed")
                        }
                    })
        }

    }
}
