/*
 * Serializable value record; every field except the integer isDefault may be null.
 */
package com.example.duia_customerService.model

import java.io.Serializable

data class WeChatInfoBean(
    val isDefault: Int,
    val salesChat: String?,
    val salesHeadImg: String?,
    val salesName: String?,
    val salesPhone: String?,
    val salesQRCode: String?
):Serializable
