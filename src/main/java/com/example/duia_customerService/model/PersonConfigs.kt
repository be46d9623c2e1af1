package com.example.duia_customerService.model

import java.io.Serializable

/**
 * @mark 聊天记录的一条回复  自动回复
 */

data class PersonConfigs(
    val buttonSideMsg: String,
    val buttonSideReplyMsgs: List<String>,
    val chatId: Int,
    val showType: Int,
    val type: Int,
    val optionsValue: String,
    val replyMsgs: List<ReplyMsgs>?
) : Serializable
