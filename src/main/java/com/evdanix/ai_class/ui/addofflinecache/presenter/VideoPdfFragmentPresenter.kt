/*
 * Drives the download flow for a course item. getCourseExtraInfo fetches extra course info and
 * passes it to downVideo. getMNCCDownUrl builds a signed request for a recording's offline package
 * URL and passes that URL to realDaown. Both show a loading state through showShareLoading and end
 * it with hideShareLoading, and they skip UI callbacks once destory() sets isDestory. Failures
 * appear as toasts.
 */
package com.evdanix.ai_class.ui.addofflinecache.presenter

import android.util.Log
import com.evdanix.ai_class.api.AiClassApi
import com.evdanix.ai_class.entity.CourseBean
import com.evdanix.ai_class.entity.MNCCDownInfoBean
import com.evdanix.module_frame.ai_class.AiClassFrameHelper
import com.evdanix.module_frame.ai_class.CourseExtraInfoBean
import com.evdanix.signature.MD5
import com.evdanix.tool_core.helper.ToastHelper
import com.evdanix.tool_core.net.BaseModel
import com.evdanix.tool_core.net.MVPModelCallbacks
import com.evdanix.tool_core.utils.NetworkUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * downVideo receives the course and the extra info, which may be null. realDaown receives the
 * course, the info and the resolved package URL.
 */
class VideoPdfFragmentPresenter(
        var showShareLoading: () -> Unit,
        var hideShareLoading: () -> Unit,
        var downVideo: (CourseBean, CourseExtraInfoBean?) -> Unit,
        var realDaown: (CourseBean, CourseExtraInfoBean, String) -> Unit
) {
    var isDestory = false
    fun destory() {
        isDestory = true
    }

    fun getCourseExtraInfo(courseBean: CourseBean, auditClassStuId: Int, userId: Int) {
        // Without a connection no request is made and no loading state is shown; only a toast
        // appears.
        if (NetworkUtils.isConnected()) {
            showShareLoading.invoke()
            AiClassFrameHelper.getCourseExtraInfo(
                    courseBean.courseId,
                    auditClassStuId, userId,
                    object : MVPModelCallbacks<CourseExtraInfoBean> {
                override fun onSuccess(bean: CourseExtraInfoBean?) {
                    if (!isDestory) {
                        hideShareLoading.invoke()
                        // bean may be null, and downVideo receives it unchanged.
                        downVideo.invoke(courseBean, bean)
                    }
                }

                override fun onError(throwable: Throwable) {
                    if (!isDestory) {
                        hideShareLoading.invoke()
                        ToastHelper.showToast("数据获取失败，请点击重试")
                    }
                }

                // Handled the same way as onError, with the same retry toast.
                override fun onException(exception: BaseModel<CourseExtraInfoBean>?) {
                    if (!isDestory) {
                        hideShareLoading.invoke()
                        ToastHelper.showToast("数据获取失败，请点击重试")
                    }
                }
            })
        } else {
            ToastHelper.showToast("网络异常，请检查您的网络")
        }
    }

    fun getMNCCDownUrl(lesson: CourseBean, bean: CourseExtraInfoBean) {
        showShareLoading.invoke()
        // A separate Retrofit instance with a Gson converter is built on every call, instead of
        // using the shared ServiceGenerator.
        val retrofit = Retrofit.Builder()
                .baseUrl("http://api.csslcloud.net/api/")
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        val service = retrofit.create(AiClassApi::class.java)
        val userId = "YOUR_CC_USER_ID"
        val time = System.currentTimeMillis()
        val salt = "YOUR_CC_API_KEY"

        // The signature is the MD5 of recordid, userid, time and salt joined in that fixed order.
        // The salt itself is not sent, only the hash, so the same time string must be used both in
        // the hash and in the request.
        val source = String.format("recordid=%1\$s&userid=%2\$s&time=%3\$s&salt=%4\$s", bean.videoId, userId, time.toString(), salt)
        val md5Str = MD5.GetMD5Code(source)
        val mnccReocrdInfo = service.getMNCCReocrdInfo(bean.videoId, userId, time.toString(), md5Str)
        mnccReocrdInfo
                .enqueue(object : Callback<MNCCDownInfoBean> {
                    override fun onResponse(call: Call<MNCCDownInfoBean>, response: Response<MNCCDownInfoBean>) {
                        // A missing body, record or URL all give null, and null is treated as
                        // failure below.
                        val url = response.body()?.record?.offlinePackageUrl
                        Log.e("小班下载地址", url.toString())
                        if (!isDestory) {
                            hideShareLoading.invoke()
                            if (url != null) {
                                realDaown.invoke(lesson, bean, url)
                            } else {
                                ToastHelper.showToast("获取下载地址失败")
                            }
                        }
                    }

                    override fun onFailure(call: Call<MNCCDownInfoBean>, t: Throwable) {
                        if (!isDestory) {
                            hideShareLoading.invoke()
                        }
                        ToastHelper.showToast("获取下载地址失败")
                    }
                })
    }
}
