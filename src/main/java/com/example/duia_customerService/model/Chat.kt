/*
 * Immutable, serializable record of one chat's settings and its Dialogue; only manualswitch is
 * optional and defaults to null.
 */
package com.example.duia_customerService.model

import java.io.Serializable

data class Chat(
	val id: Int,
	val chatName : String,
	val teacherImg : String,
	val robotName : String,
	val manualswitch : Int? = null,
	val upState : Int,
	val dialogue: Dialogue
): Serializable
