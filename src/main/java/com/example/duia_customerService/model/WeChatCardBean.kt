package com.example.duia_customerService.model

import java.io.Serializable

/**
 * @mark 实体推荐这张卡片
 */

data class WeChatCardBean(
    val teacherCsMsg: String,
    val path: String,
    val originalId: String
) : Serializable
