package com.example.ad_banner

import java.io.Serializable

/**
 * 一条广告位的广告: id(点击上报用)、图片、在广告位中的顺序，以及点击后的跳转地址
 */
data class ADBanner(
    var id: Long = 0L,
    var image: String? = null,
    var order: Int = 0,
    var title: String? = null,
    var url: String? = null
) : Serializable
