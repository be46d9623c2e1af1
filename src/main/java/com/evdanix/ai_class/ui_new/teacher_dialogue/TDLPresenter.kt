/*
 * Drives the teacher dialogue list screen: it calls the course API, merges local download and PDF
 * state into the returned beans, and reports back through five view callbacks passed to the
 * constructor. getTeacherDialogueList fetches the list, tags each bean with its sku, class and
 * position, then hands it to handlePdf. handlePdf reads PDF rows on an io thread and ends with
 * resetTDL or refreshDate on the main thread. changeSubNum toggles a subscription and patches the
 * bean locally. Every async result first checks isDestory, and destory also swaps four of the
 * callbacks for no-ops.
 */
package com.evdanix.ai_class.ui_new.teacher_dialogue

import com.evdanix.ai_class.api.AiClassApi
import com.evdanix.duiadown.DuiaDownData
import com.evdanix.module_frame.ai_class.TeacherDialogueBean
import com.evdanix.textdown.DownTaskEntity
import com.evdanix.textdown.TextDownBean
import com.evdanix.textdown.dao.TextDownBeanDao
import com.evdanix.tool_core.api.ReuseCoreApi
import com.evdanix.tool_core.helper.ToastHelper
import com.evdanix.tool_core.net.BaseModel
import com.evdanix.tool_core.net.BaseObserver
import com.evdanix.tool_core.net.MVPModelCallbacks
import com.evdanix.tool_core.net.RxSchedulers
import com.evdanix.tool_core.net.ServiceGenerator
import com.evdanix.tool_core.utils.CommonUtils2
import db.AppDatabaseHelper
import session.UserSession
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * 行家对话列表页面的presenter层
 */
class TDLPresenter(func1: () -> Unit,
                   func2: () -> Unit,
                   func4: (arrayList: ArrayList<TeacherDialogueBean>?) -> Unit,
                   func5: () -> Unit,
                   func6: (arrayList: ArrayList<String>?) -> Unit) {
    /**
     * Set only by destory. Every response handler here reads it before touching the view.
     */
    var isDestory = false
    /**
     * The callbacks are vars so destory can replace them with empty lambdas. showLivingRedDialog
     * is never replaced, so it relies on the isDestory checks alone.
     */
    var showLoading: () -> Unit = func1
    var hideLoading: () -> Unit = func2
    var resetTDL: (arrayList: ArrayList<TeacherDialogueBean>?) -> Unit = func4
    var refreshDate: () -> Unit = func5
    var showLivingRedDialog: (arrayList: ArrayList<String>?) -> Unit = func6

    fun changeSubNum(teacherDialogueBean: TeacherDialogueBean) {
        if (!isDestory) {
            showLoading()
        }
        val serviceType = "DFT"
        // Status 0 means the bean is not yet subscribed, so the request subscribes. Any other
        // value maps to 1, a cancel; for example, subscribeStatus 2 gives subStatus 1.
        val subStatus = if (teacherDialogueBean.subscribeStatus == 0) 0 else 1
        ServiceGenerator.getService(AiClassApi::class.java)
                .saveUserSubscribe(teacherDialogueBean.id.toLong(), subStatus, UserSession.getUserId().toLong(), serviceType)
                .compose(RxSchedulers.compose())
                .subscribe(object : BaseObserver<String>() {
                    // Toast prefix chosen once per request: "预约" for a subscribe and "取消预约" for a
                    // cancel. The success and failure messages append to it.
                    var tmp = if (subStatus == 0) "预约" else "取消预约"
                    // On failure only the loading state and a toast change. The bean keeps its old
                    // count and status.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        if (!isDestory) {
                            hideLoading()
                            ToastHelper.showMessage("${tmp}失败")
                        }
                    }

                    override fun onException(model: BaseModel<*>?) {
                        super.onException(model)
                        if (!isDestory) {
                            hideLoading()
                            ToastHelper.showMessage("${tmp}失败")
                        }
                    }

                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                    }

                    override fun onSuccess(s: String?) {
                        if (!isDestory) {
                            hideLoading()
                            // The count is patched locally instead of refetching the list.
                            // Subscribing with a count of 5 gives 6 and status 1, and cancelling
                            // gives 4 and status 0. refreshDate then redraws from the mutated
                            // bean.
                            teacherDialogueBean.subscribCount = teacherDialogueBean.subscribCount + if (subStatus == 0) 1 else -1
                            teacherDialogueBean.subscribeStatus = if (subStatus == 0) 1 else 0
                            ToastHelper.showMessage("${tmp}成功")
                            refreshDate()
                        }
                    }

                })
    }

    /**
     * Requests already in flight still complete. The flag and the no-op lambdas keep their results
     * from reaching the view.
     */
    fun destory() {
        isDestory = true;
        showLoading = {}
        hideLoading = {}
        resetTDL = {}
        refreshDate = {}
    }

    /**
     * 根据班级id 和 skuid 查询对应老师课程的PDF的类型
     */
    fun findPdf(classId: Int, skuId: Int): TextDownBean? {
        // Runs synchronously on the caller's thread. skuId is matched against the CourseId column,
        // and only rows with download type 6 count.
        val textDownBeans = AppDatabaseHelper.getInstance().daoSession
                .textDownBeanDao
                .queryBuilder()
                .where(TextDownBeanDao.Properties.CourseId.eq(skuId), TextDownBeanDao.Properties.ClassId.eq(classId), TextDownBeanDao.Properties.DownType.eq(6))
                .build().list()
        // When several rows match, the first one in query order is returned.
        return if (CommonUtils2.isNotEmpty(textDownBeans)) textDownBeans[0] else null
    }

    /**
     * 获取直播弹窗文案，已有缓存时直接展示
     */
    fun getExamQuery() {
        // A cached list is shown directly, with no loading state or request.
        if (CommonUtils2.isNotEmpty(ReuseCoreApi.livePlayRedCopywritings)) {
            if (!isDestory) {
                showLivingRedDialog(ReuseCoreApi.livePlayRedCopywritings)
            }

        } else {
            if (!isDestory) {
                showLoading()
            }
            ReuseCoreApi.getExamQuery(object : MVPModelCallbacks<ArrayList<String>> {
                // Error and exception still open the dialog, with null, so the view must accept a
                // null list.
                override fun onError(throwable: Throwable) {
                    if (!isDestory) {
                        hideLoading();
                        showLivingRedDialog(null)
                    }
                }

                override fun onException(errorModel: BaseModel<ArrayList<String>>?) {
                    if (!isDestory) {
                        hideLoading();
                        showLivingRedDialog(null)
                    }
                }

                override fun onSuccess(livePlayRedCopywritings: ArrayList<String>?) {
                    if (!isDestory) {
                        hideLoading()
                        showLivingRedDialog(livePlayRedCopywritings)
                    }
                }


            })
        }
    }

    /**
     * 获取老师的课程列表
     * @param skuId 课程套餐id
     */
    fun getTeacherDialogueList(classId: Int, skuId: Int, className: String) {
        // No loading indicator is shown for this request. Every outcome ends in resetTDL, directly
        // or through handlePdf.
        ServiceGenerator.getService(AiClassApi::class.java)
                .getFamousDialogueList(classId, skuId, UserSession.getUserId())
                .compose(RxSchedulers.compose())
                .subscribe(object : BaseObserver<ArrayList<TeacherDialogueBean>>() {
                    override fun onSuccess(lst: ArrayList<TeacherDialogueBean>?) {
                        if (!isDestory) {
                            if (CommonUtils2.isNotEmpty(lst)) {
                                // orderNum records each bean's position in the server response.
                                lst!!.forEachIndexed { index, s ->
                                    s.skuId = skuId;s.classId = classId;s.className = className;s.orderNum = index;
                                }
                                // isRefresh is false, so the list is reset rather than refreshed
                                // once the PDF states are merged.
                                handlePdf(className, skuId, classId, lst, false)
                            } else {
                                // An empty response, an exception and an error all reset the list
                                // with null.
                                resetTDL(null)
                            }
                        }
                    }

                    override fun onException(model: BaseModel<*>?) {
                        super.onException(model)
                        if (!isDestory) {
                            resetTDL(null)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        if (!isDestory) {
                            resetTDL(null)
                        }
                    }

                })
    }

    /**
     * 用本班级下载任务中的状态更新课程的下载状态
     */
    fun handleMockData(dialogueBeans: ArrayList<TeacherDialogueBean>) {
        // Copies status, file name and path from in-memory download tasks of type 40 onto matching
        // beans, and returns early when there are no tasks.
        val values = DuiaDownData.getDownTasks().values
        if (values == null || values.isEmpty()) return
        if (CommonUtils2.isNotEmpty(dialogueBeans)) {
            // The class is taken from the first bean only, so every bean is assumed to share it,
            // as getTeacherDialogueList arranges.
            val classId = dialogueBeans[0].classId
            val downTaskEntities = ArrayList<DownTaskEntity>()
            values.forEach {
                // The task stores the class as a string, so the bean's int id is converted before
                // comparing.
                if (it.downType == 40 && classId.toString() == it.classID) {
                    downTaskEntities.add(it)
                }
            }
            dialogueBeans.forEach {
                downTaskEntities.forEach { entity ->
                    if (it.id.toLong() == entity.courseId && it.downState != entity.status) {
                        it.downState = entity.status
                        it.fileName = entity.fileName
                        it.filePath = entity.filePath
                    }
                }
            }
        }
    }

    /**
     * 找到数据库里面是否已经下载了该课程的PDF 如果找到了 更改PDF状态
     * @param className 班级名称
     * @param skuId 课程SKUID
     * @param classId 班级ID
     * @param lst 这个班级的所有课程
     * @param isRefresh 为true时只刷新列表，否则重置列表
     */
    fun handlePdf(className: String, skuId: Int, classId: Int, lst: ArrayList<TeacherDialogueBean>?, isRefresh: Boolean) {
        // For a null or empty list nothing runs, and neither resetTDL nor refreshDate is called.
        if (CommonUtils2.isNotEmpty(lst)) {
            // The database query runs on the io scheduler, and the results are observed on the
            // Android main thread.
            Observable.create(ObservableOnSubscribe<Boolean> { e ->
                val textDownBeans = AppDatabaseHelper.getInstance().daoSession
                        .textDownBeanDao
                        .queryBuilder()
                        .where(TextDownBeanDao.Properties.ClassId.eq(classId), TextDownBeanDao.Properties.DownType.eq(6))
                        .build().list();
                if (CommonUtils2.isNotEmpty(textDownBeans)) {
                    lst!!.forEach {
                        teacherDialogueBean ->
                        for (textDownBean in textDownBeans) {
                            // statePdf becomes 2 when the matching row's downState is 1, and 1
                            // otherwise. Beans without a row keep their previous value, and break
                            // stops at the first matching row.
                            if (textDownBean.courseId.toInt() == teacherDialogueBean.id) {
                                teacherDialogueBean.statePdf = if (textDownBean.downState == 1) 2 else 1
                                break
                            }
                        }
                    }
                }
                // No item is emitted, only completion, so onNext never runs.
                e.onComplete()
            })
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<Boolean> {
                        // With isRefresh, the beans were mutated in place, so a redraw is enough.
                        // Otherwise lst replaces the list.
                        override fun onComplete() {
                            if (!isDestory) {
                                if (isRefresh) {
                                    refreshDate()
                                } else
                                    resetTDL(lst)
                            }
                        }

                        override fun onSubscribe(d: Disposable) {
                        }

                        override fun onNext(t: Boolean) {
                        }

                        // A database failure takes the same path as completion. The list shows
                        // whatever statePdf values were set before the failure.
                        override fun onError(e: Throwable) {
                            if (!isDestory) {
                                if (isRefresh) {
                                    refreshDate()
                                } else {
                                    resetTDL(lst)
                                }
                            }
                        }
                    })
        }
    }
}
