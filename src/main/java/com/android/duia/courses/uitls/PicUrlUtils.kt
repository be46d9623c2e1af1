package com.android.duia.courses.uitls

import appinfo.AppInfo2
import java.net.URLEncoder

/**
 * 网络图片地址拼接
 */
class PicUrlUtils {
    companion object {
        /**内网环境地址*/
        private const val PIC_TEST = "http://pic-test.example"
        /**内网地址*/
        private const val PIC_RD_TEST = "http://pic-rd.example"
        /**外网(生产环境)地址*/
        private const val PIC_RELEASE = "http://pic.example"

        //将汉字转换为字符
        private fun getStringReplaceCN(url: String?): String {
            return try {
                // Only runs of characters that may not appear in a URL are encoded, so the scheme,
                // path separators, query delimiters and existing escapes stay intact. URLEncoder
                // turns spaces into "+", so "+" is rewritten to "%20".
                Regex("[^A-Za-z0-9\\-._~:/?#\\[\\]@!\$&'()*+,;=%]+").replace(url.orEmpty()) {
                    URLEncoder.encode(it.value, "utf-8").replace("+", "%20")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }

        }


        private fun picHostURL(): String {
            // The image host is chosen by app type. Any unlisted type uses the production host.
            return when (AppInfo2.getAppType()) {
                127474 -> PIC_TEST
                193010 -> PIC_RD_TEST
                else -> PIC_RELEASE
            }
        }

        fun getPicUrl(url: String?): String {
            // A null or empty url returns "". A url containing "http" is taken as absolute and
            // only encoded.
            if (url == null || url.isEmpty()) {
                return ""
            } else if (url.contains(
                            "http"
                    ) || url.contains("Http")) {
                return getStringReplaceCN(url)
            }
            val sb = StringBuffer()
            sb.append(picHostURL())
            // A slash is inserted when missing, so "a.png" becomes host + "/a.png" rather than
            // joining directly onto the host.
            if (!url.startsWith("/")) {
                sb.append("/")
            }
            sb.append(url)
            return getStringReplaceCN(sb.toString())
        }
    }
}
