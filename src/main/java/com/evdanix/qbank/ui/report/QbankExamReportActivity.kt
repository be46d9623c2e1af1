/*
 * Shows the result report for a submitted exam paper. initBeforeView reads the intent extras,
 * loads the bold font and asks the view model for the report by userPaperId. initViewModel
 * attaches three LiveData observers, and reportObserver fills the score, ranking, knowledge list,
 * answer card, trend chart and share view when data arrives. Clicks go to view model jump methods,
 * most behind a network check. Sharing renders shareView to an image, and onSuccess passes its
 * path on with the ids. A sticky day/night event recreates the activity once, guarded by the view
 * model's isRecreate flag, which onResume clears.
 */
package com.evdanix.qbank.ui.report

import android.content.DialogInterface
import android.content.Intent
import android.content.res.AssetManager
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.Toast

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
import com.evdanix.qbank.adpater.report.QbankReportKnowOneAdapter
import com.evdanix.qbank.api.AppInfo
import com.evdanix.qbank.api.UserInfo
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
import com.evdanix.qbank.utils.DayNightHelper
import com.evdanix.qbank.utils.share.ShareReportNewUtils
import com.evdanix.qbank.view.QbankServerBusyDialog
import com.evdanix.qbank.view.answercard.QbankAnswerCardView
import com.evdanix.qbank_transfer.LoginStateChecker
import com.evdanix.qbank_transfer.init.QbankInitHelper
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet

import kotlinx.android.synthetic.main.nqbank_activity_examreport.*

import share.ShareCallback
import share.ShareImgHelper

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class QbankExamReportActivity : QbankBaseActivity(), View.OnClickListener, ShareCallback {

    lateinit var reportViewModel: QbankReportViewModel
    /**
     * Replaced in initBeforeView by the intent extra, then again by the server's value in
     * reportObserver. Later reloads, jumps and the share link use whichever value is current.
     */
    var userPaperId: String? = "5d5263501680fa000150e491"
    /**
     * Stays -1 when the extra is absent. It selects the reportName prefix, the adapter mode and
     * the integral task id, and it is passed to every jump.
     */
    var paperSource = -1
    var paperId: String? = null
    var paperName: String? = null
    var ydataResult = 100f
    var reportName = ""
    /**
     * When 1, thisFinish opens QbankHomeNActivity before finishing. It is also forwarded to
     * jumpGoonWork.
     */
    private var is3in1=0

    lateinit var tfPro: Typeface
    lateinit var mgr: AssetManager
    lateinit var knowOneAdapter: QbankReportKnowOneAdapter
    lateinit var shareImgHelper: ShareImgHelper
    lateinit var xAxis: XAxis
    lateinit var leftAxis: YAxis

    /**
     * Stays null until the first report arrives, and while it is null the share click does
     * nothing.
     */
    var shareView: View?=null

    /**
     * tfPro is loaded in initBeforeView, so that call must come before initView calls this.
     */
    private fun setFontFace() {
        qbank_tv_r_score.typeface = tfPro
        qbank_tv_r_score_point.typeface = tfPro
        qbank_tv_r_score_decimal.typeface = tfPro
        qbank_tv_e_s_diff.typeface = tfPro
    }

    /**
     * Sets a small initial progress of 0.02 before any data arrives. reportObserver later replaces
     * it with getBarProgressByscore.
     */
    private fun setProgressStyle() {
        qbank_qsp_r_score_progressbr.setOutLineColor(Color.TRANSPARENT)
        qbank_qsp_r_score_progressbr.setProgressColor(Color.BLACK)
        qbank_qsp_r_score_progressbr.setProgressLineWidth(SizeUtils.dp2px(13f))
        qbank_qsp_r_score_progressbr.setProgressType(QbankCircleShadeProgressbar.ProgressType.COUNT)
        qbank_qsp_r_score_progressbr.setProgress(0.02f)
    }

    override fun getLayoutId() = R.layout.nqbank_activity_examreport

    /**
     * Until the guide overlay has been dismissed, which sets the "reportguid" flag, the bar uses
     * the translucent dark colour behind the overlay. After that it uses the report colour, the
     * same one the dismiss click switches to.
     */
    override fun getStatusBarColor(): Int {
          return  if(!SPUtils.getInstance("qbank-setting").getBoolean("reportguid",false)){
              R.color.qbank_a_99000000
          }else{
            R.color.qbank_daynight_report_11
        }

    }


    /**
     * Dark status bar text is used only when DayNightHelper reports mode 0.
     */
    override fun isDarkFont(): Boolean {
        return DayNightHelper.getInstance(this).getMode() == 0
    }

    override fun initAfterView() {
        // The prefix depends on paperSource, so initBeforeView must have read it first. Sources 5
        // and 16 each get their own label, and every other value, including the default -1, gets
        // the third.
        reportName =when(paperSource){
            5->"内部押题卷："
            16->"绝密押题卷："
            else ->"历年真题卷："
        }
        // This assigns xAxis and leftAxis. setLineChartData writes to leftAxis, so report data
        // must not be drawn before this runs.
        setLineChartProperty()

        qbank_exam_report_banner.apply {
            fetchBannerData(position = QbankInitHelper.instance.getQbankInitCallBack().getReportBannerPosition())
        }
    }

    override fun initBeforeView(savedInstanceState: Bundle?) {
        userPaperId = intent.getStringExtra("QBANK_USERPAPERNUMBER")
        paperSource = intent.getIntExtra("QBANK_PAPER_SOURCE", -1)
        paperName = intent.getStringExtra("QBANK_PAPER_NAME")
        is3in1=intent.getIntExtra("QBANK_IS_3IN1", 0)
        mgr = assets
        tfPro =
            Typeface.createFromAsset(mgr, "fonts/Qbank-DINPro-Bold.otf")
        // reportViewModel is lateinit and assigned in initViewModel, so that method must already
        // have run. The !! throws if the intent carries no QBANK_USERPAPERNUMBER.
        reportViewModel.getExamData(userPaperId!!)
        knowOneAdapter = QbankReportKnowOneAdapter()
        knowOneAdapter.setpaperSource(paperSource)
        // Paired with unregister in onDestroy. Registering also delivers any pending sticky
        // DayNightEntity to onDayNightEvent.
        EventBus.getDefault().register(this@QbankExamReportActivity)
        shareImgHelper= ShareImgHelper(mContext,this)
    }

    override fun initListener() {
        qbank_ll_e_back.setOnClickListener { thisFinish() }

        qbank_ll_e_share.setOnClickListener {
            // Sharing needs three things in order: a network connection, a logged-in user and a
            // built shareView. Without a login the user is sent to the login flow, tagged with the
            // report share source.
            if (NetworkUtils.isConnected()){
                if(LoginStateChecker.getInstance(this@QbankExamReportActivity).isLogin()){
                    if (null!=shareView){
                        shareImgHelper.createShareImage(shareView!!, "share_report_img.png")
                    }

                }else{
                    QbankShareUtils.jumpLogin(this@QbankExamReportActivity, "SHARE_SOURCE_QBANK_REPORT")
                }

            }else{
                Toast.makeText(baseContext, getString(R.string.qbank_nonetwork_toast), Toast.LENGTH_SHORT).show()
            }
        }
        qbank_tv_e_a_goon.setOnClickListener(this)
        qbank_tv_e_acenter_goon.setOnClickListener(this)
        qbank_tv_e_a_consoult.setOnClickListener(this)
        // item!! throws on a null item. Before the report arrives, paperId is null and
        // paperId.toString() passes the text "null".
        qbank_qv_e_cardview.setOnItemClickListener(object : QbankAnswerCardView.AnswerCardItemClickListner {
            override fun onItemClick(view: View, position: Int, item: TitleEntity?) {
                reportViewModel.jumCardResolution(
                    baseContext,
                    item!!.titleId,
                    paperId.toString(),
                    userPaperId,
                    paperSource,
                    0,
                    null
                )
            }
        })
        qbank_tv_e_allresolution.setOnClickListener(this)
        qbank_tv_e_wrongresolution.setOnClickListener(this)
        // Hides the guide, switches the status bar and persists the flag, so initView and
        // getStatusBarColor skip the guide on later visits.
        qbank_gui_exam.setOnClickListener {
            qbank_gui_exam.visibility=View.GONE
            mImmersionBar.statusBarColor(R.color.qbank_daynight_report_11).init()
            SPUtils.getInstance("qbank-setting").put("reportguid",true)

        }
    }

    override fun initView(contentView: View?) {
        // The guide overlay shows on every visit until its click listener stores the flag.
        if(!SPUtils.getInstance("qbank-setting").getBoolean("reportguid",false)){
            qbank_gui_exam.visibility=View.VISIBLE
        }
        setFontFace()
        setProgressStyle()
        val linearLayoutManager = LinearLayoutManager(baseContext, RecyclerView.VERTICAL, false)
        qbank_rv_e_knowlist.apply {
            layoutManager = linearLayoutManager
            adapter = knowOneAdapter
            isNestedScrollingEnabled =false
        }

        qbank_qv_e_cardview.setPaperStatus(100)

        // The top image is shown only when AppInfo.appType is 1.
        if (AppInfo.appType==1){
            qbank_examreport_iv_duia_top_img.visibility=View.VISIBLE
        }
    }


    override fun initViewModel(): QbankBaseViewModel {
        reportViewModel=  ViewModelProviders.of(this).get(QbankReportViewModel::class.java)
        reportViewModel.reportLiveData.observe(this, reportObserver)
        reportViewModel.reportViewLiveData.observe(this, viewShowObserver)
        // The dialog's refresh button reloads the report. Resetting the value to false stops the
        // observer from showing the dialog again when LiveData re-delivers its last value to a new
        // observer.
        reportViewModel.qbankServerBusyMaintainLivaData.observe(this,Observer<Boolean>{ value ->
            if (value){
              QbankServerBusyDialog(this).setRefreshListener(object :QbankServerBusyDialog.OnClickListener{
                  override fun onClick(dialog: DialogInterface) {
                     reportViewModel.getExamData(userPaperId!!)
                  }
              })
                    .show()
                reportViewModel.qbankServerBusyMaintainLivaData.setValue(false)
            }
        })
        return reportViewModel
    }

    /**
     * Runs on every emission. paperId is first set here, and userPaperId is replaced with the
     * server's id.
     */
    var reportObserver = Observer<ReportEntity> { reporData ->
        if (reporData != null) {
            paperId = reporData.id
            userPaperId = reporData.userPaperId
            // Each call replaces the share view in share_exam_view_content, and shareView then
            // points to the newest one.
            shareImageViewCreate(reporData)
            qbank_tv_e_type.text = reportName + reporData.name
            qbank_tv_e_time.text = "交卷时间：" + TimeUtils.millis2String(reporData.recordTime)
            // The score text is split into an integer part and a decimal part, both derived by the
            // view model from the correct value.
            qbank_tv_r_score.text = reportViewModel.getScoreNum(reporData.correct.toString())
            qbank_tv_r_score_decimal.text =reportViewModel.getScoreDecimal(reporData.correct.toString())
            qbank_qsp_r_score_progressbr.setProgress(reportViewModel.getBarProgressByscore(reporData))
            qbank_tv_e_maxscore.text = reportViewModel.wipeOutScoreZore(reporData.maxCorrect.toString())
            qbank_tv_e_ascore.text = reportViewModel.wipeOutScoreZore(reporData.avgCorrect.toString())
            qbank_tv_e_overstudent.text = ViewStatusUtils.mathAccuracy(reporData.overcome) + "%"
            qbank_tv_e_s_diff.text= reporData.difficulty.toString()
            qbank_iv_e_s_nan.setImageResource(reportViewModel.getDifficultyIcon(reporData.difficulty))
            // When consultIsShow is true, only the centred continue button shows. Otherwise the
            // consult and right-hand continue buttons show. Either way, the guide overlay is
            // positioned against whichever continue button is visible.
            if (reportViewModel.consultIsShow(reporData.correct)) {
                qbank_tv_e_acenter_goon.visibility = View.VISIBLE
                qbank_tv_e_a_consoult.visibility = View.GONE
                qbank_tv_e_a_goon.visibility = View.GONE
                qbank_gui_exam.setPositionY(qbank_tv_e_acenter_goon,QbankReportGuidView.QBANK_TYPE_RATE_CENTER)
            } else {
                qbank_tv_e_acenter_goon.visibility = View.GONE
                qbank_tv_e_a_consoult.visibility = View.VISIBLE
                qbank_tv_e_a_goon.visibility = View.VISIBLE
                qbank_gui_exam.setPositionY(qbank_tv_e_a_goon,QbankReportGuidView.QBANK_TYPE_RATE_RIGHT)
            }
            // A null or empty pointInfos hides the knowledge header instead of updating the
            // adapter.
            if (reporData.pointInfos != null && reporData.pointInfos.size > 0) {
                knowOneAdapter.updateData(reporData.pointInfos)
            } else {
                qbank_tv_e_know.visibility = View.GONE
            }
            qbank_qv_e_cardview.setCardDataReport(reporData.answerSheetList)
            // With no trend data, both the chart and its container are hidden. Otherwise the chart
            // is plotted.
            if(reporData.correctArr.isNullOrEmpty()){
                qbank_lc_e_line.visibility=View.GONE
                qbank_cl_e_line.visibility=View.GONE
            }else{

               setLineChartData(reporData.correctArr)
            }
            // With errorCount at 0 or below, the wrong-answer button is disabled and greyed. The
            // enabled branch sets its colours back explicitly because this observer can run more
            // than once.
            if(reporData.errorCount<=0){
                qbank_tv_e_wrongresolution.isEnabled=false
                qbank_tv_e_wrongresolution.setBackgroundColor(baseContext.resources.getColor(R.color.qbank_daynight_report_19))
                qbank_tv_e_wrongresolution.setTextColor(baseContext.resources.getColor(R.color.qbank_daynight_report_20))
            }else{
                qbank_tv_e_wrongresolution.isEnabled=true
                qbank_tv_e_wrongresolution.setBackgroundColor(baseContext.resources.getColor(R.color.qbank_daynight_report_04))
                qbank_tv_e_wrongresolution.setTextColor(baseContext.resources.getColor(R.color.qbank_c_ffffff))
            }
            // Reports task 14 for sources 1 and 18 and task 10 for every other source. This runs
            // on each emission.
            if (paperSource == 1 || paperSource == 18) {
                IntegralAExportHelper.getInstance().checkCompleteTask(14)
            } else {
                IntegralAExportHelper.getInstance().checkCompleteTask(10)
            }
        }
    }
    /**
     * true hides the report scroll view and false shows it. A null value leaves the view
     * unchanged.
     */
    var viewShowObserver = Observer<Boolean> {
        if (it != null) {
            if (it) {
                qbank_nsv_report_exam.visibility = View.GONE
            } else {
                qbank_nsv_report_exam.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Points use 1-based x values. For example, three results become points at x = 1, 2 and 3,
     * matching the axis range of 1 to 5 set in setLineChartProperty.
     */
    fun setLineChartData(rateList: List<ReportEntity.Correc>) {
        val values = ArrayList<Entry>()
        for (i in  0 .. rateList.lastIndex) {
            val value = Entry((i + 1).toFloat(), rateList[i].correct)
            values.add(value)
        }
        // The left axis maximum is recomputed from the data before the chart is drawn.
        leftAxis.setAxisMaximum(reportViewModel.computerMaxY(rateList) )
        val lineDataSet = LineDataSet(values, "DataSet 1")
        lineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT)
        lineDataSet.setColor(baseContext.resources.getColor(R.color.qbank_daynight_report_15))/*设置线条的颜色*/
        lineDataSet.setCircleColor(baseContext.resources.getColor(R.color.qbank_daynight_report_03))//设置可以点的圆圈环的内心颜色
        lineDataSet.setLineWidth(1f)//设置点点大小
        lineDataSet.setCircleRadius(2.5f)//设置线条的宽度
        val mChartData = LineData(lineDataSet)
        mChartData.setValueTextColor(baseContext.resources.getColor(R.color.qbank_daynight_report_05))
        mChartData.setValueTextSize(12f)
        //  数据格式（几位数）
        mChartData.setValueFormatter(com.github.mikephil.charting.formatter.StackedValueFormatter(true,"分",1))

        // invalidate redraws the chart with the newly assigned data.
        qbank_lc_e_line.data = mChartData
        qbank_lc_e_line.invalidate()
    }

    /**
     * Sets up the chart once, before any data arrives. The x axis is fixed to the range 1 to 5
     * with five forced labels, so each label sits on a whole-number entry position.
     */
    fun setLineChartProperty() {
        qbank_lc_e_line.setGridBackgroundColor(Color.TRANSPARENT)
        qbank_lc_e_line.setTouchEnabled(false)
        qbank_lc_e_line.description.setEnabled(false)
        qbank_lc_e_line.setExtraBottomOffset(12f)
        qbank_lc_e_line.setPinchZoom(true)
        qbank_lc_e_line.setNoDataText("暂无数据")
        xAxis = qbank_lc_e_line.xAxis
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        xAxis.setTextSize(12f)
        xAxis.setTextColor(baseContext.resources.getColor(R.color.qbank_daynight_report_09))
        xAxis.setDrawGridLines(false)
        xAxis.setDrawAxisLine(false)
        xAxis.setAxisLineWidth(0f)
        xAxis.setGridColor(Color.WHITE)
        xAxis.setAxisMinimum(1f)
        xAxis.setAxisMaximum(5f)
        xAxis.setAvoidFirstLastClipping(true)
        xAxis.setSpaceMin(10f)
        xAxis.setSpaceMax(10f)
        xAxis.setLabelCount(5,true)


        leftAxis = qbank_lc_e_line.axisLeft

        // The left axis draws six dashed grid lines with no labels and starts at 0. Its maximum is
        // set per report in setLineChartData.
        leftAxis.apply {
            setDrawAxisLine(false)
            setDrawGridLines(true)
            setTextColor(0)
            setDrawLabels(false)
            setSpaceTop(30f)
            setLabelCount(6,true)
            setDrawZeroLine(true)
            setDrawTopYLabelEntry(false)
            setZeroLineColor(baseContext.resources.getColor(R.color.qbank_c_cfcfcf))
            enableGridDashedLine(10f, 10f, 0f)
            setAxisMinimum(0f);
       }


        val rightAxis = qbank_lc_e_line.getAxisRight()
        rightAxis.setEnabled(false)

        val mLegend = qbank_lc_e_line.getLegend()
        mLegend.setEnabled(false)
    }

    //点击监听
    override fun onClick(v: View?) {
        // The consult and continue buttons need a network connection. The two resolution buttons
        // open without checking one.
        val id = v?.id
        if (id == R.id.qbank_tv_e_a_consoult) {
            if(NetworkUtils.isConnected()){
                QbankShareUtils.jumpConsult(
                    reportViewModel.getConsultPosition(paperSource)
                )
                return
            }
            Toast.makeText(baseContext, getString(R.string.qbank_nonetwork_toast), Toast.LENGTH_SHORT).show()
        } else if (id == R.id.qbank_tv_e_a_goon || id == R.id.qbank_tv_e_acenter_goon) {
            if(NetworkUtils.isConnected()){
                // QBANK_WORK_CLASS is read from the intent at click time and defaults to -1. The
                // activity finishes after the jump, so back does not return to this report.
                reportViewModel.jumpGoonWork(
                    baseContext,
                    paperId.toString(), userPaperId, paperSource, 0,
                    null, paperName, intent.getIntExtra("QBANK_WORK_CLASS",-1),is3in1
                )
                finish() }else{
                Toast.makeText(baseContext, getString(R.string.qbank_nonetwork_toast), Toast.LENGTH_SHORT).show()
            }
        } else if (id == R.id.qbank_tv_e_allresolution) {
            reportViewModel.jumpAllresolution(
                baseContext,
                paperId.toString(), userPaperId, paperSource, 0,
                null
            )

        } else if (id == R.id.qbank_tv_e_wrongresolution) {
            reportViewModel.jumpWrongresolution(
                baseContext,
                paperId.toString(), userPaperId, paperSource, 0,
                null
            )
        }
    }


    /**
     * Being sticky, this subscription also receives an event posted before registration.
     * isRecreate lives in the view model, which survives recreate(), so the recreated instance
     * does not recreate again. Removing the sticky event keeps later registrations from receiving
     * it.
     */
    @Subscribe(sticky = true)
    fun onDayNightEvent(dayNight: DayNightEntity) {
        if(!reportViewModel.isRecreate) {
            reportViewModel.isRecreate = true
            this@QbankExamReportActivity.recreate()
        }
        EventBus.getDefault().removeStickyEvent(dayNight)
    }

    override fun onBackPressed() {
        thisFinish()
    }

    /**
     * Each view is null-checked before it is released.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        if (null!=qbank_lc_e_line){   qbank_lc_e_line.destroyDrawingCache()
            qbank_lc_e_line.clear() }
        if (null!=qbank_qv_e_cardview){ qbank_qv_e_cardview.destroy()}
        if (null!=qbank_qsp_r_score_progressbr){ qbank_qsp_r_score_progressbr.release()}

    }

    override fun onError() {
    }

    /**
     * Clearing the flag here lets a later day/night event trigger another recreate.
     */
    override fun onResume() {
        super.onResume()
        reportViewModel.isRecreate = false
    }

    /**
     * Reloads with the current userPaperId, which may already be the server's value.
     */
    override fun onRetry() {
        super.onRetry()
        reportViewModel.getExamData(userPaperId!!)

    }

    /**
     * ShareImgHelper calls this with the saved image path. The link carries userPaperId,
     * paperSource as pageType, a fixed modelType of 1, the sku code, the user id and is_share.
     */
    override fun onSuccess(imgPath: String?) {
        QbankShareUtils.shareReport(imgPath,"tiku/report/report?userPaperId="+userPaperId+"&pageType="+paperSource+"&modelType="+1+"&skuId="+
                AppInfo.skuCode+"&userId="+UserInfo.userId+"&is_share=true")
    }

    /**
     * Builds the share layout from the same ReportEntity and paperSource that fill the visible
     * report.
     */
    fun shareImageViewCreate(reporData: ReportEntity) {
        if (null != shareView) share_exam_view_content.removeView(shareView)
        shareView = ShareReportNewUtils(
            mContext
        ).getReportShareView(reporData, paperSource)
        share_exam_view_content.addView(shareView)
    }

    /**
     * Used by both the back button and onBackPressed, so both routes open the home screen first
     * when is3in1 is 1.
     */
    fun thisFinish(){
        if (is3in1==1){
            startActivity(Intent(this, QbankHomeNActivity::class.java))
        }
        finish()
    }
}
