/*
 * Runs the question-bank list screen. It reads launch parameters from the Intent, loads chapters
 * with their courses through QbankListModel, and keeps them in dataList. From that list it derives
 * the select-all and clear states for export, and builds the export request. It also fetches
 * course extra info before opening the question bank or clearing wrong answers. initParameters
 * must run first, because later calls read learnParamBean!! and mMold. The view is cast to
 * AppCompatActivity and LifecycleProvider, so the View implementation must be both.
 */
package com.evdanix.ai_class.ui_new.list.presenter

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.evdanix.ai_class.entity.ClassChapterBeam
import com.evdanix.ai_class.entity.LearnParamBean
import com.evdanix.ai_class.hepler.AiClassHelper
import com.evdanix.ai_class.ui_new.list.contract.QbankListContract
import com.evdanix.ai_class.ui_new.list.model.QbankListModel
import com.evdanix.module_frame.ai_class.CourseExtraInfoBean
import com.evdanix.qbank_transfer.QbankServeListener
import com.evdanix.qbank_transfer.QbankTransferHelper
import com.evdanix.tool_core.helper.ToastHelper
import com.evdanix.tool_core.net.BaseModel
import com.evdanix.tool_core.net.BaseObserver
import com.evdanix.tool_core.utils.NetworkUtils
import com.trello.rxlifecycle2.LifecycleProvider
import io.reactivex.Observer
import session.UserSession

class QbankListPresenter(val view: QbankListContract.View) : QbankListContract.Presenter{
    private var mQbankListModel: QbankListModel = QbankListModel()
    var learnParamBean: LearnParamBean? = null
    /**
     * Null until a load returns a non-empty list. Selection, refresh and export all act on this
     * list, and their edits to its beans are what the adapter displays.
     */
    var dataList: List<ClassChapterBeam> ? = null
    lateinit var mMold:String

    /**
     * If an extra is missing, the view is asked to finish and the matching field stays unset. The
     * method does not return early, so the other extra is still read.
     */
    override fun initParameters(intent: Intent) {
        val serializableExtra = intent.getSerializableExtra("learnParam")
        if (serializableExtra == null) {
            view.thisFinish()
        }else {
            learnParamBean = serializableExtra as LearnParamBean
        }

        val moldExtra = intent.getStringExtra("mold")
        if (moldExtra == null) {
            view.thisFinish()
        }else {
            mMold = moldExtra
        }
    }

    /**
     * Sets isCheck on every course of every chapter. refreshState then recomputes the chapter
     * flags and tells the view. With no data only the refresh happens.
     */
    override fun selectAll(isSelect:Boolean){
        if(dataList != null){
            dataList!!.forEach {
                it.courseList.forEach { courseListBean ->
                    courseListBean.isCheck = isSelect
                }
            }
        }
        refreshState()
    }

    /**
     * Example: a chapter whose courses are [checked, unchecked] gets isCheck false and makes both
     * isClear and isSelectALl false. A chapter with no courses gets isCheck true. A null list
     * reports clear and all-selected together.
     */
    override fun refreshState() {
        var isSelectALl = true
        var isClear = true
        if(dataList != null){
            dataList!!.forEach {
                var isSelectC = true
                it.courseList.forEach { courseListBean ->
                    if(courseListBean.isCheck){
                        isClear = false
                    }else {
                        isSelectC = false
                        isSelectALl = false
                    }
                }
                it.isCheck = isSelectC
            }
        }else {
            isSelectALl = true
            isClear = true
        }
        view.refreshState(isClear,isSelectALl)
    }

    /**
     * Splits the checked courses by aiStatus. Status 0 adds courseId to courseIds and any other
     * value adds courseUUID to uuids, each list comma-joined. Example: checked ids 11 and 12 with
     * status 0, plus uuid u1 with status 1, give "11,12" and "u1". A list with nothing checked is
     * still sent, as two nulls.
     */
    override fun export() {
        var courseIds: StringBuilder? = null
        var uuids: StringBuilder? = null
        if(dataList != null){
            dataList!!.forEach {
                it.courseList.forEach { courseListBean ->
                    if(courseListBean.isCheck){
                        if(courseListBean.aiStatus == 0){
                            if(courseIds == null){
                                courseIds = StringBuilder(courseListBean.courseId.toString())
                            }else {
                                courseIds!!.append(",${courseListBean.courseId}")
                            }
                        }else {
                            if(uuids == null){
                                uuids = StringBuilder(courseListBean.courseUUID)
                            }else {
                                uuids!!.append(",${courseListBean.courseUUID}")
                            }
                        }
                    }
                }
            }
        }else {
            return
        }
        val bundle = HashMap<String,Any>()
        // A non-zero auditClassId takes the place of classId, both here and in the class id
        // argument passed below.
        bundle["classId"] = if(learnParamBean!!.auditClassId == 0) learnParamBean!!.classId else learnParamBean!!.auditClassId
        bundle["classtype"] = learnParamBean!!.classTypeId
        // Class name and number are joined with no separator.
        bundle["classname"] = "${learnParamBean!!.className}${learnParamBean!!.classNo}"
        bundle["classImg"] = learnParamBean!!.classImg

        QbankTransferHelper.pdfHomework(
            view as AppCompatActivity,
            if(courseIds == null) null else courseIds!!.toString(),
            if(uuids == null) null else uuids!!.toString(),
            if(learnParamBean!!.auditClassId == 0) learnParamBean!!.classId else learnParamBean!!.auditClassId,
            bundle,
            object: QbankServeListener<String> {
                // Failure is ignored, so the view is told only when the export succeeds.
                override fun onError() { }
                override fun onSuccess(data: String) {
                    view.exportFinish()
                }
            }
        )
    }

    /**
     * auditClassId is sent only when non-zero, and isFilter is sent as 1 or 0.
     */
    override fun getWrokCollect(isFilter:Boolean) {
        val params = HashMap<String, Any>()
        params["classId"] = learnParamBean!!.classId
        if(learnParamBean!!.auditClassId != 0){
            params["auditClassId"] = learnParamBean!!.auditClassId
        }
        params["userId"] = UserSession.getUserId()
        params["mold"] = mMold
        params["isFilter"] = if(isFilter) 1 else 0
        // Cleared before the request, so selection and export see no data until a non-empty result
        // arrives. An empty or failed load leaves the list null.
        dataList = null
        // The observer typed on List is cast to the Observer type that the model's signature
        // requires.
        mQbankListModel.getWrokCollect(
            (view as LifecycleProvider<*>).bindToLifecycle(),
            params,
            object : BaseObserver<List<ClassChapterBeam>>(){
                override fun onSuccess(list: List<ClassChapterBeam>) {
                    if (list.isEmpty()) {
                        view.getDataEmpty(isFilter)
                    } else {
                        dataList = list
                        view.getSuccess(list,isFilter)
                    }
                }
                override fun onError(e: Throwable) {
                    super.onError(e)
                    view.getDataError(isFilter)
                }
                override fun onException(model: BaseModel<*>?) {
                    super.onException(model)
                    view.getDataError(isFilter)
                }
            } as Observer<BaseModel<MutableList<ClassChapterBeam>>>
        )
    }

    /**
     * Checks the network first; when offline it shows a toast and sends no request. Type 1 opens
     * the question bank and any other type clears wrong answers. Type 2 changes only the failure
     * toast to the delete-failure message; every other type shows the network-error message.
     */
    override fun getCourseExtraInfo(course:ClassChapterBeam.CourseListBean,type:Int) {
        if (NetworkUtils.isNetworkAvailable()) {
            mQbankListModel.getCourseExtraInfo(
                (view as LifecycleProvider<*>).bindToLifecycle(),
                course.courseId,
                learnParamBean!!.classStudentId,
                learnParamBean!!.classTypeId,
                object : BaseObserver<CourseExtraInfoBean>() {
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        ToastHelper.show(if (type == 2) "删除失败" else "当前网络异常")
                    }

                    override fun onException(model: BaseModel<*>?) {
                        super.onException(model)
                        ToastHelper.show(if (type == 2) "删除失败" else "当前网络异常")
                    }

                    override fun onSuccess(t: CourseExtraInfoBean?) {
                        // The parameter map built by AiClassHelper is cast to a HashMap for the
                        // view calls.
                        val qBankParamsMap =
                            AiClassHelper.getQBankParamsMap(
                                t,
                                learnParamBean,
                                course.courseId
                            ) as HashMap<String, Any>
                        if (type == 1) {
                            view.toQbank(true, course, qBankParamsMap)
                        } else {
                            view.clearWrong(qBankParamsMap)
                        }
                    }
                }
            )
        } else {
            ToastHelper.show("当前网络异常")
        }
    }

}
