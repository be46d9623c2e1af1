/*
 * Downloads an image over HTTP and decodes it downsampled. A bounds-only decode reads the size,
 * the stream is rewound to its mark, and a second full decode uses a power-of-two sample size. Any
 * failure returns null.
 */
package com.evdanix.duiba.base_core.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import java.io.BufferedInputStream
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

/**
 * 通过url 获取bitmap 并压缩
 */
fun getBitmapByUrlAndCompress(neturl: String): Bitmap? {
    var `in`: InputStream? = null
    try {
        val url = URL(neturl)
        val conn = url.openConnection() as HttpURLConnection
        `in` = BufferedInputStream(conn.inputStream)
        val markLength = 1024 * 1024
        // The mark lets reset rewind to the image start for the second decode. The bounds pass
        // must read no more than 1 MB past the mark, or reset throws.
        `in`!!.mark(markLength)// 1M的流
        //使用inJustDecodeBounds 来获取bitmap的信息
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeStream(`in`, null, options)
        var width = options.outWidth
        var height = options.outHeight
        // The halving stops before either side would go below 70 px, so both decoded sides stay at
        // least about 70 px when the source is that large.
        val limit = 70
        var sampleSize = 1
        // sampleSize doubles per halving, for example 400x300 gives 1, 2, 4 (200x150,
        // 100x75, then stop since 37 < 70), so sampleSize 4.
        while (width / 2 >= limit && height / 2 >= limit) {
            width /= 2
            height /= 2
            sampleSize *= 2
        }
        //构建一个新的options 再次decode到限制的宽高
        val opts = BitmapFactory.Options()
        opts.inJustDecodeBounds = false
        opts.inSampleSize = sampleSize
        `in`!!.reset()

        // 转化成bitmap对象
        val bitmap = BitmapFactory.decodeStream(`in`, null, opts)
        conn.disconnect()
        return bitmap
    } catch (e: Exception) {
        e.printStackTrace()
    } finally {
        if (null != `in`) {
            try {
                `in`!!.close()
            } catch (e: Exception) {
            }

        }
    }
    return null
}
