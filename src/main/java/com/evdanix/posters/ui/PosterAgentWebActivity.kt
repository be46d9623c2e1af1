package com.evdanix.posters.ui

import android.content.Context
import com.evdanix.posters.model.PosterBean

/**
 * A poster's web page opened in the full web view (jump type 22 posters, and web addresses that
 * stand in for an app that is not installed).
 */
class PosterAgentWebActivity : PosterWebActivity() {

    companion object {
        @JvmStatic
        fun startPosterAgentWeb(context: Context, posterBean: PosterBean) {
            context.startActivity(intentOf(context, PosterAgentWebActivity::class.java, posterBean.topTitle, urlOf(posterBean)))
        }

        @JvmStatic
        fun startPosterAgentWeb(context: Context, url: String) {
            context.startActivity(intentOf(context, PosterAgentWebActivity::class.java, "", url))
        }
    }
}
