/*
 * WebViewClient for the topic detail page that reports back to its TopicDetailActivity. When a
 * page finishes, it hides the loading image and calls getStatuBar. On a load error, it stores the
 * failing url in mLoadFailLink, shows a failure page, and offers a retry that reloads that url and
 * then clears the field. Link clicks are routed: topic links open in place or in a new
 * TopicDetailActivity, other http links go to WebViewUtilActivity, and mailto or tel links are
 * consumed.
 */
package com.evdanix.duiba.luntan.topicdetail.view

import android.view.View
import android.widget.ImageView
import com.evdanix.duiba.base_core.http.HttpUrlUtils
import com.evdanix.duiba.duiabang_core.baseui.WebViewUtilActivity
import com.evdanix.duiba.duiabang_core.bean.BaseSubstituteEnum
import com.evdanix.duiba.luntan.R
import com.evdanix.duiba.luntan.topicdetail.TopicLinkUtil
import com.tencent.mars.xlog.Log
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

import network.NetworkUtils2

class TopicDetailWebViewClient(private val activity: TopicDetailActivity) : WebViewClient() {

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        Log.e(activity.TAG_, "onPageFinished String url = " + url + "   ，" + " progress = " + view.progress)
        activity.findViewById<ImageView>(R.id.loading_imgv).visibility = View.GONE
        activity.getStatuBar(view, url)
    }

    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        Log.e(activity.TAG_, "onReceivedError @Deprecated failingUrl = $failingUrl")
        super.onReceivedError(view, errorCode, description, failingUrl)
        // The failing url must be saved before the failure page replaces it, because the retry
        // lambdas read it back from the activity later.
        activity.mLoadFailLink = failingUrl
        view?.loadUrl(HttpUrlUtils.WEB_VIEW_FAILURE_URL)
        // Network state picks the placeholder: loadingFail when online, noNet when offline. Both
        // retries reload mLoadFailLink and then set it to null.
        if (NetworkUtils2.isNetworkAvailable(activity.applicationContext)) {
            activity.showEmpty(BaseSubstituteEnum.loadingFail) {
                activity.dismissEmpty()
                activity.findViewById<ImageView>(R.id.loading_imgv).visibility = View.VISIBLE
                activity.mAniDraw?.start()
                view?.loadUrl(activity.mLoadFailLink)
                activity.mLoadFailLink = null
            }
        } else {
            activity.showEmpty(BaseSubstituteEnum.noNet) {
                activity.dismissEmpty()
                // Network is checked again when the retry is tapped. The loading animation
                // restarts only if the network is now available, but the reload is attempted
                // either way.
                if (NetworkUtils2.isNetworkAvailable(activity.applicationContext)) {
                    activity.findViewById<ImageView>(R.id.loading_imgv).visibility = View.VISIBLE
                    activity.mAniDraw?.start()
                }
                view?.loadUrl(activity.mLoadFailLink)
                activity.mLoadFailLink = null
            }
        }
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        Log.d(activity.TAG_, "onReceivedSslError primaryErrorCode = " + error?.primaryError)

        // Cancelling the handler stops the load on any SSL error instead of proceeding.
        handler?.cancel()
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        Log.e(activity.TAG_, "shouldOverrideUrlLoading")
        return super.shouldOverrideUrlLoading(view, request)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        Log.e(activity.TAG_, "shouldOverrideUrlLoading @Deprecated String url = " + url)
        if (url != null) {
            // Returning true consumes mailto and tel links without loading or opening anything.
            if (url.startsWith("mailto:") || url.startsWith("tel:")) {
                return true
            }

            // Matching redirect links are loaded in this same web view and consumed.
            if(url.contains("forum.example/wap/redirect?")){
                android.util.Log.e("detailtesthahaha",url?:"")
                view?.loadUrl(url)
                return true
            }

            val topicLinkUtil = TopicLinkUtil()
            // urlIsTopicLink yields a topic id, and only a positive id counts as a topic link. A
            // link whose id equals mTopicId reloads here; any other id opens a new
            // TopicDetailActivity.
            val linkTopicId = topicLinkUtil.urlIsTopicLink(url)
            if (linkTopicId > 0) {
                if (linkTopicId == activity.mTopicId) {
                    view?.loadUrl(url)
                } else {
                    // Special topic links pass the lt_topic_type_unknown_special string as the
                    // type name.
                    val isSpecialTopicLink = topicLinkUtil.topicUrlIsSpecialTopicLink(url)
                    if (isSpecialTopicLink) {
                        TopicDetailActivity.open(activity, linkTopicId, activity.getString(R.string.lt_topic_type_unknown_special))
                    } else {
                        TopicDetailActivity.open(activity, linkTopicId)
                    }
                }
                return true
            } else if (url.startsWith("http")) {
                WebViewUtilActivity.open(activity, url)
                return true
            }
        }

        // Null urls and links that match none of the cases above fall through to the default
        // handling.
        return super.shouldOverrideUrlLoading(view, url)
    }



}
