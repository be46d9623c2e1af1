/*
 * Gson fills this banner from JSON by the exact key in each annotation, and a missing key keeps
 * the default of 0, 0L, null or an empty string.
 */
package com.android.duia.courses.model

import com.google.gson.annotations.SerializedName

class BannerBean {
    @SerializedName("appType")
    var appType = 0

    @SerializedName("createTime")
    var createTime: Long = 0

    @SerializedName("creator")
    var creator = 0

    @SerializedName("endTime")
    var endTime: Long = 0

    @SerializedName("id")
    var id = 0

    @SerializedName("image")
    var image: String? = null

    @SerializedName("order")
    var order = 0

    @SerializedName("position")
    var position = 0

    @SerializedName("publishTime")
    var publishTime: Long = 0

    @SerializedName("publishType")
    var publishType = 0

    @SerializedName("sku")
    var sku = 0

    @SerializedName("title")
    var title: String? = null

    @SerializedName("type")
    var type = 0

    /**
     * Of the two string fields, only typeContent defaults to empty; image and title default to
     * null.
     */
    @SerializedName("typeContent")
    var typeContent: String = ""

}
