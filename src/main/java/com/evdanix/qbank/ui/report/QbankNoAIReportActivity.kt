/*
 * Shows an exam report without AI analysis. It reads the user-paper id and source data from the
 * intent, asks QbankReportViewModel for the report, and fills the rate ring, class statistics,
 * answer card, correctness line chart and error-review button when reportLiveData delivers.
 * paperId and userPaperId are rewritten from each report and then passed to every navigation call.
 * initBeforeView uses the lateinit reportViewModel, so initViewModel must run before it.
 * setLineChartProperty must run before setLineChartData, which uses leftAxis. Sharing draws a
 * report view into a hidden frame, renders it through ShareImgHelper and hands the image path to
 * onSuccess.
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

import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.SizeUtils
import com.evdanix.module_frame.integral.IntegralAExportHelper
import com.evdanix.qbank.R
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

import share.ShareCallback
import share.ShareImgHelper

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 不含AI分析的答题报告页面
 */
class QbankNoAIReportActivity : QbankBaseActivity(), View.OnClickListener, ShareCallback {
    /**
     * Both axes are assigned in setLineChartProperty; leftAxis is read again when chart data
     * arrives.
     */
    lateinit var xAxis: XAxis
    lateinit var leftAxis: YAxis
    lateinit var tfPro: Typeface //字体
    lateinit var mgr: AssetManager
    lateinit var reportViewModel: QbankReportViewModel
    lateinit var shareImgHelper: ShareImgHelper
    /**
     * Stays null until reportObserver runs, so before that paperId.toString() in the navigation
     * calls gives the text "null".
     */
    var paperId: String?=null
    /**
     * Starts from the intent extra and is replaced by the report's own userPaperId on each
     * delivery; retries and navigation use the latest value.
     */
    var userPaperId: String = ""
    /**
     * -1 means the extra was absent; it is passed unchanged to every navigation call and also
     * selects the points task in reportObserver.
     */
    var paperSource: Int = -1
    var classId: Int = -1
    /**
     * Starting top of the left axis, 100, used only in setLineChartProperty; setLineChartData
     * overrides the axis maximum with the view model's value.
     */
    var ydataResult: Float = 100f
    /**
     * 1 makes thisFinish open the home activity before closing.
     */
    private var is3in1: Int = 0
    /**
     * Null until a report arrives, so the share button does nothing before that.
     */
    var shareView: View? = null

    override fun getLayoutId(): Int {
        return R.layout.nqbank_activity_noaieport
    }

    /**
     * While the "reportguid" flag is false, the guide overlay is visible, so the status bar uses
     * the translucent overlay color. The guide's click listener sets the flag and switches to the
     * report color used in the other branch.
     */
    override fun getStatusBarColor(): Int {
        return if (!SPUtils.getInstance("qbank-setting").getBoolean(
                "reportguid",
                false
            )
        ) R.color.qbank_a_99000000 else R.color.qbank_daynight_report_11
    }

    override fun initAfterView() {
        setLineChartProperty()//初始化图标
    }

    override fun initBeforeView(savedInstanceState: Bundle?) {
        // The !! throws if the extra is missing, so callers must always supply it.
        userPaperId = intent.getStringExtra("QBANK_USERPAPERNUMBER")!!
        paperSource = intent.getIntExtra("QBANK_PAPER_SOURCE", -1)
        classId = intent.getIntExtra("QBANK_CLASS_ID", -1)
        is3in1 = intent.getIntExtra("QBANK_IS_3IN1", 0)
        mgr = assets
        // setFontFace assigns this lateinit font, so it has to be loaded before initView runs.
        tfPro = Typeface.createFromAsset(mgr, "fonts/Qbank-DINPro-Bold.otf")//本地数字字体
        // The result comes back asynchronously through reportObserver, or through the server-busy
        // LiveData.
        reportViewModel.getExamData(userPaperId)//请求报告
        // onDayNightEvent is sticky, so registering here at once delivers any day/night event
        // posted earlier. It is unregistered in onDestroy.
        EventBus.getDefault().register(this)//注册广播
        // This activity is passed as the ShareCallback, so a rendered image reaches onSuccess or
        // onError.
        shareImgHelper= ShareImgHelper(mContext,this)//用于生成分享图片
    }
    private fun setFontFace(){
        findViewById<TextView>(R.id.qbank_tv_r_rate_rightrate).typeface = tfPro
        findViewById<TextView>(R.id.qbank_tv_r_rate_rightratesymbol).typeface = tfPro
        findViewById<TextView>(R.id.qbank_tv_na_s_diff).typeface = tfPro

    }
    override fun initView(view: View?) {
        // The guide overlay appears only until it is first dismissed, because dismissal stores
        // true under the same key.
        if (!SPUtils.getInstance("qbank-setting").getBoolean("reportguid", false)) {
            findViewById<QbankReportGuidView>(R.id.qbank_gui_noai).visibility = View.VISIBLE
        }
        setFontFace()
        setProgressStyle()
        findViewById<QbankAnswerCardView>(R.id.qbank_qv_na_cardview).setPaperStatus(100)
        // Only app type 1 shows the top image; it stays in its layout state otherwise.
        if (AppInfo.appType==1)
            findViewById<ImageView>(R.id.qbank_report_iv_duia_top_img).visibility = View.VISIBLE
    }

    override fun initListener() {
        findViewById<LinearLayout>(R.id.qbank_ll_na_back).setOnClickListener {
            thisFinish()
        }
        findViewById<LinearLayout>(R.id.qbank_ll_na_share).setOnClickListener {
            // Sharing needs a connection and a login. A logged-out user is sent to login with the
            // report share source tag, and with no shareView yet nothing is rendered.
            if (NetworkUtils.isConnected()) {
                if (LoginStateChecker.getInstance(this).isLogin()) {
                    shareView?.let {
                        shareImgHelper.createShareImg(it,"share_report_img.png")
                    }
                } else {
                    QbankShareUtils.jumpLogin(
                        this,
                        "SHARE_SOURCE_QBANK_REPORT"
                    )
                }
            } else {
                Toast.makeText(baseContext, getString(R.string.qbank_nonetwork_toast), Toast.LENGTH_SHORT).show()
            }
        }
        findViewById<TextView>(R.id.qbank_tv_na_a_goon).setOnClickListener(this)
        findViewById<TextView>(R.id.qbank_tv_na_acenter_goon).setOnClickListener(this)
        findViewById<TextView>(R.id.qbank_tv_na_a_consoult).setOnClickListener(this)
        //答题卡数字跳转解析
        findViewById<QbankAnswerCardView>(R.id.qbank_qv_na_cardview).setOnItemClickListener(object : QbankAnswerCardView.AnswerCardItemClickListner {
                // The !! means a null entity from the answer card throws; the title id opens the
                // resolution for that question.
                override fun onItemClick(view: View, position: Int, entity: TitleEntity?) {
                    reportViewModel.jumCardResolution(baseContext,entity!!.titleId, paperId.toString(), userPaperId, paperSource, classId,null)
                }
            })
        findViewById<TextView>(R.id.qbank_tv_na_allresolution).setOnClickListener(this)//查看全部解析
        findViewById<TextView>(R.id.qbank_tv_na_wrongresolution).setOnClickListener(this)//查看错题解析
        // Dismissing the guide hides it, switches the status bar to the report color and persists
        // the flag, so later launches skip it.
        findViewById<QbankReportGuidView>(R.id.qbank_gui_noai).setOnClickListener {
            findViewById<QbankReportGuidView>(R.id.qbank_gui_noai).visibility = View.GONE
            mImmersionBar.statusBarColor(R.color.qbank_daynight_report_11).init()
            SPUtils.getInstance("qbank-setting").put("reportguid", true)
        }
    }

    /**
     * Dispatches on the clicked view id. Consult and continue both check the network first and
     * only show a toast when offline.
     */
    override fun onClick(v: View?) {
        val vId = v?.id
        if (vId == R.id.qbank_tv_na_a_consoult) {//点击咨询
            if (NetworkUtils.isConnected()) {
                QbankShareUtils.jumpConsult("c_report")
            } else {
                Toast.makeText(baseContext, getString(R.string.qbank_nonetwork_toast), Toast.LENGTH_SHORT).show()
            }
        } else if (vId == R.id.qbank_tv_na_a_goon || vId == R.id.qbank_tv_na_acenter_goon) {
            // Returning here keeps the report open when offline. On success the activity finishes
            // so the report is not left behind the continued work.
            if (!NetworkUtils.isConnected()) {
                Toast.makeText(baseContext, getString(R.string.qbank_nonetwork_toast), Toast.LENGTH_SHORT).show()
                return
            }
            // QBANK_WORK_CLASS is read straight from the launching intent and defaults to -1.
            reportViewModel.jumpGoonWork(baseContext,paperId.toString(), userPaperId, paperSource, classId,null,null,intent.getIntExtra("QBANK_WORK_CLASS",-1), is3in1)
            finish()
        } else if (vId == R.id.qbank_tv_na_allresolution) {//点击全部解析
            reportViewModel.jumpAllresolution(baseContext,paperId.toString(), userPaperId, paperSource, classId,null)
        } else if (vId == R.id.qbank_tv_na_wrongresolution) {
            reportViewModel.jumpWrongresolution(baseContext,paperId.toString(), userPaperId, paperSource, classId,null)
        }


    }

    /**
     * Creates the view model and wires its three LiveData streams. The view model is retained
     * across recreate, so the observers can receive the latest values again.
     */
    override fun initViewModel(): QbankBaseViewModel {
        reportViewModel = ViewModelProviders.of(this).get(QbankReportViewModel::class.java)
        reportViewModel.reportLiveData.observe(this, reportObserver)
        reportViewModel.reportViewLiveData.observe(this,viewShowObserver)
        // After the dialog is shown, the flag is reset to false so a redelivered true does not
        // open a second dialog. The dialog's refresh action re-requests the report with the
        // current userPaperId.
        reportViewModel.qbankServerBusyMaintainLivaData.observe(this, Observer {
            if (it){
                QbankServerBusyDialog(this).setRefreshListener(object : QbankServerBusyDialog.OnClickListener{
                    override fun onClick(dialog: DialogInterface) {
                        reportViewModel.getExamData(userPaperId)

                    }
                }).show()
                reportViewModel.qbankServerBusyMaintainLivaData.value=false
            }
        })
        return reportViewModel
    }

    /**
     * 整份试卷的进度主圆环
     */
    private fun setProgressStyle() {
        // Ring drawn with a black progress line and a transparent outline. It starts at 0.02 until
        // reportObserver sets the real progress from getBarProgress.
        findViewById<QbankCircleShadeProgressbar>(R.id.qbank_qsp_r_rate_progressbr).apply {
            setOutLineColor(Color.TRANSPARENT)
            setProgressColor(Color.BLACK)
            setProgressLineWidth(SizeUtils.dp2px(13f))
            setProgressType(QbankCircleShadeProgressbar.ProgressType.COUNT)
            setProgress(0.02f)
        }
    }

    /**
     * 设置line属性
     */
    fun setLineChartProperty() {
        // The chart ignores touches. The x axis is fixed at 1 to 5 with five forced labels, which
        // line up with the 1-based x values that setLineChartData creates.
        findViewById<LineChart>(R.id.qbank_lc_na_line).apply {
            setGridBackgroundColor(Color.TRANSPARENT)
            setTouchEnabled(false)//是否可以触摸
            description.isEnabled = false//右下角
            setExtraBottomOffset(12f)
            setPinchZoom(true)
            setNoDataText("暂无数据")
            this@QbankNoAIReportActivity.xAxis = getXAxis()
            this@QbankNoAIReportActivity.xAxis.run {
                position = XAxis.XAxisPosition.BOTTOM//X轴显示的位置
                setTextSize(12f)//轴文字大小
                setTextColor(baseContext.resources.getColor(R.color.qbank_daynight_report_09))//轴文字颜色
                setDrawGridLines(false)//启用/禁用绘制此轴的网格线。
                setDrawAxisLine(false)//启用/禁用绘制此轴的所有线（网格线除外）

                // 设置x轴标签的数量，force为true时标签数量严格按设定值绘制
                setLabelCount(5, true)                               //绘制轴标签的数目。
                setAxisLineWidth(0f)
                setGridColor(Color.WHITE)//设置此轴的网格线的颜色

                setAxisMinimum(1f)
                setAxisMaximum(5f)

                setAvoidFirstLastClipping(true)//如果true，绘制轴上的标签
                setSpaceMin(10f)
                setSpaceMax(10f)
            }
            // Left-axis labels are hidden and drawn in color 0, which is transparent. Only dashed
            // grid lines (10 on, 10 off) and the zero line show, over a range of 0 to ydataResult.
            leftAxis = getAxisLeft()
            leftAxis.run {
                setDrawAxisLine(false)
                setDrawGridLines(true)
                setTextColor(0)//轴文字颜色
                setDrawLabels(false)//Y轴的线
                setSpaceTop(30f)
                setLabelCount(6, true)
                // 是否开启y轴第一个和最后一个值显示绘制的时候不合格
                setDrawZeroLine(true)
                // 设置y轴第一个值展示不完全
                setDrawTopYLabelEntry(false)
                setZeroLineColor(baseContext.resources.getColor(R.color.qbank_c_cfcfcf))
                enableGridDashedLine(10f, 10f, 0f)
                setAxisMaximum(ydataResult)//设置左边y轴的最大值
                setAxisMinimum(0f)
            }
            getAxisRight().isEnabled = false//消除右边轴
            getLegend().isEnabled = false//    消除 只有点的线 的颜色图标
        }
    }

    /**
     * Shared by the back button and the system back key, so both go to the home activity when the
     * report came from the 3in1 flow.
     */
    fun thisFinish(){
        //是否是3in1页面进入  返回首页
        if (is3in1 == 1) {
            startActivity(Intent(this, QbankHomeNActivity::class.java))
        }
        finish()

    }

    override fun onBackPressed() {
        thisFinish()
    }

    /**
     * Each correctness value becomes a point with a 1-based x. For example, correct values 60 and
     * 80 give points (1, 60) and (2, 80). A null correct throws because of !!. reportObserver
     * calls this only with a non-empty list.
     */
    fun setLineChartData(rateList: List<ReportEntity.Correc>) {
        val values = ArrayList<Entry>()
        var valuesIndex = 1
        for (i in 0..((rateList.size) - 1)) {
            values.add(Entry(valuesIndex.toFloat(), rateList[i].correct!!.toFloat()))
            valuesIndex += 1
        }
        // Replaces the initial maximum of 100 with the top computed by the view model for these
        // rates.
        leftAxis.setAxisMaximum(reportViewModel.computerMaxY(rateList))

        val set1: LineDataSet = LineDataSet(values, "DataSet 1")
        set1.axisDependency = YAxis.AxisDependency.LEFT//轴线
        set1.setColor(baseContext.resources.getColor(R.color.qbank_daynight_report_15))//Y轴数据颜色
        set1.setCircleColor(baseContext.resources.getColor(R.color.qbank_daynight_report_03))//连线的颜色
        set1.setLineWidth(1f)//连线的厚度大小
        set1.setCircleRadius(2.5f)//点的大小

        val data = LineData(set1)
        data.setValueTextColor(baseContext.resources.getColor(R.color.qbank_daynight_report_05))//点中间的颜色
        data.setValueTextSize(12f)//点的文本大小
        data.setValueFormatter(ChartValueFormatter())
        findViewById<LineChart>(R.id.qbank_lc_na_line).data = data
        // invalidate redraws the chart with the newly assigned data.
        findViewById<LineChart>(R.id.qbank_lc_na_line).invalidate()
    }

    /**
     * Each view is checked for null before its cleanup call, so teardown skips views that
     * findViewById cannot find.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)//反注册广播
        if (findViewById<QbankAnswerCardView>(R.id.qbank_qv_na_cardview)!=null){
            findViewById<QbankAnswerCardView>(R.id.qbank_qv_na_cardview).destroy()
        }
        if (findViewById<LineChart>(R.id.qbank_lc_na_line)!=null){
            findViewById<LineChart>(R.id.qbank_lc_na_line).clear()
        }
    }

    //============================================= 分享=============================================
    /**
     * 用于生成分享图片
     */
    fun shareImageViewCreate(report: ReportEntity) {
        // The share view is rebuilt for every report. Clearing the frame first keeps only one
        // share view when a retry or redelivery brings a new report.
        shareView = ShareReportNewUtils(mContext!!).getReportShareView(report, paperSource)
        findViewById<FrameLayout>(R.id.share_noai_view_content).removeAllViews()
        findViewById<FrameLayout>(R.id.share_noai_view_content).addView(shareView)//用于生成图片
    }

    //============================================= 接口=============================================
    /**
     * 试卷回调
     */
    var reportObserver = Observer<ReportEntity> { reportEntity ->
        if (reportEntity != null) {
            // Runs on every report delivery. It stores the report's ids for later navigation and
            // fills all report sections. It also triggers a points task: task 14 for paper sources
            // 1 and 18, task 10 for every other source.
            paperId = reportEntity.id
            userPaperId=reportEntity!!.userPaperId
            shareImageViewCreate(reportEntity)
            findViewById<TextView>(R.id.qbank_tv_na_time).text = "交卷时间：" + TimeUtils.millis2String(reportEntity!!.recordTime)
            findViewById<TextView>(R.id.qbank_tv_r_rate_rightrate).text = ViewStatusUtils.mathAccuracy(reportEntity.correct)
            findViewById<QbankCircleShadeProgressbar>(R.id.qbank_qsp_r_rate_progressbr).setProgress(reportViewModel.getBarProgress(reportEntity))
            findViewById<TextView>(R.id.qbank_tv_na_maxscore).text = ViewStatusUtils.mathAccuracy(reportEntity.maxCorrect) + "%"//    班级最高分
            findViewById<TextView>(R.id.qbank_tv_na_ascore).text = ViewStatusUtils.mathAccuracy(reportEntity.avgCorrect) + "%"//班级平均分
            findViewById<TextView>(R.id.qbank_tv_na_overstudent).text = ViewStatusUtils.mathAccuracy(reportEntity.overcome) + "%"//超过同学
            findViewById<TextView>(R.id.qbank_tv_na_s_diff).text = reportEntity.difficulty.toString()//难易度
            findViewById<ImageView>(R.id.qbank_iv_na_s_nan).setImageResource(reportViewModel.getDifficultyIcon(reportEntity.difficulty))//难度icon

            // Only the answer-center button is shown. The guide overlay is positioned against that
            // button.
            findViewById<TextView>(R.id.qbank_tv_na_acenter_goon).visibility=View.VISIBLE//答题中心
            findViewById<TextView>(R.id.qbank_tv_na_a_consoult).visibility=View.GONE//答案咨询
            findViewById<TextView>(R.id.qbank_tv_na_a_goon).visibility=View.GONE//继续答题
            findViewById<QbankReportGuidView>(R.id.qbank_gui_noai).setPositionY(findViewById<TextView>(R.id.qbank_tv_na_acenter_goon),QbankReportGuidView.QBANK_TYPE_RATE_CENTER)
            //答题卡
            findViewById<QbankAnswerCardView>(R.id.qbank_qv_na_cardview).setCardDataReport(reportEntity.answerSheetList)
            //line数据
            if (!reportEntity.correctArr.isNullOrEmpty()) {
                // A null or empty correctArr hides the whole chart block, so setLineChartData
                // never receives an empty list.
                setLineChartData(reportEntity.correctArr)
            } else {
                //line隐藏
                findViewById<ConstraintLayout>(R.id.qbank_cl_line_na).visibility = View.GONE
                findViewById<LineChart>(R.id.qbank_lc_na_line).visibility = View.GONE
            }

            //错题解析
            if (reportEntity.errorCount <= 0) {
                // With errorCount at 0 or below, for example 0, the wrong-answer review button is
                // disabled and greyed. Any positive count enables it with the active colors.
                findViewById<TextView>(R.id.qbank_tv_na_wrongresolution).isEnabled = false
                findViewById<TextView>(R.id.qbank_tv_na_wrongresolution).setBackgroundColor(baseContext.resources.getColor(R.color.qbank_daynight_report_19))
                findViewById<TextView>(R.id.qbank_tv_na_wrongresolution).setTextColor(baseContext.resources.getColor(R.color.qbank_daynight_report_20))
            } else {
                findViewById<TextView>(R.id.qbank_tv_na_wrongresolution).isEnabled = true
                findViewById<TextView>(R.id.qbank_tv_na_wrongresolution).setBackgroundColor(baseContext.resources.getColor(R.color.qbank_daynight_report_04))
                findViewById<TextView>(R.id.qbank_tv_na_wrongresolution).setTextColor(baseContext.resources.getColor(R.color.qbank_c_ffffff))
            }

            //积分
            if(paperSource == 1||paperSource == 18){
                IntegralAExportHelper.getInstance().checkCompleteTask(14)
            }else{
                IntegralAExportHelper.getInstance().checkCompleteTask(10)
            }
        }
    }
    /**
     * 布局显示隐藏
     */
    var viewShowObserver = Observer<Boolean> {
        // true hides the report's scroll content and false shows it; a null value leaves
        // visibility unchanged.
        if (it != null) {
            if (it) {
                findViewById<NestedScrollView>(R.id.qbank_nsv_report_noai).visibility = View.GONE
            } else {
                findViewById<NestedScrollView>(R.id.qbank_nsv_report_noai).visibility = View.VISIBLE
            }
        }
    }

    //重试
    override fun onRetry() {
        // Re-requests the report with userPaperId, which is the report's own value once one has
        // been received.
        super.onRetry()
        reportViewModel.getExamData(userPaperId)
    }


    //============================================= 日夜间模式=============================================
    @Subscribe(sticky = true)
    fun onDayNightEvent(dayNightEntity: DayNightEntity) {//日夜间模式切换
        // The isRecreate flag lives in the view model, so it survives recreate. Only the first
        // event recreates the activity; repeats are ignored until onResume clears the flag.
        // Removing the sticky event stops it from being delivered again when the recreated
        // activity registers.
        if (!reportViewModel!!.isRecreate) {
            reportViewModel!!.isRecreate = true
            recreate()
        }
        EventBus.getDefault().removeStickyEvent(dayNightEntity)
    }

    override fun onResume() {
        super.onResume()
        reportViewModel!!.isRecreate = false
    }

    //============================================= 分享回调=============================================

    override fun onSuccess(path: String?) {
        // Receives the path of the image rendered from shareView and passes it on to the
        // image-sharing utility.
        QbankShareUtils.shareImage(path, "")
    }

    override fun onError() {
    }
}
