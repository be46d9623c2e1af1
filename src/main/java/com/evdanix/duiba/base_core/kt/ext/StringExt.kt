/*
 * Provides digit checks on strings and int or long parsing that return a fallback instead of
 * throwing.
 */
package com.evdanix.duiba.base_core.kt.ext

import android.text.TextUtils
import android.util.Log

import java.util.regex.Pattern

/**
 * 是否是数字
 */
fun String.isNumber(): Boolean {
    if (TextUtils.isEmpty(this)) {
        return false
    }
    // Matches only ASCII digits 0 to 9 with no sign, space or decimal point, so "-5" and "1.0" are
    // not numbers.
    return Pattern.compile("[0-9]*").matcher(this).matches()
}

/**
 * 字符串转int异常不会崩溃
 */
fun String.toIntNoException(def: Int = -1): Int {
    if (!isNumber()) {//不是数字型字符串直接返回
        return def
    }
    // Digit strings beyond the Int range, such as "99999999999", still throw here; the error is
    // logged and def is returned.
    try {
        return this.toInt()
    } catch (e: NumberFormatException) {
        com.tencent.mars.xlog.Log.e("StringExt", "toIntNoException str = $this ,  ${Log.getStackTraceString(e)}")
        e.printStackTrace()
    }
    return def
}

/**
 * 字符串转Long异常不会崩溃
 */
fun String.toLongNoException(): Long {
    // Unlike the Int version there is no parameter for the fallback; any non-digit or empty input
    // gives -1, as does overflow below.
    if (!isNumber()) {
        return -1L
    }
    try {
        return this.toLong()
    } catch (e: NumberFormatException) {
        com.tencent.mars.xlog.Log.e("StringExt", "toLongException str = $this  , ${Log.getStackTraceString(e)}")
        e.printStackTrace()
    }
    return -1L
}
