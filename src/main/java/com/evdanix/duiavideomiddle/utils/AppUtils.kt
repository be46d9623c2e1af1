/*
 * Exposes the current sku id and name from SkuHelper2 through the app context, mapping a null name
 * to an empty string.
 */
package com.evdanix.duiavideomiddle.utils

import com.evdanix.tool_core.helper.AppContextHelper
import sku.SkuHelper2

fun getSku(): Long = SkuHelper2.getSku(AppContextHelper.getContext())

fun getSkuName(): String = SkuHelper2.getSkuName(AppContextHelper.getContext()) ?: ""

/** The current sku's name (as [getSkuName]). */
@get:JvmName("currentSkuName")
val skuName: String
    get() = getSkuName()
