package com.evdanix.qbank.bean.home

/**
 *@Desc : 模考
 */
data class TikuPeakConcurrentUsers constructor(val num:Int)
