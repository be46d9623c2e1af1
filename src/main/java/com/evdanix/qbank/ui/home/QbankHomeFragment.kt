/*
 * Builds and runs a question-bank home screen: it binds views, wires click and scroll handlers,
 * and turns QbankHomeViewModel LiveData into a subject title, an exam countdown, user statistics,
 * module entrances and a banner. Data goes out through requestData() and comes back through the
 * observer fields at the end of the class, which call setSubjectListData, setModelInfosData,
 * setExamData and the smaller setters. The observers also write their results into the
 * "qbank-setting" preferences, and getOffLineData reads those same keys back when there is no
 * network. Some state is shared across these paths: subjectId, which is mirrored into AppInfo, the
 * three entrance entity fields, and the VIP flags. qbankHomeViewModel is only assigned in
 * initViewModel, so every path that uses it depends on that method having run first.
 */
package com.evdanix.qbank.ui.home

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Parcel
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.text.HtmlCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.RenderMode
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.evdanix.module_frame.integral.IntegralAExportHelper
import com.evdanix.module_frame.integral.IntegralExportCallback
import com.evdanix.module_frame.integral.IntegralVipSkuEntity
import com.evdanix.posters.ui.PosterBannerView
import com.evdanix.qbank.R
import com.evdanix.qbank.api.AppInfo
import com.evdanix.qbank.api.UserInfo
import com.evdanix.qbank.base.QbankBaseFragment
import com.evdanix.qbank.base.QbankBaseViewModel
import com.evdanix.qbank.bean.event.RefreshVipEvent
import com.evdanix.qbank.bean.home.ChapterProgressEntity
import com.evdanix.qbank.bean.home.HomeDescribeEntity
import com.evdanix.qbank.bean.home.HomeExamInfosEntity
import com.evdanix.qbank.bean.home.HomeModelInfoEntity
import com.evdanix.qbank.bean.home.HomePointsUpdateEntity
import com.evdanix.qbank.bean.home.HomeSubjectEntity
import com.evdanix.qbank.bean.home.HomeUserInfoEntity
import com.evdanix.qbank.bean.home.TikuPeakConcurrentUsers
import com.evdanix.qbank.listener.QbankNetWorkRetryListener
import com.evdanix.qbank.ui.home.dialog.CityListDialog
import com.evdanix.qbank.ui.home.popup.QbankHomeMorePopup
import com.evdanix.qbank.ui.home.popup.QbankSubjectListPopup
import com.evdanix.qbank.ui.home.viewmodel.QbankHomeViewModel
import com.evdanix.qbank.ui.list.QbankBetActivity
import com.evdanix.qbank.ui.list.QbankHistoryActivity
import com.evdanix.qbank.ui.list.QbankPSCListActivity
import com.evdanix.qbank.ui.training.QbankTopicTrainingActivity
import com.evdanix.qbank.ui.wrongset.QbankCollectSetActivity
import com.evdanix.qbank.ui.wrongset.QbankQuestionRecordActivity
import com.evdanix.qbank.ui.wrongset.QbankWrongTopicSetActivity
import com.evdanix.qbank.utils.AppContextProvider
import com.evdanix.qbank.utils.DayNightHelper
import com.evdanix.ssx.lib_common.utils.ImageUrlUtils
import com.evdanix.qbank.utils.IntegralShopDialogHelper
import com.evdanix.qbank.utils.QbankModeManager
import com.evdanix.qbank.utils.QbankShareUtils
import com.evdanix.qbank.utils.ViewStatusUtils
import com.evdanix.qbank.utils.XnAnimUtils
import com.evdanix.qbank.view.QbankBigEntranceView
import com.evdanix.qbank.view.QbankCommonDialog
import com.evdanix.qbank.view.QbankFocusOnWxDialog
import com.evdanix.qbank.view.QbankNotDataView
import com.evdanix.qbank.view.QbankServerBusyDialog
import com.evdanix.qbank.view.QbankZjSelectedModeDialog
import com.evdanix.qbank.view.TwoTabSwitchButton
import com.evdanix.qbank_transfer.QbankServeListener
import com.evdanix.qbank_transfer.bean.QbankHomePageStateChangeEventVo
import com.evdanix.qbank_transfer.bean.QbankZTToAppletEvent
import com.evdanix.qbank_transfer.init.QbankInitHelper
import com.evdanix.qbank_transfer.LoginStateChecker
import com.evdanix.tool_core.utils.CommonUtils2
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.prilania.GridViewPager
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.tencent.mars.xlog.Log
import utils.DensityUtils
import sku.SkuHelper2
import session.UserSession
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import config.ConfigManager
import broadcast.LocalBroadcastHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pay.freelogin.WapJumpUtils
import yi.ViewClicks
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.TimeUnit

/**
 * QBank  应用首页UI
 */
class QbankHomeFragment : QbankBaseFragment(), View.OnClickListener {
    /**
     * The arrow inside the title area. clickPull receives it with true when the subject popup
     * opens and with false when the popup is dismissed.
     */
    lateinit var titlePullIv: ImageView
    /**
     * A dimming overlay. It fades in together with the subject popup and fades out in the popup's
     * dismiss listener.
     */
    private lateinit var shadowView: View
    lateinit var titleText: TextView
    /**
     * Stays null until a non-empty subject list arrives. While it is null, tapping the title does
     * nothing.
     */
    private var qbankSubjectPop: QbankSubjectListPopup? = null
    private lateinit var qbankHomeViewModel: QbankHomeViewModel
    private lateinit var qbankHomeMorePopup: QbankHomeMorePopup
    private lateinit var handIv: ImageView
    private lateinit var handVipIv: ImageView
    /**
     * Three one-character cells that each show a single digit of the countdown value. setExamData
     * hides day3 when the value is a two-digit month.
     */
    lateinit var day1: TextView
    lateinit var day2: TextView
    lateinit var day3: TextView
    /**
     * daytv1 is the label in front of the digits and daytv2 is the unit after them ("天" or "月").
     */
    lateinit var daytv1: TextView
    lateinit var daytv2: TextView
    /**
     * Pull-to-refresh container. requestData calls finishRefresh at its end on every call, online
     * or offline.
     */
    lateinit var srl: SmartRefreshLayout
    lateinit var sv: NestedScrollView
    lateinit var maintainClose: ImageView
    lateinit var maintainTime: TextView
    lateinit var maintainView: View
    lateinit var maintainLl: LinearLayout
    /**
     * Shows the day/night mode. switchDayNightModeUI selects the left tab for mode 0 and the right
     * tab for any other mode.
     */
    lateinit var qbank_switch_button: TwoTabSwitchButton
    private var cityListDialog: CityListDialog? = null //弹框
    private lateinit var qbankFocusOnWxDialog: QbankFocusOnWxDialog //关注微信弹框
    lateinit var serverBusyDialog: QbankServerBusyDialog//题库维护弹框
    /**
     * 0L means no subject is chosen yet. requestData skips all per-subject requests while it is 0,
     * and setSubjectListData fills it from the first subject in the list.
     */
    var subjectId = 0L //当前科目id

    lateinit var ll_zx_layout: LinearLayout //右下角咨询布局


    /**
     * The VIP state that switchPage2Vip last styled the page for. refreshVip compares it with
     * UserInfo.userVip to decide whether the page must be rebuilt.
     */
    var currentIsVip = false
    /**
     * Becomes true once the scroll offset passes 1700 px. QbankShareUtils.homeScrollStateChanged
     * is called only when this value flips, not on every scroll event.
     */
    var scrollTopState = false //侧边滑块当前状态
    /**
     * Overwritten from the "learning_consultant" config when a type-3 page event arrives. Only "1"
     * or "2" make ll_zx_layout visible.
     */
    var xnType = "4"//在线咨询专用标识，1/2代表强制显示
    /**
     * Flips when the scroll offset crosses 500 px, so the consult layout animation starts once per
     * crossing rather than on every scroll event.
     */
    var xnNewMessageAnimState = true//xn新消息显示/隐藏动画标志，true为隐藏动画，false为显示动画
    var isRobotAnim = true//导购动画是否开启
    /**
     * Changed only in the animation end listeners: true after the slide-in animation ends and
     * false after the slide-out animation ends. During a 300 ms slide it still holds the previous
     * state.
     */
    var isTranRobotShow = true //导购机器人是否展示
    lateinit var qbank_home_iv_robot_zx: LottieAnimationView //导购机器人engine
    lateinit var qbank_home_fl_robot_zx: FrameLayout
    lateinit var nqbank_rl_guide_wrong_update: RelativeLayout
    /**
     * Both animators are created lazily by the scroll listener. The left one moves translationX
     * from 40.18 dp to 0, and the right one moves it from 0 to 40.18 dp.
     */
    lateinit var tranRobotZxLeft: ObjectAnimator //导购机器人位移动画
    lateinit var tranRobotZxRight: ObjectAnimator //导购机器人位移动画
    /**
     * Runs the offline JSON parsing and the delayed hiding of the loading progress. It is
     * cancelled in onDestroy.
     */
    var mainScope = MainScope()

    lateinit var qbank_home_head_iv: ImageView //头像
    lateinit var qbank_home_name_tv: TextView //用户名称
    lateinit var qbank_home_back_iv: ImageView //返回键
    lateinit var qbank_home_toggle: ImageView //切换
    lateinit var qbank_home_title_pull_cl: ConstraintLayout //title下拉
    lateinit var qbank_home_exam_count_down_ll: LinearLayout
    lateinit var qbank_home_rl_login: RelativeLayout
    lateinit var qbank_home_rl_login_text: RelativeLayout
    lateinit var qbank_home_banner: PosterBannerView
    lateinit var qbank_home_user_count_tv: TextView //正在做题人数
    lateinit var nqbank_home_top: ImageView
    lateinit var qbank_home_nbyt_vip_tv: TextView
    lateinit var qbank_home_topic_quantity_cl: ConstraintLayout
    lateinit var qbank_home_accuracy_cl: ConstraintLayout
    lateinit var qbank_home_big_entrance: ConstraintLayout
    lateinit var qbank_cl_zjlx: QbankBigEntranceView
    lateinit var qbank_cl_kdst: QbankBigEntranceView
    lateinit var qbank_home_nbyt: ConstraintLayout
    lateinit var qbank_iv_nbyt_vip_icon: ImageView
    lateinit var qbank_iv_nbyt_icon: ImageView
    lateinit var qbank_tv_nbyt_title: TextView
    lateinit var qbank_tv_nbyt_des: TextView
    /**
     * Set in onCreate. setUserVisibleHint ignores any visibility change that arrives before this
     * is true.
     */
    var isCreate = false //是否创建
    /**
     * Set to true when a RefreshVipEvent arrives or when a VIP refresh reports success. Reset to
     * false at the start of every refreshVip() call.
     */
    var isRefreshVip = false //是否刷新了vip状态
    /**
     * Read from the arguments and true when they are missing. A logged-out user who arrived from a
     * tab gets frameLayout1 hidden.
     */
    var isFromTab = true

    /**
     * Filled by setModelInfosData from the modules with codes 21, 2 and 5, and reset to null by
     * requestData before new module info is requested. While they are null, taps on these
     * entrances do nothing, because the click helpers only act on a non-null entity.
     */
    var kdstEntity: HomeModelInfoEntity?=null
    var zjlxEntity: HomeModelInfoEntity?=null
    var nbytEntity: HomeModelInfoEntity?=null

    /**
     * Reset in requestData and set to true when any module entry has isVip == 2.
     */
    var isHaveVipPage = false //是否拥有vip专用页面
    /**
     * When this is non-null, taps on VIP-gated entries open the integral shop dialog instead of
     * the VIP consult dialog. It is only ever replaced by a non-null result.
     */
    var integralVipSkuEntity: IntegralVipSkuEntity? = null


    override fun getLayoutId() = R.layout.nqbank_activity_home

    /**
     * Registers with EventBus, which onDestroy undoes. It also records the login state in
     * userStatus so that refreshPartOfDataWhenResume can tell when a login or logout happened in
     * between. activity!! requires the fragment to be attached.
     */
    override fun initBeforeView(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        userStatus = UserSession.isLogin()
        qbankHomeMorePopup = QbankHomeMorePopup(activity!!)
        qbankFocusOnWxDialog = QbankFocusOnWxDialog()
        subjectId = AppInfo.subjectId
        // Null arguments and a missing key both give true.
        isFromTab = arguments?.getBoolean("isFromTab", true) ?: true
    }

    override fun initView(view: View?) {
        // Binds each view field by id. Later methods assume every lateinit view here has been
        // assigned.
        qbank_switch_button = view!!.findViewById(R.id.qbank_switch_button)
        titlePullIv = view!!.findViewById(R.id.qbank_home_title_pull_iv)
        shadowView = view.findViewById<View>(R.id.qbank_home_shadow_iv)
        titleText = view.findViewById(R.id.qbank_home_title_tv)
        handIv = view.findViewById(R.id.qbank_home_head_iv)
        handVipIv = view.findViewById(R.id.qbank_home_head_vip_iv)
        day1 = view.findViewById(R.id.qbank_home_exam_day1)
        day2 = view.findViewById(R.id.qbank_home_exam_day2)
        day3 = view.findViewById(R.id.qbank_home_exam_day3)
        daytv1 = view.findViewById(R.id.qbank_home_exam_tv1)
        daytv2 = view.findViewById(R.id.qbank_home_exam_tv2)
        srl = view.findViewById(R.id.qbank_home_srl)
        sv = view.findViewById(R.id.qbank_home_sv)
        maintainClose = view.findViewById(R.id.qbank_maintain_close)
        maintainTime = view.findViewById(R.id.qbank_maintain_time)
        maintainView = view.findViewById(R.id.qbank_home_maintain_view)
        maintainLl = view.findViewById(R.id.qbank_maintain_ll)
        qbank_home_iv_robot_zx = view.findViewById(R.id.qbank_home_iv_robot_zx)
        qbank_home_fl_robot_zx = view.findViewById(R.id.qbank_home_fl_robot_zx)
        nqbank_rl_guide_wrong_update = view.findViewById(R.id.nqbank_rl_guide_wrong_update)
        // The robot animation is set to loop forever from the start. initRobot starts or cancels
        // it depending on the robot callback.
        qbank_home_iv_robot_zx.setRenderMode(RenderMode.HARDWARE)
        qbank_home_iv_robot_zx.setRepeatCount(ValueAnimator.INFINITE)
        qbank_home_iv_robot_zx.setRepeatMode(ValueAnimator.RESTART)

        // This looks up the same id as handIv, so both fields refer to one view: clicks are
        // handled through this field and Glide loads the avatar through handIv.
        qbank_home_head_iv = view.findViewById(R.id.qbank_home_head_iv)
        qbank_home_name_tv = view.findViewById(R.id.qbank_home_name_tv)
        qbank_home_back_iv = view.findViewById(R.id.qbank_home_back_iv)
        qbank_home_title_pull_cl = view.findViewById(R.id.qbank_home_title_pull_cl)
        qbank_home_exam_count_down_ll = view.findViewById(R.id.qbank_home_exam_count_down_ll)
        qbank_home_toggle = view.findViewById(R.id.qbank_home_toggle)
        qbank_home_rl_login = view.findViewById(R.id.qbank_home_rl_login)
        qbank_home_rl_login_text = view.findViewById(R.id.qbank_home_rl_login_text)
        qbank_home_banner = view.findViewById(R.id.qbank_home_banner)
        nqbank_home_top = view.findViewById(R.id.nqbank_home_top)
        qbank_home_nbyt_vip_tv = view.findViewById(R.id.qbank_home_nbyt_vip_tv)
        qbank_home_topic_quantity_cl = view.findViewById(R.id.qbank_home_topic_quantity_cl)
        qbank_home_accuracy_cl = view.findViewById(R.id.qbank_home_accuracy_cl)
        qbank_home_big_entrance = view.findViewById(R.id.qbank_home_big_entrance)
        qbank_cl_zjlx = view.findViewById(R.id.qbank_cl_zjlx)
        qbank_cl_kdst = view.findViewById(R.id.qbank_cl_kdst)
        qbank_home_nbyt = view.findViewById(R.id.qbank_home_nbyt)
        qbank_iv_nbyt_vip_icon = view.findViewById(R.id.qbank_iv_nbyt_vip_icon)
        qbank_iv_nbyt_icon = view.findViewById(R.id.qbank_iv_nbyt_icon)
        qbank_tv_nbyt_title = view.findViewById(R.id.qbank_tv_nbyt_title)
        qbank_tv_nbyt_des = view.findViewById(R.id.qbank_tv_nbyt_des)
        qbank_home_user_count_tv = view.findViewById(R.id.qbank_home_user_count_tv)
        // A logged-in user gets the subject toggle and a logged-out user gets the back arrow;
        // exactly one of the two is visible.
        if (LoginStateChecker.getInstance(context!!).isLogin()) {
            qbank_home_toggle.visibility = View.VISIBLE
            qbank_home_back_iv.visibility = View.GONE
        } else {
            qbank_home_toggle.visibility = View.GONE
            qbank_home_back_iv.visibility = View.VISIBLE
        }
        if (!LoginStateChecker.getInstance(context!!).isLogin() && isFromTab) {
            // Unlike the other lookups, this one goes through getView() rather than the view
            // parameter.
            getView()!!.findViewById<FrameLayout>(R.id.frameLayout1).visibility = View.GONE
        }
        ll_zx_layout = view.findViewById(R.id.ll_zx_layout)
        // The refresh button of the server-busy dialog reruns requestData.
        serverBusyDialog = QbankServerBusyDialog(context!!)
                .setRefreshListener(object : QbankServerBusyDialog.OnClickListener {
                    override fun onClick(dialog: DialogInterface) {
                        requestData()
                    }
                })
    }

    override fun initListener() {
        // Flags the view model as a refresh and then reloads the banner, the page data and the VIP
        // state, in that order.
        srl.setOnRefreshListener {
            qbankHomeViewModel.isRefresh = true
            refreshBanner()
            requestData()
            refreshVip()

        }
        // close
        maintainClose.setOnClickListener {
            // Closing the maintenance notice finishes the host activity, not only the fragment.
            activity?.finish()
        }
        qbank_home_head_iv.setOnClickListener(this)
        qbank_home_name_tv.setOnClickListener(this)
        qbank_home_back_iv.setOnClickListener(this)
        qbank_home_toggle.setOnClickListener(this)
        qbank_home_title_pull_cl.setOnClickListener(this)
        qbank_home_exam_count_down_ll.setOnClickListener(this)
        qbank_home_rl_login_text?.setOnClickListener(this)
        // throttleFirst passes the first click and drops any further click within the next 1000
        // ms.
        ViewClicks.clicks(nqbank_rl_guide_wrong_update).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe {
            nqbank_rl_guide_wrong_update.visibility = View.GONE //只要隐藏即可
        }
        //昼夜模式切换
        ViewClicks.clicks(qbank_switch_button).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
            qbank_switch_button.switch(object : TwoTabSwitchButton.TabSwitchCallback {
                override fun switchCallback(type: TwoTabSwitchButton.TabType) {
                    //切换模式
                    val oldNightModeStatus = DayNightHelper.getInstance(context).getMode()
                    if (oldNightModeStatus == 0) {
                        DayNightHelper.getInstance(context).setMode(1)
                    } else {
                        DayNightHelper.getInstance(context).setMode(0)
                    }
                    // After saving the new mode, the init callback is told to change day/night and
                    // a local broadcast with type 2 is sent on the package-prefixed
                    // QBANK_MAIN_ACTION action.
                    QbankInitHelper.instance.getQbankInitCallBack().changeDayNight()
                    LocalBroadcastHelper.getInstance(AppContextProvider.context()).sendBroadcast(Intent().apply {
                        this.action = AppContextProvider.context().packageName + ".QBANK_MAIN_ACTION"
                        this.putExtra("QBANK_MAIN_ACTION_TYPE", 2)
                    })
                }
            })

        }
        //开启关闭机器人
        qbank_home_iv_robot_zx.setOnClickListener(this)
        //在线咨询
        ll_zx_layout.setOnClickListener(this)
        //种类列表点击
        qbank_cl_zjlx.setOnClickListener(this)
        qbank_cl_kdst.setOnClickListener(this)
        qbank_home_nbyt.setOnClickListener(this)

        //滑动监听
        sv.setOnScrollChangeListener { _: NestedScrollView?, _: Int, oy: Int, _: Int, oldy: Int ->
            if (oy > 1700) {
                if (!scrollTopState) {
                    scrollTopState = true
                    QbankShareUtils.homeScrollStateChanged(scrollTopState)
                }
            } else {
                if (scrollTopState) {
                    scrollTopState = false
                    QbankShareUtils.homeScrollStateChanged(scrollTopState)
                }
            }
            // Past 500 px the consult layout is animated from an offset of 0 to 100 dp. Coming
            // back to 500 px or less animates it from 100 dp back to 0.
            if (oy > 500) {
                if (xnNewMessageAnimState) {
                    xnNewMessageAnimState = false
                    XnAnimUtils.startXNAnim(ll_zx_layout, 0.0f, DensityUtils.dp2px(context, 100f).toFloat(), 2)
                }
            } else {
                if (!xnNewMessageAnimState) {
                    xnNewMessageAnimState = true
                    XnAnimUtils.startXNAnim(ll_zx_layout,
                            DensityUtils.dp2px(context, 100f).toFloat(), 0.0f, 2)
                }
            }
            // A decreasing offset, meaning a scroll toward the top, slides the robot back in and
            // resumes its animation. Any other change, including equal offsets, pauses the
            // animation and slides the robot out. Both branches need the robot frame to be shown
            // and isRobotAnim to be true.
            if (oy - oldy < 0) {
                if (qbank_home_fl_robot_zx.isShown && isRobotAnim) {
                    // The animator is created on first use and then reused. Its end listener is
                    // what updates isTranRobotShow.
                    if (!this::tranRobotZxLeft.isInitialized) {
                        tranRobotZxLeft = ObjectAnimator.ofFloat(qbank_home_iv_robot_zx, "translationX",
                                CommonUtils2.dpToPx(40.18f), 0f)
                        tranRobotZxLeft.duration = 300
                        tranRobotZxLeft.addListener(TranLeftAnimListener())
                    }
                    // If the robot already counts as shown, the slide-in animation is not started
                    // again.
                    if (isTranRobotShow) {
                        return@setOnScrollChangeListener
                    }
                    qbank_home_iv_robot_zx.resumeAnimation()
                    tranRobotZxLeft.start()
                }
            } else {
                if (qbank_home_fl_robot_zx.isShown && isRobotAnim) {
                    if (!this::tranRobotZxRight.isInitialized) {
                        tranRobotZxRight = ObjectAnimator.ofFloat(qbank_home_iv_robot_zx, "translationX",
                                0f, CommonUtils2.dpToPx(40.18f))
                        tranRobotZxRight.duration = 300
                        tranRobotZxRight.addListener(TranRightAnimListener())
                    }
                    // If the robot already counts as hidden, the slide-out animation is skipped.
                    if (!isTranRobotShow) {
                        return@setOnScrollChangeListener
                    }
                    if (qbank_home_iv_robot_zx.isAnimating()) {
                        qbank_home_iv_robot_zx.pauseAnimation()
                    }
                    tranRobotZxRight.start()
                }
            }
        }
    }


    override fun initAfterView() {
        // Fixes the title and the VIP styling before any data arrives. Online, it then requests
        // the points update notice and refreshes the VIP state. Offline, it fills the page from
        // the cached data instead.
        initSubjectTitle(AppInfo.subjectName)
        switchPage2Vip()
        if (NetworkUtils.isConnected()) {
            qbankHomeViewModel.requestPointsUpdate(subjectId)
            refreshVip()
        } else {
            //离线缓存
            getOffLineData()
        }
        // Runs in both cases. Offline it only ends the refresh indicator, because every request
        // inside requestData needs a connection.
        requestData()
        sv.scrollTo(0, 0)
        refreshBanner()
    }

    /**
     * 优先取缓存数据
     */
    private fun getOffLineData() {
        // Fills the page from the last values the observers cached. The exam countdown has no
        // cache and falls back to dashes.
        setExamData(null)
        val offLineTopicTotalStr = SPUtils.getInstance("qbank-setting").getString(
                "qbank_home_user_topic_quantity_" + AppInfo.skuCode + "_" + subjectId)
        val topicTotalAccuracyStr = SPUtils.getInstance("qbank-setting").getString(
                "qbank_home_user_accuracy_" + AppInfo.skuCode + "_" + subjectId)
        // The cached counts are used only when both strings are non-empty. Otherwise the page
        // shows "0" and "0%".
        if (offLineTopicTotalStr.isNotEmpty() && topicTotalAccuracyStr.isNotEmpty()) {
            rootView!!.findViewById<TextView>(R.id.qbank_home_topic_quantity_tv).text = offLineTopicTotalStr
            rootView!!.findViewById<TextView>(R.id.qbank_home_accuracy_tv).text = topicTotalAccuracyStr
        } else {
            rootView!!.findViewById<TextView>(R.id.qbank_home_topic_quantity_tv).text = "0"
            rootView!!.findViewById<TextView>(R.id.qbank_home_accuracy_tv).text = "0%"
        }
        //缓存科目
        mainScope.launch {
            val subjects = withContext(Dispatchers.Default) {
                Gson().fromJson<ArrayList<HomeSubjectEntity>>(
                        SPUtils.getInstance("qbank-setting").getString(
                                "qbank_home_subject_list_" + AppInfo.skuCode),
                        object : TypeToken<ArrayList<HomeSubjectEntity>>() {}.type)
            }
            setSubjectListData(subjects)
        }
        //缓存模型数据
        mainScope.launch {
            val infos = withContext(Dispatchers.Default) {
                Gson().fromJson<ArrayList<HomeModelInfoEntity>>(
                        SPUtils.getInstance("qbank-setting").getString(
                                "qbank_home_moodel_infos_" + AppInfo.skuCode + "_" + subjectId),
                        object : TypeToken<ArrayList<HomeModelInfoEntity>>() {}.type)
            }
            setModelInfosData(infos)
        }
    }


    //设置数据
    override fun initViewModel(): QbankBaseViewModel {
        // The view model is scoped to this fragment. Every LiveData is observed with the fragment
        // as its lifecycle owner, through the observer fields declared at the end of the class.
        qbankHomeViewModel = ViewModelProviders.of(this).get(QbankHomeViewModel::class.java)
        qbankHomeViewModel.qbankRequestSubjectLiveData.observe(this, requestSubjectObserver)
        qbankHomeViewModel.qbankRequestExamInfosData.observe(this, requestExamInfosObserver)
        qbankHomeViewModel.qbankRequestUserInfoData.observe(this, requestUserInfoObserver)
        qbankHomeViewModel.qbankRequestModelInfosData.observe(this, requestModelInfosObserver)
        qbankHomeViewModel.qbankRequestPointsUpdateLivaData.observe(this, requestPointsUpdateObserver)
        qbankHomeViewModel.qbankRequestMaintainLivaData.observe(this, requestMaintainObserver)
        // After showing the dialog, the value is reset to false, so the same true value does not
        // open the dialog again when it is delivered a second time.
        qbankHomeViewModel.qbankServerBusyMaintainLivaData.observe(this, Observer { busy: Boolean? ->
            if (busy!!) {
                serverBusyDialog.show()
                qbankHomeViewModel.qbankServerBusyMaintainLivaData.setValue(false)
            }
        })
        qbankHomeViewModel.qbankRequestChapterProgressData.observe(this, requestChapterProgressInfosObserver)
        qbankHomeViewModel.qbankRequestPointProgressData.observe(this, requestPointProgressInfosObserver)
        qbankHomeViewModel.qbankRequestZJLXDescribeData.observe(this, requestZJLXDescribeEntityObserver)
        qbankHomeViewModel.qbankRequestKDSTDescribeData.observe(this, requestKDSTDescribeEntityObserver)
        qbankHomeViewModel.qbankRequestMNKSDescribeData.observe(this, requestMNKSDescribeEntityObserver)
        qbankHomeViewModel.qbankTikuPeakConcurrentUsersData.observe(this, requestTikuPeakConcurrentUsersObserver)
        return qbankHomeViewModel
    }


    override fun onClick(v: View?) {
        // Dispatches by view id to the views that initListener registered with this listener.
        when (v!!.id) {
            R.id.qbank_home_head_iv,
            R.id.qbank_home_name_tv, R.id.qbank_home_rl_login_text -> {
                // A logged-in user tapping the avatar, the name or the login text gets no action.
                if (!UserSession.isLogin()) {
                    QbankShareUtils.goToLogin("r_tiku")
                }
            }
            R.id.qbank_home_back_iv -> {
                activity?.finish()
            }
            // Sends a local broadcast with type 11 on the package-prefixed QBANK_ACTION action,
            // and only when the user is logged in.
            R.id.qbank_home_toggle -> if (LoginStateChecker.getInstance(context!!).isLogin()) {
                LocalBroadcastHelper.getInstance(AppContextProvider.context()).sendBroadcast(
                        Intent().apply {
                            this.action = AppContextProvider.context().packageName + ".QBANK_ACTION"
                            this.putExtra("QBANK_ACTION_TYPE", 11)
                        })
            }
            R.id.qbank_home_title_pull_cl -> {
                // The popup is only shown once a subject list has built it.
                if (qbankSubjectPop != null) {
                    qbankHomeViewModel.clickPull(titlePullIv, true)
                    qbankSubjectPop?.showPopupWindow(v)
                    shadowView.startAnimation(
                            AnimationUtils.loadAnimation(context,
                                    R.anim.nqbank_home_pop_fade_in))
                    shadowView.visibility = View.VISIBLE
                }
            }
            R.id.qbank_home_exam_count_down_ll -> {
                // cityListDialog exists only while the last exam-info result had more than one
                // entry, so in every other case this tap does nothing.
                cityListDialog?.show()
            }
            R.id.qbank_home_iv_robot_zx -> QbankShareUtils.consult("c_guide_login")
            R.id.ll_zx_layout -> {
                // The consult layout stays hidden after the tap until a type-3 page event makes it
                // visible again.
                hidenZxTip()
                QbankShareUtils.consult("c_guide_login")
            }
            //种类列表点击
            R.id.qbank_cl_zjlx -> {
                // zjlx opens the list with extra code 2 once QbankModeManager.zjlxModeSelected is
                // true. Until then it shows the mode-selection dialog, with the entity's modelName
                // or an empty title.
                clickEntrance(zjlxEntity, "r_ztmkzczj_tikuregister") {
                    if (QbankModeManager.zjlxModeSelected) {
                        startActivity(Intent(context, QbankPSCListActivity::class.java).apply {
                            this.putExtra("code", 2)
                            this.putExtra("title", zjlxEntity?.modelName)
                        })
                    } else {
                        QbankZjSelectedModeDialog.getInstance(zjlxEntity?.modelName
                                ?: "").show(childFragmentManager, "QbankZjSelectedModeDialog")
                    }
                }
            }
            R.id.qbank_cl_kdst -> {
                // The module with code 21 opens the list screen with extra code 10, not 21.
                clickEntrance(kdstEntity, "r_ztmkzckd_tikuregister") {
                    startActivity(Intent(context, QbankPSCListActivity::class.java).apply {
                        this.putExtra("code", 10)
                        this.putExtra("title", kdstEntity?.modelName)
                    })
                }
            }
            R.id.qbank_home_nbyt -> {
                // The first lambda receives the commodity id when the tap is redirected to a goods
                // detail page. The second lambda is the normal way in.
                clickEntranceNbyt(nbytEntity, "r_ztmkzcmn_tikuregister", {
                    WapJumpUtils.jumpToGoodsDetail(context, it, "tiku_index")
                }) {
                    startActivity(Intent(context, QbankBetActivity::class.java))
                }
            }
        }

    }

    /**
     * 点击处理标准方式
     */
    private fun clickEntrance(homeModelInfoEntity: HomeModelInfoEntity?, position: String,
                              goFun: () -> Unit) {
        //vip标识和点击
        homeModelInfoEntity?.apply {
            if (!UserSession.isLogin()) {
                QbankShareUtils.goToLogin(position)
                return
            } else {
                //显示vip弹框
                if (!UserInfo.userVip && isVip == 2) {
                    if (integralVipSkuEntity != null) {
                        IntegralShopDialogHelper.show(context, childFragmentManager)
                    } else {
                        isVipDialogShow()
                    }
                    return
                }
            }
            goFun.invoke()
        }
    }

    /**
     * 内部严选
     * 点击处理标准方式
     */
    private fun clickEntranceNbyt(homeModelInfoEntity: HomeModelInfoEntity?, position: String,
                                  goGoodeDetail: (comId: String) -> Unit, goFun: () -> Unit) {
        //vip标识和点击
        homeModelInfoEntity?.apply {
            if (!UserSession.isLogin()) {
                QbankShareUtils.goToLogin(position)
                return
            } else {
                //显示vip弹框
                if (!UserInfo.userVip && isVip == 2) {
                    //=========================特殊项目对接=========================start
                    //内部严选点击前提
                    //1.非VIP
                    //2.入口显示角标vip
                    //3.配置临时存储的skuId
                    //4.skuId参与活动状态返回且正常
                    //=========================特殊项目对接=========================end
                    //当前活动状态
                    var comIdStr: String? = null
                    (qbankHomeViewModel.commodityStatusData.getValue() as Pair<String, Int>?)?.apply {
                        if (!first.isNullOrEmpty() && second == 1) {
                            comIdStr = first
                        }
                    }
                    if (null != comIdStr) {
                        goGoodeDetail.invoke(comIdStr!!)
                    } else if (integralVipSkuEntity != null) {
                        IntegralShopDialogHelper.show(context, childFragmentManager)
                    } else {
                        isVipDialogShow()
                    }
                    return
                }
            }
            goFun.invoke()
        }
    }

    /**
     * Shows a VIP-only dialog that cannot be cancelled. Its consult button opens the consult page
     * when AppInfo.skuZxStatus is true and shows a toast otherwise.
     */
    fun isVipDialogShow() {
        QbankCommonDialog(context!!).setContent("本项目只有VIP成员可以学习哈!")
                .setBottomType(1).setBottomText("点击咨询")
                .setBottomImg(R.drawable.nqbank_dialog_common_consult)
                .showClose(true).onCancelable(false)
                .onClickListener(object : QbankCommonDialog.QbankDialogOnlyClickListener {
                    override fun onClick() {
                        if (AppInfo.skuZxStatus) {
                            QbankShareUtils.consult("c_guide_vip")
                        } else {
                            showToast("暂未开通咨询功能")
                        }
                    }
                }).show()
    }


    //广播事件总线默认在主线程执行
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun changeHomePageState(vo: QbankHomePageStateChangeEventVo) {
        when (vo.type) {
            1 -> {
                // Type 1 takes the current subject from AppInfo and reloads everything that
                // depends on the subject: the subject list, the banner, the page data, the VIP
                // state and the robot.
                initSubjectTitle(AppInfo.subjectName)
                subjectId = AppInfo.subjectId
                qbankHomeViewModel.requestSubjectList(AppInfo.skuCode.toLong(), false)
                refreshBanner()
                requestData()
                refreshVip()
                initRobot()
            }
            2 -> {//滚动到顶部
                // fling(0) stops any fling still running before the smooth scroll. scrollTopState
                // is reset here without calling homeScrollStateChanged.
                sv.fling(0)
                sv.smoothScrollTo(0, 0)
                scrollTopState = false
            }
            3 -> {
                // Type 3 rereads the consult config only for a logged-in user, and shows the
                // consult layout only for the values "1" or "2".
                if (LoginStateChecker.getInstance(context).isLogin()) {
                    xnType = ConfigManager.getInstance().getConfig(context, "learning_consultant")
                    ll_zx_layout.visibility = if ("1" == xnType || "2" == xnType) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
            }
        }
        EventBus.getDefault().removeStickyEvent(vo)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshVip(vo: RefreshVipEvent) {
        Log.e("refreshVip", "接收到EventBus")
        isRefreshVip = true
        if (UserInfo.userVip) {
            requestData()
            switchPage2Vip()
            initRobot()
        }
    }

    /**
     * 刷新banner
     */
    fun refreshBanner() {
        // The banner position comes from the init callback, so the host decides which banner set
        // is loaded.
        qbank_home_banner.fetchBannerData(position =
                QbankInitHelper.instance.getQbankInitCallBack().getBannerPosition())
    }

    fun requestData() {
        // Every request needs a connection. The subject list is requested in any case, and the
        // per-subject requests only once subjectId is not 0.
        if (NetworkUtils.isConnected()) {
            qbankHomeViewModel.requestSubjectList(AppInfo.skuCode.toLong(), false)
            if (0L != subjectId) {
                qbankHomeViewModel.requestExamInfos(AppInfo.skuCode.toLong(), subjectId)
                qbankHomeViewModel.requestUserInfo(AppInfo.skuCode.toLong(), subjectId)
                // The VIP flag and the three entrance entities are cleared before the new module
                // info is requested. setModelInfosData fills them again when the response arrives.
                isHaveVipPage = false //首先重置vip使用
                zjlxEntity = null
                kdstEntity = null
                nbytEntity = null
                qbankHomeViewModel.requestModelInfos(AppInfo.skuCode.toLong(), subjectId)
                IntegralAExportHelper.getInstance().getVipBySkuAndTime(1,
                        object : IntegralExportCallback<IntegralVipSkuEntity?>() {
                            override fun onError(it: Throwable?) {
                            }

                            override fun onSuccess(it: IntegralVipSkuEntity?) {
                                //是否包含积分商城
                                SPUtils.getInstance("qbank-setting").put(
                                        "sp_qbank_have_integral_shop", it != null)
                                //数据的存储
                                if (null != it) {
                                    integralVipSkuEntity = it
                                }
                            }

                            override fun onException(code: Int) {
                            }

                        })

            }
        }
        // Reached online and offline alike, so the pull-to-refresh indicator always ends.
        srl.finishRefresh()

    }

    /**
     * 登录状态后
     */
    fun setUserInfo() {

        // The login prompt row is hidden once the user is logged in.
        if (UserSession.isLogin()) {
            qbank_home_rl_login.visibility = View.GONE //隐藏
        } else {
            qbank_home_rl_login.visibility = View.VISIBLE
        }

        // The avatar is cropped to a circle, and the default user image is used both while loading
        // and when loading fails.
        Glide.with(this).load(ImageUrlUtils.getImageUrl(UserInfo.userHead)).placeholder(
                R.drawable.nqbank_user_img).error(
                R.drawable.nqbank_user_img).apply(
                com.bumptech.glide.request.RequestOptions.bitmapTransform(com.bumptech.glide.load.resource.bitmap.CircleCrop())).into(handIv)
        val skuUrl = ImageUrlUtils.getImageUrl(UserSession.vipSkuIcon(activity))
        // The VIP badge needs three things: a logged-in user, AppInfo.appType == 1 and a non-null
        // icon URL. This method only ever makes the badge visible.
        if (UserSession.isLogin() && AppInfo.appType == 1 && skuUrl != null) {
            handVipIv.visibility = View.VISIBLE
            Glide.with(this).load(skuUrl).into(handVipIv)
        }
        // Returns early if the root view is gone; the avatar and badge set above are kept.
        val nameTv = rootView?.findViewById<TextView>(R.id.qbank_home_name_tv) ?: return
        //显示姓名
        if (UserSession.isLogin()) {
            nameTv.text = UserInfo.userName
        } else {
            nameTv.text = "登录/注册"
        }
    }

    /**
     * 考试数据
     */
    fun setExamData(data: HomeExamInfosEntity?) {
        day1.visibility = View.VISIBLE
        day2.visibility = View.VISIBLE
        day3.visibility = View.VISIBLE
        daytv2.visibility = View.VISIBLE
        rootView!!.findViewById<LinearLayout>(R.id.qbank_home_exam_count_down_ll).setVisibility(
                View.VISIBLE)
        if (null ==data){
            daytv1.text = "考试倒计时"
            daytv2.text = "天"
            day1.text = "-"
            day2.text = "-"
            day3.text = "-"
            day3.visibility = View.VISIBLE
        }else{
            // Type 1 shows a month, with "(次年)" added when isNextYear is true. Any other type
            // shows a number of days.
            daytv1.text = if (data.type == 1) {
                "预计开考"
            } else {
                "考试倒计时"
            }
            daytv2.text = if (data.type == 1) {
                if (!data.isNextYear) "月" else "月 (次年)"
            } else {
                "天"
            }
            if (data.type == 1) {
                // A two-character month fills day1 and day2 and hides day3. For example, ext "09"
                // shows 0, 9 and "月". Any other length leaves the cells with the text they already
                // had.
                if (data.ext.toString().length == 2) {
                    day1.text = data.ext.substring(0, 1)
                    day2.text = data.ext.substring(1, 2)
                    day3.visibility = View.GONE
                }
            } else {
                // For a day type, "000" replaces the digits with the exam-day message. A
                // three-character value is split into one digit per cell, so "045" shows 0, 4, 5
                // and "天".
                if (data.ext.toString() == "000") {
                    daytv1.text = "今日考试，祝对啊学员旗开得胜！"
                    day1.visibility = View.GONE
                    day2.visibility = View.GONE
                    day3.visibility = View.GONE
                    daytv2.visibility = View.GONE
                } else {
                    if (data.ext.toString().length == 3) {
                        day1.text = data.ext.substring(0, 1)
                        day2.text = data.ext.substring(1, 2)
                        day3.text = data.ext.substring(2, 3)
                    }
                }
            }
            // These two values override whatever was set above. "-1" shows dashes, and "-2" shows
            // dashes and also hides the whole countdown row.
            if (data.ext.toString() == "-1") {
                daytv1.text = "考试倒计时"
                daytv2.text = "天"
                day1.text = "-"
                day2.text = "-"
                day3.text = "-"
                day3.visibility = View.VISIBLE
            } else if (data.ext.toString() == "-2") {
                daytv1.text = "考试倒计时"
                daytv2.text = "天"
                day1.text = "-"
                day2.text = "-"
                day3.text = "-"
                day3.visibility = View.VISIBLE
                rootView!!.findViewById<LinearLayout>(R.id.qbank_home_exam_count_down_ll).setVisibility(
                        View.GONE)
            }
        }

    }

    /**
     * 通知更新
     */
    fun pointsUpdateShow(content: String) {
        // A notice dialog that cannot be cancelled and whose button handler is empty.
        QbankCommonDialog(context!!).setContent(content)
                .setBottomType(0)
                .onCancelable(false).setTitle("通 知").setBottomText("我知道了")
                .onClickListener(object : QbankCommonDialog.QbankDialogOnlyClickListener {
                    override fun onClick() {

                    }
                }).show()
    }

    private fun hidenZxTip() {
        ll_zx_layout.visibility = View.GONE
    }

    private fun initSubjectTitle(subname: String) {
        // The subject name is shortened to 7 characters when the user is logged in and to 10
        // otherwise. For example, an 8-character name becomes its first 7 characters plus "..."
        // when logged in, but shows in full when logged out.
        Log.e("QBankLog", "QbankHomeFragment-subname:" + subname)
        titleText.text = if (LoginStateChecker.getInstance(activity).isLogin()) {
            if (subname.length > 7) {
                subname.substring(0, 7) + "..."
            } else {
                subname
            }
        } else {
            if (subname.length > 10) {
                subname.substring(0, 10) + "..."
            } else {
                subname
            }
        }
        Log.e("QBankLog",
                "QbankHomeFragment-subname-after:" + titleText.text)
    }

    /**
     * 初始化机器人
     */
    private fun initRobot() {
        // The init callback decides whether the robot is shown. When the robot is hidden, its
        // animation is cancelled only if it is currently running.
        if (QbankInitHelper.instance.getQbankInitCallBack().isShowRobot()) {
            qbank_home_fl_robot_zx.visibility = View.VISIBLE
            qbank_home_iv_robot_zx.playAnimation()
        } else {
            qbank_home_fl_robot_zx.visibility = View.GONE
            if (qbank_home_iv_robot_zx.isAnimating()) {
                qbank_home_iv_robot_zx.cancelAnimation()
            }
        }
    }


    private fun switchPage2Vip() {
        // Records the VIP state in currentIsVip and swaps the header and statistics backgrounds.
        // The name text colour becomes "#865E22" for a VIP user and white otherwise.
        val clTxtcolor: String
        if (UserInfo.userVip) {
            currentIsVip = true
            nqbank_home_top.setImageResource(R.drawable.nqbank_home_userinfo_background_vip)
            qbank_home_nbyt_vip_tv.visibility = View.VISIBLE
            qbank_home_topic_quantity_cl.setBackgroundResource(R.drawable.nqbank_shepe_quantity_background_vip)
            qbank_home_accuracy_cl.setBackgroundResource(R.drawable.nqbank_shepe_quantity_background_vip)
            clTxtcolor = "#865E22"
        } else {
            currentIsVip = false
            nqbank_home_top.setImageResource(R.drawable.nqbank_home_userinfo_background)
            qbank_home_nbyt_vip_tv.visibility = View.GONE
            qbank_home_topic_quantity_cl.setBackgroundResource(R.drawable.nqbank_shepe_quantity_background)
            qbank_home_accuracy_cl.setBackgroundResource(R.drawable.nqbank_shepe_quantity_background)
            clTxtcolor = "#ffffff"
        }
        qbank_home_name_tv.setTextColor(Color.parseColor(clTxtcolor))
    }

    /**
     * 科目数据
     */
    private fun setSubjectListData(it: ArrayList<HomeSubjectEntity>?) {
        // A null or empty list clears the popup, so the title tap does nothing. The loading
        // progress is still hidden 500 ms later.
        if (it != null && it.size > 0) {
            //判断是否是登录后首次进入
            if (0L == subjectId) {
                val subjectIdInit = it[0].id
                val subjectNameInit = it[0].subName
                subjectId = subjectIdInit
                AppInfo.subjectId = subjectIdInit
                AppInfo.subjectName = subjectNameInit
                initSubjectTitle(subjectNameInit)
                requestData() //科目获取数据后才获取当前科目数据
            }
            titlePullIv.visibility = View.VISIBLE
            // The selected index is the last entry whose name equals AppInfo.subjectName, or -1
            // when no name matches.
            var selIndex = -1
            for (k in it.indices) {
                if (it[k].subName == AppInfo.subjectName) {
                    selIndex = k
                }
            }
            qbankSubjectPop = QbankSubjectListPopup(context!!, it,
                    selIndex, object : QbankSubjectListPopup.ClickListener {
                // Choosing a subject updates the title, subjectId and AppInfo, then reloads the
                // page data for that subject.
                override fun onClick(positon: Int) {
                    initSubjectTitle(it[positon].subName)
                    subjectId = it[positon].id
                    AppInfo.subjectId = it[positon].id
                    AppInfo.subjectName = it[positon].subName
                    requestData() //请求数据
                }
            }, object : QbankSubjectListPopup.PopDismissListener {
                override fun onDismiss() {
                    shadowView.startAnimation(
                            AnimationUtils.loadAnimation(context,
                                    R.anim.nqbank_home_pop_fade_out))
                    shadowView.visibility = View.GONE
                    qbankHomeViewModel.clickPull(titlePullIv, false)
                }
            })
        } else {
            qbankSubjectPop = null
        }
        //屏蔽进度条
        mainScope.launch {
            // The loading progress is hidden 500 ms after the list is applied, empty list
            // included.
            delay(500)
            qbankHomeViewModel.hideLoadingProgress()
        }
    }

    /**
     * 模块信息
     */
    private fun setModelInfosData(it: ArrayList<HomeModelInfoEntity>?) {
        //功能模块(在线，语音，模拟，章节。。。)
        if (it != null && it.size > 0) {
            // A null or empty list leaves every module view exactly as it was. Otherwise each
            // module with code 2, 21 or 5 gets its own view and starts its own describe request,
            // and every other code goes into the grid. If a code appears twice, the later entry
            // wins.
            val listEntity = ArrayList<HomeModelInfoEntity>()
            // show holds the entry with code 2 and show1 the entry with code 21, each as (found,
            // entry, index in list). book_IsShow holds (found, isVip) for the entry with code 5.
            var show = Triple(false, HomeModelInfoEntity(), 0)
            var show1 = Triple(false, HomeModelInfoEntity(), 0)
            var book_IsShow = Pair(false, 1) //专属报班是否显示,vip标识

            for (i in it.indices) {
                if (it[i].isVip == 2) {
                    isHaveVipPage = true
                }
                when {
                    it[i].code == 2 -> { // 章节练习
                        zjlxEntity = it[i]
                        show = Triple(true, it[i], i)
                        qbankHomeViewModel.getDescribe(2)
                        qbankHomeViewModel.getChaptersTitleprogress(
                                subjectId)
                    }
                    it[i].code == 21 -> { // 考点强化
                        show1 = Triple(true, it[i], i)
                        kdstEntity = it[i]
                        qbankHomeViewModel.getDescribe(21)
                        qbankHomeViewModel.getPointsTitleprogress(
                                subjectId)
                    }
                    it[i].code == 5 -> {
                        nbytEntity = it[i]
                        book_IsShow = Pair(true, it[i].isVip)
                        qbankHomeViewModel.getDescribe(5, "tikuinternal")
                        //先清空内部严选活动ID
                        qbankHomeViewModel.commodityStatusData.value = Pair("", 0)
                        //非VIP且角标为vip开始请求活动状态
                        if (!UserInfo.userVip && 2 == it[i].isVip) {
                            //获取储存的商品Id
                            ConfigManager.getInstance().getConfig(context,
                                    "tiku_commodity_id_sku" + AppInfo.skuCode.toLong())
                                    ?.apply {
                                        if (!this.isNullOrEmpty()) {
                                            //请求状态
                                            qbankHomeViewModel.getCommodityStatus(this)
                                        }
                                    }
                        }
                    }
                    else -> { // 过滤
                        listEntity.add(it[i])
                    }
                }
            }
            // When both big entrances exist, the one that comes first in the server list is
            // chained on the left, with a 6 dp gap between the two. For example, zjlx at index 0
            // and kdst at index 3 puts zjlx on the left.
            if (show.first && show1.first) {
                val kdstIndex = show1.third
                val zjlxIndex = show.third
                ConstraintSet().apply {
                    clone(qbank_home_big_entrance)
                    if (zjlxIndex < kdstIndex) {
                        connect(qbank_cl_zjlx.id, ConstraintSet.START,
                                ConstraintSet.PARENT_ID, ConstraintSet.START)
                        connect(qbank_cl_zjlx.id, ConstraintSet.END,
                                qbank_cl_kdst.id, ConstraintSet.START)
                        connect(qbank_cl_kdst.id, ConstraintSet.END,
                                ConstraintSet.PARENT_ID, ConstraintSet.END)
                        connect(qbank_cl_kdst.id, ConstraintSet.START, qbank_cl_zjlx.id,
                                ConstraintSet.END)
                        setMargin(qbank_cl_zjlx.id, ConstraintSet.END, SizeUtils.dp2px(6f))
                        setMargin(qbank_cl_zjlx.id, ConstraintSet.START, 0)
                        setMargin(qbank_cl_kdst.id, ConstraintSet.START, SizeUtils.dp2px(6f))
                        setMargin(qbank_cl_kdst.id, ConstraintSet.END, 0)
                    } else {
                        connect(qbank_cl_kdst.id, ConstraintSet.START,
                                ConstraintSet.PARENT_ID, ConstraintSet.START)
                        connect(qbank_cl_kdst.id, ConstraintSet.END, qbank_cl_zjlx.id,
                                ConstraintSet.START)
                        connect(qbank_cl_zjlx.id, ConstraintSet.END,
                                ConstraintSet.PARENT_ID, ConstraintSet.END)
                        connect(qbank_cl_zjlx.id, ConstraintSet.START, qbank_cl_kdst.id,
                                ConstraintSet.END)
                        setMargin(qbank_cl_kdst.id, ConstraintSet.END, SizeUtils.dp2px(6f))
                        setMargin(qbank_cl_kdst.id, ConstraintSet.START, 0)
                        setMargin(qbank_cl_zjlx.id, ConstraintSet.START, SizeUtils.dp2px(6f))
                        setMargin(qbank_cl_zjlx.id, ConstraintSet.END, 0)
                    }
                    applyTo(qbank_home_big_entrance)
                }
                qbank_home_big_entrance.visibility = View.VISIBLE
                qbank_cl_zjlx.visibility = View.VISIBLE
                qbank_cl_kdst.visibility = View.VISIBLE
                //重置模型的显示
                qbank_cl_zjlx.visibleParam(false, show.second.isVip, show.second.modelName)
                qbank_cl_kdst.visibleParam(false, show1.second.isVip, show1.second.modelName)
            } else if (show.first) {
                qbank_home_big_entrance.visibility = View.VISIBLE
                qbank_cl_zjlx.visibility = View.VISIBLE
                qbank_cl_kdst.visibility = View.GONE
                qbank_cl_zjlx.visibleParam(true, show.second.isVip, show.second.modelName)
            } else if (show1.first) {
                qbank_home_big_entrance.visibility = View.VISIBLE
                qbank_cl_zjlx.visibility = View.GONE
                qbank_cl_kdst.visibility = View.VISIBLE
                qbank_cl_kdst.visibleParam(true, show1.second.isVip, show1.second.modelName)
            } else {
                qbank_home_big_entrance.visibility = View.GONE
            }
            //显示内部专属
            if (book_IsShow.first) {
                qbank_home_nbyt.visibility = View.VISIBLE
                qbank_iv_nbyt_vip_icon.visibility = View.VISIBLE
                // A VIP user gets the VIP artwork. A non-VIP user gets the non-VIP artwork, and
                // the corner badge is shown only when the entry has isVip == 2.
                if (UserInfo.userVip) {
                    qbank_iv_nbyt_icon.setImageResource(R.drawable.nqbank_home_gvp_nbyt_big_vip)
                    qbank_iv_nbyt_vip_icon.setImageResource(R.drawable.nqbank_home_nbyt_vip_new)
                } else {
                    if (2 != book_IsShow.second) { //非vip用户，角标也为非vip 才显示图片
                        qbank_iv_nbyt_icon.setImageResource(R.drawable.nqbank_home_gvp_nbyt_big_unvip)
                        qbank_iv_nbyt_vip_icon.visibility = View.GONE
                    } else { //非VIP,角标为VIP，才显示金角图片
                        qbank_iv_nbyt_icon.setImageResource(R.drawable.nqbank_home_gvp_nbyt_big_unvip)
                        qbank_iv_nbyt_vip_icon.setImageResource(R.drawable.nqbank_home_nbyt_unvip_new)
                    }
                }
            } else {
                qbank_home_nbyt.visibility = View.GONE
            }
            rootView?.apply {
                findViewById<GridViewPager>(R.id.qbank_home_gv)?.apply {
                    // Passes Int.MAX_VALUE as the single-page count and installs a click listener
                    // that gates and routes each grid item by its code.
                    this.setSinglePageNum(Int.MAX_VALUE)
                            ?.setGridItemClickListener(object : GridViewPager.GridItemClickListener {
                                override fun click(pos: Int, position: Int,
                                                   homeModelInfo: HomeModelInfoEntity) {
                                    // Picks the login position tag from the item code, with
                                    // "r_tiku" for any code not listed. The login and VIP checks
                                    // then work the same way as in clickEntrance.
                                    val position = when {
                                        homeModelInfo.code == 8 -> "r_ztmkzczx_tikuregister"
                                        homeModelInfo.code == 21 -> "r_ztmkzckd_tikuregister"
                                        homeModelInfo.code == 2 -> "r_ztmkzczj_tikuregister"
                                        homeModelInfo.code == 3 -> "r_ztmkzczt_tikuregister"
                                        homeModelInfo.code == 5 -> "r_ztmkzcmn_tikuregister"
                                        else -> "r_tiku"
                                    }
                                    if (!UserSession.isLogin()) {
                                        QbankShareUtils.goToLogin(position)
                                        return
                                    } else {
                                        //显示vip弹框
                                        if (!UserInfo.userVip && 2 == homeModelInfo.isVip) {
                                            if (integralVipSkuEntity != null) {
                                                IntegralShopDialogHelper.show(this@QbankHomeFragment.context, childFragmentManager)
                                            } else {
                                                isVipDialogShow()
                                            }
                                            return
                                        }
                                    }
                                    val intent = Intent(this@QbankHomeFragment.context,
                                            QbankPSCListActivity::class.java)
                                    // Routes by module code. Codes 2 and 21 reuse the list intent
                                    // with extras 2 and 10. Codes not listed here do nothing once
                                    // the checks have passed.
                                    when (homeModelInfo.code) {
                                        1 -> {
                                            QbankShareUtils.openMockExamList()
                                        }
                                        2 -> { //章节练习
                                            startActivity(
                                                    intent.putExtra("code", 2))
                                        }
                                        3 -> { //真题
                                            //GHS开关是否打开
                                            //Pop_ups_test配置为true，
                                            //小程序正常(即:渠道返回ghsStatus==true)
                                            val popUpIsOpen = "true" == ConfigManager.getInstance().getConfig(
                                                    this@QbankHomeFragment.context, "Pop_ups_test") && QbankInitHelper.instance.getQbankInitCallBack().isShowGHS()
                                            if (popUpIsOpen) {
                                                //给home发送即可
                                                EventBus.getDefault().post(
                                                        QbankZTToAppletEvent())
                                            } else {
                                                //进入我的考试
                                                startActivity(Intent(this@QbankHomeFragment.context,
                                                        QbankHistoryActivity::class.java))
                                            }
                                        }
                                        5 -> { //内部专属
                                            startActivity(
                                                    Intent(this@QbankHomeFragment.context, QbankBetActivity::class.java))
                                        }
                                        12 -> { //快速闯关
                                            startActivity(
                                                    Intent(this@QbankHomeFragment.context, QbankFastTrainActivity::class.java))
                                        }
                                        8 -> { //点题
                                            startActivity(
                                                    intent.putExtra("code", 8))
                                        }
                                        9 -> {
                                            QbankShareUtils.openRecite()
                                        }
                                        20 -> { //主题训练
                                            startActivity(
                                                    Intent(this@QbankHomeFragment.context,
                                                            QbankTopicTrainingActivity::class.java))
                                        }
                                        21 -> { //考点强化
                                            startActivity(
                                                    intent.putExtra("code", 10))
                                        }
                                        -447 -> {
                                            startActivity(
                                                    Intent(this@QbankHomeFragment.context,
                                                            QbankWrongTopicSetActivity::class.java))
                                        }
                                        -446 -> {
                                            startActivity(
                                                    Intent(this@QbankHomeFragment.context,
                                                            QbankQuestionRecordActivity::class.java))
                                        }
                                        -445 -> {
                                            startActivity(
                                                    Intent(this@QbankHomeFragment.context,
                                                            QbankCollectSetActivity::class.java))
                                        }
                                    }
                                }
                            })
                            ?.setGridItemLongClickListener(ModelItemLongClickListener())
                            ?.init(listEntity)
                }
            }
            // After the grid is filled, the full module list, including codes 2, 21 and 5, is
            // cached under the key that getOffLineData reads.
            rootView!!.findViewById<GridViewPager>(R.id.qbank_home_gv).visibility = View.VISIBLE
            SPUtils.getInstance("qbank-setting").put(
                    "qbank_home_moodel_infos_" + AppInfo.skuCode + "_" + subjectId,
                    Gson().toJson(it))
        }
    }

    private fun setMNKSDescribe(homeDescribeEntity: HomeDescribeEntity?) {
        // Does nothing when the entry is null or when either its title or its description is
        // empty. The description is rendered as HTML in legacy mode.
        homeDescribeEntity?.apply {
            if (this.title.isNullOrEmpty() || this.describe.isNullOrEmpty()) {
                return
            }
            qbank_tv_nbyt_title.text = homeDescribeEntity.title.toString()
            qbank_tv_nbyt_des.text = HtmlCompat.fromHtml(homeDescribeEntity.describe, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }

    }

    private fun setTikuPeakConcurrentUsers(peakConcurrentUsers: TikuPeakConcurrentUsers?) {
        // A null result hides the counter. Otherwise it shows "正在做题 : " followed by the number and
        // "人".
        if (null != peakConcurrentUsers) {
            qbank_home_user_count_tv.visibility = View.VISIBLE
            qbank_home_user_count_tv.text = "正在做题 : " + peakConcurrentUsers.num + "人"
        } else {
            qbank_home_user_count_tv.visibility = View.GONE
        }
    }

    fun getSelCity(): String {
        // This key includes only subjectId, not skuCode. It is written by CitySelectCallback and
        // by the exam observer when there is a single entry.
        return SPUtils.getInstance("qbank-setting").getString("qbank_home_exam_city_$subjectId")
    }

    //************************************************Lifecycle****************************************************//
    override fun onCreate(savedInstanceState: Bundle?) {
        // Once this runs, setUserVisibleHint starts acting on visibility changes.
        super.onCreate(savedInstanceState)
        isCreate = true
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        //在事件初始化之前不作处理
        if (!isCreate) {
            return
        }
        // Becoming visible runs the same refresh as onResume, so both can trigger it.
        if (isVisibleToUser) {
            refreshPartOfDataWhenResume()
        }
    }

    override fun onResume() {
        super.onResume()
        refreshPartOfDataWhenResume()

    }

    private fun refreshPartOfDataWhenResume() {
        // Compares the login state with the state last recorded. A change, such as logging in on
        // another screen, forces the full initAfterView path and updates userStatus.
        var isCheckInit = false
        if (UserSession.isLogin() != userStatus) {
            userStatus = UserSession.isLogin()
            isCheckInit = true
        }
        setUserInfo()
        initRobot()
        switchDayNightModeUI()
        // When the subject is known, unchanged and the login state is the same, only the VIP state
        // is refreshed. A subjectId of 0, a subject changed in AppInfo or a login change takes
        // subjectId from AppInfo and reruns initAfterView.
        if (0L != subjectId && subjectId == AppInfo.subjectId && !isCheckInit) {
            refreshVip()
        } else { //意味着首次进入和发生用户状态改变必须调用
            subjectId = AppInfo.subjectId //重新赋值
            initAfterView()
        }
    }

    private fun switchDayNightModeUI() {

        qbank_switch_button.initType(if (0 == DayNightHelper.getInstance(context).getMode()) TwoTabSwitchButton.TabType.left else TwoTabSwitchButton.TabType.right)

    }

    var userStatus = false


    /**
     * isRefreshVip is cleared before the callback runs. A successful refresh whose VIP state
     * differs from currentIsVip rebuilds the page and returns early. In every other success case,
     * progress is requested again for each big entrance that is loaded. Errors are ignored.
     */
    private fun refreshVip() {
        isRefreshVip = false
        QbankInitHelper.instance.getQbankInitCallBack()
                .refreshVipState(object : QbankServeListener<Boolean> {
                    //true：刷新结果为成功
                    //false：刷新为空白
                    override fun onSuccess(isRefresh: Boolean) {
                        if (isRefresh) {
                            //刷新标志
                            isRefreshVip = true
                            if (currentIsVip != UserInfo.userVip) {
                                requestData() //触发回调
                                switchPage2Vip()
                                initRobot()
                                //直接返回处理
                                return
                            }
                        }
                        //请求行为一样会触发
                        zjlxEntity?.let {
                            qbankHomeViewModel.getChaptersTitleprogress(subjectId)
                        }
                        kdstEntity?.let {
                            qbankHomeViewModel.getPointsTitleprogress(subjectId)
                        }
                    }

                    override fun onError() {

                    }
                })


    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the page's coroutines and removes the EventBus registration made in
        // initBeforeView.
        mainScope.cancel()
        EventBus.getDefault().unregister(this)

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    inner class TranLeftAnimListener : AnimatorListenerAdapter() {
        /**
         * The robot has finished sliding in, so the scroll listener will now allow it to slide
         * out.
         */
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            isTranRobotShow = true
        }
    }

    inner class TranRightAnimListener : AnimatorListenerAdapter() {
        /**
         * The robot has finished sliding out, so the scroll listener will now allow it to slide
         * in.
         */
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            isTranRobotShow = false
        }
    }

    /**
     * The long-click handler installed on the grid; it does nothing.
     */
    class ModelItemLongClickListener : GridViewPager.GridItemLongClickListener {
        override fun longClick(item: View, pos: Int, position: Int,
                               homeModelInfo: HomeModelInfoEntity) {
        }
    }

    /**
     * Holds the exam list that the city dialog was built from. The position chosen there indexes
     * into this list.
     */
    inner class CitySelectCallback(private val it: ArrayList<HomeExamInfosEntity>) :
            CityListDialog.CityListDialogClick {
        override fun clickPosition(positon: Int) {
            //记录用户选择城市
            SPUtils.getInstance("qbank-setting").put(
                    "qbank_home_exam_city_$subjectId", it[positon].cityName)
            //切换为当前城市的考试时间
            setExamData(it[positon])
        }
    }

    /**
     * Retrying reloads the banner, the page data and the VIP state. The Parcelable methods write
     * nothing.
     */
    private var retryListener = object : QbankNetWorkRetryListener {
        override fun onRetry() {
            Log.d("QbankHomeFragment", "QbankNetWorkRetryListener onRetry()")
            refreshBanner()
            requestData()
            refreshVip()

        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel?, flags: Int) {
        }
    }
    private var notDataListener = object : QbankNotDataView.QbankNotDBDataListener {
        override fun onClickListener() {
        }
    }

    private var requestUserInfoObserver = Observer<HomeUserInfoEntity?> {
        // A null result shows 0 questions and "0%". The same strings are then cached for
        // getOffLineData under keys that combine skuCode and subjectId.
        rootView!!.findViewById<TextView>(R.id.qbank_home_topic_quantity_tv).text = (it?.doTitleCount
                ?: 0).toString()
        rootView!!.findViewById<TextView>(R.id.qbank_home_accuracy_tv).text = if (null == it) {
            "0%"
        } else {
            ViewStatusUtils.mathAccuracy(it.accuracy).toString() + "%"
        }
        SPUtils.getInstance("qbank-setting").put(
                "qbank_home_user_topic_quantity_" + AppInfo.skuCode + "_" + subjectId,
                (it?.doTitleCount ?: 0).toString())
        SPUtils.getInstance("qbank-setting").put(
                "qbank_home_user_accuracy_" + AppInfo.skuCode + "_" + subjectId,
                if (null == it) {
                    "0%"
                } else {
                    ViewStatusUtils.mathAccuracy(it.accuracy).toString() + "%"
                })
    }
    private var requestExamInfosObserver = Observer<ArrayList<HomeExamInfosEntity>?> {
        if (it != null) {
            when {
                // A single entry is shown directly and its non-null city name is saved as the
                // selected city.
                it.size == 1 -> {
                    rootView!!.findViewById<LinearLayout>(R.id.qbank_home_exam_count_down_ll).setVisibility(
                            View.VISIBLE)
                    if (null != it[0].cityName) {
                        SPUtils.getInstance("qbank-setting").put(
                                "qbank_home_exam_city_" + subjectId, it[0].cityName)
                    }
                    setExamData(it[0])
                }
                // With several entries, the last one whose city matches the saved city is shown,
                // and dashes are shown if none matches. The city dialog is built for this list,
                // and the early return keeps it from being cleared below.
                it.size > 1 -> {
                    rootView!!.findViewById<LinearLayout>(R.id.qbank_home_exam_count_down_ll).setVisibility(
                            View.VISIBLE)
                    var isSelect = false
                    for (k in it) {
                        if (k.cityName == getSelCity()) {
                            setExamData(k)
                            isSelect = true
                        }
                    }
                    if (!isSelect) {
                        setExamData(null)
                    }
                    cityListDialog = CityListDialog(context!!, it, CitySelectCallback(it))
                    return@Observer
                }
                else -> {
                    // setExamData(null) makes the row visible again, so the row is hidden after
                    // that call.
                    setExamData(null)
                    rootView!!.findViewById<LinearLayout>(R.id.qbank_home_exam_count_down_ll).setVisibility(
                            View.GONE)
                }
            }
        } else {
            rootView!!.findViewById<LinearLayout>(R.id.qbank_home_exam_count_down_ll).setVisibility(
                    View.GONE)
            setExamData(null)
        }
        //重新设置
        cityListDialog = null
    }
    private var requestSubjectObserver = Observer<ArrayList<HomeSubjectEntity>?> {
        // Hands the subject list to setSubjectListData.
        setSubjectListData(it!!)

    }
    private var requestPointsUpdateObserver = Observer<HomePointsUpdateEntity?> {
        // The notice dialog is shown only when isAlert equals 1.
        if (null != it && it.isAlert == 1) { //更新弹框
            pointsUpdateShow(it.details)
        }

    }
    private var requestMaintainObserver = Observer<String?> {
        // Any emission shows the maintenance view. The time row appears only when a time string is
        // present.
        maintainView.visibility = View.VISIBLE
        if (null == it) {
            maintainLl.visibility = View.GONE
        } else {
            maintainLl.visibility = View.VISIBLE
            maintainTime.text = it
        }
    }

    private var requestModelInfosObserver = Observer<ArrayList<HomeModelInfoEntity>?> {
        // Passes the result to setModelInfosData; a null list leaves the module views unchanged.
        setModelInfosData(it)
    }

    private var requestChapterProgressInfosObserver = Observer<ChapterProgressEntity?> {
        // Chapter progress goes to the zjlx entrance and point progress to the kdst entrance,
        // including null values.
        qbank_cl_zjlx.bindProgressEntity(it)
    }

    private var requestPointProgressInfosObserver = Observer<ChapterProgressEntity?> {
        qbank_cl_kdst.bindProgressEntity(it)
    }

    private var requestZJLXDescribeEntityObserver = Observer<HomeDescribeEntity?> {
        // Describe results for the two big entrances are handed to those views as they arrive.
        qbank_cl_zjlx.bindDescribeEntity(it)
    }

    private var requestKDSTDescribeEntityObserver = Observer<HomeDescribeEntity?> {
        qbank_cl_kdst.bindDescribeEntity(it)
    }
    private var requestMNKSDescribeEntityObserver = Observer<HomeDescribeEntity?> {
        // The nbyt describe result goes through setMNKSDescribe, which ignores an incomplete title
        // or description.
        setMNKSDescribe(it)

    }
    private var requestTikuPeakConcurrentUsersObserver = Observer<TikuPeakConcurrentUsers?> {
        // A null value hides the concurrent-user counter.
        setTikuPeakConcurrentUsers(it)

    }
}
