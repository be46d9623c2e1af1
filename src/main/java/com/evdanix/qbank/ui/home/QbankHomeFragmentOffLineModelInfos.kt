/*
 * Rebuilds the home fragment's model list from a JSON array cached in the qbank-setting
 * preferences under a key built from the sku code and subject id.
 */
package com.evdanix.qbank.ui.home

import com.blankj.utilcode.util.SPUtils
import com.evdanix.qbank.api.AppInfo
import com.evdanix.qbank.bean.home.HomeModelInfoEntity
import com.google.gson.Gson
import com.google.gson.JsonParser

internal suspend fun QbankHomeFragment.getOffLineModelInfoList(): ArrayList<HomeModelInfoEntity>? {
    // An empty stored string gives null rather than an empty list, so callers can tell "no cache"
    // apart from an empty cached array.
    return if (SPUtils.getInstance("qbank-setting")
            .getString("qbank_home_moodel_infos_${AppInfo.skuCode}_${subjectId}").length > 0) {
        val gson = Gson()
        val list = (JsonParser().parse(SPUtils.getInstance("qbank-setting")
            .getString("qbank_home_moodel_infos_${AppInfo.skuCode}_${subjectId}")).asJsonArray
        ).mapTo(ArrayList<HomeModelInfoEntity>()) {
            // Gson turns each array element into one entity; a stored value that is not a JSON
            // array makes asJsonArray throw.
            gson.fromJson(it, HomeModelInfoEntity::class.java)
        }
        // Both branches clear isHaveVipPage.
        isHaveVipPage = false
        list
    } else {
        isHaveVipPage = false
        null
    }
}
