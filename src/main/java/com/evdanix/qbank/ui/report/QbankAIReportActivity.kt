/*
 * Shows the report for one submitted paper. It reads the paper ids and class data from the
 * launching Intent and asks QbankReportViewModel to load the exam by userPaperId. Each
 * ReportEntity the view model publishes is drawn into the accuracy ring, score texts,
 * knowledge-point lists, answer card, line chart and an off-page share view. initBeforeView
 * already uses reportViewModel, so initViewModel must have assigned it first; setLineChartProperty
 * must assign xAxis and leftAxis before setLineChartData runs. Clicks hand the paper ids to
 * view-model jump methods. A sticky DayNightEntity recreates the activity once, guarded by the
 * view model's isRecreate flag, which onResume clears.
 */
package com.evdanix.qbank.ui.report

import android.content.DialogInterface
import android.content.Intent
import android.content.res.AssetManager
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
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.SizeUtils
import com.evdanix.module_frame.integral.IntegralAExportHelper
import com.evdanix.qbank.R
import com.evdanix.qbank.adpater.report.QbankReportGraspAdapter
import com.evdanix.qbank.adpater.report.QbankReportKnowOneAdapter
import com.evdanix.qbank.api.AppInfo
import com.evdanix.qbank.base.QbankBaseActivity
import com.evdanix.qbank.base.QbankBaseViewModel
import com.evdanix.qbank.bean.answer.TitleEntity
import com.evdanix.qbank.bean.event.DayNightEntity
import com.evdanix.qbank.bean.report.ReportEntity
import com.evdanix.qbank.ui.home.QbankHomeNActivity
import com.evdanix.qbank.ui.report.view.QbankCircleShadeProgressbar
import com.evdanix.qbank.ui.report.view.QbankReportGuidView
import com.evdanix.qbank.ui.report.viewmodel.QbankReportViewModel
import com.evdanix.qbank.utils.ViewStatusUtils
import com.evdanix.qbank.utils.QbankShareUtils
import com.evdanix.qbank.utils.share.ShareReportNewUtils
import com.evdanix.qbank.view.QbankServerBusyDialog
import com.evdanix.qbank.view.answercard.QbankAnswerCardView
import com.evdanix.qbank.view.ChartValueFormatter
import com.evdanix.qbank_transfer.LoginStateChecker
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet

import java.util.ArrayList

import share.ShareCallback
import share.ShareImgHelper

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * AI测评报告页
 */
class QbankAIReportActivity : QbankBaseActivity(), View.OnClickListener, ShareCallback {
    /**
     * Created in initBeforeView, attached to the grasp list in initView, and filled with
     * pointInfosForAi by reportObserver.
     */
    lateinit var graspAdapter: QbankReportGraspAdapter
    /**
     * Built with this activity as its ShareCallback, so the path of the saved image comes back
     * through onSuccess.
     */
    lateinit var shareImgHelper: ShareImgHelper
    /**
     * Null until the first report arrives; while it is null the share button does nothing after
     * its network and login checks.
     */
    var shareView: View? = null
    /**
     * Receives paperSource in initBeforeView before any data, then gets pointInfos from each
     * report.
     */
    lateinit var knowOneAdapter: QbankReportKnowOneAdapter
    /**
     * Both axes are assigned only in setLineChartProperty; leftAxis is read again by
     * setLineChartData to reset its maximum per report.
     */
    lateinit var xAxis: XAxis
    lateinit var leftAxis: YAxis
    /**
     * Loaded from the bundled font asset in initBeforeView and applied by setFontFace, so the
     * asset must load before initView.
     */
    lateinit var tfPro: Typeface
    lateinit var mgr: AssetManager
    /**
     * Assigned in initViewModel; data loads, navigation and the isRecreate flag all go through it.
     */
    lateinit var reportViewModel: QbankReportViewModel
    //试卷来源
    var paperSource = -1
    //试卷Id
    var paperId: String? = null
    //单份试卷id
    var userPaperId = ""
    //班级id
    var classId = -1

    /**
     * Read with as?, so it stays null when the extra is missing or is not a HashMap; it is passed
     * unchanged to every jump call.
     */
    var classInfo: HashMap<*, *>? = null
    /**
     * When it is 1, thisFinish opens QbankHomeNActivity before finishing; it is also forwarded to
     * jumpGoonWork.
     */
    private var is3in1 = 0

    /**
     * Only the starting left-axis maximum; setLineChartData replaces the axis maximum with
     * computerMaxY and does not write back to this field.
     */
    var ydataResult = 100f

    /**
     * Fills the whole report page from one ReportEntity. Each call also replaces the share view in
     * the share container, so a re-emission of the same LiveData leaves a single copy.
     */
    var reportObserver = Observer<ReportEntity> {
        // A null emission is ignored and leaves the page as it was.
        if (it != null) {
            // Click handlers pass paperId.toString(), so before the first report arrives they pass
            // the text "null".
            this.paperId = it.id
            // The share view is rebuilt from the same entity, so a shared image always matches the
            // report on screen.
            shareImageViewCreate(it)
            findViewById<TextView>(R.id.qbank_tv_a_time).text = "交卷时间：${TimeUtils.millis2String(it.recordTime)}"
            val tvProgress = findViewById<TextView>(R.id.qbank_tv_r_rate_rightrate)
            tvProgress.text = ViewStatusUtils.mathAccuracy(it.correct)
            val progressbar = findViewById<QbankCircleShadeProgressbar>(R.id.qbank_qsp_r_rate_progressbr)
            // The ring's value comes from the view model's getBarProgress, not directly from the
            // accuracy text set just above.
            progressbar.setProgress(reportViewModel.getBarProgress(it))

            findViewById<TextView>(R.id.qbank_tv_a_maxscore).text = "${ViewStatusUtils.mathAccuracy(it.maxCorrect)}%"
            findViewById<TextView>(R.id.qbank_tv_a_ascore).text = "${ViewStatusUtils.mathAccuracy(it.avgCorrect)}%"
            findViewById<TextView>(R.id.qbank_tv_a_overstudent).text = "${ViewStatusUtils.mathAccuracy(it.overcome)}%"
            findViewById<TextView>(R.id.qbank_tv_a_s_diff).text = it.difficulty.toString()
            findViewById<ImageView>(R.id.qbank_iv_a_s_nan).setImageResource(reportViewModel.getDifficultyIcon(it.difficulty))
            // Only the centre continue button is shown. The guide overlay is then positioned
            // against that visible button, using the centre slot whose image initView set.
            findViewById<TextView>(R.id.qbank_tv_a_acenter_goon).visibility = View.VISIBLE
            findViewById<TextView>(R.id.qbank_tv_a_a_consoult).visibility = View.GONE
            findViewById<TextView>(R.id.qbank_tv_a_a_goon).visibility = View.GONE
            findViewById<QbankReportGuidView>(R.id.qbank_gui_ai).setPositionY(findViewById<TextView>(R.id.qbank_tv_a_acenter_goon), QbankReportGuidView.QBANK_TYPE_RATE_CENTER)
            // A null list hides only the section title; the RecyclerView stays attached with
            // whatever data it already held.
            if (it.pointInfos != null) {
                val data = it.pointInfos
                knowOneAdapter.updateData(data)
            } else {
                findViewById<TextView>(R.id.qbank_tv_a_know).visibility = View.GONE
            }
            if (it.pointInfosForAi != null) {
                graspAdapter.setNewData(it.pointInfosForAi)
            } else {
                findViewById<TextView>(R.id.qbank_tv_a_grasp).visibility = View.GONE
            }
            val cardView = findViewById<QbankAnswerCardView>(R.id.qbank_qv_a_cardview)
            cardView.setCardDataReport(it.answerSheetList)
            // The chart is drawn only when correctArr has at least one entry; otherwise both the
            // chart and its container are hidden.
            if (!it.correctArr.isNullOrEmpty()) {
                setLineChartData(it.correctArr)
            } else {
                findViewById<ConstraintLayout>(R.id.qbank_cl_ai_line).visibility = View.GONE
                findViewById<LineChart>(R.id.qbank_lc_a_line).visibility = View.GONE
            }
            // The wrong-answer button is enabled only when errorCount is above zero. At zero it is
            // disabled and greyed, so its click listener does not fire.
            if (it.errorCount > 0) {
                findViewById<TextView>(R.id.qbank_tv_a_wrongresolution).isEnabled = true
                findViewById<TextView>(R.id.qbank_tv_a_wrongresolution).setBackgroundColor(baseContext.resources.getColor(R.color.qbank_daynight_report_04))
                findViewById<TextView>(R.id.qbank_tv_a_wrongresolution).setTextColor(baseContext.resources.getColor(R.color.qbank_c_ffffff))
            } else {
                findViewById<TextView>(R.id.qbank_tv_a_wrongresolution).isEnabled = false
                findViewById<TextView>(R.id.qbank_tv_a_wrongresolution).setBackgroundColor(baseContext.resources.getColor(R.color.qbank_daynight_report_19))
                findViewById<TextView>(R.id.qbank_tv_a_wrongresolution).setTextColor(baseContext.resources.getColor(R.color.qbank_daynight_report_20))
            }

            // The task id reported depends on paperSource: 14 for sources 1 and 18, 10 for all
            // others. It is reported on every non-null emission.
            if (paperSource == 1 || paperSource == 18) {
                IntegralAExportHelper.getInstance().checkCompleteTask(14)
            } else {
                IntegralAExportHelper.getInstance().checkCompleteTask(10)
            }
        }
    }
    /**
     * true hides the report scroll view, false shows it, and null leaves it unchanged.
     */
    var viewShowObserver = Observer<Boolean> {
        if (it != null) {
            if (it) {
                findViewById<NestedScrollView>(R.id.qbank_nsv_report_ai).visibility = View.GONE
            } else {
                findViewById<NestedScrollView>(R.id.qbank_nsv_report_ai).visibility = View.VISIBLE
            }
        }
    }

    /**
     * Until the guide has been dismissed (reportguid is still false), the status bar uses the
     * colour that matches the guide overlay. The guide's click handler switches it to the report
     * colour later.
     */
    override fun getStatusBarColor(): Int {
        val isFrist = SPUtils.getInstance("qbank-setting").getBoolean("reportguid", false)
        return if (!isFrist) {
            R.color.qbank_a_99000000
        } else {
            R.color.qbank_daynight_report_11
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.nqbank_activity_aieport
    }

    override fun initAfterView() {

        setLineChartProperty()
    }

    override fun initBeforeView(savedInstanceState: Bundle?) {
        // The launching Intent must carry QBANK_USERPAPERNUMBER; a missing extra throws here.
        // Paper source and class id default to -1.
        userPaperId = intent.getStringExtra("QBANK_USERPAPERNUMBER")!!
        paperSource = intent.getIntExtra("QBANK_PAPER_SOURCE", -1)
        classId = intent.getIntExtra("QBANK_CLASS_ID", -1)
        classInfo = intent.getSerializableExtra("QBANK_CLASS_INFO") as? HashMap<*, *>
        is3in1 = intent.getIntExtra("QBANK_IS_3IN1", 0)
        mgr = assets
        tfPro = Typeface.createFromAsset(mgr, "fonts/Qbank-DINPro-Bold.otf")
        // The load starts before the adapters exist. LiveData only delivers to an observer once
        // the lifecycle is started, so reportObserver runs after initialisation.
        reportViewModel.getExamData(userPaperId)
        knowOneAdapter = QbankReportKnowOneAdapter()
        knowOneAdapter.setpaperSource(paperSource)
        graspAdapter = QbankReportGraspAdapter()
        // Registering delivers any pending sticky DayNightEntity straight to onDayNightEvent.
        EventBus.getDefault().register(this)
        shareImgHelper = ShareImgHelper(mContext, this)
    }

    override fun initListener() {
        // Back goes through thisFinish, the same as the system back key, so the is3in1 case still
        // returns home.
        findViewById<LinearLayout>(R.id.qbank_ll_a_back).setOnClickListener { thisFinish() }
        // Sharing needs a network connection first, then a logged-in user; a logged-out user is
        // sent to login instead.
        findViewById<LinearLayout>(R.id.qbank_ll_a_share).setOnClickListener {
            if (NetworkUtils.isConnected()) {
                if (LoginStateChecker.getInstance(this).isLogin()) {
                    if (shareView != null) {
                        shareImgHelper.saveViewAsImage(shareView, "share_report_img.png")
                    }
                } else {
                    QbankShareUtils.jumpLogin(this, "SHARE_SOURCE_QBANK_REPORT")
                }
            } else {
                Toast.makeText(baseContext, getString(R.string.qbank_nonetwork_toast), Toast.LENGTH_SHORT).show()
            }
        }
        findViewById<TextView>(R.id.qbank_tv_a_a_goon).setOnClickListener(this)

        findViewById<TextView>(R.id.qbank_tv_a_acenter_goon).setOnClickListener(this)
        findViewById<TextView>(R.id.qbank_tv_a_a_consoult).setOnClickListener(this)
        // A tapped answer-card item opens the resolution for that title. The entity is asserted
        // non-null.
        findViewById<QbankAnswerCardView>(R.id.qbank_qv_a_cardview).setOnItemClickListener(object : QbankAnswerCardView.AnswerCardItemClickListner {
            override fun onItemClick(view: View, position: Int, entity: TitleEntity?) {
                reportViewModel.jumCardResolution(baseContext, entity!!.titleId, paperId.toString(), userPaperId, paperSource, classId, classInfo)
            }
        })
        findViewById<TextView>(R.id.qbank_tv_a_allresolution).setOnClickListener(this)
        findViewById<TextView>(R.id.qbank_tv_a_wrongresolution).setOnClickListener(this)
        // Dismissing the guide hides it, switches the status bar to the report colour and persists
        // reportguid. After that, initView and getStatusBarColor skip the guide on later visits.
        findViewById<QbankReportGuidView>(R.id.qbank_gui_ai).setOnClickListener {
            findViewById<QbankReportGuidView>(R.id.qbank_gui_ai).visibility = View.GONE
            mImmersionBar.statusBarColor(R.color.qbank_daynight_report_11).init()
            SPUtils.getInstance("qbank-setting").put("reportguid", true)
        }
    }

    override fun initView(view: View?) {
        // The guide overlay is set up and shown only while reportguid has never been stored as
        // true.
        val isFrist = SPUtils.getInstance("qbank-setting").getBoolean("reportguid", false)
        if (!isFrist) {
            findViewById<QbankReportGuidView>(R.id.qbank_gui_ai).setImageResource(QbankReportGuidView.QBANK_TYPE_RATE_RIGHT, R.drawable.nqbank_report_guid_gorefesh_right)
            findViewById<QbankReportGuidView>(R.id.qbank_gui_ai).setImageResource(QbankReportGuidView.QBANK_TYPE_RATE_CENTER, R.drawable.nqbank_report_guid_gorefesh_center)
            findViewById<QbankReportGuidView>(R.id.qbank_gui_ai).visibility = View.VISIBLE
        }
        setFontFace()
        setProgressStyle()
        val linearLayoutManager = LinearLayoutManager(baseContext, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.qbank_rv_a_knowlist).layoutManager = linearLayoutManager
        findViewById<RecyclerView>(R.id.qbank_rv_a_knowlist).adapter = knowOneAdapter
        val linearLayoutManager2 = LinearLayoutManager(baseContext, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.qbank_rv_a_grasplist).layoutManager = linearLayoutManager2
        findViewById<RecyclerView>(R.id.qbank_rv_a_grasplist).adapter = graspAdapter
        findViewById<QbankAnswerCardView>(R.id.qbank_qv_a_cardview).setPaperStatus(100)
        if (AppInfo.appType == 1) {
            findViewById<ImageView>(R.id.qbank_report_iv_duia_top_img).visibility = View.VISIBLE
        }
    }

    override fun initViewModel(): QbankBaseViewModel {
        reportViewModel = ViewModelProviders.of(this).get(QbankReportViewModel::class.java)
        reportViewModel.reportLiveData.observe(this, reportObserver)
        reportViewModel.reportViewLiveData.observe(this, viewShowObserver)
        // When the server is busy, a dialog is shown whose refresh button requests the same
        // userPaperId again. The value is then reset to false so a later re-delivery does not show
        // the dialog again.
        reportViewModel.qbankServerBusyMaintainLivaData.observe(this, Observer {
            if (it) {
                QbankServerBusyDialog(this).setRefreshListener(object : QbankServerBusyDialog.OnClickListener {
                    override fun onClick(dialog: DialogInterface) {
                        reportViewModel.getExamData(userPaperId)
                    }
                }).show()
                reportViewModel.qbankServerBusyMaintainLivaData.value = false
            }
        })
        return reportViewModel
    }

    override fun onBackPressed() {
        thisFinish()
    }

    /**
     * Dispatches the buttons registered with this listener in initListener; other view ids fall
     * through without action.
     */
    override fun onClick(v: View?) {
        when (v?.id) {

            R.id.qbank_tv_a_allresolution -> {

                reportViewModel.jumpAllresolution(baseContext, paperId.toString(), userPaperId, paperSource, classId, classInfo)

            }
            // All three buttons need a network connection. The consult button opens a consult with
            // "c_report". The two continue buttons call jumpGoonWork with the QBANK_WORK_CLASS
            // extra (default -1) and close this page.
            R.id.qbank_tv_a_a_consoult, R.id.qbank_tv_a_acenter_goon, R.id.qbank_tv_a_a_goon -> {
                if (NetworkUtils.isConnected()) {
                    if (v?.id == R.id.qbank_tv_a_a_consoult) {
                        QbankShareUtils.jumpConsult("c_report")
                    } else {
                        reportViewModel.jumpGoonWork(baseContext, paperId.toString(), userPaperId, paperSource, classId, classInfo, null, intent.getIntExtra("QBANK_WORK_CLASS", -1), is3in1)
                        finish()
                    }
                } else {
                    Toast.makeText(baseContext, getString(R.string.qbank_nonetwork_toast), Toast.LENGTH_SHORT).show()
                }
            }
            R.id.qbank_tv_a_wrongresolution -> {

                reportViewModel.jumpWrongresolution(baseContext, paperId.toString(), userPaperId, paperSource, classId, classInfo)
            }
        }
    }

    /**
     * isRecreate lives in the ViewModel and survives recreate(), so repeated events cause one
     * recreate until onResume clears the flag. Removing the sticky event stops later registrations
     * from receiving it again.
     */
    @Subscribe(sticky = true)
    fun onDayNightEvent(entity: DayNightEntity) {
        if(!reportViewModel.isRecreate){
            reportViewModel.isRecreate = true
            recreate()
        }
        EventBus.getDefault().removeStickyEvent(entity)
    }

    /**
     * Unregisters from EventBus, then releases the answer card and clears the chart. The safe
     * calls skip either view if it cannot be found.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        findViewById<QbankAnswerCardView>(R.id.qbank_qv_a_cardview)?.destroy()
        findViewById<LineChart>(R.id.qbank_lc_a_line)?.clear()
    }

    override fun onError() {

    }

    /**
     * Resetting here lets the next day/night event recreate the page again.
     */
    override fun onResume() {
        super.onResume()
        reportViewModel.isRecreate = false
    }

    /**
     * A retry repeats the initial load with the same userPaperId.
     */
    override fun onRetry() {
        super.onRetry()
        reportViewModel.getExamData(userPaperId)
    }

    /**
     * Receives the image path saved by shareImgHelper and hands it to the share utility.
     */
    override fun onSuccess(imgPath: String?) {
        QbankShareUtils.shareImage(imgPath, "")
    }

    /**
     * Applies the font loaded in initBeforeView to the accuracy number, its symbol and the
     * difficulty value.
     */
    private fun setFontFace(){
        findViewById<TextView>(R.id.qbank_tv_r_rate_rightrate).typeface = tfPro
        findViewById<TextView>(R.id.qbank_tv_r_rate_rightratesymbol).typeface = tfPro
        findViewById<TextView>(R.id.qbank_tv_a_s_diff).typeface = tfPro
    }
    /**
     * Sets up the ring before any data arrives: no outline colour, a black 13dp line converted to
     * pixels, count mode, and a small starting progress of 0.02 until reportObserver sets the real
     * value.
     */
    private fun setProgressStyle() {
        findViewById<QbankCircleShadeProgressbar>(R.id.qbank_qsp_r_rate_progressbr).setOutLineColor(0)
        findViewById<QbankCircleShadeProgressbar>(R.id.qbank_qsp_r_rate_progressbr).setProgressColor(Color.BLACK)
        findViewById<QbankCircleShadeProgressbar>(R.id.qbank_qsp_r_rate_progressbr).setProgressLineWidth(SizeUtils.dp2px(13f))
        findViewById<QbankCircleShadeProgressbar>(R.id.qbank_qsp_r_rate_progressbr).setProgressType(QbankCircleShadeProgressbar.ProgressType.COUNT)
        findViewById<QbankCircleShadeProgressbar>(R.id.qbank_qsp_r_rate_progressbr).setProgress(0.02f)
    }

    /**
     * Turns each accuracy into a point whose x starts at 1. For example, correct values 60, 75 and
     * 80 become (1,60), (2,75) and (3,80). Each correct is asserted non-null. Requires
     * setLineChartProperty to have run, since it uses leftAxis.
     */
    fun setLineChartData(rateList: List<ReportEntity.Correc>) {
        val values = ArrayList<Entry>()
        run {
            var i = 0
            val count = rateList.size - 1
            while (i <= count) {
                val `val` = rateList[i].correct
                values.add(Entry((i + 1).toFloat(), `val`!!))
                i++
            }
        }
        // The y maximum is recomputed per report by computerMaxY, replacing the ydataResult
        // maximum set during setup.
        leftAxis.setAxisMaximum(reportViewModel.computerMaxY(rateList))
        // create a dataset and give it a type
        val set1 = LineDataSet(values, "DataSet 1")
        set1.setAxisDependency(YAxis.AxisDependency.LEFT)
        set1.setColor(baseContext.resources.getColor(R.color.qbank_daynight_report_15))
        set1.setCircleColor(baseContext.resources.getColor(R.color.qbank_daynight_report_03))
        set1.setLineWidth(1f)
        set1.setCircleRadius(2.5f)
        val data = LineData(set1)
        data.setValueTextColor(baseContext.resources.getColor(R.color.qbank_daynight_report_05))
        data.setValueTextSize(12f)
        // Point labels use ChartValueFormatter at 12sp in the report text colour.
        data.setValueFormatter(ChartValueFormatter())
        findViewById<LineChart>(R.id.qbank_lc_a_line).data = data
        findViewById<LineChart>(R.id.qbank_lc_a_line).invalidate()
    }

    /**
     * Configures the chart once in initAfterView, before any data: touch off, no description,
     * legend or right axis, and "暂无数据" shown while no data is set.
     */
    fun setLineChartProperty(){
        findViewById<LineChart>(R.id.qbank_lc_a_line).setGridBackgroundColor(0)
        findViewById<LineChart>(R.id.qbank_lc_a_line).setTouchEnabled(false)
        findViewById<LineChart>(R.id.qbank_lc_a_line).description.setEnabled(false)
        findViewById<LineChart>(R.id.qbank_lc_a_line).setExtraBottomOffset(12f)
        findViewById<LineChart>(R.id.qbank_lc_a_line).setPinchZoom(true)
        findViewById<LineChart>(R.id.qbank_lc_a_line).setNoDataText("暂无数据")
        xAxis= findViewById<LineChart>(R.id.qbank_lc_a_line).xAxis
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)

        xAxis.setTextSize(12f)
        xAxis.setTextColor(baseContext.resources.getColor(R.color.qbank_daynight_report_09))
        xAxis.setDrawGridLines(false)
        xAxis.setDrawAxisLine(false)
        xAxis.setAxisLineWidth(0f) //X轴线宽
        xAxis.setGridColor(Color.WHITE)
        // The x axis is fixed to 1..5 with exactly 5 labels forced, matching the 1-based x values
        // from setLineChartData.
        xAxis.setAxisMinimum(1f)
        xAxis.setAxisMaximum(5f)
        xAxis.setAvoidFirstLastClipping(true)
        xAxis.setSpaceMin(10f)
        xAxis.setSpaceMax(10f)
        xAxis.setLabelCount(5, true)

        // The left axis shows no labels but draws dashed grid lines (10px dash, 10px gap) and a
        // zero line. Its range starts at 0..ydataResult.
        leftAxis= findViewById<LineChart>(R.id.qbank_lc_a_line).axisLeft
        leftAxis.setDrawAxisLine(false)
        leftAxis.setDrawGridLines(true)
        leftAxis.setTextColor(0) //字体颜色
        leftAxis.setDrawLabels(false)

        leftAxis.setSpaceTop(30f)
        leftAxis.setLabelCount(6, true)
        leftAxis.setDrawZeroLine(true) //虚线
        leftAxis.setDrawTopYLabelEntry(false)
        leftAxis.setZeroLineColor(baseContext.resources.getColor(R.color.qbank_c_cfcfcf))
        leftAxis.enableGridDashedLine(10f, 10f, 0f)
        leftAxis.setAxisMaximum(ydataResult)
        leftAxis.setAxisMinimum(0f)
        val rightAxis =
            findViewById<LineChart>(R.id.qbank_lc_a_line).axisRight
        rightAxis.setEnabled(false)
        val legend = findViewById<LineChart>(R.id.qbank_lc_a_line).legend
        legend.setEnabled(false)
    }

    /**
     * The newly built view is attached to the share container, and this same instance is what the
     * share button saves as share_report_img.png.
     */
    fun shareImageViewCreate(report: ReportEntity) {
        shareView = ShareReportNewUtils(mContext).getReportShareView(report,paperSource)
        findViewById<FrameLayout>(R.id.share_ai_view_content).removeAllViews()
        findViewById<FrameLayout>(R.id.share_ai_view_content).addView(shareView)
    }

    /**
     * Used by both back paths. For is3in1 pages the home activity is started before this one
     * finishes.
     */
    fun thisFinish(){
        if (is3in1 == 1) {
            startActivity(Intent(this, QbankHomeNActivity::class.java))
        }
        finish()
    }
}
