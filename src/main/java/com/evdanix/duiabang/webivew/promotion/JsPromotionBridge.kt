/*
 * Exposes methods to page script in a WebView: open login, share, register a back handler and open
 * topic details. All but h5AdLogin cast the held Activity to PromotionWebviewActivity and forward
 * what script passed.
 */
package com.evdanix.duiabang.webivew.promotion

import android.app.Activity
import android.util.Log
import android.webkit.JavascriptInterface
import com.evdanix.duiba.base_core.global.config.UserHelper
import com.evdanix.duiba.luntan.topicdetail.view.TopicDetailActivity
import duia.duiaapp.login.core.helper.LoginHelper

class JsPromotionBridge(val context: Activity) {

    /**
     * 未登录时打开登录页
     */
    @JavascriptInterface
    fun h5AdLogin() {
        val loginHelpter = LoginHelper.getInstance()
        if (!loginHelpter.isLogin) {
            UserHelper.startDuiaLoginActivity(context, "", "")
        }
    }

    /**
     * 分享
     */
    @JavascriptInterface
    fun setShare(shareinfo: String) {
        (context as (PromotionWebviewActivity)).showShare(shareinfo)
    }

    /**
     * 分享
     */
    @JavascriptInterface
    fun wakeShare(params: String) {
        (context as PromotionWebviewActivity).wakeShare(params)
    }

    /**
     * 拦截返回
     *
     * @param params
     */
    @JavascriptInterface
    fun interceptBack(params: String) {
        (context as PromotionWebviewActivity).setBackMethodName(params)
    }


    @JavascriptInterface
    fun openTopicDetail(id: Long, type: Int, shareUrl: String) {
        Log.d("openTopicDetail", type.toString())
        (context as PromotionWebviewActivity).run {
            // Maps the type from script to the label TopicDetailActivity.open takes: 0 gives an
            // empty label, 1 and 3 the two fixed labels; any other value, such as 2, returns from
            // openTopicDetail without opening anything, since run is inline.
            val type = when (type) {
                0 -> ""
                1 -> "电台"
                3 -> "辅材"
                else -> return
            }
            TopicDetailActivity.open(this, id, type, shareUrl)
        }

    }

}
