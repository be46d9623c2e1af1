/*
 * Serializable aggregate joining an entry's scene, chat and login texts; personConfigs may be
 * null.
 */
package com.example.duia_customerService.model

import java.io.Serializable

data class CustomerServiceBean(
	val skuId : Int,
	val entId : Int,
	val entNumber : Int,
	val entName : String,
	val upState : Int,
	val scene : Scene,
	val chat : Chat,
	val personConfigs : List<PersonConfigs>?,
	val kefuLoginText : KefuLoginText
):Serializable
