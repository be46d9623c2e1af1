/*
 * Plain data record for one advertisement entry, without Serializable.
 */
package com.evdanix.duiba.duiabang_core.bean

/**
 * The last four fields have defaults so callers may omit them: source starts as an empty string
 * and the other three as null.
 */
data class HottestAdvertiseInfo(
    var id: Int,
    var groupId: Int,
    var adType: Int,
    var adImgUrl: String,
    var adVal: String,
    var slogan: String?,
    var sort: String?,
    var creator: String?,
    var createTime: String?,
    var source: String = "",
    var originalId: String? = null,
    var title: String? = null,
    var contentParam: String? = null
)
