/*
 * Supplies Retrofit services for three backends whose base URLs are chosen from AppInfo.netServer.
 * Each Retrofit instance is built on its first request and then reused, so the base URL and
 * interceptors are fixed at that point. The qbank and old-qbank clients run each request through
 * QbankInterceptor, which adds the skuId, userId and createTime query parameters, then through the
 * shared RequestInspector, RequestLogInspector and the logging interceptor. Because of that order,
 * the added parameters are already on the URL when RequestInspector sees the request. The KT
 * client uses only RequestInspector.
 */
package com.evdanix.qbank.net

import com.evdanix.qbank.api.AppInfo
import com.evdanix.qbank.api.UserInfo
import com.evdanix.signature.RequestInspector
import com.evdanix.signature.RequestLogInspector
import com.evdanix.tool_core.utils.AppLogUtils
import com.google.gson.GsonBuilder
import utils.LoginUtils
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.util.concurrent.TimeUnit

object RetrofitUtil {
  private var mRetrofit: Retrofit? = null
  private var mKTRetrofit: Retrofit? = null
  private var oldQbankRetrofit: Retrofit? = null
  private val url: String
    get() {
      // If netServer matches none of the three values, the getter returns an empty string, and
      // that string is passed to baseUrl unchanged.
      var url = ""
      when (AppInfo.netServer) {
        "rdtest"->url="http://ntk.rd.edu-service.example/"
        "test" -> url = "http://ntk.test.edu-service.example/"
        "release" -> url = "https://ntk.api.edu-service.example/"
      }
      return url
    }

  private val KTUrl: String
    get() {
      var url = ""
      when (AppInfo.netServer) {
        "rdtest"->url="http://ketang.api.rd.edu-service.example/"
        "test" -> url = "http://ketang.api.test.edu-service.example/"
        "release" -> url = "https://ketang.api.edu-service.example/"
      }
      return url
    }

  private val oldQbankUrl: String
    get() {
      var url = ""
      when (AppInfo.netServer) {
        "rdtest"->url="http://ntiku.rd.edu-service.example/"
        "test" -> url = "http://ntiku.test.edu-service.example/"
        "release" -> url = "https://ntiku.api.edu-service.example/"
      }
      return url
    }

  /**
   * A single instance is shared by all three HTTP clients.
   */
  private var requestInspector: RequestInspector? = null

  fun getRequestInspector(): RequestInspector {
    // The map gives RequestInspector the header name for each KEY_ constant; for example, KEY_SIGN
    // becomes the "signature" header.
    if (requestInspector == null) {
      val headerFields = HashMap<String, String>()
      headerFields["KEY_TOKEN"] = "signtoken"
      headerFields["KEY_SIGN"] = "signature"
      headerFields["KEY_PLATFORM"] = "platform"
      headerFields["KEY_APP_VERSION"] = "version"
      requestInspector = RequestInspector(headerFields, "REQUEST_SIGN_SECRET")
    }
    return requestInspector!!
  }

  //接口日志
  fun QbankLogHttpInter(): HttpLogInterceptor {
    // The interceptor is installed in every environment, but when netServer is "release" its
    // messages are dropped.
    val loggingInterceptor = HttpLogInterceptor { message ->
      if (AppInfo.netServer != "release") {
        AppLogUtils.printLogRelease("Qbank_Http", "" + message)
      }
    }
    // BODY level logs the full request and response bodies through printLogRelease, except in
    // release.
    loggingInterceptor.setLevel(HttpLogInterceptor.LogLevel.BODY)
    return loggingInterceptor
  }

  class QbankInterceptor : Interceptor {
    private fun hasParam(query: String, name: String): Boolean {
      // Only the text before the first "=" is compared, so "userIdx=1" does not count as userId,
      // while a bare "userId" with no "=" does.
      return query.split("&").any { it.substringBefore("=") == name }
    }

    @Throws(UnsupportedEncodingException::class)
    fun getSignature(url: String?): String {
      var url = url
      // For a non-empty query, each missing parameter is appended with "&": "a=1" becomes
      // "a=1&skuId=S&userId=U&createTime=T". Parameters that are already present keep their
      // values.
      if (url != null && url != "") {
        // A parameter counts as present only when its name matches exactly.
        if (!hasParam(url, "skuId")) {
          url = url + "&skuId=" + AppInfo.skuCode
        }
        if (!hasParam(url, "userId")) {
          url = url + "&userId=" + UserInfo.userId
        }
        if (!hasParam(url, "createTime")) {
          url = url + "&createTime=" + LoginUtils.getTimestamp()
        }
      } else {
        // For an empty query, all three parameters make up the whole query:
        // "skuId=S&userId=U&createTime=T".
        url = url + "skuId=" + AppInfo.skuCode
        url = url + "&userId=" + UserInfo.userId
        url = url + "&createTime=" + LoginUtils.getTimestamp()
      }
      return url
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
      val originRequest = chain.request()
      val originRequestBody = originRequest.body()
      val originUrl = originRequest.url().toString()
      // dropLastWhile removes a trailing empty piece, so "host/path?" splits into one element,
      // just like a URL with no "?".
      val strings = originUrl.split("\\?".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
      val url: String = strings[0]
      val oldData =
        if (strings.size == 2) strings[1] else null
      // A URL without a query passes "", so it takes the branch that builds the query from
      // scratch.
      val newData = getSignature(if (strings.size == 1) "" else oldData)
      // The method and body are carried over unchanged; only the URL is replaced.
      val requestBuilder = originRequest.newBuilder()
        .method(originRequest.method(), originRequestBody)
        .url("$url?$newData")
      val request = requestBuilder.build()
      return chain.proceed(request)
    }
  }

  fun getService(): QbankBaseService {
    // After the first call, only a new service proxy is created from the cached Retrofit, so later
    // changes to netServer do not affect this client.
    if (mRetrofit == null) {
      val gson = GsonBuilder().create()
      val url = url
      var httpClient = OkHttpClient.Builder()
          .addInterceptor(QbankInterceptor())
          .addInterceptor(getRequestInspector())
          .addInterceptor(RequestLogInspector())
          .addInterceptor(QbankLogHttpInter())
          .connectTimeout(30, TimeUnit.SECONDS)
      mRetrofit = Retrofit.Builder()
        .baseUrl(url)
        .client(httpClient.build())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
    }
    return mRetrofit!!.create(QbankBaseService::class.java)
  }

  val oldQbankService: OldQbankService
    get() {
    if (oldQbankRetrofit == null) {
      val gson = GsonBuilder().create()
      val url = oldQbankUrl

      // This is the same interceptor chain and timeout as getService, pointed at the old-qbank
      // host.
      var httpClient = OkHttpClient.Builder()
          .addInterceptor(QbankInterceptor())
          .addInterceptor(getRequestInspector())
          .addInterceptor(RequestLogInspector())
          .addInterceptor(QbankLogHttpInter())
          .connectTimeout(30, TimeUnit.SECONDS)
      oldQbankRetrofit = Retrofit.Builder()
        .baseUrl(url)
        .client(httpClient.build())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
    }
    return oldQbankRetrofit!!.create(OldQbankService::class.java)
  }

  fun getKTService(): QbankBaseService {
    if (mKTRetrofit == null) {
      val gson = GsonBuilder().create()
      val ktUrl = KTUrl
      // This client gets no QbankInterceptor, so its URLs do not receive skuId, userId or
      // createTime, and it has no logging.
      var httpClient = OkHttpClient.Builder()
          .addInterceptor(getRequestInspector())
          .connectTimeout(30, TimeUnit.SECONDS)
      mKTRetrofit = Retrofit.Builder()
        .baseUrl(ktUrl)
        .client(httpClient.build())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
    }
    return mKTRetrofit!!.create(QbankBaseService::class.java)
  }
}
