package com.evdanix.duiba.luntan.voiceplay.entity

//播放和暂停的状态
data class MediaplayStateInfo
(
        var state: String
)
