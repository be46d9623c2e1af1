/*
 * Groups a video's ad slots (bubble, ending, opening, publicity, pause, recommendation) with a
 * local source path and per-quality URL list.
 */
package com.evdanix.duiavideomiddle.bean

class VideoAdRespBean constructor(
    var bubbleAds: List<VideoAdBean>? = null,//泡泡广告
    var endAds: List<VideoAdBean>? = null,//片尾广告
    var openingAd: VideoAdBean? = null,
    var openingPublicity: VideoAdBean? = null,//开屏广告
    var pauseAd: VideoAdBean? = null,//暂停广告
    var recommendedAd: VideoAdBean? = null,//片尾推荐
    var sourceUrl: String? = null,//本地(已下载)视频的地址
    private var sourceUrlList: MutableList<VideoUrlInfoBean>? = null//各清晰度的视频地址
) {
    fun getSourceUrls(): MutableList<VideoUrlInfoBean>? = sourceUrlList

    /**
     * Stores a new mutable copy of the given list, or null, so edits through getSourceUrls don't
     * alter the caller's list.
     */
    fun setSourceUrls(list: List<VideoUrlInfoBean>?) {
        sourceUrlList = list?.toMutableList()
    }
}
