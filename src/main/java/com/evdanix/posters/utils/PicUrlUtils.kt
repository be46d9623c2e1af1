package com.evdanix.posters.utils

import androidx.annotation.NonNull
import appinfo.AppInfo2
import java.net.URLEncoder

/**
 * Description:路径工具
 */
class PicUrlUtils {

    companion object {

        private const val PIC_RELEASE = "http://pic.example"
        private const val PIC_RD_TEST = "http://pic.rd.example"
        private const val PIC_TEST = "http://pic.test.example"

        private fun getStringReplaceCN(url: String): String {
            var str = ""
            try {
                // Only runs of characters that may not appear in a URL are encoded, so the scheme,
                // path separators, query delimiters and existing escapes stay intact.
                // URLEncoder turns spaces into '+', and these are rewritten as %20 for use in
                // a path.
                str = Regex("[^A-Za-z0-9\\-._~:/?#\\[\\]@!\$&'()*+,;=%]+").replace(url) {
                    URLEncoder.encode(it.value, "utf-8").replace("+", "%20")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // If encoding fails, an empty string is returned rather than the raw URL.
            return str
        }

        /**
         * 获取图片主机 URL
         */
        @NonNull
        private fun picHostURL(): String {
            // 按运行环境代码选择图片主机
            val url = when (AppInfo2.getEnvironment()) {
                127474 -> PIC_TEST
                193010 -> PIC_RD_TEST
                else -> PIC_RELEASE
            }
            return url
        }

        /**
         * 获取完整图片地址
         */
        fun getPicUrl(url: String?): String {
            var URLPre = ""
            if (url == null || url.isEmpty()) {
                URLPre = ""
            } else if (url.contains("http") || url.contains("Http")) {
                URLPre = getStringReplaceCN(url)
            } else {
                val buf = StringBuffer()
                buf.append(picHostURL())
                // This keeps exactly one separator, so "a/b.png" and "/a/b.png" both become host +
                // "/a/b.png".
                if (!url.startsWith("/")) {
                    buf.append("/")
                }
                buf.append(url)
                URLPre = getStringReplaceCN(buf.toString())
            }
            return URLPre
        }
    }
}
