/*
 * Serializable text lists for before and after login, tied to chatId.
 */
package com.example.duia_customerService.model

import java.io.Serializable

data class KefuLoginText(
	val chatId : Int,
	val beforeLogIn : List<String>,
	val afterLogIn : List<String>,
):Serializable
