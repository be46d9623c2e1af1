/*
 * Backs the past-course part of a course home screen by loading class data and pushing results out
 * through the constructor's lambdas. getClassDateInfo loads short class info and, only when
 * allowGua is 1, chains into getExtensionEntrance. getTeacherDialogueList runs as a separate
 * branch, and each branch sets its own finish flag. refreshView calls showFunc only once both
 * flags are set. getCourseTip builds the title text from whatever has arrived, and as a side
 * effect it fills warrantyStart, warrantyEnd and isShowMore, so those fields are only meaningful
 * after it runs.
 */
package com.evdanix.ai_class.ui_new.course_home.presenter

import com.evdanix.ai_class.api.AiClassApi
import com.evdanix.ai_class.entity.ClassShortInfo
import com.evdanix.ai_class.entity.ExtensionEntranceBean
import com.evdanix.ai_class.hepler.AiClassHelper
import com.evdanix.ai_class.ui_new.course_home.bean.ClassStatusBean
import com.evdanix.ai_class.ui_new.course_home.contract.CourseHomeContract
import com.evdanix.ai_class.ui_new.course_home.model.CourseHomeModelImpl
import com.evdanix.module_frame.ai_class.ClassListBean
import com.evdanix.module_frame.ai_class.TeacherDialogueBean
import com.evdanix.tool_core.helper.ToastHelper
import com.evdanix.tool_core.net.BaseModel
import com.evdanix.tool_core.net.BaseObserver
import com.evdanix.tool_core.net.MVPModelCallbacks
import com.evdanix.tool_core.net.RxSchedulers
import com.evdanix.tool_core.net.ServiceGenerator
import com.evdanix.tool_core.utils.CommonUtils2
import com.evdanix.tool_core.utils.DateUtils2
import session.UserSession

/**
 * The lambdas are the view hooks: resetTitleTip asks the view to rebuild its title via
 * getCourseTip, and the rest receive entrance, function-row and status results.
 */
class CoursePastPresenter(
    var classListBean: ClassListBean?,
    var resetTitleTip: () -> Unit,
    var showExtensionEntrance: (isTip: Boolean) -> Unit,
    var showMsEntrance: (list: ArrayList<TeacherDialogueBean>) -> Unit,
    var showFunc: (isShow:Boolean) -> Unit,
    var classStatusResult:(status:Int)->Unit
) {
    /**
     * When this is null, getClassDateInfo and getClassStatus silently do nothing.
     */
    var iModel: CourseHomeContract.IModel? = CourseHomeModelImpl()
    var classShortInfo: ClassShortInfo?=null

    /**
     * Written only by getCourseTip, so this and warrantyEnd stay 0 until the tip has been built
     * once.
     */
    var warrantyStart = 0L

    var warrantyEnd = 0L

    /**
     * Checked before every view callback except classStatusResult.
     */
    var isDestory = false

    //延期入口信息
    var extensionBean: ExtensionEntranceBean?=null

    /**
     * Holds the last successful status response and is never cleared on failure.
     */
    var classStatusBean: ClassStatusBean?=null

    /**
     * Set by the teacher-list branch, while isYanqiFinish is set by the class-info/extension
     * branch. Neither flag is ever reset, so after both are set, any later refreshView call fires
     * showFunc again.
     */
    var isMsFinish = false
    var isYanqiFinish = false
    /**
     * True once either the teacher entrance or the extension entrance has been shown; showFunc
     * receives it.
     */
    var isMoreFunc = false
    var isShowMore = false

    /**
     * Callbacks may arrive after this; swapping the lambdas and setting isDestory keeps them from
     * touching the view, though classStatusResult stays live.
     */
    fun destory(){
        isDestory = true
        resetTitleTip = {}
        showExtensionEntrance = {}
    }

    /**
     * 获取班级信息
     */
    fun getClassDateInfo() {
        iModel?.getClassShortInfo(UserSession.getUserId().toInt(), UserSession.getStudentId(),
            classListBean!!.classStudentId.toLong(),
            object : MVPModelCallbacks<ClassShortInfo?> {
                override fun onError(throwable: Throwable) {
                    isYanqiFinish = true
                    refreshView()
                }

                override fun onException(model: BaseModel<ClassShortInfo?>?) {
                    isYanqiFinish = true
                    refreshView()
                }

                override fun onSuccess(info: ClassShortInfo?) {
                    // A null info is stored too, so getCourseTip falls back to classListBean
                    // dates.
                    this@CoursePastPresenter.classShortInfo = info
                    if(!isDestory){
                        // This first tip is built before any extensionBean exists;
                        // getExtensionEntrance triggers a rebuild once the extension data is in.
                        resetTitleTip()
                    }
                    if(info == null){
                        isYanqiFinish = true
                        refreshView()
                    }
                    info?.let { mInfo ->
                        AiClassHelper.handleDownloadInterval(classListBean,mInfo.downloadInterval)
                        when {
                            // Only allowGua 1 needs the second request; otherwise the extension
                            // side is finished now. A null info is marked finished above without
                            // this request.
                            mInfo.allowGua == 1 -> {
                                getExtensionEntrance()
                            }
                            else -> {
                                isYanqiFinish = true
                                refreshView()
                            }
                        }
                    }
                }
            })
    }

    fun getClassStatus(){
        // Independent of the finish flags: failures only toast and leave classStatusBean as it
        // was.
        iModel?.getClassStatus(classListBean!!.classId,object : MVPModelCallbacks<ClassStatusBean?> {
            override fun onError(throwable: Throwable) {
                ToastHelper.showToast("世界上最遥远的距离就是没有网,检查设置!")
            }

            override fun onException(model: BaseModel<ClassStatusBean?>?) {
                ToastHelper.showToast("世界上最遥远的距离就是没有网,检查设置!")
            }

            override fun onSuccess(bean: ClassStatusBean?) {
                this@CoursePastPresenter.classStatusBean = bean
                // A null body calls nothing, so the view gets no status.
                bean?.let { classStatusResult(it.status) }
            }
        })
    }

    /**
     * 根据[classShortInfo]返回露出文案
     */
    fun getCourseTip():String{
        // Reset on every call so a previous true cannot leak into a branch that does not set it.
        isShowMore = false
        when {
            // Without short info, the class list dates are used; if classListBean is also null,
            // the result is an empty string and the warranty fields keep their old values.
            classShortInfo == null -> {
                classListBean?.apply {
                    warrantyStart = classStartTime
                    warrantyEnd = classStopTime
                    // hasAllCourseStatus 2 with type other than 6 gives the short text naming only
                    // the stop date; type 6 falls through to the two-date text.
                    if (hasAllCourseStatus == 2 && type != 6) {
                        return "重修服务期至${DateUtils2.formatDate(classStopTime)}"
                    }
                    return "直播课至${DateUtils2.formatDate(classStudentStopTime)}结课，重修服务期至${DateUtils2.formatDate(classStopTime)}"
                } ?: return ""
            }
            // A positive classEnd means a live-course end date exists and is shown alongside the
            // warranty date.
            classShortInfo!!.classEnd > 0 -> {
                warrantyStart = classShortInfo!!.classStartTime
                when {
                    // This rule is checked before allowGua, so it wins even for classes that allow
                    // extension.
                    classListBean!=null && classListBean!!.hasAllCourseStatus == 2&&classListBean!!.type != 6 -> {
                        warrantyEnd = classShortInfo!!.classStopTime
                        return "重修服务期至${DateUtils2.formatDate(classShortInfo!!.classStopTime)}"
                    }
                    classShortInfo!!.allowGua == 1 -> {
                        return when {
                            // Status 1 with result 1 means the extension was granted, so the end
                            // date moves to deadLine.
                            extensionBean?.let {
                                it.delayApplyStatus == 1 &&
                                        it.delayApplyResult == 1
                            } == true -> {
                                warrantyEnd = classShortInfo!!.deadLine
                                "直播课至${DateUtils2.formatDate(classShortInfo!!.classEnd)}结课，重修服务期至${DateUtils2.formatDate(classShortInfo!!.deadLine)}"
                            }
                            else -> {
                                // Only a hidden entrance with delayApplyStatus 0 yields the plain
                                // classStopTime text. A null extensionBean (not loaded yet or
                                // failed), a shown entrance, or any other status falls to the
                                // conditional deadLine text. For example, isShowEntrance=false
                                // with status 2 still gets the deadLine text and isShowMore true.
                                extensionBean?.let { bean ->
                                    if(!bean.isShowEntrance){
                                        if(bean.delayApplyStatus==0){
                                            warrantyEnd = classShortInfo!!.classStopTime
                                            return "直播课至${DateUtils2.formatDate(
                                                classShortInfo!!.classEnd
                                            )}结课，重修服务期至${DateUtils2.formatDate(
                                                classShortInfo!!.classStopTime
                                            )}"
                                        }
                                    }
                                }
                                isShowMore = true
                                warrantyEnd = classShortInfo!!.deadLine
                                "本期直播课至${DateUtils2.formatDate(classShortInfo!!.classEnd)}结课，重修服务期如满足延期条件，至${DateUtils2.formatDate(
                                    classShortInfo!!.deadLine
                                )}"
                            }
                        }
                    }
                    else -> {
                        warrantyEnd = classShortInfo!!.classStopTime
                        return "直播课至${DateUtils2.formatDate(classShortInfo!!.classEnd)}结课，重修服务期至${DateUtils2.formatDate(classShortInfo!!.classStopTime)}"
                    }
                }

            }
            else -> {
                // With classEnd at 0 or below, no live-course end is shown. allowGua 1 adds the
                // yearly-extension deadline and the "more" marker.
                warrantyStart = classShortInfo!!.classStartTime
                warrantyEnd = classShortInfo!!.classStopTime
                if(classShortInfo!!.allowGua == 1){
                    isShowMore = true
                    return "重修服务期至${DateUtils2.formatDate(classShortInfo!!.classStopTime)}，到期符合条件可逐年延期至${DateUtils2.formatDate(classShortInfo!!.deadLine)}"
                }
                return "重修服务期至${DateUtils2.formatDate(classShortInfo!!.classStopTime)}"
            }
        }

    }

    /**
     * 获取延期信息
     */
    fun getExtensionEntrance(){
        // Reached only from getClassDateInfo's success with allowGua 1, after iModel has already
        // been used there.
        iModel!!.getExtensionEntrance(
            UserSession.getUserId().toInt(),
            classListBean!!.classStudentId.toLong(),
            object : MVPModelCallbacks<ExtensionEntranceBean?> {
                override fun onError(throwable: Throwable) {
                    isYanqiFinish = true
                    refreshView()
                }

                override fun onException(model: BaseModel<ExtensionEntranceBean?>?) {
                    isYanqiFinish = true
                    refreshView()
                }

                override fun onSuccess(bean: ExtensionEntranceBean?) {
                    // Set before the body is examined, so refreshView below still completes this
                    // branch when the body is null.
                    isYanqiFinish = true
                    bean?.let {
                        this@CoursePastPresenter.extensionBean = it
                        if(!isDestory){
                            if(it.isShowEntrance){
                                // True means an application is pending (status 1, result 0); the
                                // entrance itself is shown whenever isShowEntrance is set.
                                showExtensionEntrance(it.delayApplyStatus == 1 && it.delayApplyResult == 0)
                                isMoreFunc = true
                            }
                            // Rebuilds the title now that extensionBean is stored, since
                            // getCourseTip's allowGua branch depends on it.
                            resetTitleTip()
                        }

                    }
                    refreshView()
                }
            })
    }

    /**
     * 名师列表
     */
    fun getTeacherDialogueList(page:Int,pageSize:Int){
        // Fetched straight from the API service rather than through iModel, with results handled
        // by BaseObserver.
        ServiceGenerator.getService(AiClassApi::class.java)
            .getFamousDialogueList(page,pageSize,UserSession.getUserId())
            .compose(RxSchedulers.compose())
            .subscribe(object :BaseObserver<ArrayList<TeacherDialogueBean>?>() {
                override fun onSuccess(list: ArrayList<TeacherDialogueBean>?) {
                    isMsFinish = true
                    if(!isDestory){
                        // A null or empty list shows no entrance and leaves isMoreFunc as the
                        // other branch set it.
                        if(CommonUtils2.isNotEmpty(list)){
                            showMsEntrance(list!!)
                            isMoreFunc = true
                        }
                    }
                    refreshView()
                }

                override fun onError(e: Throwable) {
                    // Base handling runs first, then this branch is marked finished so the screen
                    // is not left waiting.
                    super.onError(e)
                    isMsFinish = true
                    refreshView()
                }

                override fun onException(model: BaseModel<*>?) {
                    super.onException(model)
                    isMsFinish = true
                    refreshView()
                }
            })
    }

    fun refreshView(){
        // Whichever branch finishes second triggers showFunc. After destory, nothing is shown even
        // though both flags may become set.
        if(!isDestory&&isMsFinish&&isYanqiFinish){
            showFunc(isMoreFunc)
        }
    }
}
