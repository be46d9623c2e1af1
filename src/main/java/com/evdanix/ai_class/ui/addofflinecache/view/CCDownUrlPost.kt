/*
 * Fetches the offline package download URL for a recording from the csslcloud API and hands it to
 * a callback. getCCDownUrlPost signs the request fields with MD5, builds a Retrofit client with
 * Gson conversion and enqueues the call asynchronously. The callback runs only when the response
 * carries both a body and a record; every other outcome shows the same failure toast.
 */
package com.evdanix.ai_class.ui.addofflinecache.view

import android.util.Log
import com.evdanix.ai_class.api.AiClassApi
import com.evdanix.ai_class.entity.MNCCDownInfoBean
import com.evdanix.signature.MD5
import com.evdanix.tool_core.helper.ToastHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class CCDownUrlPost {
    companion object {
        fun getCCDownUrlPost(videoid: String, urlback: (String) -> Unit) {
            val userid = "YOUR_CC_USER_ID"
            // Read once, so the signature and the request carry the identical millisecond
            // timestamp.
            val time = System.currentTimeMillis()
            val key = "YOUR_CC_API_KEY"
            // The signed string puts recordid, userid, time and salt in this fixed order, and the
            // same videoid, userid and time are then sent as request fields next to the sign.
            val sourceStr = "recordid=${videoid}&userid=${userid}&time=${time}&salt=${key}"
            val sign = MD5.GetMD5Code(sourceStr)

            val build = Retrofit.Builder()
                .baseUrl("http://api.csslcloud.net/api/")
                .addConverterFactory(GsonConverterFactory.create())
                .build()

            val aiClassApi: AiClassApi = build.create(AiClassApi::class.java)
            val mnccReocrdInfo =
                aiClassApi.getMNCCReocrdInfo(videoid, userid, time.toString(), sign)
            // enqueue returns at once, so getCCDownUrlPost finishes before urlback or any toast
            // happens.
            mnccReocrdInfo.enqueue(object : Callback<MNCCDownInfoBean> {
                override fun onFailure(call: Call<MNCCDownInfoBean>, t: Throwable) {
                    ToastHelper.show("获取下载地址失败")
                }

                override fun onResponse(
                    call: Call<MNCCDownInfoBean>,
                    response: Response<MNCCDownInfoBean>
                ) {
                    val mnccDownInfoBean = response?.body()
                    // A missing body or a null record both fall through to the toast below, so
                    // urlback is called at most once and only with a record's URL.
                    if (mnccDownInfoBean != null) {
                        val record = mnccDownInfoBean.record
                        if (record != null) {
                            Log.e("cc下载地址", record.offlinePackageUrl);
                            val offlinePackageUrl = record.offlinePackageUrl
                            urlback(offlinePackageUrl)
                            // Returning here skips the failure toast meant for the empty cases.
                            return
                        }
                    }
                    ToastHelper.show("获取下载地址失败")
                }
            })
        }
    }
}
