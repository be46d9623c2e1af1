/*
 * Builds the signed, Base64-wrapped JSON payloads for the activity-time and click tracking
 * endpoints, and the Retrofit client that posts them. Callers first turn an AiServerPublicParmas
 * into a track JSON string with getAiServerParmastrackJson, then wrap it with
 * getAiServerParmasRequestBody, then pass the body to one of the two ActivityViewingHoursHttpApi
 * calls. A null at either step gives null, so the chain stops before any request is made. The
 * shared API instance is built lazily once and then reused.
 */
package com.evdanix.v2tongji.module

import android.util.Base64
import com.evdanix.duiba.base_core.global.config.ApiEnvHelper
import com.evdanix.signature.MD5
import com.evdanix.signature.RequestLogInspector
import com.facebook.stetho.okhttp3.StethoInterceptor
import com.google.gson.GsonBuilder
import com.tencent.mars.xlog.Log
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

class HttpServer {

    companion object {

        const val SERVER_CLINT_ADDRESS_RELEASE = "https://ai.api.tracking.example/"
        const val SERVER_CLINT_ADDRESS_RDTEST = "http://ai.api.rd.tracking.example/"
        const val SERVER_CLINT_ADDRESS_TEST = "http://ai.api.test.tracking.example/"

        /**
         * Read on each access. Any API_ENV value other than the three listed falls back to the
         * release address.
         */
        val aiServerClintAddress: String
            get() {
                return when (ApiEnvHelper.API_ENV) {
                    ApiEnvHelper.API_ENVRIONMENT_RELEASE -> SERVER_CLINT_ADDRESS_RELEASE
                    ApiEnvHelper.API_ENVRIONMENT_RDTEST -> SERVER_CLINT_ADDRESS_RDTEST
                    ApiEnvHelper.API_ENVRIONMENT_TEST -> SERVER_CLINT_ADDRESS_TEST
                    else -> SERVER_CLINT_ADDRESS_RELEASE
                }
            }

        const val AI_ACTION_ASTART_VIEWING = "activitytime"
        const val AI_ACTION_END_VIEWING = "oactivitytime"
        const val AI_ACTION_CLICK = "oclick"


        /**
         * 此标记是正式，android /java  版本
         */
        const val AI_PLATFORM_ANDORID = 1

        /**
         *ai 服务约定的签名密钥
         */
        const val SIGNKEY = "SIGN_KEY_PLACEHOLDER"


        /**
         * Signs the fields by joining them as key=value pairs with "&", appending SIGNKEY and
         * taking the MD5. For example, fields a=1 and b=2 are signed as "a=1&b=2" followed by the
         * key. The pair order is whatever order formatToMap's map iterates in, so that order
         * shapes the signature.
         */
        @Throws(JSONException::class)
        fun getAiServerParmastrackJson(aiServerPublicParmas: AiServerPublicParmas?): String? {
            if (aiServerPublicParmas == null) {
                Log.d("ActivityViewingHours", " getAiServerParmastrackJson() aiServerPublicParmas = ${aiServerPublicParmas}")
                return null
            }
            //其他参数转为map
            val formatToMap = AiServerPublicParmasFactry.formatToMap(aiServerPublicParmas)
            //拼接所有的参数 即 multiString = key1=value1&key2=value2&...
            val multiString = StringBuilder()
            for ((key, value) in formatToMap) {
                multiString.append("$key=$value&")
            }
            // Drops only the trailing separator. With no fields the string stays empty, and the
            // key alone is hashed.
            if (multiString.endsWith("&")) {
                multiString.deleteCharAt(multiString.length - 1)
            }
            Log.d("ActivityViewingHours", "getAiServerParmastrackJson() aiServerPublicParmas = ${multiString}")
            //拼接签名
            multiString.append(HttpServer.SIGNKEY)
            val signature = MD5.GetMD5Code(multiString.toString())
            // The signature is added after hashing, so it never feeds into its own input.
            formatToMap["signature"] = signature

            //将map 定义为json
            val jsonObject = JSONObject(formatToMap)
            // extendParam joins the JSON only after signing, so it lies outside the signed string.
            aiServerPublicParmas.extendParam?.let {
                jsonObject.put("extendParam", it)
            }
            val trackJsonData = jsonObject.toString()
            Log.d("ActivityViewingHours", "getAiServerParmastrackJson() trackJsonData = ${trackJsonData}")
            // NO_WRAP keeps the Base64 text on one line, so it fits as a single JSON string value
            // under "track".
            val base64BetweenTrackJson =  Base64.encodeToString(trackJsonData.toByteArray(),Base64.NO_WRAP)


            val trackJson = JSONObject()
            trackJson.put("track", base64BetweenTrackJson)
            Log.d("ActivityViewingHours", "getAiServerParmastrackJson() trackJson = ${trackJson.toString()}")

            return trackJson.toString()
        }

        fun getAiServerParmasRequestBody(trackJson: String?): RequestBody? {
            if (trackJson == null) {
                return null
            }
            val JSON = MediaType.parse("application/json; charset=utf-8")
            val requestBody = RequestBody.create(JSON, trackJson)
            return requestBody
        }

        /**
         * 初始化 http 接口
         */
        val activityViewingHoursHttpApi: ActivityViewingHoursHttpApi by lazy {
            // Runs on first access only. The base URL is fixed at that moment, so later changes to
            // API_ENV do not reach this shared instance.
            createActivityViewingHoursHttpApi()
        }

        fun createActivityViewingHoursHttpApi(): ActivityViewingHoursHttpApi {
            val gson = GsonBuilder().create() // 定义gson,也可以在初始化好，并设置全局类型转换规则

            // RequestLogInspector is added as an application interceptor, and Stetho is added at
            // the network layer.
            val httpClient = OkHttpClient.Builder()
                    .addInterceptor(RequestLogInspector())
                    .addNetworkInterceptor(StethoInterceptor())
                    .build()
            val retrofit = Retrofit
                    .Builder()
                    .baseUrl(HttpServer.aiServerClintAddress)
                    .client(httpClient)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build()
            return retrofit.create(ActivityViewingHoursHttpApi::class.java)
        }
    }


    /**
     * 用户日志 http 接口
     */
    interface ActivityViewingHoursHttpApi {
        /**
         * 活跃时长追踪 api
         * @param track Base64 编码的 track 数据
         */
        @Headers("Content-Type: application/json", "Accept: application/json")//需要添加的头
        @POST("track/v2/activityTime")
        fun statisticsViewingHours(@Body track: RequestBody): Call<Any>

        /**
         * Takes the same kind of body from getAiServerParmasRequestBody but posts it to the click
         * path. Responses are left untyped as Any.
         */
        @Headers("Content-Type: application/json", "Accept: application/json")//需要添加的头
        @POST("track/v2/oclick")
        fun statisticsNumberOfOpenOrClick(@Body track: RequestBody): Call<Any>
    }

}
