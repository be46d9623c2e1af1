package com.evdanix.duiavideomiddle.bean

/**
 * videoDefinition is kept as an Int code (1, 2 or 3) with its display text in videoDefinitionName.
 * The two are set independently and are not kept in step by this class.
 */
data class VideoUrlInfoBean(
    var videoDefinition: Int = 1,//视频清晰度 1:普清 2:高清 3:超清
    var videoDefinitionName: String? = "",//视频清晰度 标题
    var videoPlay: Int? = 0, //视频播放剩余次数
    var videoType: Int? = 0,//	视频类型 0:点播视频 1:直播视频
    var videoUrl: String = "",//视频地址
    var cahceVideoPath: String = "",//缓存视频播放地址（不为空优先播放该地址）
) {
    val optimalVideoUrl: String
        get() {
        // A non-empty cache path always wins over videoUrl. Only an empty string falls back, so a
        // blank-but-spaced path is still returned.
        return if (cahceVideoPath.isNotEmpty()) cahceVideoPath else videoUrl
    }
}
