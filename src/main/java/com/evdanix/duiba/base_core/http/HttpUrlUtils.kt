/*
 * Resolves the app's server base URLs and normalizes image and web URLs. The Bang server root is
 * resolved once, from ConfigManager or else from AppInfo2.getApiEnv(), and memoized in
 * BANG_SERVER_URL_ONLIN with ALREADY_GET_BANG_SERVER_URL as the guard. baseUrl, baseUrl_APP and
 * duiaBangNoLoginUrl build on that root. The other hosts are chosen from the same environment code
 * on every read and fall back to the constant of the 258546 branch. Image paths get a scheme or
 * the tu host prefixed and are then percent-encoded, with URL delimiters kept readable.
 */
package com.evdanix.duiba.base_core.http

import android.text.TextUtils
import com.evdanix.duiba.base_core.global.config.ApplicationHelper
import appinfo.AppInfo2
import config.ConfigManager
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.net.URLEncoder

class HttpUrlUtils {
    companion object  {
        /**
         * Written here only by the duiaBangBaseServerUrl getter, which returns it unchanged on
         * every later read.
         */
        var BANG_SERVER_URL_ONLIN: String = ""
        /**
         * 表示是否已经获取了网络服务地址
         */
        var ALREADY_GET_BANG_SERVER_URL: Boolean = false
        /**
         * 本地的key
         */
        var BANG_SERVER_URL_ONLIN_KEY = "bang_server_url_onlin_key"
            private set
        var WEB_VIEW_FAILURE_URL = "about:blank"
            private set

        /**
         * Joins the memoized root with Constants.DUIABANG_API. HttpServer uses this value when the
         * timeout equals readTimeSendTopic.
         */
        val  baseUrl: String
            get() {
                return duiaBangBaseServerUrl.plus(Constants.DUIABANG_API)
            }

        /***
         * 增加接口统一方法
         */
        val baseUrl_APP: String
            get() {
                return duiaBangBaseServerUrl.plus(Constants.DUIABANG_APP)
            }

        /***
         * 帮服务url
         */
        val duiaBangBaseServerUrl: String
            get() {
                // On first read, a URL cached in ConfigManager takes precedence over the
                // environment defaults.
                if (!ALREADY_GET_BANG_SERVER_URL) {
                    var cacheUrl = ConfigManager.getInstance().getString(ApplicationHelper.mAppContext, BANG_SERVER_URL_ONLIN_KEY)
                    // A null or empty cached value falls through to the environment code. A code
                    // outside the three leaves BANG_SERVER_URL_ONLIN unchanged.
                    if (TextUtils.isEmpty(cacheUrl)) {
                        // 258546：线上，127474：测试，193010：预发布
                        if (AppInfo2.getApiEnv() == 258546) {
                            cacheUrl = Constants.API_SERVER_URL
                            BANG_SERVER_URL_ONLIN = cacheUrl
                        } else if (AppInfo2.getApiEnv() == 127474) {
                            cacheUrl = Constants.API_SERVER_URL_TEST
                            BANG_SERVER_URL_ONLIN = cacheUrl
                        } else if (AppInfo2.getApiEnv() == 193010) {
                            cacheUrl = Constants.API_SERVER_URL_READY
                            BANG_SERVER_URL_ONLIN = cacheUrl
                        }
                    } else {
                        BANG_SERVER_URL_ONLIN = cacheUrl
                    }
                    // Set on both paths, so the ConfigManager read happens once until the flag is
                    // reset.
                    ALREADY_GET_BANG_SERVER_URL = true
                    return BANG_SERVER_URL_ONLIN
                } else {
                    return BANG_SERVER_URL_ONLIN
                }

            }

        val tiKuBaseUrl: String
            get() {
                // Chosen afresh on each read with no caching. An unmatched environment code
                // reaches API_SERVER_TIKU_URL through the elvis fallback, the same value as the
                // 258546 branch.
                var tiKuUrl: String? = null
                if (AppInfo2.getApiEnv() == 258546) {
                    tiKuUrl = Constants.API_SERVER_TIKU_URL
                } else if (AppInfo2.getApiEnv() == 127474) {
                    tiKuUrl = Constants.API_SERVER_TIKU_TEST
                } else if (AppInfo2.getApiEnv() == 193010) {
                    tiKuUrl = Constants.API_SERVER_TIKU_READY
                }
                return tiKuUrl?:Constants.API_SERVER_TIKU_URL
            }

        /***
         * 返回tu web地址
         */
        val tuBaseUrl: String
            get() {
                // Same per-read selection as tiKuBaseUrl, falling back to API_SERVER_TU_URL.
                var tuUrl: String? = null
                if (AppInfo2.getApiEnv() == 258546) {
                    tuUrl = Constants.API_SERVER_TU_URL
                } else if (AppInfo2.getApiEnv() == 127474) {
                    tuUrl = Constants.API_SERVER_URL_TU_TEST
                } else if (AppInfo2.getApiEnv() == 193010) {
                    tuUrl = Constants.API_SERVER_URL_TU_READY
                }
                return tuUrl?:Constants.API_SERVER_TU_URL
            }

        /**
         * URL不全 补全(图片详情UrL补全)
         */
        private fun completionNoHttpUrl(relativePathUrl: String): String {
            return StringBuffer().append("http:").append(relativePathUrl).toString()
        }

        /**
         * 补全图片相对路径
         */
        private fun completionTuRelativePathUrl(relativePathUrl: String): String {
            var start = ""
            var fileUrl: String = relativePathUrl
            if (relativePathUrl.startsWith("//tu.")) {
                start = "http:"
            } else if (relativePathUrl.startsWith("://tu.")) {
                start = "http"
            } else {
                // "/a.jpg" and "a.jpg" both become tuBaseUrl + "a.jpg". The leading slash is
                // dropped, so only tuBaseUrl's own separator sits between host and path.
                if (relativePathUrl.startsWith("/")) {
                    fileUrl = relativePathUrl.substring(1, relativePathUrl.length)
                }
                start = tuBaseUrl
            }
            return StringBuffer().append(start).append(fileUrl).toString()

        }

        /**
         * 校验图片详情URL是否可用 不可用 进行补全
         */
        fun checkTuUrlIsCompleteAlsoCompletion(tuUrl: String?): String {
            // TextUtils.isEmpty returns "" for both null and "". The null branch below exists only
            // because Kotlin cannot see that null was already ruled out.
            if (TextUtils.isEmpty(tuUrl)) {
                return ""
            }
            var url  = if (tuUrl == null) {
                ""
            } else if (!tuUrl.startsWith("http")) {
                completionTuRelativePathUrl(tuUrl)
            } else {
                tuUrl
            }
            // Every result is encoded, so already percent-encoded input depends on the %25 rule in
            // replaceChineseEncode to avoid double encoding.
            return HttpUrlUtils.replaceChineseEncode(url)

        }

        /**
         * 校验URL地址是否是HTTP开头
         */
        fun checkStartHttpUrl(url: String): String {
            var url = url
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                url = StringBuffer().append("http://").append(url).toString()
            }
            return url
        }


        /***
         * 处理url中文问题并编码 UTF-8
         */
        fun replaceChineseDecode(url: String?): String {
            if (url == null) {
                return ""
            }
            val originalUrl = url
            var url = url
            try {
                //解码：会将+ 解码为  " ",需要先处理 在解码
                url = url.replace("\\+".toRegex(), "%2B")
                url=url.replace("%20".toRegex(),("\\+"))
                url= url.replace(":".toRegex(), "%3A")
                url = url.replace("/".toRegex(), "%2F")
                url = url.replace("\\?".toRegex(), "%3F")
                url = url.replace("=".toRegex(), "%3D")
                url = url.replace("@".toRegex(), "%40")
                // URLDecoder turns each "+" left from "%20" above into a space.
                url = URLDecoder.decode(url, "utf-8")
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
                url = originalUrl
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
                // A malformed escape, such as a lone "%", makes decode throw, and the untouched
                // input is returned.
                url = originalUrl
            }

            return url

        }

        /***
         * url \处理 @ + 等特殊字符
         */
        fun replaceChineseEncode(url: String?): String {
            if (url == null) {
                return ""
            }
            var url = url
            try {
                url = URLEncoder.encode(url, "utf-8").replace("\\+".toRegex(), "%20") //url编码 能够将""" ：%22  对#做编码   %23 \n---->\\n  ?----> %3F
            } catch (e: UnsupportedEncodingException) {
                // On failure url keeps the raw input and still goes through the replacements
                // below.
                e.printStackTrace()
            }

            url = url.replace("%3A".toRegex(), ":")
            url = url.replace("%2F".toRegex(), "/")
            url = url.replace("%3F".toRegex(), "?")
            url = url.replace("%3D".toRegex(), "=")
            url = url.replace("%40".toRegex(), "@")
            url = url.replace("%26".toRegex(), "&")
            // An existing escape comes out of encoding as %25 plus two hex digits and is put back:
            // "%E4" becomes "%25E4" and then "%E4" again.
            url = url.replace("%25([0-9A-Fa-f]{2})".toRegex(), "%\$1")
            return url
        }

        //课堂URL
        val keTang: String
        get(){
            // Chosen on each read. The 193010 branch uses the _RDTEST constant, and unmatched
            // codes fall back to DUIAKETANG_URL.
            var keTangUrl:String? = null
                if (AppInfo2.getApiEnv() == 258546) {
                    keTangUrl = Constants.DUIAKETANG_URL
                } else if (AppInfo2.getApiEnv() == 127474) {
                    keTangUrl = Constants.DUIAKETANG_URL_TEST
                } else if (AppInfo2.getApiEnv() == 193010) {
                    keTangUrl = Constants.DUIAKETANG_URL_RDTEST
                }
           return keTangUrl?: Constants.DUIAKETANG_URL
        }

        //主站URL
        val duiaUrl: String
            get() {
                var keTangUrl: String ? = null
                if (AppInfo2.getApiEnv() == 258546) {
                    keTangUrl = Constants.DUIA_URL
                } else if (AppInfo2.getApiEnv() == 127474) {
                    keTangUrl = Constants.DUIA_URL_TEST
                } else if (AppInfo2.getApiEnv() == 193010) {
                    keTangUrl = Constants.DUIA_URL_RDTEST
                }
                return keTangUrl?: Constants.DUIA_URL
            }

        //无登录拦截URL
        val duiaNoLoginUrl: String
            get() {
                var keTangUrl: String ? = null
                if (AppInfo2.getApiEnv() == 258546) {
                    keTangUrl = Constants.DUIA_NO_LOGIN_URL
                } else if (AppInfo2.getApiEnv() == 127474) {
                    keTangUrl = Constants.DUIA_NO_LOGIN_URL_TEST
                } else if (AppInfo2.getApiEnv() == 193010) {
                    keTangUrl = Constants.DUIA_NO_LOGIN_URL_RDTEST
                }
                return keTangUrl?: Constants.DUIA_NO_LOGIN_URL
            }

        //bang包使用无登录拦截URL
        val duiaBangNoLoginUrl: String
            get() {
                // Uses the general no-login URL whenever the memoized Bang root lacks
                // ".duiabang.". The first read of this value also triggers resolution of that
                // root.
                if(!duiaBangBaseServerUrl.contains(".duiabang.")){
                    return duiaNoLoginUrl
                }
                var keTangUrl: String ? = null
                if (AppInfo2.getApiEnv() == 258546) {
                    keTangUrl = Constants.DUIA_BANG_NO_LOGIN_URL
                } else if (AppInfo2.getApiEnv() == 127474) {
                    keTangUrl = Constants.DUIA_BANG_NO_LOGIN_URL_TEST
                } else if (AppInfo2.getApiEnv() == 193010) {
                    keTangUrl = Constants.DUIA_BANG_NO_LOGIN_URL_RDTEST
                }
                return keTangUrl?: Constants.DUIA_BANG_NO_LOGIN_URL
            }
    }

}
