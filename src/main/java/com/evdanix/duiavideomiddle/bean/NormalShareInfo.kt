package com.evdanix.duiavideomiddle.bean

/**
 * The share content the server gives for a share type (appShare/findCommonShareList): title, text,
 * picture and the link the share opens.
 */
data class NormalShareInfo(
    val title: String? = null,
    val content: String? = null,
    val picUrl: String? = null,
    val shareUrl: String? = null
)
