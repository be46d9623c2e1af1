/*
 * Maps the numeric API environment code from AppInfo2 to base URLs for each backend service, and
 * turns relative picture or PDF paths into absolute URLs. The code is read lazily on first use and
 * kept for the life of the process, so every getter reflects the same environment. Each getter
 * chooses its host with a when on that code, and codes that aren't matched fall back to a
 * per-service default.
 */
package com.evdanix.duiavideomiddle.net

import appinfo.AppInfo2

object UrlManager{
    // 127474: test, 193010: rd, 258546: production
    val apiEnvironment by lazy { AppInfo2.getApiEnv() }
    val  aiUrl:String
        get(){
            return when(apiEnvironment){
                127474 -> "http://ai-routing.api.test.videoschool.example/"
                193010 -> "http://ai-routing.api.rd.videoschool.example/"
                258546 -> "https://ai-routing.api.videoschool.example/"
                else -> "http://ai-routing.api.test.videoschool.example/"
            }
        }
    // Always prefixes the host, whether or not the url is already absolute
    val judgeUrl:(String?,String?)->String={url:String?,url1:String?->
        when{
            url?.startsWith("http")==true->{}
            url?.startsWith("https")==true->{}
        }
        url1+"/"+url
    }
    fun getAvailableUrl(url: String?,urlHost: String): String {
        return judgeUrl(url,urlHost)
    }
    val studyReportUrl:String
        get(){
            // Code 127474 has no branch here, so it reaches the else host along with any unknown
            // code.
            return when(apiEnvironment){
                193010->"http://muc.rd.videoschool.example/"
                258546->"http://muc.videoschool.example/"
                else->"http://muc9.test.videoschool.example/"
            }
        }
    val kuaiJiShiUrl:String
        get(){
            return when(apiEnvironment){
                193010->"http://api.rd.accountingtutor.example/"
                258546->"http://api.accountingtutor.example/"
                else->"http://api.test.accountingtutor.example/"
            }
        }
    /**
     * These hosts have no trailing slash, and code 258546 or any unknown code takes the else host,
     * not the test one.
     */
    val bangUrl:String
        get(){
            return when(apiEnvironment){
                127474 -> "http://bang.test.videoschool.example"
                193010 -> "https://bang.rd.videoschool.example"
                else -> "https://bang.videoschool.example"
            }
        }
    val tuUrl:String
        get(){
            return when(apiEnvironment){
                193010->"http://tu.rd.videoschool.example/"
                258546->"https://tu.videoschool.example/"
                else->"http://tu.test.videoschool.example/"
            }
        }
    fun String.toPicUrl():String{
        if(startsWith("http")){
            return this
        }else{
            // Unlike tuUrl, an unmatched code here resolves to the production host.
            return when(apiEnvironment){
                127474->"http://tu.test.videoschool.example"+this
                193010->"http://tu.rd.videoschool.example"+this
                else->"https://tu.videoschool.example"+this
            }
        }
    }
    /** The picture url of a path, for callers outside a String receiver. */
    @JvmName("picUrl")
    fun toPicUrl(url: String?): String = (url ?: "").toPicUrl()

    /**
     * Builds its result exactly as toPicUrl does, on the same hosts.
     */
    fun String.toPdfUrl():String{
        if(startsWith("http")){
            return this
        }else{
            return when(apiEnvironment){
                127474->"http://tu.test.videoschool.example"+this
                193010->"http://tu.rd.videoschool.example"+this
                else->"https://tu.videoschool.example"+this
            }
        }
    }
    /** The pdf url of a path, for callers outside a String receiver. */
    @JvmName("pdfUrl")
    fun toPdfUrl(url: String?): String = (url ?: "").toPdfUrl()

    val keTangUrl:String
        get(){
            when (apiEnvironment) {
                //开发
                193010 -> return "http://ketang.api.rd.videoschool.example"
                //测试
                127474 -> return "http://ketang.api.test.videoschool.example"
                //产品
                258546 -> return "https://ketang.api.videoschool.example"
            }
            // This fallback adds a "/video/" path and a trailing slash that none of the matched
            // branches return.
            return "http://ketang.api.test.videoschool.example/video/"
        }
    val videoAdUrl: String
        get() {
            when (apiEnvironment) {
                //开发
                193010 -> return "http://advert.api.rd.videoschool.example/"
                //测试
                127474 -> return "http://advert.api.test.videoschool.example/"
                //产品
                258546 -> return "https://advert.api.videoschool.example/"
            }
            // The fallback is the same host as code 127474.
            return "http://advert.api.test.videoschool.example/"
        }
    /**
     * Returns one fixed host whatever the environment code.
     */
    val shareWxUrlHost: String
        get() = "https://mp.api.videoschool.example/video"
}
