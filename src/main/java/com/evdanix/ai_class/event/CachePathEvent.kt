package com.evdanix.ai_class.event

/**
 * 提示信息
 */
data class CachePathEvent(
    val tip: String
)
