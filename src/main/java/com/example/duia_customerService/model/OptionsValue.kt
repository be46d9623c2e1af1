package com.example.duia_customerService.model

import java.io.Serializable

/**
 * 对话框里面某一个选项
 */

data class OptionsValue(
    val title: String,
    val userMsg: String,
    val img: String,
    val href: String,
    val csMsg: String,
    val salerInfoMsg: String
) : Serializable
