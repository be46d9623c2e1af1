package com.evdanix.duiavideomiddle.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * The thumb behind the player's state overlay: blurred (scaled down and up again) and darkened, so
 * the overlay's label and button stand out.
 */
class CouponUtils(context: Context) : BitmapTransformation() {
    private val id = "com.evdanix.duiavideomiddle.view.CouponUtils"

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val small = Bitmap.createScaledBitmap(toTransform, Math.max(1, toTransform.width / 16), Math.max(1, toTransform.height / 16), true)
        val result = Bitmap.createScaledBitmap(small, outWidth, outHeight, true)
        val out = if (result.isMutable) result else result.copy(Bitmap.Config.ARGB_8888, true)
        Canvas(out).drawColor(Color.argb(0x66, 0, 0, 0))
        return out
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(id.toByteArray())
    }

    override fun equals(other: Any?): Boolean = other is CouponUtils

    override fun hashCode(): Int = id.hashCode()

    companion object {
        /** Seconds as a clock time: "mm:ss", or "HH:mm:ss" from one hour on (75 -> "01:15"). */
        @JvmStatic
        fun formatSeconds(seconds: Long): String {
            val h = seconds / 3600
            val m = seconds % 3600 / 60
            val s = seconds % 60
            return if (h > 0) String.format("%02d:%02d:%02d", h, m, s) else String.format("%02d:%02d", m, s)
        }
    }
}
