/*
 * Serializable record whose equality and hash use entNumber alone, so beans that differ only in
 * other fields count as equal.
 */
package com.example.duia_customerService.model

import java.io.Serializable

data class ChatBean(
	val entId: Int,
	val entNumber: Int,
	val entName: String,
	val upState : Int,
):Serializable{
	/**
	 * Builds a bean from entNumber only, enough to match others by equality; the remaining fields
	 * get fixed defaults.
	 */
	constructor(entNumber : Int):this(
		0,entNumber,"",0
	)

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (javaClass != other?.javaClass) return false
		val bean = other as ChatBean
		return entNumber == bean.entNumber
	}
	override fun hashCode(): Int {
		return entNumber
	}
}
