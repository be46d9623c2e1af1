package com.example.ad_banner.event

import com.example.ad_banner.ADBanner

/**
 * 广告点击事件: 被点击的广告，以及宿主补充的 CRM 参数
 */
data class ADClickEvent(
    val adBanner: ADBanner,
    val crmParams: MutableMap<String, String> = mutableMapOf()
)
