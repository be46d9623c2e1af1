/*
 * Shows the testing points of the current subject as a list that unfolds, and lets a tapped point
 * open its answer page. Level-1 rows are requested with parent 0, and the children of an unfolded
 * row are requested with that row's id. requestOneLiveData builds or refreshes the top adapter,
 * and requestTwoLiveData applies child results in a way chosen by clickLevel. Every tap on a point
 * goes through userIsLogin, which checks login and VIP before skip opens the answer page. A
 * describe popup is fetched after the first non-empty level-1 result, anchored to the first row,
 * and shown at most once.
 */
package com.evdanix.qbank.ui.points

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.evdanix.qbank.R
import com.evdanix.qbank.adpater.points.QbankPointOneAdapter
import com.evdanix.qbank.api.AppInfo
import com.evdanix.qbank.api.QbankSkipApi
import com.evdanix.qbank.api.UserInfo
import com.evdanix.qbank.base.QbankBaseFragment
import com.evdanix.qbank.base.QbankBaseViewModel
import com.evdanix.qbank.bean.home.HomeDescribeEntity
import com.evdanix.qbank.bean.points.TestingPointsEntity
import com.evdanix.qbank.listener.QbankHomeNotDataListener
import com.evdanix.qbank.listener.QbankPointsClickListener
import com.evdanix.qbank.ui.list.viewmodel.QbankDescribeCommonViewModel
import com.evdanix.qbank.ui.points.viewmodel.QbankTestingPointsViewModel
import com.evdanix.qbank.utils.IntegralShopDialogHelper
import com.evdanix.qbank.utils.PopManager
import com.evdanix.qbank.utils.QbankShareUtils
import com.evdanix.qbank.view.QbankCommonDialog
import session.UserSession
import yi.ViewClicks
import java.util.concurrent.TimeUnit

/**
 * description ：新版考点列表
 */
class QbankTestingPointsFragmentNew : QbankBaseFragment() {
    /**
     * Both view models are assigned in initViewModel, and the observers and the lifecycle methods
     * below rely on that having run.
     */
    lateinit var qbankTestingPointsViewModel: QbankTestingPointsViewModel
    lateinit var qbankDescribeCommonViewModel: QbankDescribeCommonViewModel
    /**
     * Id of the last unfolded first-level row, or 0 when none is open. At 0, requestOneLiveData
     * builds a new adapter; above 0, it only swaps the data of the existing adapter. onRetry and a
     * successful reset set it back to 0.
     */
    var twoId: Long = 0
    var oneAdapter: QbankPointOneAdapter? = null
    /**
     * Listener saved from OneUnfoldClick. requestTwoLiveData needs it for setTwoData, so child
     * results that arrive while it is null are ignored.
     */
    var listener: QbankPointsClickListener? = null
    /**
     * Becomes true only after the popup is actually shown; from then on, level-1 results stop
     * asking for the describe text.
     */
    private var hasShowDescribePop = false

    /**
     * Lazy, so requireContext is only called the first time the popup is shown, when the fragment
     * is attached.
     */
    private val popManager by lazy {
        PopManager(requireContext())
    }

    var homeNotDataListener: QbankHomeNotDataListener? = null
    lateinit var rv: RecyclerView
    lateinit var listTestingCl: ConstraintLayout
    lateinit var ll_layout: ConstraintLayout
    /**
     * Read from the "model_vip_state" argument; when true, userIsLogin blocks users who are not
     * VIP from opening points.
     */
    var modelVipState: Boolean = false
    lateinit var qbank_gv_vip: ImageView
    lateinit var qbank_list_testing_points_reset: ImageView
    /**
     * Read from "showTitle", default true. Empty and network-error status views are shown only
     * when this is false; homeNotDataListener is notified either way.
     */
    var isPage = true
    /**
     * Handles level-1 results: a non-empty list shows the content, an empty list means no data,
     * and null is treated as a failed request.
     */
    private var requestOneLiveData = Observer<ArrayList<TestingPointsEntity>> { requestData ->
        if (twoId > 0) {
            requestData?.let { serve ->
                if (serve.size != 0) {
                    qbankTestingPointsViewModel.showContentView()
                    listTestingCl.visibility = View.VISIBLE
                    oneAdapter?.setOneAdapterData(serve as ArrayList<TestingPointsEntity>)
                    oneAdapter?.notifyDataSetChanged()
                    // Leaves only this observer lambda, so the adapter update above still takes
                    // effect.
                    if (hasShowDescribePop) {
                        return@Observer
                    }
                    // Module 21 with this key; the reply reaches showDescribePop through
                    // qbankHomeDescribeEntityLiveData.
                    qbankDescribeCommonViewModel.getDescribe(
                        21,
                        "tikumodelevel"
                    )
                } else {
                    homeNotDataListener?.noData()
                    if (!isPage) {
                        qbankTestingPointsViewModel.showEmptyView()
                    }
                    listTestingCl.visibility = View.GONE
                }
            } ?: run {
                homeNotDataListener?.noData()
                listTestingCl.visibility = View.GONE
                if (!isPage) {
                    qbankTestingPointsViewModel.showNetErrorView()
                }
            }
        } else {
            requestData?.let { serve ->
                if (serve.size != 0) {
                    qbankTestingPointsViewModel.showContentView()
                    listTestingCl.visibility = View.VISIBLE
                    // A new listener is made with every new adapter, and its callbacks write back
                    // into the fragment's fields.
                    val listener: QbankPointsClickListener = object : QbankPointsClickListener {
                        override fun OneUnfoldClick(
                            twoId: Long,
                            twoRecyclerView: RecyclerView,
                            pull: Boolean
                        ) {
                            // Stores the tapped row's list, id and this listener so the later
                            // level-2 result can be attached to the right row.
                            this@QbankTestingPointsFragmentNew.twoRecyclerView = twoRecyclerView
                            this@QbankTestingPointsFragmentNew.twoId = twoId
                            this@QbankTestingPointsFragmentNew.listener = this
                            // Only an unfold with pull set fetches children. clickLevel 1 makes
                            // requestTwoLiveData attach them with setTwoData instead of replacing
                            // them through setTwoAdapterData.
                            if (pull) {
                                qbankTestingPointsViewModel.getRequestData(
                                    AppInfo.subjectId,
                                    twoId,
                                    2
                                )
                                clickLevel = 1
                            }
                        }

                        // First-level taps pass level 1, while second- and third-level taps pass
                        // 2; userIsLogin stores that value in clickLevel after opening the answer
                        // page.
                        override fun OneInfoClick(data: TestingPointsEntity) {
                            userIsLogin(data, 1)
                        }

                        override fun OneItemClick(data: TestingPointsEntity) {
                            userIsLogin(data, 1)
                        }

                        override fun TwoInfoClick(data: TestingPointsEntity) {
                            userIsLogin(data, 2)
                        }

                        override fun TwoItemClick(data: TestingPointsEntity) {
                            userIsLogin(data, 2)
                        }

                        override fun ThreeInfoClick(data: TestingPointsEntity) {
                            userIsLogin(data, 2)
                        }

                        override fun ThreeItemClick(data: TestingPointsEntity) {
                            userIsLogin(data, 2)
                        }
                    }
                    oneAdapter = QbankPointOneAdapter(
                        serve as ArrayList<TestingPointsEntity>,
                        listener
                    )
                    rv.adapter = oneAdapter
                    if (hasShowDescribePop) {
                        return@Observer
                    }
                    qbankDescribeCommonViewModel.getDescribe(
                        21,
                        "tikumodelevel"
                    )
                } else {
                    homeNotDataListener?.noData()
                    if (!isPage) {
                        qbankTestingPointsViewModel.showEmptyView()
                    }
                    listTestingCl.visibility = View.GONE
                }
            } ?: run {
                homeNotDataListener?.noData()
                if (!isPage) {
                    qbankTestingPointsViewModel.showNetErrorView()
                }
                listTestingCl.visibility = View.GONE
            }
        }
    }

    /**
     * Selects how requestTwoLiveData applies a result: 2 replaces the open child list through
     * setTwoAdapterData, and any other value attaches children through setTwoData.
     */
    var clickLevel = 1//点击层级
    lateinit var twoRecyclerView: RecyclerView //二级所在的rv

    /**
     * Handles level-2 results. With clickLevel 2, as set by onResume, a non-empty list refreshes
     * the open children and an empty one hides the list; otherwise the result is attached to the
     * unfolded row.
     */
    private var requestTwoLiveData = Observer<ArrayList<TestingPointsEntity>> { requestData ->
        if (clickLevel == 2) {
            if (requestData != null && requestData.size > 0) {
                qbankTestingPointsViewModel.showContentView()
                listTestingCl.visibility = View.VISIBLE
                oneAdapter?.setTwoAdapterData(requestData as ArrayList<TestingPointsEntity>)

            } else {//代表当前没有数据
                if (!isPage) {
                    qbankTestingPointsViewModel.showEmptyView()
                }
                listTestingCl.visibility = View.GONE
            }
        } else {
            // Nothing happens when no row has been unfolded yet, because listener is still null.
            requestData?.let { list ->
                listener?.let {
                    oneAdapter?.setTwoData(list as ArrayList<TestingPointsEntity>, it)
                    oneAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.nqbank_fragment_list_testing_points

    override fun getEmptyDataLayout(): Int { //根据公用baseFragment 重写改方法是用于更改空心页面
        return R.layout.nqbank_fragment_not_title
    }

    /**
     * Observers are registered with the fragment as owner before request() is called, so the first
     * level-1 result is observed. A successful reset sets twoId to 0, which makes the next level-1
     * result rebuild the adapter with every row folded.
     */
    override fun initViewModel(): QbankBaseViewModel {
        qbankTestingPointsViewModel = ViewModelProviders.of(this)
            .get(QbankTestingPointsViewModel::class.java)
        qbankDescribeCommonViewModel = ViewModelProviders.of(this)
            .get(QbankDescribeCommonViewModel::class.java)
        qbankTestingPointsViewModel.qbankRequestOneLiveData
            .observe(this, requestOneLiveData)

        qbankTestingPointsViewModel.qbankRequestTwoLiveData
            .observe(this, requestTwoLiveData)

        qbankTestingPointsViewModel.qbankResetSuccessLiveData.observe(this, Observer {
            twoId = 0
            request()
        })
        qbankDescribeCommonViewModel.qbankHomeDescribeEntityLiveData.observe(this, Observer {
            showDescribePop(it)
        })
        request()
        return qbankTestingPointsViewModel
    }

    override fun initBeforeView(savedInstanceState: Bundle?) {}

    override fun initAfterView() {}

    /**
     * Looks up the views and reads the arguments. The parcelable cast is inside try, so a failure
     * leaves homeNotDataListener null and modelVipState false.
     */
    override fun initView(view: View) {
        ll_layout = view.findViewById(R.id.ll_layout)
        qbank_gv_vip = view.findViewById(R.id.qbank_gv_vip)
        qbank_list_testing_points_reset = view.findViewById(R.id.qbank_list_testing_points_reset)
        try {
            if (arguments != null) {
                homeNotDataListener = arguments!!
                    .getParcelable("flistener") as QbankHomeNotDataListener?
                modelVipState =
                    arguments!!.getBoolean("model_vip_state", false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        isPage = arguments?.getBoolean("showTitle", true) ?: true
        // The title area is shown only on a standalone page.
        if (isPage) {
            ll_layout.visibility = View.VISIBLE
        } else {
            ll_layout.visibility = View.GONE
        }
        if (modelVipState) {
            qbank_gv_vip.visibility = View.VISIBLE
        } else {
            qbank_gv_vip.visibility = View.GONE
        }
        rv = view.findViewById(R.id.qbank_fragment_list_testing_points_rv)
        listTestingCl = view.findViewById(R.id.qbank_fragment_list_testing_cl)
        rv.layoutManager = LinearLayoutManager(activity)
        statusManager.transY = 150f
    }

    /**
     * throttleFirst keeps the first tap and drops the others within 1000 ms, so a double tap opens
     * one dialog.
     */
    override fun initListener() {
        ViewClicks.clicks(qbank_list_testing_points_reset)
            .throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe {
                if (UserSession.isLogin()) {
                    // 已登录时显示重置确认
                    val mQbankCommonDialog = QbankCommonDialog(context!!).setContent("本操作不可恢复，您确定删除\n本模块做题记录？")
                        .setBottomType(2)
                        .setLeftText("取消").onCancelable(true).setRightText("确定")
                        .onClickListener(object : QbankCommonDialog.QbankDialogClicksListener {
                            override fun onClickLeft() {}
                            override fun onClickRight() {
                                // Clears the records for module 21 of the current subject; on
                                // success, the qbankResetSuccessLiveData observer sets twoId to 0
                                // and reloads.
                                qbankTestingPointsViewModel.resetDoTitle(
                                    AppInfo.subjectId,
                                    21
                                )
                            }
                        })
                    mQbankCommonDialog.show()
                } else {
                    //未登录时打点
                    QbankShareUtils.jump("r_ztmkzckd_tikuregister")
                }
            }
    }

    /**
     * twoId is cleared so the reloaded level-1 list builds a fresh adapter.
     */
    override fun onRetry() {
        super.onRetry()
        twoId = 0
        request()
    }

    /**
     * Loads level 1 with parent 0. When offline, the error view appears only if isPage is false;
     * on a standalone page nothing changes.
     */
    fun request() {
        if (NetworkUtils.isConnected()) {
            qbankTestingPointsViewModel.showContentView()
            qbankTestingPointsViewModel.getRequestData(
                AppInfo.subjectId,
                0,
                1
            )
        } else {
            if (!isPage)
                qbankTestingPointsViewModel.showNetErrorView()
        }
    }

    /**
     * Builds a separate new fragment carrying the bundle as its arguments, so an existing instance
     * is needed to call it.
     */
    fun getInstance(bundle: Bundle): QbankTestingPointsFragmentNew {
        return QbankTestingPointsFragmentNew().apply {
            arguments = bundle
        }
    }

    /**
     * Runs on every resume, including the first: once a row has been unfolded (twoId > 0), the
     * level-2 reload for twoId refreshes the open second-level list after returning from an
     * answer page, and the level-1 reload refreshes the
     * top list; clickLevel is set to 2 so requestTwoLiveData routes the result into
     * setTwoAdapterData.
     */
    override fun onResume() {
        super.onResume()
        clickLevel = 2
        if (twoId > 0) {
            qbankTestingPointsViewModel.getRequestData(AppInfo.subjectId, twoId, clickLevel)
        }
        qbankTestingPointsViewModel.getRequestData(AppInfo.subjectId, 0, 1)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Opens the answer page for module 21. A lastDoStatus of 100 is passed as -1 and any other
     * value as it is; for example, 100 becomes -1 while 3 stays 3. The id is sent as a string.
     */
    fun skip(state: Int, id: Long, userPagerId: String) {
        var state = state
        if (state == 100) {
            state = -1
        }
        QbankSkipApi(activity as Context, 21, state)
            .setId("" + id)
            .setUserPaperId(userPagerId)
            .goToAnswer()
    }

    /**
     * 判断用户登录
     */
    fun userIsLogin(data: TestingPointsEntity, level: Int) {
        // Checks in this order: a user who is not logged in only triggers the register jump. A
        // logged-in user in a charged module who is not VIP gets the integral-shop dialog when the
        // "qbank-setting" flag is on, otherwise the VIP dialog, and returns without skipping.
        // Everyone else goes to skip.
        if (UserSession.isLogin()) {//已登录
            if (modelVipState) {//该模块收费
                if (!UserInfo.userVip) {//不是vip
                    if (SPUtils.getInstance("qbank-setting")
                            .getBoolean("sp_qbank_have_integral_shop", false)
                    ) {//是否开通积分商城
                        IntegralShopDialogHelper.show(context, fragmentManager)
                    } else {
                        isVipDialogShow()
                    }
                    return
                }
            }
            skip(data.lastDoStatus, data.id, data.lastDoUserPaperId ?: "")
            clickLevel = level
        } else {//未登录时打点
            QbankShareUtils.jump("r_ztmkzckd_tikuregister")
        }
    }

    /**
     * The dialog cannot be dismissed by tapping outside it, only through its close button or its
     * action. That action jumps to consultation when AppInfo.skuZxStatus is true and shows a toast
     * otherwise.
     */
    fun isVipDialogShow() {
        QbankCommonDialog(activity!!)
            .setContent("本项目只有VIP成员可以学习哈!")
            .setBottomType(1)
            .setBottomText("点击咨询")
            .setBottomImg(R.drawable.nqbank_dialog_common_consult)
            .showClose(true)
            .onCancelable(false)
            .onClickListener(object : QbankCommonDialog.QbankDialogOnlyClickListener {
                override fun onClick() {
                    if (AppInfo.skuZxStatus) {
                        QbankShareUtils.jump("c_guide_vip")
                    } else {
                        showToast("暂未开通咨询功能")
                    }
                }
            })
            .show()
    }

    /**
     * 显示描述Pop
     */
    private fun showDescribePop(homeDescribeEntity: HomeDescribeEntity?) {
        // Needs state 200 and a non-empty describe. The anchor is itemStatusIv of the first row,
        // so when that view holder is not laid out yet, the flag stays false and a later level-1
        // result asks again.
        if (homeDescribeEntity != null && 200 == homeDescribeEntity.state) {
            if (!homeDescribeEntity.describe.isNullOrEmpty() && !hasShowDescribePop) {
                rv.findViewHolderForAdapterPosition(0)?.let {
                    if (it is QbankPointOneAdapter.PointsOneViewHolder) {
                        // Closing the popup reports closeDescribe for the same module and key that
                        // getDescribe used.
                        popManager.showPopDescribe(it.itemStatusIv, homeDescribeEntity.describe) {
                            qbankDescribeCommonViewModel.closeDescribe(
                                21,
                                "tikumodelevel"
                            )
                        }
                        hasShowDescribePop = true
                    }
                }
            }
        }
    }

}
