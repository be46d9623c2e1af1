/*
 * Top-level helpers for permission checks, millisecond-to-text formatting, building a Uri from a
 * URL, reading the SDK level and showing a two-button dialog. The extension forms forward to the
 * plain functions, and @JvmName keeps their JVM signatures from clashing with them.
 */
package com.evdanix.duiba.duiabang_core.utils

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import com.evdanix.duiba.base_core.http.HttpUrlUtils
import java.text.SimpleDateFormat

/**
 * Returns true only if every listed permission is granted to this package. A null or empty array
 * also gives true, and the first denied entry returns false at once.
 */
fun isAllow(c: Context, type: Array<String>?): Boolean {
    var mPackageManager=c.packageManager
    if (type != null && type.size > 0) {
        for (i in type!!.indices) {
            c.packageManager
            if (mPackageManager.checkPermission(
                    type[i],
                    c.packageName
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
        }
    }
    return true
}


/**
 * Formats in the device's default time zone, so the result is wall-clock time, e.g. local midnight
 * plus 90 minutes gives 01:30.
 */
fun getHandMByMilliseconds(seconds: Long): String {
    return SimpleDateFormat("HH:mm").format(seconds)
}

/**
 * UTC stops the local offset from shifting a duration, e.g. 125000 gives 02:05. Hours are dropped,
 * so 3725000 also gives 02:05.
 */
fun getTimeByMilliseconds(seconds: Long): String {
    return SimpleDateFormat("mm:ss").apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }.format(seconds)
}

fun getUriByNetUrl(url: String?): Uri {
    return Uri.parse(HttpUrlUtils.checkTuUrlIsCompleteAlsoCompletion(url))
}
/**
 * 时间转换（毫秒数 转 MM.dd）
 *
 * @param seconds 毫秒数
 */
fun geMmandDDByMilliseconds(seconds: Long): String {
    return SimpleDateFormat("MM.dd").format(seconds)
}

/**
 * Uses the default time zone, like the other date formats here.
 */
fun getTimeYYmmDDBySeconds(seconds: Long): String {
    return SimpleDateFormat("yyyy/MM/dd").format(seconds)
}

/**
 * Build.VERSION.SDK is a string, and if it fails to parse the result stays 0 instead of throwing.
 */
fun getAndroidSDKVersion(): Int {
    var version = 0
    try {
        version = Build.VERSION.SDK.toInt()
    } catch (e: NumberFormatException) {
    }

    return version
}

/** 毫秒数转 mm:ss */
fun Int.getTimeByMilliseconds(): String = getTimeByMilliseconds(this.toLong())

/**
 * 两个按钮的对话框：左边按钮 leftText，右边按钮 rightText。
 * The first action runs for the right button, the second for the left one.
 */
@JvmName("showTwoChoseDialogOn")
fun Context.showTwoChoseDialog(leftText: String, rightText: String, message: String, cancelable: Boolean,
                               onRight: (() -> Unit)?, onLeft: (() -> Unit)?) {
    // Left text goes on the negative button and right text on the positive one. Each handler
    // dismisses the dialog before running its optional callback.
    androidx.appcompat.app.AlertDialog.Builder(this)
            .setMessage(message)
            .setCancelable(cancelable)
            .setNegativeButton(leftText) { dialog, _ ->
                dialog.dismiss()
                onLeft?.invoke()
            }
            .setPositiveButton(rightText) { dialog, _ ->
                dialog.dismiss()
                onRight?.invoke()
            }
            .show()
}

/**
 * Plain-call form that forwards its arguments in the same order.
 */
fun showTwoChoseDialog(context: Context, leftText: String, rightText: String, message: String, cancelable: Boolean,
                       onRight: (() -> Unit)?, onLeft: (() -> Unit)?) {
    context.showTwoChoseDialog(leftText, rightText, message, cancelable, onRight, onLeft)
}

/** 毫秒数转 mm:ss */
@JvmName("getTimeByMillisecondsOfLong")
fun Long.getTimeByMilliseconds(): String = getTimeByMilliseconds(this)
