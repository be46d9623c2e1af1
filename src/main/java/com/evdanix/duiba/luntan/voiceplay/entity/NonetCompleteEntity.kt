package com.evdanix.duiba.luntan.voiceplay.entity

//播放完成的状态
data class NonetCompleteEntity
(
        var state: String
)
