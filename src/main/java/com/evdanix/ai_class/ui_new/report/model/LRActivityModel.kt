/*
 * Requests a class learning report and the current user's rank from the AiClassApi service, then
 * relays each outcome to the caller's MVPModelCallbacks. Both calls read the user id from
 * UserSession and apply the shared RxSchedulers transform. Each subscribes a BaseObserver whose
 * success, exception and error hooks run the base handling first and then forward to the
 * callbacks.
 */
package com.evdanix.ai_class.ui_new.report.model

import com.evdanix.ai_class.api.AiClassApi
import com.evdanix.ai_class.entity.ClassLearnReportBean
import com.evdanix.tool_core.net.BaseModel
import com.evdanix.tool_core.net.BaseObserver
import com.evdanix.tool_core.net.MVPModelCallbacks
import com.evdanix.tool_core.net.RxSchedulers
import com.evdanix.tool_core.net.ServiceGenerator

import session.UserSession

class LRActivityModel {
    /**
     * 获取数据
     */
    fun getLearnReportData(
        classId: Int,
        skuId: Int,
        baseScheduleUuid: String?,
        classScheduleId: Int,
        callbacks: MVPModelCallbacks<ClassLearnReportBean>
    ) {
        // The session student id is converted to Int for the request, and a null baseScheduleUuid
        // is sent as an empty string.
        ServiceGenerator.getService(AiClassApi::class.java)
            .getClassLearnReport(
                UserSession.getUserId(), UserSession.getStudentId().toInt(),
                classId, skuId, baseScheduleUuid ?: "",
                classScheduleId.toLong()
            )
            .compose(RxSchedulers.compose())
            .subscribe(object : BaseObserver<ClassLearnReportBean?>() {
                override fun onSuccess(bean: ClassLearnReportBean?) {
                    callbacks.onSuccess(bean)
                }

                override fun onException(exception: BaseModel<*>?) {
                    super.onException(exception)
                    // The server-error model arrives with an unknown type parameter and is cast to
                    // the callback's type so it can be forwarded as is.
                    callbacks.onException(exception as BaseModel<ClassLearnReportBean>?)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    callbacks.onError(e)
                }
            })
    }

    /**
     * 获取学员排行，当前用户排名
     */
    fun getUserStaryRankNum(classId: Long, callbacks: MVPModelCallbacks<Long>) {
        // Sends the class id with the session user id; the value passed on is the user's position,
        // which may be null.
        ServiceGenerator.getService(AiClassApi::class.java)
            .findUserPosition(UserSession.getUserId(), classId)
            .compose(RxSchedulers.compose())
            .subscribe(object : BaseObserver<Long?>() {
                override fun onSuccess(rank: Long?) {
                    callbacks.onSuccess(rank)
                }

                override fun onException(exception: BaseModel<*>?) {
                    super.onException(exception)
                    callbacks.onException(exception as BaseModel<Long>?)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    callbacks.onError(e)
                }
            })
    }

}
