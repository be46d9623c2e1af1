package com.example.duia_customerService.model

import java.io.Serializable

/**
 * 服务场景返回Bean
 */
data class Scene(
    val id: Int,
    val sceneName: String,
    val upState: Int
) : Serializable
