package com.example.duia_customerService.model

import java.io.Serializable

/**
 * 自动回复的消息
 */
data class ReplyMsgs(
    val id: Int,
    val replyMsg: String,
    val sortNum: Int,
    val isCsMsg: Int
) : Serializable
