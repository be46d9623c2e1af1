/*
 * Serializable wrapper pairing data with a type code and runFirst flag.
 */
package com.example.duia_customerService.model

import java.io.Serializable

data class ChatInfo<T>(
	val type:Int,
	var runFirst : Boolean = true,
	val data:T
):Serializable{
	/**
	 * Unchecked cast to the caller's own T.
	 */
	fun <T> getDada(): T {
		return data as T
	}
}
