/*
 * Shows the report for a submitted question paper and routes the user from it to answers,
 * analysis, consulting, further practice or sharing. The launching Intent supplies the paper
 * identifiers, and QbankPractiesViewModel loads the report. reportObserver fills the screen each
 * time reportLiveData emits. The static layout for each paperSource is applied in
 * setReportProperty, and the chart axes are prepared in setLineChartProperty, both from
 * initAfterView. Button taps go through onClick, mostly into QbankSkipApi builders that share the
 * same ids. Sharing renders the share view built per report through ShareImgHelper, which calls
 * back onSuccess. A sticky day/night EventBus event recreates the activity once, using a flag kept
 * in the ViewModel so that it survives the recreate.
 */
package com.evdanix.qbank.ui.report

import android.content.res.AssetManager
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.SizeUtils
import com.evdanix.module_frame.integral.IntegralAExportHelper
import com.evdanix.posters.ui.PosterBannerView
import com.evdanix.qbank.R
import com.evdanix.qbank.adpater.report.QbankReportPowerAdapter
import com.evdanix.qbank.api.AppInfo
import com.evdanix.qbank.api.QbankSkipApi
import com.evdanix.qbank.api.UserInfo
import com.evdanix.qbank.base.QbankBaseActivity
import com.evdanix.qbank.base.QbankBaseViewModel
import com.evdanix.qbank.bean.answer.TitleEntity
import com.evdanix.qbank.bean.event.DayNightEntity
import com.evdanix.qbank.bean.report.ReportEntity
import com.evdanix.qbank.ui.home.QbankHomeNActivity
import com.evdanix.qbank.ui.report.view.QbankCircleShadeProgressbar
import com.evdanix.qbank.ui.report.view.QbankPowerPop
import com.evdanix.qbank.ui.report.view.QbankReportGuidView
import com.evdanix.qbank.ui.report.viewmodel.QbankPractiesViewModel
import com.evdanix.qbank.ui.training.QbankTopicTrainingActivity
import com.evdanix.qbank.utils.ViewStatusUtils
import com.evdanix.qbank.utils.QbankShareUtils
import com.evdanix.qbank.utils.DayNightHelper
import com.evdanix.qbank.utils.share.ShareReportNewUtils
import com.evdanix.qbank.view.QbankServerBusyDialog
import com.evdanix.qbank.view.answercard.QbankAnswerCardView
import com.evdanix.qbank.view.ChartValueFormatter
import com.evdanix.qbank_transfer.LoginStateChecker
import com.evdanix.qbank_transfer.init.QbankInitHelper
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet

import share.ShareCallback
import share.ShareImgHelper

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import android.content.DialogInterface

/**
 * Description：练习报告页面
 */
class QbankPractiseReportActivity : QbankBaseActivity(), View.OnClickListener, ShareCallback {

    //试卷编号
    var userPaperId = ""

    /**
     * Read from the Intent, and -1 when the extra is missing. It selects the layout and title in
     * setReportProperty, the button routing in onClick, the visibility rules in reportObserver and
     * the share URL in onSuccess.
     */
    var paperSource = -1

    /**
     * Topic id from the Intent, -1 when absent, and forwarded unchanged to every QbankSkipApi
     * call.
     */
    var mTopicId = -1

    /**
     * Optional map from the Intent, with userPaperId put into it in initBeforeView. The same map
     * instance is handed to every QbankSkipApi call.
     */
    var txjxInfo: HashMap<String, Any>? = null

    /**
     * Exam id from the Intent, 0 when absent, forwarded to every QbankSkipApi call.
     */
    var mExamId:Long = 0

    var ydataResult: Float = 100F

    /**
     * Prefix set per paperSource in setReportProperty and prepended to the report name in
     * reportObserver. It stays empty for paperSource values with no branch that sets it.
     */
    var reportName = ""

    /**
     * 1 makes thisFinish open QbankHomeNActivity before finishing. It is also passed through
     * set3in1 when continuing practice.
     */
    private var is3in1: Int = 0

    /**
     * Number font loaded once in initBeforeView and applied to the score views in setFontFace.
     */
    lateinit var tfPro: Typeface

    lateinit var mgr: AssetManager

    /**
     * Taken from the line chart in setLineChartProperty.
     */
    lateinit var xAxis: XAxis

    /**
     * Stays null until the first report arrives, so taps made before that pass null to setId.
     */
    var paperId: String? = null

    /**
     * Assigned in setLineChartYaxis and read by setLineChartData, so setLineChartProperty must
     * have run before a report with chart data is observed.
     */
    lateinit var leftAxis: YAxis

    /**
     * Popup for the knowledge-point button, shown from onClick next to that button.
     */
    lateinit var powerPop: QbankPowerPop

    /**
     * Created in initBeforeView and bound to the RecyclerView in initView, so initBeforeView has
     * to run first; it gets its data from reportObserver.
     */
    lateinit var powerAdapter: QbankReportPowerAdapter

    /**
     * Null until the first report is observed, and the share button does nothing while it is null.
     */
    var shareView: View? = null

    /**
     * Renders a view to an image file and reports back through this activity's ShareCallback
     * methods.
     */
    lateinit var shareImgHelper: ShareImgHelper

    /**
     * Assigned only in initViewModel; initBeforeView and the observers use it, so the base class
     * must call initViewModel before them.
     */
    lateinit var practiseViewModel: QbankPractiesViewModel

    /**
     * Applies the per-paperSource layout and the chart axis setup, then loads the poster banner;
     * the axes must be ready before setLineChartData touches leftAxis.
     */
    override fun initAfterView() {

        setReportProperty()
        //曲线图
        setLineChartProperty()

        val report_banner = findViewById<PosterBannerView>(R.id.qbank_report_banner)
        // The banner position comes from the init callback of QbankInitHelper rather than from
        // this screen.
        val posterPosition = QbankInitHelper.instance.getQbankInitCallBack().getReportBannerPosition()
        report_banner.fetchBannerData(position = posterPosition)
    }

    override fun initBeforeView(savedInstanceState: Bundle?) {
        // The non-null assertion throws if the launching Intent lacks this extra, so every caller
        // must supply it.
        userPaperId = intent.getStringExtra("QBANK_USERPAPERNUMBER")!!
        mExamId = intent.getLongExtra("QBANK_EXAM_ID", 0)
        // The safe cast yields null both when the extra is absent and when it is not a HashMap,
        // and later calls then pass null.
        txjxInfo = intent.getSerializableExtra("QBANK_TXJX_INFO") as? HashMap<String, Any>
        txjxInfo?.run {
            // Adds the paper number into the map so that screens receiving the map also get it.
            txjxInfo!!["userPaperId"] = userPaperId
        }

        // These defaults (-1, -1, 0) decide which when-branches match when the caller omits an
        // extra.
        paperSource = intent.getIntExtra("QBANK_PAPER_SOURCE", -1)
        mTopicId = intent.getIntExtra("QBANK_TOPIC_ID", -1)
        is3in1 = intent.getIntExtra("QBANK_IS_3IN1", 0)

        //数字字体
        mgr = assets
        // Loads the font from assets once per activity instance; setFontFace applies it later in
        // initView.
        tfPro = Typeface.createFromAsset(mgr, "fonts/Qbank-DINPro-Bold.otf")

        powerAdapter = QbankReportPowerAdapter()

        // Starts the asynchronous load, and results arrive through reportLiveData, rpViewLiveData
        // and the server-busy LiveData observed in initViewModel.
        practiseViewModel.getPractiesData(userPaperId)

        powerPop = QbankPowerPop(mContext)

        // Registering delivers any pending sticky DayNightEntity at once, so onDayNightEvent can
        // run during this call.
        EventBus.getDefault().register(this)

        //分享view 绘制
        shareImgHelper = ShareImgHelper(mContext, this)

    }

    override fun getLayoutId(): Int {
        return R.layout.nqbank_activity_practisereport
    }

    override fun initListener() {
        // Leaves through thisFinish so that the is3in1 redirect to the home screen applies to the
        // header back button too.
        findViewById<LinearLayout>(R.id.qbank_ll_ptr_back).setOnClickListener {
            // 返回
            thisFinish()
        }
        findViewById<LinearLayout>(R.id.qbank_ll_ptr_share).setOnClickListener {
            // The share path needs both a network connection and a logged-in user; otherwise it
            // shows a toast or sends the user to login.
            if (NetworkUtils.isConnected()) {

                if (LoginStateChecker.getInstance(this).isLogin()) { //登录状态
                    // shareView is null until a report has been observed, so tapping share earlier
                    // does nothing.
                    shareView?.run {
                        shareImgHelper.createShareImage(this, "share_report_img.png")
                    }
                } else {
                    // The string tells the login flow which share entry point started it.
                    QbankShareUtils.toLogin(this, "SHARE_SOURCE_QBANK_REPORT")
                }

            } else {
                Toast.makeText(baseContext, getString(R.string.qbank_nonetwork_toast), Toast.LENGTH_SHORT).show()
            }
        }
        // All of these buttons go to onClick, which groups them by id into consult, continue and
        // the remaining cases.
        findViewById<TextView>(R.id.qbank_tv_ptr_s_goon).setOnClickListener(this)//继续刷题
        findViewById<TextView>(R.id.qbank_tv_ptr_scenter_goon).setOnClickListener(this)//继续刷题
        findViewById<TextView>(R.id.qbank_tv_ptr_acenter_goon).setOnClickListener(this)
        findViewById<TextView>(R.id.qbank_tv_ptr_s_consoult).setOnClickListener(this)//咨询老师
        findViewById<TextView>(R.id.qbank_tv_ptr_a_consoult).setOnClickListener(this)//咨询老师
        findViewById<TextView>(R.id.qbank_tv_ptr_s_consoult_pdf).setOnClickListener(this)//咨询老师
        findViewById<TextView>(R.id.qbank_tv_ptr_power).setOnClickListener(this)
        // Tapping a cell opens the answer screen in mode 100 with analysis type 1, positioned at
        // that cell's title.
        findViewById<QbankAnswerCardView>(R.id.qbank_qv_ptr_cardview).setOnItemClickListener(object : QbankAnswerCardView.AnswerCardItemClickListner{
            override fun onItemClick(view: View, position: Int, entity: TitleEntity?) {
                // Uses the same id set as the analysis buttons in onClick, plus the current title
                // id.
                QbankSkipApi(baseContext, paperSource, 100)
                        .setId(paperId).setExamId(mExamId).setAnalysisType(1)
                        .setCurrentTitleId(entity!!.titleId)
                        .setUserPaperId(userPaperId)
                        .setTxjxMap(txjxInfo)
                        .setTopicId(mTopicId)
                        .goToAnswer()
            }
        })
        // Both analysis buttons are handled in onClick; the wrong-answer one is disabled by
        // reportObserver when there are no errors.
        findViewById<TextView>(R.id.qbank_tv_ptr_allresolution).setOnClickListener(this)
        findViewById<TextView>(R.id.qbank_tv_ptr_wrongresolution).setOnClickListener(this)
        // Dismissing the guide restores the normal status bar colour and stores the flag. initView
        // and getStatusBarColor read that flag, so the guide is not shown again.
        findViewById<QbankReportGuidView>(R.id.qbank_ptr_gui).setOnClickListener {
            findViewById<QbankReportGuidView>(R.id.qbank_ptr_gui).visibility = View.GONE
            mImmersionBar.
                    statusBarColor(R.color.qbank_daynight_report_11).init()
            SPUtils.getInstance("qbank-setting").put("reportguid", true)//改为显示过的引导页
        }
    }

    override fun initView(view: View?) {
        // For paperSource 4 the flag is written before the check below, so the guide never appears
        // and later screens treat it as already seen.
        if (paperSource == 4) {
            SPUtils.getInstance("qbank-setting").put("reportguid", true)//改为显示过的引导页
        }
        // paperSource 24 never shows the guide, so the normal status bar colour is set straight
        // away.
        if (paperSource == 24) {
            mImmersionBar.
                    statusBarColor(R.color.qbank_daynight_report_11).init()
        }

        //引导页判定
        if (paperSource != 24 && !SPUtils.getInstance("qbank-setting").getBoolean("reportguid", false)) {
            findViewById<QbankReportGuidView>(R.id.qbank_ptr_gui).visibility = View.VISIBLE
        }

        //数字字体
        setFontFace()

        //圆形进度条
        setProgressStyle()

        //知识点详情
        val linearLayoutManager = LinearLayoutManager(baseContext, LinearLayoutManager.VERTICAL, false)
        // The manager, adapter and nested-scroll setting are applied to the same RecyclerView;
        // nested scrolling is off so the list scrolls with its parent.
        findViewById<RecyclerView>(R.id.qbank_rv_ptr_powerlist).layoutManager = linearLayoutManager
        findViewById<RecyclerView>(R.id.qbank_rv_ptr_powerlist).adapter = powerAdapter
        findViewById<RecyclerView>(R.id.qbank_rv_ptr_powerlist).isNestedScrollingEnabled = false

        //答题卡
        findViewById<QbankAnswerCardView>(R.id.qbank_qv_ptr_cardview).setPaperStatus(100)
        // The top image is visible only for appType 1 and otherwise keeps its layout visibility.
        if (AppInfo.appType == 1) {
            findViewById<ImageView>(R.id.qbank_report_iv_duia_top_img).visibility = View.VISIBLE
        }

    }

    override fun initViewModel(): QbankBaseViewModel {
        // ViewModelProviders keeps the ViewModel across recreate(), which is why isRecreate is
        // stored there and not in this activity.
        practiseViewModel = ViewModelProviders.of(this).get(QbankPractiesViewModel::class.java)
        // The observers are bound to this activity's lifecycle, so they stop when it is destroyed.
        practiseViewModel.reportLiveData.observe(this, reportObserver)
        practiseViewModel.rpViewLiveData.observe(this, rpv)
        // When the flag becomes true, a dialog is shown whose refresh button repeats the report
        // request.
        practiseViewModel.qbankServerBusyMaintainLivaData.observe(this, Observer {
            if (it) {
                val qbankServerBusyDialog = QbankServerBusyDialog(this)
                qbankServerBusyDialog.setRefreshListener(object : QbankServerBusyDialog.OnClickListener {
                    override fun onClick(dialog: DialogInterface) {
                        practiseViewModel.getPractiesData(userPaperId)
                    }
                }).show()
                // Reset to false so that the dialog is not shown again when LiveData redelivers
                // its last value to a new observer, for example after recreate.
                practiseViewModel.qbankServerBusyMaintainLivaData.value = false
            }
        })
        return practiseViewModel
    }

    /**
     * Unregisters from EventBus and releases the chart, progress bars and answer card.
     */
    override fun onDestroy() {
        super.onDestroy()

        EventBus.getDefault().unregister(this)

        // Each lookup is checked against null before use, so teardown skips any view the layout
        // does not contain.
        if (findViewById<LineChart>(R.id.qbank_lc_ptr_line) != null) {
            findViewById<LineChart>(R.id.qbank_lc_ptr_line).destroyDrawingCache()
        }

        if (findViewById<QbankCircleShadeProgressbar>(R.id.qbank_qsp_r_topic_progressbr) != null) {
            findViewById<QbankCircleShadeProgressbar>(R.id.qbank_qsp_r_topic_progressbr).release()
        }

        if (findViewById<QbankCircleShadeProgressbar>(R.id.qbank_qsp_r_rate_progressbr) != null) {
            findViewById<QbankCircleShadeProgressbar>(R.id.qbank_qsp_r_rate_progressbr).release()
        }

        if (findViewById<QbankAnswerCardView>(R.id.qbank_qv_ptr_cardview) != null) {
            findViewById<QbankAnswerCardView>(R.id.qbank_qv_ptr_cardview).destroy()
        }
    }

    /**
     * Retry repeats the same request with the current userPaperId.
     */
    override fun onRetry() {
        super.onRetry()
        practiseViewModel.getPractiesData(userPaperId)
    }

    /**
     * Clearing the flag once the recreated activity is visible lets a later day/night event
     * trigger another recreate.
     */
    override fun onResume() {
        super.onResume()
        practiseViewModel.isRecreate = false
    }

    /**
     * System back also goes through thisFinish, so it follows the same is3in1 rule as the header
     * back button.
     */
    override fun onBackPressed() {
        thisFinish()
    }

    /**
     * The consult ids are checked first, then the continue ids, and the remaining ids are handled
     * by the when below.
     */
    override fun onClick(v: View?) {
        // Three consult buttons share one action; which of them is visible is decided in
        // reportObserver.
        val flag = v?.id == R.id.qbank_tv_ptr_a_consoult || v?.id == R.id.qbank_tv_ptr_s_consoult || v?.id == R.id.qbank_tv_ptr_s_consoult_pdf
        if (flag) {
            //咨询老师
            if (NetworkUtils.isConnected()) {
                // The ViewModel maps paperSource to the consult position passed on.
                QbankShareUtils.toConsult(practiseViewModel.getConsultPosition(paperSource))
            } else {
                Toast.makeText(baseContext, getString(R.string.qbank_nonetwork_toast), Toast.LENGTH_SHORT).show()
            }
        } else {
            // Three continue buttons share one action; reportObserver decides which of them is
            // visible.
            val flag1 = v?.id == R.id.qbank_tv_ptr_s_goon || v?.id == R.id.qbank_tv_ptr_scenter_goon || v?.id == R.id.qbank_tv_ptr_acenter_goon
            if (flag1) {
                //继续刷题
                if (NetworkUtils.isConnected()) {
                    // paperSource 20 opens QbankTopicTrainingActivity without extras; every other
                    // source restarts answering through QbankSkipApi in mode -1.
                    if (paperSource == 20) {
                        val toTrain = Intent(this, QbankTopicTrainingActivity::class.java)
                        startActivity(toTrain)
                    } else {
                        QbankSkipApi(baseContext, paperSource, -1).setId(paperId)
                                .setExamId(mExamId)
                                .setUserPaperId(userPaperId)
                                .setTxjxMap(txjxInfo)
                                .setTopicId(mTopicId)
                                .set3in1(is3in1)
                                .goToAnswer()
                    }

                    // Uses finish directly, so the is3in1 home redirect in thisFinish does not
                    // apply after continuing.
                    this.finish()
                } else {
                    Toast.makeText(baseContext, getString(R.string.qbank_nonetwork_toast), Toast.LENGTH_SHORT).show()
                }
            } else {
                when (v?.id) {
                    R.id.qbank_tv_ptr_power -> {
                        //知识点
                        val location = IntArray(2)
                        findViewById<TextView>(R.id.qbank_tv_ptr_power).getLocationOnScreen(location)
                        powerPop.showAtLocation(findViewById<TextView>(R.id.qbank_tv_ptr_power), 0, location[0] + SizeUtils.dp2px(6F), location[1] - SizeUtils.dp2px(80F))
                    }
                    // Analysis type 1 opens the full analysis in mode 100.
                    R.id.qbank_tv_ptr_allresolution -> {
                        //全解析
                        QbankSkipApi(baseContext, paperSource, 100).setId(paperId)
                                .setAnalysisType(1)
                                .setExamId(mExamId)
                                .setUserPaperId(userPaperId)
                                .setTxjxMap(txjxInfo)
                                .setTopicId(mTopicId)
                                .goToAnswer()
                    }
                    // Analysis type 2 opens the wrong-answer analysis; the button is disabled when
                    // errorCount is 0 or less.
                    R.id.qbank_tv_ptr_wrongresolution -> {
                        //错题解析
                        QbankSkipApi(baseContext, paperSource, 100).setId(paperId)
                                .setAnalysisType(2)
                                .setExamId(mExamId)
                                .setUserPaperId(userPaperId)
                                .setTxjxMap(txjxInfo)
                                .setTopicId(mTopicId)
                                .goToAnswer()
                    }
                }
            }
        }
    }

    /**
     * 背景显示或者隐藏
     */
    var rpv: Observer<Boolean> = Observer { b ->
        if (b != null) {
            if (b) {
                findViewById<View>(R.id.qbank_v_rp_bg).visibility = View.VISIBLE
            } else {
                findViewById<View>(R.id.qbank_v_rp_bg).visibility = View.GONE
            }
        }
    }

    /**
     * 设置报告相关属性：标题  练章节名称  是否是练习报告
     */
    private fun setReportProperty() {

        // Assigned inside each branch and read only there. A paperSource with no branch, such as
        // -1, leaves the inflated layout and an empty reportName.
        val reportTitle: String
        when (paperSource) {
            // Source 12 sets no reportName, and reportObserver hides the type line for it anyway.
            12 -> {
                reportTitle = "练习报告"
                //数据
                findViewById<View>(R.id.qbank_in_ptr_topic).visibility = View.VISIBLE
                findViewById<View>(R.id.qbank_in_ptr_rate).visibility = View.GONE

                findViewById<ConstraintLayout>(R.id.qbank_cl_prt_simple).visibility = View.VISIBLE
                findViewById<ConstraintLayout>(R.id.qbank_cl_prt_average).visibility = View.GONE
                //按钮
                findViewById<QbankReportGuidView>(R.id.qbank_ptr_gui).rightImg.setImageResource(R.drawable.nqbank_report_guid_gorefesh_right)
                findViewById<QbankReportGuidView>(R.id.qbank_ptr_gui).centerImg.setImageResource(R.drawable.nqbank_report_guid_gorefesh_center)

                findViewById<TextView>(R.id.qbank_tv_ptr_s_goon).text = "继续刷题"
                findViewById<TextView>(R.id.qbank_tv_ptr_scenter_goon).text = "继续刷题"
                findViewById<TextView>(R.id.qbank_tv_pr_title).text = reportTitle

            }
            // Sources 19 and 22 share one setup: topic count view, simple statistics block and
            // refresh-style guide images.
            19, 22 -> {
                reportTitle = "练习报告"
                reportName = "定制化练习："
                //数据
                findViewById<View>(R.id.qbank_in_ptr_topic).visibility = View.VISIBLE
                findViewById<View>(R.id.qbank_in_ptr_rate).visibility = View.GONE

                findViewById<ConstraintLayout>(R.id.qbank_cl_prt_simple).visibility = View.VISIBLE
                findViewById<ConstraintLayout>(R.id.qbank_cl_prt_average).visibility = View.GONE
                //按钮
                findViewById<QbankReportGuidView>(R.id.qbank_ptr_gui).rightImg.setImageResource(R.drawable.nqbank_report_guid_gorefesh_right)
                findViewById<QbankReportGuidView>(R.id.qbank_ptr_gui).centerImg.setImageResource(R.drawable.nqbank_report_guid_gorefesh_center)

                findViewById<TextView>(R.id.qbank_tv_ptr_s_goon).text = "继续刷题"
                findViewById<TextView>(R.id.qbank_tv_ptr_scenter_goon).text = "继续刷题"
                findViewById<TextView>(R.id.qbank_tv_pr_title).text = reportTitle

            }
            // Sources 10 and 21 use the same layout as 19 and 22 and differ only in the name
            // prefix.
            10, 21 -> {
                reportTitle = "练习报告"
                reportName = "考点练习："
                //数据
                findViewById<View>(R.id.qbank_in_ptr_topic).visibility = View.VISIBLE
                findViewById<View>(R.id.qbank_in_ptr_rate).visibility = View.GONE

                findViewById<ConstraintLayout>(R.id.qbank_cl_prt_simple).visibility = View.VISIBLE
                findViewById<ConstraintLayout>(R.id.qbank_cl_prt_average).visibility = View.GONE
                //按钮
                findViewById<QbankReportGuidView>(R.id.qbank_ptr_gui).rightImg.setImageResource(R.drawable.nqbank_report_guid_gorefesh_right)
                findViewById<QbankReportGuidView>(R.id.qbank_ptr_gui).centerImg.setImageResource(R.drawable.nqbank_report_guid_gorefesh_center)

                findViewById<TextView>(R.id.qbank_tv_ptr_s_goon).text = "继续刷题"
                findViewById<TextView>(R.id.qbank_tv_ptr_scenter_goon).text = "继续刷题"
                findViewById<TextView>(R.id.qbank_tv_pr_title).text = reportTitle
            }
            // Source 8 swaps in the accuracy-rate view; INVISIBLE keeps the topic view's space
            // while hiding it.
            8 -> {
                reportTitle = "练习报告"
                reportName = "专项练习："
                //数据
                findViewById<View>(R.id.qbank_in_ptr_topic).visibility = View.INVISIBLE
                findViewById<View>(R.id.qbank_in_ptr_rate).visibility = View.VISIBLE

                findViewById<ConstraintLayout>(R.id.qbank_cl_prt_simple).visibility = View.VISIBLE
                findViewById<ConstraintLayout>(R.id.qbank_cl_prt_average).visibility = View.GONE
                //按钮
                findViewById<QbankReportGuidView>(R.id.qbank_ptr_gui).rightImg.setImageResource(R.drawable.nqbank_report_guid_gorefesh_right)
                findViewById<QbankReportGuidView>(R.id.qbank_ptr_gui).centerImg.setImageResource(R.drawable.nqbank_report_guid_gorefesh_center)

                findViewById<TextView>(R.id.qbank_tv_ptr_s_goon).text = "继续刷题"
                findViewById<TextView>(R.id.qbank_tv_ptr_scenter_goon).text = "继续刷题"
                findViewById<TextView>(R.id.qbank_tv_pr_title).text = reportTitle
            }
            // Source 4 uses the average statistics block, hides the centre continue button of that
            // block and points the guide at train-style images.
            4 -> {
                reportTitle = "测试报告"
                reportName = "每日一练："
                //数据
                findViewById<View>(R.id.qbank_in_ptr_topic).visibility = View.INVISIBLE
                findViewById<View>(R.id.qbank_in_ptr_rate).visibility = View.VISIBLE

                findViewById<ConstraintLayout>(R.id.qbank_cl_prt_simple).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.qbank_cl_prt_average).visibility = View.VISIBLE
                //按钮
                findViewById<TextView>(R.id.qbank_tv_ptr_acenter_goon).visibility = View.GONE
                findViewById<QbankReportGuidView>(R.id.qbank_ptr_gui).rightImg.setImageResource(R.drawable.nqbank_report_guid_gotrain_right)
                findViewById<QbankReportGuidView>(R.id.qbank_ptr_gui).centerImg.setImageResource(R.drawable.nqbank_report_guid_gotrain_center)

                findViewById<TextView>(R.id.qbank_tv_pr_title).text = reportTitle

            }
            // Source 2 sets the rate guide images rather than the default ones, matching the
            // paperSource 2 branch in setGuideShow.
            2 -> {
                reportTitle = "测试报告"
                reportName = "章节测试："
                //数据
                findViewById<View>(R.id.qbank_in_ptr_topic).visibility = View.INVISIBLE
                findViewById<View>(R.id.qbank_in_ptr_rate).visibility = View.VISIBLE

                // The simple block is INVISIBLE rather than GONE here, so it still takes up its
                // space.
                findViewById<ConstraintLayout>(R.id.qbank_cl_prt_simple).visibility = View.INVISIBLE
                findViewById<ConstraintLayout>(R.id.qbank_cl_prt_average).visibility = View.VISIBLE
                //按钮
                findViewById<QbankReportGuidView>(R.id.qbank_ptr_gui).rateRightImg.setImageResource(R.drawable.nqbank_report_guid_gotrain_right)
                findViewById<QbankReportGuidView>(R.id.qbank_ptr_gui).rateCenterImg.setImageResource(R.drawable.nqbank_report_guid_gotrain_center)

                findViewById<TextView>(R.id.qbank_tv_ptr_acenter_goon).visibility = View.VISIBLE
                findViewById<TextView>(R.id.qbank_tv_ptr_acenter_goon).text = "再次练习"

                findViewById<TextView>(R.id.qbank_tv_pr_title).text = reportTitle

            }
            // Source 20 labels the continue buttons for building a new paper; onClick opens the
            // training screen for this source.
            20 -> {
                reportTitle = "练习报告"
                reportName = "题型集训："
                //数据
                findViewById<View>(R.id.qbank_in_ptr_topic).visibility = View.INVISIBLE
                findViewById<View>(R.id.qbank_in_ptr_rate).visibility = View.VISIBLE

                findViewById<ConstraintLayout>(R.id.qbank_cl_prt_simple).visibility = View.VISIBLE
                findViewById<ConstraintLayout>(R.id.qbank_cl_prt_average).visibility = View.GONE
                //按钮
                findViewById<QbankReportGuidView>(R.id.qbank_ptr_gui).rightImg.setImageResource(R.drawable.nqbank_report_guid_goset_right)
                findViewById<QbankReportGuidView>(R.id.qbank_ptr_gui).centerImg.setImageResource(R.drawable.nqbank_report_guid_goset_center)

                findViewById<TextView>(R.id.qbank_tv_ptr_s_goon).text = "继续组卷"
                findViewById<TextView>(R.id.qbank_tv_ptr_scenter_goon).text = "继续组卷"
                findViewById<TextView>(R.id.qbank_tv_pr_title).text = "练习报告"

            }
            // Source 24 also shows the PDF consult button; reportObserver later decides its
            // visibility together with the other consult buttons.
            24 -> {
                reportTitle = "练习报告"
                //数据
                findViewById<View>(R.id.qbank_in_ptr_topic).visibility = View.VISIBLE
                findViewById<View>(R.id.qbank_in_ptr_rate).visibility = View.GONE

                findViewById<ConstraintLayout>(R.id.qbank_cl_prt_simple).visibility = View.VISIBLE
                findViewById<ConstraintLayout>(R.id.qbank_cl_prt_average).visibility = View.GONE
                //按钮
                findViewById<QbankReportGuidView>(R.id.qbank_ptr_gui).rightImg.setImageResource(R.drawable.nqbank_report_guid_gorefesh_right)
                findViewById<QbankReportGuidView>(R.id.qbank_ptr_gui).centerImg.setImageResource(R.drawable.nqbank_report_guid_gorefesh_center)

                findViewById<TextView>(R.id.qbank_tv_ptr_s_goon).text = "继续刷题"
                findViewById<TextView>(R.id.qbank_tv_ptr_scenter_goon).text = "继续刷题"
                findViewById<TextView>(R.id.qbank_tv_pr_title).text = reportTitle
                // reportName is set after the title, and only reportObserver reads it.
                reportName = "练习类型："

                findViewById<TextView>(R.id.qbank_tv_ptr_s_consoult_pdf).visibility = View.VISIBLE

            }
        }

    }

    //圆形进度条
    private fun setProgressStyle() {
        // Both progress bars get the same style and a small 0.02 starting value, shown until
        // reportObserver sets the real progress.
        findViewById<QbankCircleShadeProgressbar>(R.id.qbank_qsp_r_topic_progressbr).setOutLineColor(Color.TRANSPARENT)
        findViewById<QbankCircleShadeProgressbar>(R.id.qbank_qsp_r_topic_progressbr).setProgressColor(Color.BLACK)
        findViewById<QbankCircleShadeProgressbar>(R.id.qbank_qsp_r_topic_progressbr).setProgressLineWidth(SizeUtils.dp2px(13F))
        findViewById<QbankCircleShadeProgressbar>(R.id.qbank_qsp_r_topic_progressbr).progressType = QbankCircleShadeProgressbar.ProgressType.COUNT
        findViewById<QbankCircleShadeProgressbar>(R.id.qbank_qsp_r_topic_progressbr).setProgress(0.02F)

        findViewById<QbankCircleShadeProgressbar>(R.id.qbank_qsp_r_rate_progressbr).setOutLineColor(Color.TRANSPARENT)
        findViewById<QbankCircleShadeProgressbar>(R.id.qbank_qsp_r_rate_progressbr).setProgressColor(Color.BLACK)
        findViewById<QbankCircleShadeProgressbar>(R.id.qbank_qsp_r_rate_progressbr).setProgressLineWidth(SizeUtils.dp2px(13F))
        findViewById<QbankCircleShadeProgressbar>(R.id.qbank_qsp_r_rate_progressbr).progressType = QbankCircleShadeProgressbar.ProgressType.COUNT
        findViewById<QbankCircleShadeProgressbar>(R.id.qbank_qsp_r_rate_progressbr).setProgress(0.02F)
    }

    //数字字体
    private fun setFontFace() {

        // Applies the number font loaded in initBeforeView; tfPro must be initialised before
        // initView calls this.
        findViewById<TextView>(R.id.qbank_tv_r_topic_rightnum).typeface = tfPro
        findViewById<TextView>(R.id.qbank_tv_r_topic_num).typeface = tfPro
        findViewById<TextView>(R.id.qbank_tv_r_rate_rightrate).typeface = tfPro
        findViewById<TextView>(R.id.qbank_tv_r_rate_rightratesymbol).typeface = tfPro
        findViewById<TextView>(R.id.qbank_tv_r_s_diff).typeface = tfPro

    }

    /**
     * 报告数据监控
     */
    var reportObserver: Observer<ReportEntity?> = Observer { reportEntity ->
        if (reportEntity != null) {
            // Kept for the later QbankSkipApi calls made from onClick and the answer card.
            paperId = reportEntity.id

            // A new share view replaces the container's child on every report emission, so a retry
            // or server-busy refresh leaves only the latest one, which shareView refers to.
            shareImageViewCreate(reportEntity)

            // Sources 12 and 4 hide the type line; the others show reportName followed by the
            // report name.
            if (paperSource == 12 || paperSource == 4) {
                findViewById<TextView>(R.id.qbank_tv_ptr_type).visibility = View.GONE
            } else {
                findViewById<TextView>(R.id.qbank_tv_ptr_type).visibility = View.VISIBLE
                findViewById<TextView>(R.id.qbank_tv_ptr_type).text = reportName + reportEntity.name
            }

            // TimeUtils formats the submission time with its default pattern.
            findViewById<TextView>(R.id.qbank_tv_ptr_time).text = "交卷时间：" + TimeUtils.millis2String(reportEntity.recordTime)
            //进度条
            findViewById<QbankCircleShadeProgressbar>(R.id.qbank_qsp_r_topic_progressbr).setProgress(practiseViewModel.getBarProgress(paperSource, reportEntity).toFloat())
            findViewById<QbankCircleShadeProgressbar>(R.id.qbank_qsp_r_rate_progressbr).setProgress(practiseViewModel.getBarProgress(paperSource, reportEntity).toFloat())
            //进度值
            findViewById<TextView>(R.id.qbank_tv_r_topic_rightnum).text = "" + reportEntity.rightCount
            findViewById<TextView>(R.id.qbank_tv_r_topic_num).text = "/" + reportEntity.count
            findViewById<TextView>(R.id.qbank_tv_r_rate_rightrate).text = ViewStatusUtils.mathAccuracy(reportEntity.correct)
            //统计
            findViewById<TextView>(R.id.qbank_tv_ptr_maxscore).text = ViewStatusUtils.mathAccuracy(reportEntity.maxCorrect) + "%"
            findViewById<TextView>(R.id.qbank_tv_ptr_ascore).text = ViewStatusUtils.mathAccuracy(reportEntity.avgCorrect) + "%"
            findViewById<TextView>(R.id.qbank_tv_ptr_overstudent).text = ViewStatusUtils.mathAccuracy(reportEntity.overcome) + "%"
            //难度
            findViewById<TextView>(R.id.qbank_tv_r_s_diff).text = reportEntity.difficulty.toString() + ""
            // The ViewModel maps the difficulty value to an icon resource.
            findViewById<ImageView>(R.id.qbank_iv_r_s_nan).setImageResource(practiseViewModel.getDifficultyIcon(reportEntity.difficulty))
            //咨询显示 三选一方式
            if (paperSource != 24)
                setGuideShow(practiseViewModel.consultIsShow(reportEntity.correct))

            // When consultIsShow is true, the consult buttons are hidden and only the centred
            // continue button remains, except for source 24, which hides every continue button.
            // When it is false, the consult and right-side continue buttons appear, while source
            // 24 shows only the PDF consult button.
            if (practiseViewModel.consultIsShow(reportEntity.correct)) {

                if (paperSource == 24) {
                    findViewById<TextView>(R.id.qbank_tv_ptr_s_consoult).visibility = View.GONE
                    findViewById<TextView>(R.id.qbank_tv_ptr_s_goon).visibility = View.GONE
                    findViewById<TextView>(R.id.qbank_tv_ptr_scenter_goon).visibility = View.GONE
                } else {
                    findViewById<TextView>(R.id.qbank_tv_ptr_s_consoult).visibility = View.GONE
                    findViewById<TextView>(R.id.qbank_tv_ptr_s_goon).visibility = View.GONE
                    findViewById<TextView>(R.id.qbank_tv_ptr_scenter_goon).visibility = View.VISIBLE
                }
                findViewById<TextView>(R.id.qbank_tv_ptr_a_consoult).visibility = View.GONE
                findViewById<TextView>(R.id.qbank_tv_ptr_s_consoult_pdf).visibility = View.GONE
            } else {
                if (paperSource == 24) {
                    findViewById<TextView>(R.id.qbank_tv_ptr_s_consoult).visibility = View.GONE
                    findViewById<TextView>(R.id.qbank_tv_ptr_s_goon).visibility = View.GONE
                    findViewById<TextView>(R.id.qbank_tv_ptr_scenter_goon).visibility = View.GONE
                    findViewById<TextView>(R.id.qbank_tv_ptr_a_consoult).visibility = View.GONE
                    findViewById<TextView>(R.id.qbank_tv_ptr_s_consoult_pdf).visibility = View.VISIBLE
                } else {
                    findViewById<TextView>(R.id.qbank_tv_ptr_s_consoult).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.qbank_tv_ptr_s_goon).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.qbank_tv_ptr_scenter_goon).visibility = View.GONE
                    findViewById<TextView>(R.id.qbank_tv_ptr_a_consoult).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.qbank_tv_ptr_s_consoult_pdf).visibility = View.GONE
                }
            }

            //知识点详情
            if (reportEntity.pointInfos != null && !reportEntity.pointInfos.isEmpty() && paperSource != 4) {
                findViewById<TextView>(R.id.qbank_tv_ptr_power).visibility = View.VISIBLE
                powerAdapter.setNewData(reportEntity.pointInfos)
            }
            //答题卡
            findViewById<QbankAnswerCardView>(R.id.qbank_qv_ptr_cardview).setCardDataReport(reportEntity.answerSheetList)
            //折线图
            if (reportEntity.correctArr == null || reportEntity.correctArr.isEmpty() || paperSource == 24) {
                findViewById<ConstraintLayout>(R.id.qbank_cl_chartline).visibility = View.GONE
                findViewById<LineChart>(R.id.qbank_lc_ptr_line).visibility = View.GONE
            } else {
                setLineChartData(reportEntity.correctArr)
            }
            //错题解析按钮 仅在有错题时可用
            if (reportEntity.errorCount <= 0) {
                findViewById<TextView>(R.id.qbank_tv_ptr_wrongresolution).isEnabled = false
                findViewById<TextView>(R.id.qbank_tv_ptr_wrongresolution).setBackgroundColor(baseContext.resources.getColor(R.color.qbank_daynight_report_19))
                findViewById<TextView>(R.id.qbank_tv_ptr_wrongresolution).setTextColor(baseContext.resources.getColor(R.color.qbank_daynight_report_20))
            } else {
                findViewById<TextView>(R.id.qbank_tv_ptr_wrongresolution).isEnabled = true
                findViewById<TextView>(R.id.qbank_tv_ptr_wrongresolution).setBackgroundColor(baseContext.resources.getColor(R.color.qbank_daynight_report_04))
                findViewById<TextView>(R.id.qbank_tv_ptr_wrongresolution).setTextColor(baseContext.resources.getColor(R.color.qbank_c_ffffff))
            }
            //积分任务
            if (paperSource == 1 || paperSource == 18) {
                IntegralAExportHelper.getInstance().checkCompleteTask(14)
            } else {
                IntegralAExportHelper.getInstance().checkCompleteTask(10)
            }
        }
    }

    /**
     * 报告折线图
     */
    fun setLineChartData(rateList: List<ReportEntity.Correc>) {
        // Each rate becomes a point at x = index + 1. For example, rates 60, 80 and 75 give the
        // points (1,60), (2,80) and (3,75), drawn against the x axis fixed from 1 to 5 in
        // setLineChartProperty.
        val values = ArrayList<Entry>()
        val num_size = rateList.size
        for (i in 0 until num_size) {
            val `val` = rateList[i].correct
            values.add(Entry((i + 1).toFloat(), `val`))
        }
        //轴Y坐标最大值
        leftAxis.setAxisMaximum(practiseViewModel.computerMaxY(rateList))

        // create a dataset and give it a type
        val set1: LineDataSet
        // The label is never displayed because setLineChartProperty disables the legend.
        set1 = LineDataSet(values, "DataSet 1")
        set1.setAxisDependency(YAxis.AxisDependency.LEFT)
        set1.setColor(baseContext.resources.getColor(R.color.qbank_daynight_report_15))
        set1.setCircleColor(baseContext.resources.getColor(R.color.qbank_daynight_report_03))
        set1.setLineWidth(1f)
        set1.setCircleRadius(2.5f)
        // create a data object with the data sets
        val data: LineData = LineData(set1)
        data.setValueTextColor(baseContext.resources.getColor(R.color.qbank_daynight_report_05))
        data.setValueTextSize(12f)
        // ChartValueFormatter controls the text printed above each point.
        data.setValueFormatter(ChartValueFormatter())
        // set data
        findViewById<LineChart>(R.id.qbank_lc_ptr_line).data = data
        // Setting the data does not redraw the chart, so invalidate is called afterwards.
        findViewById<LineChart>(R.id.qbank_lc_ptr_line).invalidate()
    }

    /**
     * Configures the chart once, before any data arrives. It also assigns xAxis and, through
     * setLineChartYaxis, leftAxis, which setLineChartData depends on.
     */
    fun setLineChartProperty() {
        findViewById<LineChart>(R.id.qbank_lc_ptr_line).setGridBackgroundColor(Color.TRANSPARENT)
        findViewById<LineChart>(R.id.qbank_lc_ptr_line).setTouchEnabled(false)
        findViewById<LineChart>(R.id.qbank_lc_ptr_line).description.setEnabled(false)
        // if disabled, scaling can be done on x- and y-axis separately
        findViewById<LineChart>(R.id.qbank_lc_ptr_line).setPinchZoom(true)
        //底部边距
        findViewById<LineChart>(R.id.qbank_lc_ptr_line).setExtraBottomOffset(12F)
        //无数据
        findViewById<LineChart>(R.id.qbank_lc_ptr_line).setNoDataText("暂无数据")

        xAxis = findViewById<LineChart>(R.id.qbank_lc_ptr_line).xAxis
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        xAxis.setTextSize(12f)
        xAxis.setTextColor(baseContext.resources.getColor(R.color.qbank_daynight_report_09))
        xAxis.setDrawGridLines(false)
        xAxis.setDrawAxisLine(false)
        xAxis.setAxisLineWidth(0f)
        xAxis.setGridColor(-1)
        // The x range is fixed from 1 to 5, and five forced labels put ticks at 1, 2, 3, 4 and 5.
        xAxis.setAxisMinimum(1F)
        xAxis.setAxisMaximum(5F)
        xAxis.setAvoidFirstLastClipping(true)
        xAxis.setSpaceMin(10f)
        xAxis.setSpaceMax(10f)
        xAxis.setLabelCount(5, true)

        // Must run before any report is observed, because setLineChartData writes the maximum of
        // leftAxis.
        setLineChartYaxis()
        // Only the left axis is used; the right axis and the legend are switched off.
        val rightAxis = findViewById<LineChart>(R.id.qbank_lc_ptr_line).getAxisRight()
        rightAxis.setEnabled(false)

        val l = findViewById<LineChart>(R.id.qbank_lc_ptr_line).getLegend()
        l.setEnabled(false)

    }

    /**
     * The left axis draws only dashed grid lines and its zero line, with no labels. Six forced
     * label positions from 0 to the maximum give five bands, so a maximum of 100 puts lines at 0,
     * 20, 40, 60, 80 and 100.
     */
    private fun setLineChartYaxis() {
        leftAxis = findViewById<LineChart>(R.id.qbank_lc_ptr_line).getAxisLeft()
        leftAxis.setDrawAxisLine(false)
        leftAxis.setDrawGridLines(true)
        leftAxis.setTextColor(Color.TRANSPARENT)
        leftAxis.setDrawLabels(false)
        leftAxis.setSpaceTop(30f)
        leftAxis.setLabelCount(6, true)
        leftAxis.setDrawZeroLine(true)
        leftAxis.setDrawTopYLabelEntry(false)
        leftAxis.setZeroLineColor(baseContext.resources.getColor(R.color.qbank_c_cfcfcf))
        leftAxis.enableGridDashedLine(10f, 10f, 0f)
        leftAxis.setAxisMinimum(0F)
    }

    /**
     * 设置引导页指向的按钮位置
     *
     * @param consultIsShow
     */
    fun setGuideShow(consultIsShow: Boolean) {
        //平均值和正确率样式
        if (paperSource == 2) {
            if (consultIsShow) {
                findViewById<QbankReportGuidView>(R.id.qbank_ptr_gui).setPositionY(findViewById<TextView>(R.id.qbank_tv_ptr_acenter_goon), QbankReportGuidView.QBANK_TYPE_RATE_CENTER)
            } else {
                findViewById<QbankReportGuidView>(R.id.qbank_ptr_gui).setPositionY(findViewById<TextView>(R.id.qbank_tv_ptr_acenter_goon), QbankReportGuidView.QBANK_TYPE_RATE_RIGHT)
            }
        } else {
            if (consultIsShow) {
                findViewById<QbankReportGuidView>(R.id.qbank_ptr_gui).setPositionY(findViewById<TextView>(R.id.qbank_tv_ptr_scenter_goon), QbankReportGuidView.QBANK_TYPE_CENTER)
            } else {
                findViewById<QbankReportGuidView>(R.id.qbank_ptr_gui).setPositionY(findViewById<TextView>(R.id.qbank_tv_ptr_s_goon), QbankReportGuidView.QBANK_TYPE_RIGHT)
            }
        }
    }

    /**
     * Builds the share view for this report and source, then swaps it into the hidden container so
     * that only the latest one is kept there.
     */
    fun shareImageViewCreate(report: ReportEntity) {
        shareView = ShareReportNewUtils(mContext).getReportShareView(report, paperSource)
        findViewById<FrameLayout>(R.id.share_practise_view_content).removeAllViews()
        findViewById<FrameLayout>(R.id.share_practise_view_content).addView(shareView)
    }

    /**
     * 日夜间模式设置监测
     */
    @Subscribe(sticky = true)
    fun onDayNightEvent(entity: DayNightEntity) {
        // The flag lives in the ViewModel, so the recreated activity finds it set and does not
        // recreate again when its registration redelivers the event. onResume clears it
        // afterwards.
        if (!practiseViewModel.isRecreate) {
            practiseViewModel.isRecreate = true
            recreate()
        }
        // Removing the sticky event stops later registrations, including the one after recreate,
        // from receiving the same event again.
        EventBus.getDefault().removeStickyEvent(entity)
    }



    /**
     * While the guide has not been seen, the status bar uses the semi-transparent overlay colour
     * that matches the guide; afterwards it uses the normal report colour.
     */
    override fun getStatusBarColor(): Int {
        return if (!SPUtils.getInstance("qbank-setting").getBoolean("reportguid", false)) {
            R.color.qbank_a_99000000
        } else {
            R.color.qbank_daynight_report_11
        }
    }

    /**
     * Dark status bar icons are used only when DayNightHelper reports mode 0.
     */
    override fun isDarkFont(): Boolean {
        return DayNightHelper.getInstance(this).getMode() == 0
    }

    /********************************分享*****************************************/
    //分享回调接口
    override fun onError() {
    }


    /**
     * Sources 19, 22, 4 and 24 share without a URL. Other sources build a relative report URL,
     * with modelType "1" for source 20 and "2" otherwise. For example, userPaperId "p1" with
     * source 12 gives "tiku/report/report?userPaperId=p1&pageType=12&modelType=2&…".
     */
    override fun onSuccess(imgPath: String?) {
        val shareUrl: String
        when (paperSource) {
            19, 22, 4, 24 -> shareUrl = ""
            else -> {
                val modelType = if (paperSource == 20) "1" else "2"
                shareUrl = "tiku/report/report?userPaperId=$userPaperId&pageType=${this.paperSource}&modelType=$modelType" +
                        "&skuId=${AppInfo.skuCode}&userId=${UserInfo.userId}&is_share=true"
            }
        }

        QbankShareUtils.shareImage(imgPath, shareUrl)
    }

    /**
     * When is3in1 is 1, the home screen is started before finishing; otherwise the activity just
     * finishes.
     */
    fun  thisFinish(){
        if(is3in1 == 1){
            val intent = Intent(this, QbankHomeNActivity::class.java)
            startActivity(intent)
        }
        finish()
    }

}
