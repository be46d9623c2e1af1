/*
 * Holds three independent helpers for the radio page: a dialog showing one layout, a two-item
 * menu, and blurBitmap. blurBitmap shrinks the image eightfold, averages each pixel with its
 * neighbours up to a 9 by 9 square, and scales the result back to the source size.
 */
package com.evdanix.duiba.luntan.voiceplay.view

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import androidx.appcompat.app.AlertDialog

/**
 * 电台播放页的小工具：加载圈、分享/关闭菜单、背景模糊。
 */

/** 一个只显示给定布局的加载框 */
class ProgressDialogCircle(context: Context, theme: Int, private val layoutRes: Int) : Dialog(context, theme) {
    init {
        setContentView(layoutRes)
    }
}

/** 电台播放页右上角的菜单：分享、关闭电台 */
fun showVoicePlayDialog(activity: Activity, onShare: () -> Unit, onClose: () -> Unit) {
    AlertDialog.Builder(activity)
            .setItems(arrayOf("分享", "关闭电台")) { dialog, which ->
                dialog.dismiss()
                // Index 0 is share; any other index closes the radio.
                if (which == 0) onShare() else onClose()
            }
            .show()
}

/**
 * 背景模糊：缩小后逐像素做一次盒式平均再放大（半径 4 像素）。
 */
fun blurBitmap(context: Context, source: Bitmap): Bitmap {
    val scale = 8
    // Floors at 1 so images under 8 pixels still scale, since a zero size would make
    // createScaledBitmap throw. Example: 100x60 becomes 12x7.
    val w = (source.width / scale).coerceAtLeast(1)
    val h = (source.height / scale).coerceAtLeast(1)
    val small = Bitmap.createScaledBitmap(source, w, h, true)
    val pixels = IntArray(w * h)
    small.getPixels(pixels, 0, w, 0, 0, w, h)
    val out = IntArray(w * h)
    val r = 4
    for (y in 0 until h) {
        for (x in 0 until w) {
            var a = 0; var rr = 0; var g = 0; var b = 0; var n = 0
            for (dy in -r..r) {
                val yy = y + dy
                // Rows outside the image are skipped, so n counts only real pixels: a corner
                // averages 25 of them, an interior pixel 81.
                if (yy < 0 || yy >= h) continue
                for (dx in -r..r) {
                    val xx = x + dx
                    if (xx < 0 || xx >= w) continue
                    val p = pixels[yy * w + xx]
                    // ushr keeps alpha unsigned; shr would sign-extend opaque pixels into negative
                    // sums.
                    a += p ushr 24; rr += (p shr 16) and 0xff; g += (p shr 8) and 0xff; b += p and 0xff; n++
                }
            }
            // Integer division truncates each channel average toward zero.
            out[y * w + x] = ((a / n) shl 24) or ((rr / n) shl 16) or ((g / n) shl 8) or (b / n)
        }
    }
    val blurred = Bitmap.createBitmap(out, w, h, Bitmap.Config.ARGB_8888)
    // The filtered upscale smooths the blocks left by the 8x shrink.
    return Bitmap.createScaledBitmap(blurred, source.width, source.height, true)
}
