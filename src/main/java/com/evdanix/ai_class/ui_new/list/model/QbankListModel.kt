/*
 * Fetches data for the question-bank list screen. Each request gets its service from
 * ServiceGenerator, applies RxSchedulers.compose() and then the caller's lifecycle transformer,
 * and subscribes the caller's observer. Nothing is cached here. Results and errors reach the
 * caller only through that observer, and the transformer ties the request to the caller's
 * lifecycle.
 */
package com.evdanix.ai_class.ui_new.list.model

import com.evdanix.ai_class.api.AiClassApi
import com.evdanix.ai_class.entity.ClassChapterBeam
import com.evdanix.ai_class.ui_new.list.contract.QbankListContract
import com.evdanix.module_frame.ai_class.AiFrameApi
import com.evdanix.module_frame.ai_class.CourseExtraInfoBean
import com.evdanix.tool_core.net.BaseModel
import com.evdanix.tool_core.net.RxSchedulers
import com.evdanix.tool_core.net.ServiceGenerator
import com.trello.rxlifecycle2.LifecycleTransformer
import io.reactivex.Observer

class QbankListModel:QbankListContract.Model {
    override fun getCourseExtraInfo(
        lifecycleTransformer: LifecycleTransformer<BaseModel<CourseExtraInfoBean>>,
        courseId: Int,
        classStudentId: Int,
        classTypeId: Int,
        observer: Observer<BaseModel<CourseExtraInfoBean>>
    ) {
        // Requests extra information for one course, identified by the course, class-student and
        // class-type ids.
        ServiceGenerator.getService(AiFrameApi::class.java)
            .getCourseExtraInfo(courseId, classStudentId, classTypeId)
            .compose(RxSchedulers.compose())
            .compose(lifecycleTransformer)
            .subscribe(observer)
    }

    override fun getWrokCollect(
        lifecycleTransformer: LifecycleTransformer<BaseModel<MutableList<ClassChapterBeam>>>,
        map: HashMap<String, Any>,
        observer: Observer<BaseModel<MutableList<ClassChapterBeam>>>
    ) {
        // The map is passed to the API unchanged, so the caller decides every query field.
        ServiceGenerator.getService(AiClassApi::class.java)
            .getWrokCollect(map)
            .compose(RxSchedulers.compose())
            .compose(lifecycleTransformer)
            .subscribe(observer)
    }
}
