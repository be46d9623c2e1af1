/*
 * Adds a String extension that returns FileUtils.getMD5 of the text as lowercase hex by default,
 * exposed to Java as FileUtilsKt.
 */
@file:JvmName("FileUtilsKt")

package com.evdanix.unique_id

fun String.MD5(upperCase: Boolean = false): String {
    return FileUtils.getMD5(this, upperCase)
}
