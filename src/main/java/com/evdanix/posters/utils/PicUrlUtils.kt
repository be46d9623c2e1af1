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
                // Encoding also escapes ':' and '/', so they are restored below to keep the URL's
                // scheme and path separators intact.
                val str1 = URLEncoder.encode(url, "utf-8")
                // URLEncoder turns spaces into '+', and this line rewrites them as %20 for use in
                // a path.
                str = Regex("\\+").replace(str1, "%20")
                val str2 = Regex("%3A").replace(str, ":")
                str = Regex("%2F").replace(str2, "/")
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
