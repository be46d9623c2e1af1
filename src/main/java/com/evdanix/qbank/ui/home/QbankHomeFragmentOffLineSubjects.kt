/*
 * Reads the subject list cached in preferences for the current sku code and parses its JSON array
 * into subject entities with Gson.
 */
package com.evdanix.qbank.ui.home

import com.blankj.utilcode.util.SPUtils
import com.evdanix.qbank.api.AppInfo
import com.evdanix.qbank.bean.home.HomeSubjectEntity
import com.google.gson.Gson
import com.google.gson.JsonParser

internal suspend fun getOffLineSubjectList(): ArrayList<HomeSubjectEntity>? =
    if (SPUtils.getInstance("qbank-setting")
            .getString("qbank_transfer_subject_data_${AppInfo.skuCode}").length > 0) {
        val gson = Gson()
        (JsonParser().parse(SPUtils.getInstance("qbank-setting")
            .getString("qbank_transfer_subject_data_${AppInfo.skuCode}")).asJsonArray
        ).mapTo(ArrayList<HomeSubjectEntity>()) {
            gson.fromJson(it, HomeSubjectEntity::class.java)
        }
    } else null
