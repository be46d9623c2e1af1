/*
 * Runs the network actions for the searched class list (deleting, pinning, checking the sale delay
 * and fetching video parameters) and reports each result to the screen. The screen supplies seven
 * callbacks, and every request shows loading before it starts and hides it when an answer arrives.
 * Each answer is passed on only while the destroyed flag is false. destory() sets that flag, swaps
 * every callback for a no-op and drops the model. The methods that use model!! must therefore not
 * run after destory(). The presenter also caches a fill-tip value per user in rollFill, which it
 * lazily loads from preferences.
 */
package com.evdanix.ai_class.ui.search

import com.evdanix.ai_class.R
import com.evdanix.ai_class.api.AiClassApi
import com.evdanix.ai_class.entity.MockExamBean
import com.evdanix.ai_class.hepler.SharePreHelper
import com.evdanix.module_frame.ai_class.AiClassFrameHelper
import com.evdanix.module_frame.ai_class.ClassListBean
import com.evdanix.module_frame.ai_class.CourseExtraInfoBean
import com.evdanix.tool_core.helper.AppContextHelper
import com.evdanix.tool_core.helper.ToastHelper
import com.evdanix.tool_core.net.BaseModel
import com.evdanix.tool_core.net.BaseObserver
import com.evdanix.tool_core.net.MVPModelCallbacks
import com.evdanix.tool_core.net.RxSchedulers
import com.evdanix.tool_core.net.ServiceGenerator
import classcontract.ClassModel
import classmodel.ClassModelImpl
import classmodel.TopStatusModel
import netcallback.BaseCallback

/**
 *@function 搜索班级列表中的操作：删除、置顶、延期及视频跳转
 */
class ISearchClassesPresenter(
    func1: Function1<Boolean, Unit>,
    func2: Function0<Unit>,
    func3: Function0<Unit>,
    func4: Function2<Long, String?, Unit>,
    func5: Function2<ClassListBean, CourseExtraInfoBean?, Unit>,
    func6: Function2<ClassListBean, MockExamBean?, Unit>,
    func7: Function1<List<Int>?, Unit>
) {
    /**
     * This flag is read by every asynchronous callback before it touches the screen.
     */
    private var destory = false
    /**
     * Each of these callbacks is taken from the constructor in order, func1 to func7, and is
     * replaced with an empty lambda by destory().
     */
    var showSaleDelayDialog: Function1<Boolean, Unit>
    var showLoading: Function0<Unit>
    var hideLoading: Function0<Unit>
    var delClass: Function2<Long, String?, Unit>

    var jumpVideo: Function2<ClassListBean, CourseExtraInfoBean?, Unit>
    var jumpMockVideo: Function2<ClassListBean, MockExamBean?, Unit>
    var resetClassesTop: Function1<List<Int>?, Unit>

    /**
     * Holds the class passed to the most recent getSaleFissionDelay call. It is set after that
     * request is dispatched.
     */
    var delBean: ClassListBean? = null
    /**
     * A value of -1 means the value has not been loaded from preferences yet.
     */
    private var rollFill = -1
    var model: ClassModel? = null

    init {
        this.showSaleDelayDialog = func1
        this.showLoading = func2
        this.hideLoading = func3
        this.delClass = func4
        this.jumpVideo = func5
        this.jumpMockVideo = func6
        this.resetClassesTop = func7

        model = ClassModelImpl()
    }

    /**
     * The delClass callback receives a null message on success and an error text on failure, so
     * the receiver can tell the outcome apart for the same id.
     */
    fun delPastClass(classStudentId: Long) {
        showLoading.invoke()
        model!!.delClass(classStudentId, object : MVPModelCallbacks<String?> {
            override fun onSuccess(o: String?) {
                if (!isDestory()) {
                    hideLoading.invoke()
                    delClass(classStudentId, null)
                }
            }

            override fun onError(throwable: Throwable) {
                if (!isDestory()) {
                    hideLoading.invoke()
                    delClass(classStudentId, "网络不给力，请检查网络设置")
                }
            }

            override fun onException(model: BaseModel<String?>?) {
                if (!isDestory()) {
                    hideLoading.invoke()
                    delClass(classStudentId, "网络不给力，请检查网络设置")
                }
            }
        })
    }

    /**
     * Unlike destory(), this can set the flag back to false. However, any callbacks already
     * replaced by destory() stay as no-ops.
     */
    fun setDestory(sss: Boolean) {
        this.destory = sss
    }

    /**
     * Replacing the callbacks means that any code path that skips the flag check still reaches
     * only empty lambdas.
     */
    fun destory() {
        this.destory = true
        this.showSaleDelayDialog = { _ ->

        }
        this.showLoading = {

        }
        this.hideLoading = {

        }
        this.delClass = { _, _ ->

        }
        this.jumpVideo = { _, _ ->

        }
        this.jumpMockVideo = { _, _ ->

        }
        this.resetClassesTop = { _ ->

        }
        this.model = null
    }

    fun isDestory(): Boolean {
        return this.destory
    }


    /**
     * Returns the cached value without loading it, so it may be -1.
     */
    fun isRollFill(): Int {
        return rollFill
    }

    fun setRollFill(rollFill: Int) {
        this.rollFill = rollFill
    }

    /**
     * The cache is not keyed by ucId. For example, if the first call with ucId 5 loads 1, a later
     * call with ucId 7 also returns 1. If nothing is stored, the value stays -1 and the next call
     * reads preferences again.
     */
    fun getIsRollFill(ucId: Long): Int {
        if (rollFill == -1) {
            rollFill = SharePreHelper.getClassFillTip(ucId, -1)
        }
        return rollFill
    }

    fun setIsRollFill(ucId: Long, rollFill: Int) {
        // A -1 is cached but not written, so the next getIsRollFill reloads from preferences.
        if (rollFill != -1)
            SharePreHelper.setClassFillTip(ucId, rollFill)
        this.rollFill = rollFill
    }

    fun saveTopStatus(classId: Int, status: Int) {
        // Loading is shown only when the presenter has not been destroyed, while the request
        // itself is always sent.
        if (!destory) {
            showLoading.invoke()
        }
        // A new TopStatusModel is created for each call.
        TopStatusModel().saveTopStatus(classId, status, object : MVPModelCallbacks<List<Int>> {
            override fun onSuccess(list: List<Int>?) {
                if (!isDestory()) {
                    hideLoading.invoke()
                    // The list returned by the server is passed as-is, and it may be null.
                    resetClassesTop.invoke(list)
                }
            }

            override fun onError(e: Throwable) {
                if (!isDestory()) {
                    hideLoading.invoke()
                }
                // This toast is outside the destroyed check and uses the application context, so
                // it appears even after destory().
                ToastHelper.showToast(AppContextHelper.getContext().getString(R.string.net_error_tip))
            }

            override fun onException(model: BaseModel<List<Int>>?) {
                if (!isDestory()) {
                    hideLoading.invoke()
                }
                ToastHelper.showToast(AppContextHelper.getContext().getString(R.string.net_error_tip))

            }
        })
    }

    fun getSaleFissionDelay(classListBean: ClassListBean) {
        showLoading.invoke()
        model!!.checkSaleFissionDelay(
            classListBean.classStudentId,
            object : BaseCallback<Any>() {
                override fun successCallBack(t: Any?, typeFlag: Int, isNoData: Boolean) {
                    // Replies carrying any other typeFlag are ignored in all three callbacks, and
                    // loading stays visible for them.
                    if (typeFlag == 16715796) {
                        // For a nullable String, toBoolean() is true only for "true" in any letter
                        // case. For example, "True" gives true, while "1" or null gives false.
                        val value = (t as String?).toBoolean()
                        if (!isDestory()) {
                            hideLoading.invoke()
                            showSaleDelayDialog.invoke(value)
                        }
                    }
                }

                // A no-data reply hides the loading indicator and shows the dialog with false.
                override fun noDataCallBack(typeFlag: Int, isNoData: Boolean) {
                    if (typeFlag == 16715796) {
                        if (!isDestory()) {
                            hideLoading.invoke()
                            showSaleDelayDialog.invoke(false)
                        }
                    }
                }

                // A network failure is treated the same as a no-data reply, so the dialog gets
                // false.
                override fun noNetCallBack(typeFlag: Int, isNoData: Boolean) {
                    if (typeFlag == 16715796) {
                        if (!isDestory()) {
                            hideLoading.invoke()
                            showSaleDelayDialog.invoke(false)
                        }
                    }
                }
            })
        delBean = classListBean
    }

    /**
     * The course id, student id and class type id are all read from the same bean, and that bean
     * is handed back unchanged to jumpVideo.
     */
    fun getVideoParams(classListBean: ClassListBean) {
        showLoading.invoke()
        AiClassFrameHelper.getCourseExtraInfo(
            classListBean.todayCourseId,
            classListBean.classStudentId,
            classListBean.classTypeId,
            object : MVPModelCallbacks<Any?> {
                override fun onSuccess(bean: Any?) {
                    if (!isDestory()) {
                        hideLoading.invoke()
                        // The result must be a CourseExtraInfoBean or null for this cast to
                        // succeed.
                        jumpVideo.invoke(classListBean, bean as CourseExtraInfoBean?)
                    }
                }

                override fun onError(throwable: Throwable) {
                    if (!isDestory()) {
                        hideLoading.invoke()
                        ToastHelper.showToast("数据获取失败，请点击重试")
                    }
                }

                override fun onException(model: BaseModel<Any?>?) {
                    if (!isDestory()) {
                        hideLoading.invoke()
                        ToastHelper.showToast("数据获取失败，请点击重试")
                    }
                }
            })
    }


    fun getMockPlayParams(classListBean: ClassListBean) {
        showLoading.invoke()
        // The Rx chain is built and subscribed immediately, and the presenter keeps no handle to
        // the subscription.
        ServiceGenerator.getService(AiClassApi::class.java)
            .getMockplay(classListBean.todayCourseId)
            .compose(RxSchedulers.compose())
            .subscribe(object : BaseObserver<MockExamBean?>() {
                override fun onSuccess(bean: MockExamBean?) {
                    if (!isDestory()) {
                        hideLoading.invoke()
                        jumpMockVideo.invoke(classListBean, bean)
                    }
                }

                override fun onError(e: Throwable) {
                    // The base observer's handling runs first, before the destroyed check, so it
                    // still runs after destory().
                    super.onError(e)
                    if (!isDestory()) {
                        hideLoading.invoke()
                        ToastHelper.showToast("数据获取失败，请点击重试")
                    }
                }

                override fun onException(model: BaseModel<*>?) {
                    super.onException(model)
                    if (!isDestory()) {
                        hideLoading.invoke()
                        ToastHelper.showToast("数据获取失败，请点击重试")
                    }
                }

            })
    }
}
