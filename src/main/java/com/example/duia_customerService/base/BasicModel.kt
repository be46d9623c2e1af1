/*
 * Generic serializable wrapper in which every field has a default, either 0 or null.
 */
package com.example.duia_customerService.base

import java.io.Serializable

data class BasicModel<T>(
    val code: Int = 0,
    val message: String? = null,
    val data: T? = null,
    val timestamp: Long = 0
) : Serializable
