/*
 * Reacts to a QigsawInstaller result. On success it first calls QigsawInstaller.e with the result
 * string, the application context and its class loader. It then queues a download task in
 * DuiaDownManager from the lesson, the extra info and the captured values. When queuing returns
 * 10, it uploads a study record for the current user.
 */
package com.evdanix.ai_class.ui.addofflinecache.view

import com.evdanix.ai_class.entity.CourseBean
import com.evdanix.duiadown.DuiaDownManager
import com.evdanix.module_frame.ai_class.CourseExtraInfoBean
import com.evdanix.tool_core.helper.AppContextHelper
import com.google.gson.Gson
import com.iqiyi.qigsaw.sample.downloader.QigsawInstaller
import studyrecord.StudyRecordUploader
import session.UserSession
import kotlin.jvm.internal.Ref

/**
 * The Ref holders are read through element only when onSuccess runs, so whatever was last written
 * to these shared holders is what gets queued.
 */
class RealDownCallback(
    private val downType: Ref.IntRef,
    private val lesson: CourseBean,
    private val skuId: Ref.IntRef,
    private val skuName: String,
    private val className: Ref.ObjectRef<String>,
    private val classImg: Ref.ObjectRef<String>,
    private val classArg1: Int,
    private val extraInfo: CourseExtraInfoBean,
    private val roomId: Ref.ObjectRef<String>,
    private val downUrl: Ref.ObjectRef<String>,
    private val fragment: VideoPdfCacheFragment,
    private val groupId: Ref.ObjectRef<String>
) : QigsawInstaller.f_2 {

    override fun onFailed(message: String, code: Int) {

    }

    override fun onSuccess(s: String) {
        QigsawInstaller.e(
            AppContextHelper.getAppContext(),
            AppContextHelper.getAppContext().classLoader,
            s
        )
        // classId and playerType are turned into strings and courseId and chapterId are widened to
        // Long to fit the task's parameters.
        val result = DuiaDownManager.getInstance()
            .addTask(
                downType.element,
                lesson.courseId.toLong(),
                skuId.element,
                skuName,
                lesson.classId.toString() + "",
                className.element,
                classImg.element,
                classArg1,
                extraInfo.videoId,
                roomId.element,
                downUrl.element,
                lesson.chapterName,
                lesson.chapterOrder,
                lesson.courseName,
                lesson.classOrder,
                lesson.videoLength,
                lesson.playerType.toString() + "",
                if (downType.element == 30) {
                    // With downType 30 this slot carries the course data's cover web URL instead
                    // of the teacher name; courseData is non-null asserted, so a null value throws
                    // here.
                    fragment.courseData!!.classTypeCoverWebUrl
                } else {
                    extraInfo.teacherName
                },
                groupId.element,
                Gson().toJson(extraInfo),
                lesson.chapterId.toLong()
            )
        // Only a return value of 10 triggers the upload; the last argument maps an auditClassId of
        // 0 to 0 and any other value, such as 5, to 1.
        if (result == 10) {
            StudyRecordUploader.upload(
                UserSession.getUserId().toInt(),
                UserSession.getSkuId().toInt(),
                lesson.classId,
                lesson.courseId,
                lesson.courseName,
                if (fragment.courseData!!.auditClassId == 0) 0 else 1
            )
        }
    }

}
