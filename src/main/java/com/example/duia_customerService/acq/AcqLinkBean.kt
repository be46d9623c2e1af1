/*
 * Holds a salesperson's name, phone, head image, QR code and chat link, plus an isDefault flag; it
 * is Serializable.
 */
package com.example.duia_customerService.acq

import java.io.Serializable

data class AcqLinkBean(
        val isDefault: Int,
        val salesChat: String?,
        val salesHeadImg: String?,
        val salesName: String?,
        val salesPhone: String?,
        val salesQRCode: String?
) : Serializable
