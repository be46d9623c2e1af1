/*
 * Loads lists of poster slots from a remote service, routes a tap on a poster to a screen or a
 * broadcast, and sends statistics requests whose results are not used. Every request is built by
 * PosterHelper.makeRequest(), runs on the RxJava io scheduler and delivers its result on the
 * Android main thread. The banner fetch wraps the raw position fetch: it stamps each item with the
 * requested position, then drops items by login state before calling back. Taps go through
 * handlerPosterClick, which sends type 1 posters to onPosterClick, where jumpType and the JSON in
 * jumpParam choose the target. The object keeps no state of its own and reads login, VIP, SKU and
 * app info on each call.
 */
package com.evdanix.posters.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import broadcast.LocalBroadcastHelper
import channel.ChannelInfo
import com.blankj.utilcode.util.AppUtils
import com.evdanix.posters.model.BaseModel
import com.evdanix.posters.model.PosterBean
import com.evdanix.posters.net.PosterHelper
import com.evdanix.posters.ui.PosterAgentWebActivity
import com.evdanix.posters.ui.PosterHtmlActivity
import com.evdanix.posters.ui.PosterWebActivity
import com.evdanix.signature.MD5
import com.google.gson.GsonBuilder
import appinfo.AppInfo2
import sku.SkuHelper2
import session.UserSession
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import org.json.JSONArray
import org.json.JSONObject

object PosterManager {

    /**
     * 获取按登录状态过滤后的广告位列表
     */
    fun fetchBannerData(
        context: Context,
        displayArea: String = "0",
        position: Int = 0,
        onSuccess: (List<PosterBean>) -> Unit = {},
        onError: (String) -> Unit = {}
    ) {
        // The Disposable is discarded, so the caller has no handle for cancelling the request
        // before its callbacks run.
        fetchBannerDataD(context, displayArea, position, onSuccess, onError)
    }

    /**
     * 获取按登录状态过滤后的广告位列表
     */
    fun fetchBannerDataD(
        context: Context,
        displayArea: String = "0",
        position: Int = 0,
        onSuccess: (List<PosterBean>) -> Unit = {},
        onError: (String) -> Unit = {}
    ): Disposable {
        // Both consumers run on the main thread, and disposing the returned Disposable stops them
        // from being delivered.
        return fetchPosterByPositionD(context, displayArea, position, Consumer {
            var posterBannerList: List<PosterBean>? = null

            val resInfo = it.resInfo
            if (resInfo != null) {
                // The requested position is written into every item before filtering, so each item
                // given to onSuccess carries the position it was fetched for, whatever the server
                // sent.
                resInfo.forEach { item ->
                    item.position = position
                }

                // Items are filtered by loginStatus. A logged-in user loses items with status 1,
                // and a logged-out user loses items with status 2. Any other value, such as 0, is
                // kept in both cases. For example, statuses [0, 1, 2] give [0, 2] for a logged-in
                // user and [0, 1] for a guest.
                if (UserSession.isLogin()) {
                    val mutableList: MutableList<PosterBean> = mutableListOf()
                    resInfo.forEach { item ->
                        if (item.loginStatus != 1) {
                            mutableList.add(item)
                        }
                    }
                    posterBannerList = mutableList
                } else if (!UserSession.isLogin()) {
                    val mutableList: MutableList<PosterBean> = mutableListOf()
                    resInfo.forEach { item ->
                        if (item.loginStatus != 2) {
                            mutableList.add(item)
                        }
                    }
                    posterBannerList = mutableList
                }
            }

            // The list is null only when the response has no resInfo, so an empty list that is
            // present still reaches onSuccess.
            if (posterBannerList != null) {
                onSuccess(posterBannerList!!)
            } else {
                onError("posterBannerList is null")
            }

        }, Consumer {
            // A Throwable with a null message is reported through its string form, so the caller
            // always gets a callback.
            onError(it.message ?: it.toString())
        })
    }

    /**
     * 获取广告详情
     */
    fun fetchPosterByPosition(
        context: Context,
        displayArea: String = "0",
        position: Int = 0,
        onNext: Consumer<BaseModel<List<PosterBean>>>,
        onError: Consumer<in Throwable>
    ) {
        fetchPosterByPositionD(context, displayArea, position, onNext, onError)
    }

    /**
     * 获取广告详情
     */
    fun fetchPosterByPositionD(
        context: Context,
        displayArea: String = "0",
        position: Int = 0,
        onNext: Consumer<BaseModel<List<PosterBean>>>,
        onError: Consumer<in Throwable>
    ): Disposable {
        // The last argument is 2 for a VIP user and 1 otherwise, and the fifth is a fixed 1. The
        // request runs on the io scheduler, and both consumers run on the main thread.
        return PosterHelper.makeRequest()
            .getPosterByPosition(
                AppInfo2.getAppType(),
                displayArea,
                position,
                SkuHelper2.getSkuId(context).toInt(),
                1,
                if (UserSession.isVip()) 2 else 1
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(onNext, onError)
    }

    /**
     * 广告位点击事件
     */
    fun handlerPosterClick(context: Context, posterBean: PosterBean? = null) {
        // A null bean does nothing. Type 1 goes to the jumpType dispatch in onPosterClick. Type 2
        // opens a web screen, using the agent web screen when jumpType is 22. Any other type is
        // ignored.
        posterBean?.let {
            if (it.type == 1) {
                onPosterClick(context, it)
            } else if (it.type == 2) {
                if (it.jumpType == 22) {
                    PosterAgentWebActivity.startPosterAgentWeb(context, posterBean)
                } else {
                    PosterWebActivity.startPosterWeb(context, posterBean)
                }
            }
        }
    }

    /**
     * 广告位点击事件，传出
     */
    fun onPosterClick(context: Context, posterBean: PosterBean? = null) {
        posterBean?.let {
            // jumpParam must be a JSON object string or empty; if it is malformed, JSONObject
            // throws before any jump type is handled.
            val jsonObject = if (it.jumpParam.isNullOrEmpty()) JSONObject() else JSONObject(it.jumpParam)
            // Types 19 and 21 open the same HTML screen with the "param" field, and optString
            // gives an empty string when that field is missing. Types with no branch of their own
            // fall through to the local broadcast at the end.
            when (it.jumpType) {
                19 -> {
                    var param = jsonObject.optString("param")
                    PosterHtmlActivity.startPosterHtml(
                        context,
                        it.jumpType,
                        it.topTitle,
                        param,
                        it.appAdManageId
                    )

                }
                20 -> {
                }
                21 -> {// 列表内容为H5
                    var param = jsonObject.optString("param")
                    PosterHtmlActivity.startPosterHtml(
                        context,
                        it.jumpType, it.topTitle, param,
                        it.appAdManageId
                    )
                }
                22 -> {// 淘宝口令
                    var kouling: String = "";
                    // tbcode may be a plain string, or an array whose first element is used; an
                    // empty array makes getString throw. If tbcode is absent or of another type,
                    // the empty initial value is passed on.
                    if (jsonObject.opt("tbcode") is String) {
                        kouling = jsonObject.opt("tbcode").toString()
                    } else if (jsonObject.opt("tbcode") is JSONArray) {
                        kouling = jsonObject.optJSONArray("tbcode").getString(0)
                    }
                    AlibcTradeUtils.openTaboBykouling(context, kouling)
                }
                23 -> {// 小红书跳转
                    val xhsInstalled1 = AppUtils.isAppInstalled("com.xingin.xhs")
                    val param = jsonObject.optString("param")
                    if (xhsInstalled1) {
                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(param)))
                    } else {
                        // 未安装时转为网页地址打开
                        if (param.contains("xhsdiscover://item/")) {
                            val item = param.subSequence("xhsdiscover://item/".length, param.length)
                            val webUrl = "https://www.xiaohongshu.com/discovery/item/$item"
                            PosterAgentWebActivity.startPosterAgentWeb(context, webUrl)
                        }
                    }
                }
                else -> {
                    // The whole bean is serialized to JSON with Gson and put in a Bundle under
                    // POSTER_CLICK_DATA. It is then sent as a local broadcast with action
                    // POSTER_CLICK_ACTION, so a receiver registered for that action decides what
                    // to open.
                    val intent = Intent("POSTER_CLICK_ACTION")
                    val toJson = GsonBuilder().create().toJson(it, PosterBean::class.java)
                    val bundle = Bundle()
                    bundle.putString("POSTER_CLICK_DATA", toJson)
                    intent.putExtra("POSTER_BUNDLE_NAME", bundle);
                    LocalBroadcastHelper.getInstance(context).sendBroadcast(intent)
                }
            }
        }
    }

    /**
     * 通知栏统计
     */
    fun posterNoticeStatistics(context: Context, pushMsgId: Int, type: Int) {
        // The signature hashes the sign key joined with the current time in milliseconds, so it
        // changes on every call. Success is ignored, errors are only printed, and the subscription
        // is not kept.
        val signString = MD5.GetMD5Code(AppInfo2.getSignKey() + System.currentTimeMillis().toString())
        PosterHelper.makeRequest()
            .posterNoticeStatistics(
                AppInfo2.getAppType(),
                ChannelInfo.getChannel(),
                pushMsgId,
                SkuHelper2.getSkuId(context).toInt(),
                type,
                UserSession.getUserId().toInt(),
                signString
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { }, Consumer {
                it.printStackTrace()
            }).isDisposed
    }

    /**
     * 广告位统计
     */
    fun posterPositionStatistics(context: Context, id: Int, type: Int) {
        // Signing and result handling match the notification statistics call, with the slot id in
        // place of the push message id.
        val signString = com.evdanix.signature.MD5.GetMD5Code(AppInfo2.getSignKey() + System.currentTimeMillis().toString())
        PosterHelper.makeRequest()
            .posterAdPositionStatistics(
                AppInfo2.getAppType(),
                ChannelInfo.getChannel(),
                id,
                SkuHelper2.getSkuId(context).toInt(),
                type,
                UserSession.getUserId().toInt(),
                signString
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {

            }, Consumer {
                it.printStackTrace()
            }).isDisposed
    }

    /**
     * 启动页广告统计
     */
    fun startupPageStatistics(context: Context, id: Int, type: Int) {
        // In this call the SKU id comes before the record id, unlike the other two statistics
        // calls.
        val signString = com.evdanix.signature.MD5.GetMD5Code(AppInfo2.getSignKey() + System.currentTimeMillis().toString())
        PosterHelper.makeRequest().
            startupPageStatistics(
                AppInfo2.getAppType(),
                ChannelInfo.getChannel(),
                SkuHelper2.getSkuId(context).toInt(),
                id,
                type,
                UserSession.getUserId().toInt(),
                signString
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {

            }, Consumer {
                it.printStackTrace()
            }).isDisposed
    }
}
