package com.example.welcome_banner

import com.evdanix.tool_core.helper.AppContextHelper

/**
 * Full address of an image path of the ad service: on the module's image host unless it is
 * already absolute; "" for no path.
 */
object ImagePathHelper {
    @JvmStatic
    fun getImageUrl(path: String?): String {
        return UrlUtils.getUrlOrDefault(AppContextHelper.getContext(), path, "")
    }
}
