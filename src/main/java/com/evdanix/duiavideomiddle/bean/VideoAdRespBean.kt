package com.evdanix.duiavideomiddle.bean

/**
 * Every ad slot is nullable, so callers must handle a missing slot.
 */
class VideoAdRespBean constructor(
    var bubbleAds: List<VideoAdBean>? = null,//泡泡广告
    var endAds: List<VideoAdBean>? = null,//片尾广告
    var openingAd: VideoAdBean? = null,
    var openingPublicity: VideoAdBean? = null,//开屏广告
    var pauseAd: VideoAdBean? = null,//暂停广告
    var recommendedAd: VideoAdBean? = null//片尾推荐
)
