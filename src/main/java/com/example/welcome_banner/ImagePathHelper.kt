package com.example.welcome_banner

import android.content.Context
import com.evdanix.tool_core.helper.AppContextHelper

/**
 * Full address of an image path of the ad service: on the module's image host unless it is
 * already absolute; "" for no path.
 */
object ImagePathHelper {
    /** The image's full address on the environment's image host, or [default] for no path. */
    @JvmStatic
    fun getPath(context: Context, path: String?, default: String): String {
        return UrlUtils.getUrlOrDefault(context, path, default)
    }

    @JvmStatic
    fun getImageUrl(path: String?): String {
        return UrlUtils.getUrlOrDefault(AppContextHelper.getContext(), path, "")
    }
}
