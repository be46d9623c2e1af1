package com.evdanix.duiavideomiddle.bean

/**
 * One video ad slot entry (opening, pause, bubble, end) as the ad endpoint returns it.
 * adAction 0: no click target; clickActionType 1: a click jumps to jumpId; showClient 0: the ad
 * closes after the jump; duration: the animation time of the bubble ad.
 */
class VideoAdBean(
    var id: Int = 0,
    var title: String? = null,
    var imgUrl: String? = null,
    var adUrl: String? = null,
    var adTitle: String? = null,
    var adAction: Int = 0,
    var clickActionType: Int = 0,
    var jumpId: String? = null,
    var showClient: Int = 0,
    var duration: Int = 0,
    var bubbleType: Int = 0,//气泡广告: 1 在第 bubbleParam 秒出现, 2 在时长的 bubbleParam 比例处出现
    var bubbleParam: Float = 0f,
    var description: String? = null//片尾广告的说明
)
