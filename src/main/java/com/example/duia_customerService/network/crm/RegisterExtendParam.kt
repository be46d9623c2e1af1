/*
 * Holds the chat id and joined option ids sent as extendParam with registration reports.
 */
package com.example.duia_customerService.network.crm

import java.io.Serializable

data class RegisterExtendParam(
    val chatId: String = "",
    val optionIds: String = "",
) : Serializable
