package com.evdanix.posters.ui

import android.content.Context

/**
 * A poster's H5 content (jump types 19 and 21): the param is a web address or the page's HTML.
 */
class PosterHtmlActivity : PosterWebActivity() {

    companion object {
        const val EXTRA_JUMP_TYPE = "poster_jump_type"
        const val EXTRA_AD_ID = "poster_ad_manage_id"

        @JvmStatic
        fun startPosterHtml(context: Context, jumpType: Int, topTitle: String?, param: String?, appAdManageId: Int) {
            val isUrl = param != null && (param.startsWith("http://") || param.startsWith("https://"))
            val intent = intentOf(context, PosterHtmlActivity::class.java, topTitle, if (isUrl) param else "")
            if (!isUrl) intent.putExtra(EXTRA_HTML, param ?: "")
            intent.putExtra(EXTRA_JUMP_TYPE, jumpType)
            intent.putExtra(EXTRA_AD_ID, appAdManageId)
            context.startActivity(intent)
        }
    }
}
