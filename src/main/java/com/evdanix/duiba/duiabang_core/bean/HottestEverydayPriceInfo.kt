/*
 * Holds one entry's ids, title, month and time values, plus optional nested EverydayPriceTikuInfo
 * data.
 */
package com.evdanix.duiba.duiabang_core.bean

data class HottestEverydayPriceInfo(
        var id: Int,
        var groupId: Int,
        var title: String,
        var paperId: Int,
        var mon: Int,
        var beginDate: Long,
        var beginTime: Long,
        var reportTime: Long,
        var topicId: Int,
        var data: EverydayPriceTikuInfo?
)
