/*
 * Serves the question bank home screen: each request method builds a parameter map, passes it to
 * one call on QbankHomeModel, and turns the reply into a value on a dedicated MutableLiveData that
 * the screen observes. NetCallback replies carry a status: 0 for failure, 1 for success and 2
 * while in flight. Failures usually post null, an empty entity or false rather than nothing, so
 * observers still fire and can reset their views. The isRefresh flag is the one piece of state
 * shared with the caller, and it controls only the loading indicator of the subject list request.
 */
package com.evdanix.qbank.ui.home.viewmodel

import android.animation.ObjectAnimator
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.SPUtils
import com.evdanix.qbank.api.AppInfo
import com.evdanix.qbank.base.QbankBaseViewModel
import com.evdanix.qbank.bean.home.ChapterProgressEntity
import com.evdanix.qbank.bean.home.HomeDescribeEntity
import com.evdanix.qbank.bean.home.HomeExamInfosEntity
import com.evdanix.qbank.bean.home.HomeModelInfoEntity
import com.evdanix.qbank.bean.home.HomePointsUpdateEntity
import com.evdanix.qbank.bean.home.HomeSubjectEntity
import com.evdanix.qbank.bean.home.HomeUserInfoEntity
import com.evdanix.qbank.bean.home.TikuPeakConcurrentUsers
import com.evdanix.qbank.net.NetCallback
import com.evdanix.qbank.net.NetResource
import com.evdanix.qbank.ui.home.model.QbankHomeModel
import com.evdanix.tool_core.helper.AppContextHelper
import com.evdanix.tool_core.net.BaseModel
import com.evdanix.tool_core.net.BaseObserver
import com.google.gson.Gson
import config.ConfigManager

class QbankHomeViewModel : QbankBaseViewModel() {
    var qbankHomeModel: QbankHomeModel
    /**
     * The caller sets this before a pull-to-refresh subject request so that status 2 skips the
     * blocking loading progress; both the success and the failure branches of requestSubjectList
     * reset it to false.
     */
    var isRefresh = false
    var qbankRequestSubjectLiveData: MutableLiveData<ArrayList<HomeSubjectEntity>?>

    var qbankRequestExamInfosData: MutableLiveData<ArrayList<HomeExamInfosEntity>?> = MutableLiveData()
    var qbankRequestUserInfoData: MutableLiveData<HomeUserInfoEntity?>
    var qbankRequestModelInfosData: MutableLiveData<ArrayList<HomeModelInfoEntity>?>
    var qbankRequestPointsUpdateLivaData: MutableLiveData<HomePointsUpdateEntity?>
    /**
     * Holds the maintenance window text built as startTime + "~" + endTime when the user info
     * request fails with code 550.
     */
    var qbankRequestMaintainLivaData: MutableLiveData<String>
    /**
     * Set to true only when the user info request fails with code 552.
     */
    var qbankServerBusyMaintainLivaData: MutableLiveData<Boolean?>
    var requestModelPointLivaData: MutableLiveData<Boolean>
    var qbankRequestChapterProgressData: MutableLiveData<ChapterProgressEntity?>
    var qbankRequestPointProgressData: MutableLiveData<ChapterProgressEntity?>
    var qbankRequestZJLXDescribeData: MutableLiveData<HomeDescribeEntity?>
    var qbankRequestKDSTDescribeData: MutableLiveData<HomeDescribeEntity?>
    var qbankRequestMNKSDescribeData: MutableLiveData<HomeDescribeEntity?>
    var qbankTikuPeakConcurrentUsersData: MutableLiveData<TikuPeakConcurrentUsers?>


    // 商品状态 （comId）
    var commodityStatusData : MutableLiveData<Pair<String,Int?>> = MutableLiveData()

    /**
     * Reads the comma-separated "MockSkus" config value and returns true only if the current
     * skuCode equals a whole entry. For example, "12,345" with skuCode 34 splits to ["12","345"]
     * and gives false. An empty or null value also gives false.
     */
    fun getMockState(): Boolean {
        val str = ConfigManager.getInstance().getValue(AppContextHelper.getContext(), "MockSkus")
        if (TextUtils.isEmpty(str)) {
            return false
        }
        return str.split(",").contains("${AppInfo.skuCode}")
    }

    /**
     * Animates a half turn over 300 ms: true rotates 0 to 180 degrees, and false rotates 180 to
     * 360, which lands back on the starting pose. Each call creates a new animator and does not
     * cancel one already running.
     */
    fun clickPull(view: View, clickPull: Boolean) {
        var animator: ObjectAnimator? = null
        animator = if (clickPull) {
            ObjectAnimator.ofFloat(view, "rotation", 0f, 180f)
        } else {
            ObjectAnimator.ofFloat(view, "rotation", 180f, 360f)
        }
        animator.duration = 300
        animator.start()
    }

    //科目列表
    fun requestSubjectList(skuId: Long, isShowNetWorkError: Boolean) {
        val params = HashMap<String, Any?>()
        params["skuId"] = skuId
        // setValue on LiveData must run on the main thread, so these callbacks are expected to
        // arrive there.
        qbankHomeModel.getSubjectList(params, object : NetCallback<ArrayList<HomeSubjectEntity>?>() {
            override fun onResponse(resource: NetResource<ArrayList<HomeSubjectEntity>?>?) {
                when (resource?.status) {
                    0 -> {
                        //请求失败
                        isRefresh = false
                        hideLoadingProgress()
                        // The loading progress is hidden on every failure, but the full-screen
                        // error view appears only when the caller asks for it.
                        if (isShowNetWorkError) {
                            showNetErrorView()
                        }
                    }
                    1 -> {
                        //请求 成功
                        qbankRequestSubjectLiveData.value = resource.data
                        // Caches the list as JSON in the "qbank-setting" preferences under a key
                        // that ends with the skuId, for example "qbank_transfer_subject_data_101"
                        // for skuId 101. A null list is stored as the JSON text "null".
                        SPUtils.getInstance("qbank-setting")
                                .put("qbank_transfer_subject_data_" + skuId, Gson().toJson(resource.data))
                        isRefresh = false
                    }
                    2 -> {
                        //请求中
                        if (!isRefresh) {
                            // During a refresh the screen shows its own indicator, so the blocking
                            // progress is shown only on a first load.
                            showLoadingProgress()
                        }
                    }
                }
            }
        })
    }

    //首页-顶部数字信息
    fun requestUserInfo(skuId: Long, subId: Long) {
        val params = HashMap<String, Any?>()
        params["skuId"] = skuId
        params["subId"] = subId
        qbankHomeModel.getUserInfo(params, object : NetCallback<HomeUserInfoEntity?>() {
            override fun onResponse(resource: NetResource<HomeUserInfoEntity?>?) {
                when (resource?.status) {
                    // Failure is split by server code: 552 raises the busy flag, and 550 with a
                    // startTime posts a window such as "08:00~10:00". Any other failure, including
                    // 550 without a startTime, posts null user info. Status 2 is ignored, so no
                    // progress is shown.
                    0 ->                         //请求失败
                        //552 服务器繁忙，550 服务器维护
                        if (resource.code == 552) {
                            qbankServerBusyMaintainLivaData.value = true
                        } else if (resource.code == 550 && resource.data?.startTime != null) {
                            qbankRequestMaintainLivaData.value = resource.data?.startTime + "~" + resource.data?.endTime
                        } else {
                            qbankRequestUserInfoData.value = null
                        }
                    1 ->  //请求 成功
                        qbankRequestUserInfoData.value = resource.data
                }
            }
        })
    }

    fun requestExamInfos(skuId: Long, subId: Long) {
        val params = HashMap<String, Any?>()
        params["skuId"] = skuId
        params["subId"] = subId
        // A failure posts null so that observers can clear stale exam info. The in-flight status
        // is not handled.
        qbankHomeModel.getExamInfos(params, object : NetCallback<ArrayList<HomeExamInfosEntity>?>() {
            override fun onResponse(resource: NetResource<ArrayList<HomeExamInfosEntity>?>?) {
                when (resource?.status) {
                    0 -> qbankRequestExamInfosData.value = null
                    1 -> qbankRequestExamInfosData.value = resource.data
                }
            }
        })
    }

    /**
     * 获取模块信息
     */
    fun requestModelInfos(skuId: Long, subId: Long) {
        val params = HashMap<String, Any?>()
        params["skuId"] = skuId
        params["subId"] = subId
        // The same pattern as exam info: null on failure, the server list on success.
        qbankHomeModel.getModelInfos(params, object : NetCallback<ArrayList<HomeModelInfoEntity>?>() {
            override fun onResponse(resource: NetResource<ArrayList<HomeModelInfoEntity>?>?) {
                when (resource?.status) {
                    0 -> qbankRequestModelInfosData.value = null
                    1 -> qbankRequestModelInfosData.value = resource.data
                }
            }
        })
    }

    /**
     * Unlike the other home requests, only subId is sent here, not skuId.
     */
    fun requestPointsUpdate(subId: Long) {
        val params = HashMap<String, Any?>()
        params["subId"] = subId
        qbankHomeModel.getPointsUpdate(params, object : NetCallback<HomePointsUpdateEntity?>() {
            override fun onResponse(resource: NetResource<HomePointsUpdateEntity?>?) {
                when (resource?.status) {
                    0 -> qbankRequestPointsUpdateLivaData.value = null
                    1 -> qbankRequestPointsUpdateLivaData.value = resource.data
                }
            }
        })
    }

    fun getChaptersTitleprogress(subId: Long) {
        val params = HashMap<String, Any?>()
        // skuId comes from AppInfo rather than a parameter and is converted with toLong, which
        // throws before any request if the value is not numeric.
        params["skuId"] = AppInfo.skuCode.toLong()
        params["subId"] = subId
        qbankHomeModel.getChaptersTitleprogress(params, object : NetCallback<ChapterProgressEntity?>() {
            override fun onResponse(resource: NetResource<ChapterProgressEntity?>?) {
                when (resource?.status) {
                    // Failure posts an empty ChapterProgressEntity instead of null, so observers
                    // always receive an object.
                    0 -> qbankRequestChapterProgressData.value = ChapterProgressEntity()
                    1 -> qbankRequestChapterProgressData.value = resource.data
                }
            }
        })
    }

    //获取考点信息
    fun getPointsTitleprogress(subId: Long) {
        val params = HashMap<String, Any?>()
        params["skuId"] = AppInfo.skuCode.toLong()
        params["subId"] = subId
        // This mirrors the chapter progress request but goes to a different model call and
        // LiveData, again posting an empty entity on failure.
        qbankHomeModel.getPointsTitleprogress(params, object : NetCallback<ChapterProgressEntity?>() {
            override fun onResponse(resource: NetResource<ChapterProgressEntity?>?) {
                when (resource?.status) {
                    0 -> qbankRequestPointProgressData.value = ChapterProgressEntity()
                    1 -> qbankRequestPointProgressData.value = resource.data
                }
            }
        })
    }

    /**
     * 按 code 获取描述：2、21 及其他 code 分别写入各自的 LiveData
     *
     * @param code
     */
    fun getDescribe(code: Int, scene: String = "home") {
        val params = HashMap<String, Any?>()
        params["skuId"] = AppInfo.skuCode.toLong()
        params["code"] = code
        // scene defaults to "home" when the caller omits it.
        params["scene"] = scene
        qbankHomeModel.getDescribe(params, object : NetCallback<HomeDescribeEntity?>() {
            override fun onResponse(resource: NetResource<HomeDescribeEntity?>?) {
                when (resource?.status) {
                    // Both outcomes route by the same code, so a failure clears only the LiveData
                    // that a success would fill. For example, code 3 matches neither 2 nor 21 and
                    // lands in the MNKS target.
                    0 -> when (code) {
                        2 -> qbankRequestZJLXDescribeData.value = null
                        21 -> qbankRequestKDSTDescribeData.value = null
                        else -> qbankRequestMNKSDescribeData.value = null
                    }
                    1 -> when (code) {
                        2 -> qbankRequestZJLXDescribeData.value = resource.data
                        21 -> qbankRequestKDSTDescribeData.value = resource.data
                        else -> qbankRequestMNKSDescribeData.value = resource.data
                    }
                }
            }
        })
    }

    /**
     * 根据 subId 获取模块数据
     */
    fun getModelPointData(subId: Long) {
        val params = HashMap<String, Any?>()
        params["subId"] = subId
        // Unlike the other requests, this one shows a cancellable loading progress while in flight
        // and hides it on both outcomes. Failure posts false so the observer always receives a
        // Boolean.
        qbankHomeModel.getModelPointData(params, object : NetCallback<Boolean>() {
            override fun onResponse(resource: NetResource<Boolean>?) {
                when (resource?.status) {
                    0 -> {
                        hideLoadingProgress()
                        requestModelPointLivaData.value = false
                    }
                    1 -> {
                        hideLoadingProgress()
                        requestModelPointLivaData.value = resource.data
                    }
                    2 -> showLoadingProgressAllowCancel()
                }
            }
        })
    }

    //用户在线做题最大并发量
    fun getTikuPeakConcurrentUsers() {
        // This request uses BaseObserver instead of NetCallback and passes skuId directly rather
        // than in a map. Both error paths, a thrown error and a server exception model, post null.
        qbankHomeModel.getTikuPeakConcurrentUsers(AppInfo.skuCode.toLong(), object : BaseObserver<TikuPeakConcurrentUsers>() {
            override fun onError(e: Throwable) {
                qbankTikuPeakConcurrentUsersData.value = null
            }

            override fun onException(bs: BaseModel<*>?) {
                qbankTikuPeakConcurrentUsersData.value = null
            }

            override fun onSuccess(resInfo: TikuPeakConcurrentUsers?) {
                qbankTikuPeakConcurrentUsersData.value = resInfo
            }
        })
    }

    /*
    * 查询商品状态
    *
    * **/
    fun getCommodityStatus(comId:String){
        // comId.toLong() throws for a non-numeric id before any request is made. Only onSuccess is
        // overridden, and it posts only non-null statuses, paired with the comId so the observer
        // can tell which commodity the status belongs to.
        qbankHomeModel.commodityStatus(comId.toLong(),object : BaseObserver<Int?>(){
            override fun onSuccess(resInfo: Int?) {
                if (resInfo!=null){
                    commodityStatusData.value = comId to resInfo
                }
            }
        })
    }

    /**
     * Runs after the inline initializers declared above it and assigns the model and every
     * LiveData declared without a value, so all fields are set before any request method can run.
     */
    init {
        qbankHomeModel = QbankHomeModel()
        qbankRequestSubjectLiveData = MutableLiveData()
        qbankRequestUserInfoData = MutableLiveData()
        qbankRequestModelInfosData = MutableLiveData()
        qbankRequestPointsUpdateLivaData = MutableLiveData()
        qbankRequestMaintainLivaData = MutableLiveData()
        qbankServerBusyMaintainLivaData = MutableLiveData()
        requestModelPointLivaData = MutableLiveData()
        qbankRequestChapterProgressData = MutableLiveData()
        qbankRequestPointProgressData = MutableLiveData()
        qbankRequestZJLXDescribeData = MutableLiveData()
        qbankRequestKDSTDescribeData = MutableLiveData()
        qbankRequestMNKSDescribeData = MutableLiveData()
        qbankTikuPeakConcurrentUsersData = MutableLiveData()
    }
}
