/*
 * Routes a tap on a poster to a destination chosen by its integer jumpType, reading the target
 * from jumpParam parsed as JSON. Most branches read the "param" field. Depending on the type, it
 * becomes a web URL opened through ARouter, a goods or book value for WapJumpUtils, a user or
 * topic id, a consult SKU, a mini-program path, a video id or a follow type. Types 17 and 25 need
 * a logged-in user and otherwise show a toast and open login. A jumpType with no matching branch
 * does nothing.
 */
package com.evdanix.ssx.app_ssx.utils

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.evdanix.duiba.luntan.topicdetail.view.TopicDetailActivity
import com.evdanix.posters.model.PosterBean
import com.evdanix.ssx.app_ssx.ConsultNavigator
import com.evdanix.ssx.lib_common.ssx.LoginHelper
import com.evdanix.ssx.lib_common.utils.ChannelHelper2
import com.evdanix.tool_core.helper.ToastHelper
import com.evdanix.videotransfer.VideoTransferHelper
import com.evdanix.videotransfer.entity.VideoCustomController
import appconfig.AppConfigManager
import org.json.JSONObject
import pay.freelogin.WapJumpUtils
import wxmini.WxMiniHelper

object SSXPosterManager {

    fun onPosterClick(context: Context, posterBean: PosterBean) {
        // A null or empty jumpParam gives an empty object, so the opt reads below return their
        // defaults instead of throwing. Text that is not valid JSON still makes the constructor
        // throw.
        val jsonObject = if (posterBean.jumpParam.isNullOrEmpty()) JSONObject() else JSONObject(posterBean.jumpParam)
        when(posterBean.jumpType) {
            // Opens the in-app web page at the param URL, passing the poster's title as title and
            // its id as htmlID, with consult turned off.
            1 -> { // wap
                val url = jsonObject.optString("param")
                val postcard: Postcard = ARouter.getInstance()
                        .build("/ssx/web/WebMessageShowActivity")
                        .withString("title", posterBean.topTitle)
                        .withString("htmlUrl", url)
                        .withInt("htmlID", posterBean.id)
                        .withInt("", ChannelHelper2.getSkuId(context))
                        .withString("", posterBean.imgUrl)
                        .withString("msgType", "")
                postcard.withBoolean("showConsult", false)
                        .navigation()
            }

            // Same web-page route and arguments as type 1.
            4 -> { //问题认证接口
                val url = jsonObject.optString("param")
                val postcard: Postcard = ARouter.getInstance()
                        .build("/ssx/web/WebMessageShowActivity")
                        .withString("title", posterBean.topTitle)
                        .withString("htmlUrl", url)
                        .withInt("htmlID", posterBean.id)
                        .withInt("", ChannelHelper2.getSkuId(context))
                        .withString("", posterBean.imgUrl)
                        .withString("msgType", "")
                postcard.withBoolean("showConsult", false)
                        .navigation()
            }

            5 -> {//跳转商品详情
                val url = jsonObject.optString("param")
                WapJumpUtils.jumpToGoodsDetail(context, url,"other")
            }

            // Uses no param; the goods list is chosen only by the current SKU id.
            6 -> {//跳转商品列表
                WapJumpUtils.jumpToGoodsList(context, ChannelHelper2.getSkuId(context),"other")
            }

            7 -> {//跳转书籍详情
                val url = jsonObject.optString("param")
                WapJumpUtils.jumpToBookDetail(context, url,"other")
            }

            8 -> {//主页快捷入口新增模块
                // The shop is opened for the current SKU id, converted to a string.
                LoginHelper.openShop(context, ChannelHelper2.getSkuId(context).toString())
            }

            11 -> {//用户个人页
                // optLong returns 0 when param is missing or not numeric, and that 0 is still
                // passed on as the user id.
                val uid = jsonObject.optLong("param")
                com.evdanix.luntan_export.LunTanAppMiddlewareUtils.openOtherPersionPageActivity(context, uid)
            }

            13 -> {// 问答详情
                val topicId = jsonObject.optLong("param")
                TopicDetailActivity.open(context, topicId,"")
            }

            14 -> {// 话题详情
                // param is expected as "topicId,number"; for example, "123,2" opens topic 123. If
                // the second part is missing or either part is not numeric, the split or parse
                // throws.
                val urls = jsonObject.optString("param").toString().split(",")
                val topicId = (urls[0]).toLong()
                // Every branch yields the same channelId, so the number only has to parse.
                val channelId = when (urls[1].toInt()) {
                    1 -> ""
                    2 -> ""
                    3 -> ""
                    else ->""
                }
                TopicDetailActivity.open(context, topicId,channelId)
            }

            16->{//在线咨询

                // param is read as the SKU id for the consult. The poster's position then picks
                // the remaining arguments, and positions other than -3, -2, -1, 1, 2 and 8 open
                // nothing.
                val skuId = jsonObject.optInt("param")
                when (posterBean.position) {
                    -3 -> { //开屏页
                        ConsultHelper.openConsult(context, skuId,"","")
                    }
                    -2 -> { //"消息页"
                        ConsultHelper.openConsult(context, skuId,"c_xn_message","other")
                    }
                    -1 -> { //HO
                        ConsultHelper.openConsult(context, skuId,"","other")
                    }
                    1 -> { //HP
                        ConsultHelper.openConsult(context, skuId,"","home_page")
                    }
                    2 -> { //HP
                        ConsultHelper.openConsult(context, skuId,"","")
                    }
                    8 -> { //HP
                        ConsultHelper.openConsult(context, skuId,"","")
                    }
                }

            }

            17->{//微信小程序
                if (LoginHelper.isLogin()){
                    // The SKU id is appended straight after param with no separator. For example,
                    // param "p?sku=" with SKU 5 gives "p?sku=5&appType=…&userId=…".
                    val basenUrl = jsonObject.optString("param")+""+ ChannelHelper2.getSkuId(context)+"&appType="+AppConfigManager.getInstance().getAppType()+"&userId="+ LoginHelper.getUserId()
                    var originalId = jsonObject.optString("originalId")
                    // For classify pages, the originalId read from the JSON is cleared before
                    // opening.
                    if (basenUrl.contains("pages/index/classify?type=")){
                        originalId=""
                    }
                    WxMiniHelper.openMiniProgram(context,originalId, basenUrl)
                } else {
                    // 未登录时提示并跳转登录
                    ToastHelper.showToast("")
                    LoginHelper.jumpToLogin(context, ChannelHelper2.getSkuId(context), "home_page", "")
                }
            }

            18->{//考维优(点击会话列表第三个入口)
               // param is handed over unchanged to ConsultNavigator.
               ConsultNavigator.openPosterJump(context,jsonObject.optString("param"))
            }
            24->{//视频播放video，param:videoId
                // param must be a numeric string; toLong throws on anything else, including the
                // default returned for a missing param.
                val videoId = jsonObject.optString("param")
                val videoId2 = (videoId).toLong()
                VideoTransferHelper.getInstance().gotoVideoPlay(VideoCustomController(videoId2, 0,1))
            }
            25->{//跳转weixin，param:关注类型
               // param becomes sceneC for the follow mini program, with scene "other".
               if (LoginHelper.isLogin()) {
                   CareWxMiniUtils.jumpCareWxMini(context, jsonObject.optInt("param"), "other", "")
               } else {
                   // 未登录时提示并跳转登录
                   ToastHelper.showToast("")
                   LoginHelper.jumpToLogin(context, ChannelHelper2.getSkuId(context), "home_page", "")
               }
            }
        }
    }

}
