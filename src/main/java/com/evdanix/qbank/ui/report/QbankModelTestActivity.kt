/*
 * Shows the result report of a mock exam. The exam ids come from the launching Intent, and
 * QbankModelTestViewModel is asked for report data; when its LiveData emits, the dashboard,
 * ranking, weak exam points and answer card are filled in. The share button saves two views, a
 * report and a poster, through ShareImgHelper. Its callbacks flip two flags here, and once both
 * images are saved they are merged. initViewModel must run before initBeforeView, because
 * initBeforeView reads the lateinit mViewModel. onResume and onRetry repeat the same data request.
 */
package com.evdanix.qbank.ui.report

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Environment
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.TimeUtils
import com.evdanix.module_frame.integral.IntegralAExportHelper
import com.evdanix.posters.ui.PosterBannerView
import com.evdanix.qbank.R
import com.evdanix.qbank.api.AppInfo
import com.evdanix.qbank.api.QbankSkipApi
import com.evdanix.qbank.api.UserInfo
import com.evdanix.qbank.base.QbankBaseActivity
import com.evdanix.qbank.base.QbankBaseViewModel
import com.evdanix.qbank.bean.answer.TitleEntity
import com.evdanix.qbank.bean.report.ReportEntity
import com.evdanix.qbank.ui.home.QbankHomeNActivity
import com.evdanix.qbank.ui.report.view.QbankDashboardView
import com.evdanix.qbank.ui.report.viewmodel.QbankModelTestViewModel
import com.evdanix.qbank.utils.AccuracyFormatUtils
import com.evdanix.qbank.utils.QbankShareUtils
import com.evdanix.qbank.utils.ViewStatusUtils
import com.evdanix.qbank.utils.share.SharePosterUtils
import com.evdanix.qbank.utils.share.ShareReportNewUtils
import com.evdanix.qbank.view.QbankCommonDialog
import com.evdanix.qbank.view.QbankServerBusyDialog
import com.evdanix.qbank.view.answercard.QbankAnswerCardView
import com.evdanix.qbank_transfer.init.QbankInitHelper

import java.io.File
import java.math.BigDecimal

import share.ShareCallback
import share.ShareImgHelper

/**
 * Implements ShareCallback so that the ShareImgHelper created in initBeforeView reports each saved
 * image back through onSuccess or onError.
 */
class QbankModelTestActivity : QbankBaseActivity(), ShareCallback {
    /**
     * Set by onSuccess when a saved path contains the poster file name; cleared on every share tap
     * so that a finished earlier share cannot trigger a merge early.
     */
    private var isPosterViewSave: Boolean = false//分享图片是否保存海报成功
    /**
     * Same as isPosterViewSave but for the report image; the merge in onSuccess needs both flags
     * to be true.
     */
    private var isReportViewSave: Boolean = false//分享图片是否保存报告成功
    /**
     * Filled from the Intent with default 0, so it is non-null after initBeforeView; the many
     * mExamId!! calls in click handlers rely on that.
     */
    var mExamId: Long? = null//考试编号
    lateinit var mViewModel: QbankModelTestViewModel
    /**
     * Rebuilt by shareImageViewCreate on every report emission; until the first report arrives it
     * is null and the share tap skips saving it.
     */
    var shareView: View? = null
    /**
     * Poster counterpart of shareView; when it is null the share tap returns after saving only the
     * report, so the merge never runs.
     */
    var posterView: View? = null
    lateinit var shareImgHelper: ShareImgHelper
    /**
     * Read from the Intent without a default, so it can be null; getExamData receives it as is,
     * while the answer-card, wrong-question and redo handlers apply !! and throw if it is null.
     */
    var userPaperNumber: String? = null
    /**
     * Empty until a report arrives, then replaced by entity.id; the redo and ranking handlers pass
     * whatever value it holds at tap time.
     */
    var paperId: String = ""
    /**
     * The initial -1 is always overwritten in initBeforeView with the Intent value (default 0);
     * values 1 and 18 select integral task 14 in modelTestObserver.
     */
    var paperSource: Int = -1
    var mClassifyId = ""
    /**
     * When equal to 1, thisFinish opens QbankHomeNActivity before finishing.
     */
    private var is3in1 = 0
    /**
     * Starts as the Intent value and is overwritten by entity.name on each report, so the ranking
     * screen gets the server name once data has loaded.
     */
    var paperName: String = ""
    var mMockType: Int = 1

    /**
     * Set only by setPointView when the report carries a pointInfo; a later report without one
     * leaves the old value, but the button that reads it is hidden in that case.
     */
    var pointInfo: ReportEntity.PointInfo? = null

    /**
     * Creates the ViewModel and attaches three observers tied to this activity's lifecycle, then
     * hands the ViewModel back to the base class.
     */
    override fun initViewModel(): QbankBaseViewModel {
        mViewModel = ViewModelProviders.of(this).get(QbankModelTestViewModel::class.java)
        mViewModel.liveData.observe(this, modelTestObserver)
        mViewModel.reportViewLiveData.observe(this, viewShowObserver)
        mViewModel.qbankServerBusyMaintainLivaData.observe(this, Observer {
            // it!! throws if a null is ever posted to this LiveData.
            if (it!!) {
                QbankServerBusyDialog(this).setRefreshListener(object : QbankServerBusyDialog.OnClickListener {
                    override fun onClick(dialog: DialogInterface) {
                        // The dialog's refresh action repeats the same report request made in
                        // initBeforeView.
                        mViewModel.getExamData(userPaperNumber)
                    }
                }).show()
                // Resetting to false stops the dialog from reopening when LiveData redelivers its
                // last value to this observer, for example after the activity becomes active
                // again.
                mViewModel.qbankServerBusyMaintainLivaData.setValue(false)
            }
        })
        return mViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.nqbank_activity_modeltest
    }

    override fun initAfterView() {
        findViewById<QbankDashboardView>(R.id.qbank_report_exam_game_dashboard).setRange(2.5f, 0.55191505f)
    }

    /**
     * Reads every launch parameter before the first request; the !! on classify id and paper name
     * throws if the caller omits either extra.
     */
    override fun initBeforeView(savedInstanceState: Bundle?) {
        mExamId = intent.getLongExtra("QBANK_EXAM_ID", 0)
        userPaperNumber = intent.getStringExtra("QBANK_USERPAPERNUMBER")
        paperSource = intent.getIntExtra("QBANK_PAPER_SOURCE", 0)
        mClassifyId = intent.getStringExtra("QBANK_CLASSIFY_ID")!!
        is3in1 = intent.getIntExtra("QBANK_IS_3IN1", 0)
        paperName = intent.getStringExtra("QBANK_PAPER_NAME")!!
        mMockType = intent.getIntExtra("qbank_mock_type", 1)
        // Passes this activity as the callback, which is how onSuccess and onError receive save
        // results.
        shareImgHelper = ShareImgHelper(mContext, this)
        mViewModel.getExamData(userPaperNumber)
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.qbank_modeltest_back).setOnClickListener { thisFinish() }//返回
        // Saves the report first and then the poster. Saving is asynchronous from this handler's
        // point of view; the merge waits in onSuccess until both flags are set.
        findViewById<ImageView>(R.id.share_report).setOnClickListener {//分享
            isReportViewSave = false
            isPosterViewSave = false
            if (NetworkUtils.isConnected()) {
                if (shareView != null) {
                    shareImgHelper.saveViewAsImage(shareView, "share_report_img.png")
                }
                if (posterView == null) {
                    return@setOnClickListener
                }
                shareImgHelper.saveViewAsImage(posterView, "share_poster_img.png")
            } else {
                Toast.makeText(baseContext, getString(R.string.qbank_nonetwork_toast), Toast.LENGTH_SHORT).show()
            }
        }
        //排行榜
        findViewById<TextView>(R.id.qbank_report_exam_game_ranking).setOnClickListener(View.OnClickListener {
            mViewModel.jumpToMockRank(baseContext, userPaperNumber, paperId, mExamId!!, mClassifyId, paperName, mMockType)
        })
        //去自定义或去继续，去看解析，开始这个考点的练习
        findViewById<TextView>(R.id.qbank_report_exam_game_tv_custom).setOnClickListener {
            // Members with a weak point go straight to practice. If skuZxStatus is set,
            // non-members get a consult dialog; everyone else gets a toast. For a member with no
            // pointInfo the tap does nothing.
            if (UserInfo.userVip) {
                //会员直接进入该考点的练习
                if (pointInfo != null) {
                    // Uses the weak point's id, its last practice paper and its lastDoStatus, the
                    // same status that setPointView used to choose this button's text.
                    QbankSkipApi(baseContext, 22, pointInfo!!.lastDoStatus)
                            .setExamId(mExamId!!)
                            .setId(pointInfo!!.id.toString())
                            .setUserPaperId(pointInfo!!.lastDoUserPaperId)
                            .setClassifyId(mClassifyId)
                            .setExamGameEndTime(intent.getLongExtra("QBANK_EXAM_GAME_ENDTIME", -1))
                            .set3in1(is3in1)
                            .setMockType(mMockType)
                            .goToAnswer()
                }
            } else if (AppInfo.skuZxStatus) {
                QbankCommonDialog(this).setContent("购课学员可享受此功能!")
                        .setBottomType(2)
                        .setLeftText("取消")
                        .onCancelable(true)
                        .setRightText("咨询")
                        .onClickListener(object : QbankCommonDialog.QbankDialogClicksListener {
                            override fun onClickLeft() {

                            }

                            override fun onClickRight() {
                                // The consult action jumps with the "c_report" key; the left
                                // button deliberately does nothing beyond closing.
                                QbankShareUtils.jump("c_report")
                            }
                        }).show()
            } else {
                showToast("暂未开通咨询功能")
            }
        }
        //点击每题序号，查看该题解析
        findViewById<QbankAnswerCardView>(R.id.qbank_qcv_modeltest_card).setOnItemClickListener(object : QbankAnswerCardView.AnswerCardItemClickListner {
            override fun onItemClick(v: View, position: Int, entity: TitleEntity?) {
                // Taps on an empty card cell (null entity) are ignored; otherwise the analysis
                // opens at the tapped titleId with analysis type 1.
                if (entity != null) {
                    QbankSkipApi(baseContext, paperSource, 100)
                            .setExamId(mExamId!!)
                            .setCurrentTitleId(entity.titleId)
                            .setUserPaperId(userPaperNumber!!)
                            .setClassifyId(mClassifyId)
                            .setAnalysisType(1)
                            .setExamGameEndTime(intent.getLongExtra("QBANK_EXAM_GAME_ENDTIME", -1))
                            .setMockType(mMockType)
                            .goToAnswer()
                }
            }
        })
        //去错题
        findViewById<View>(R.id.toCheck).setOnClickListener {
            // Same analysis launch as a card tap but without setCurrentTitleId, so no particular
            // question is requested.
            QbankSkipApi(baseContext, paperSource, 100)
                    .setExamId(mExamId!!)
                    .setUserPaperId(userPaperNumber!!)
                    .setClassifyId(mClassifyId)
                    .setAnalysisType(1)
                    .setMockType(mMockType)
                    .setExamGameEndTime(intent.getLongExtra("QBANK_EXAM_GAME_ENDTIME", -1))
                    .goToAnswer()
        }

        //再做一遍
        findViewById<View>(R.id.lianxiAgain).setOnClickListener {
            // The first tap ever, when the key is absent and defaults to true, only shows a guide
            // image and stores false. The redo launch happens from the second tap on.
            if (SPUtils.getInstance("qbank-setting").getBoolean("SP_QBANK_IS_THE_FIRST_TIME", true)) {
                val imageView: ImageView = ImageView(mContext)
                imageView.setImageResource(R.drawable.nqbank_report_exam_game_guide)
                // -2 is the WRAP_CONTENT size for both width and height; the true makes the popup
                // focusable.
                val popupWindow = PopupWindow(imageView, -2, -2, true)
                popupWindow.setOutsideTouchable(true)
                popupWindow.setFocusable(true)
                popupWindow.setBackgroundDrawable(BitmapDrawable())
                val anchorView: View = findViewById<View>(R.id.lianxiAgain)
                val target:View = findViewById<View>(R.id.lianxiAgain)
                // Offsets are in pixels and a negative y lifts the popup above the button; for
                // example a 120-pixel-high button gives a y offset of -(120+280) = -400.
                // anchorView and target are the same view.
                popupWindow.showAsDropDown(anchorView,-100,-(target!!.height+280) )
                SPUtils.getInstance("qbank-setting").put("SP_QBANK_IS_THE_FIRST_TIME", false)
            } else {
                // Restarts the paper from the report's paperId with analysis type -1. finish()
                // then removes this report from the back stack.
                QbankSkipApi(baseContext, paperSource, -1)
                        .setId(paperId)
                        .setExamId(mExamId!!)
                        .setUserPaperId(userPaperNumber!!)
                        .setClassifyId(mClassifyId)
                        .setAnalysisType(-1)
                        .setMockType(mMockType)
                        .setExamGameEndTime(intent.getLongExtra("QBANK_EXAM_GAME_ENDTIME", -1))
                        .set3in1(is3in1)
                        .goToAnswer()
                finish()
            }
        }
    }

    override fun initView(view: View?) {
        findViewById<QbankAnswerCardView>(R.id.qbank_qcv_modeltest_card).setPaperStatus(100)
        findViewById<QbankAnswerCardView>(R.id.qbank_qcv_modeltest_card).setTopLineVisible(View.VISIBLE)
        // view may be null, in which case the banner fetch is skipped by the safe calls.
        view?.findViewById<PosterBannerView>(R.id.qbank_report_exam_game_banner)?.fetchBannerData("0",QbankInitHelper.instance.getQbankInitCallBack().getMockRankPosterviewPosition())
    }

    override fun onBackPressed() {
        // Back uses the same exit path as the back icon, so the home-screen rule in thisFinish
        // applies here too.
        thisFinish()
    }

    /**
     * 报告数据返回后填充页面
     */

    var modelTestObserver = Observer<ReportEntity> { entity ->
        if (entity != null) {
            // A null report is ignored. paperId and paperName are updated first so that the click
            // handlers use the server values; every refetch from onResume or onRetry rebuilds the
            // whole page.
            paperId = entity.id
            paperName = entity.name
            findViewById<LinearLayout>(R.id.bottombtn)!!.setVisibility(View.VISIBLE)
            // Rebuilds the share and poster views from this report, replacing any views built by
            // an earlier emission.
            shareImageViewCreate(entity)
            findViewById<TextView>(R.id.qbank_report_exam_game_time).setText("交卷时间：" + TimeUtils.millis2String(entity.recordTime))
            findViewById<QbankDashboardView>(R.id.qbank_report_exam_game_dashboard).setData(entity.correct,entity.score)
            findViewById<TextView>(R.id.qbank_report_exam_game_my_ranking).setText(mViewModel.getRankingSpann(entity.ranking, entity.totleNum))
            findViewById<TextView>(R.id.qbank_report_exam_game_point_num).setText(entity.pointCount.toString())
            // Only pointLevel 1 gets the level1 text; any other value, including 0, shows level2.
            if (entity.pointLevel==1){
                findViewById<TextView>(R.id.qbank_report_exam_game_point_grade).setText(baseContext.getString(R.string.qbank_report_modeltest_level1))
            }else{
                findViewById<TextView>(R.id.qbank_report_exam_game_point_grade).setText(baseContext.getString(R.string.qbank_report_modeltest_level2))
            }
            findViewById<TextView>(R.id.qbank_report_exam_game_title_num).setText(entity.count.toString())
            findViewById<TextView>(R.id.qbank_report_exam_game_use_time).setText(mViewModel.useTime(entity.totleTime))

            // Equal correct and score values make setPointView hide the point section and show the
            // full-mark image.
            setPointView(entity.correct== entity.score,entity)
            findViewById<QbankAnswerCardView>(R.id.qbank_qcv_modeltest_card).setCardDataReport(entity.answerSheetList)

            // Sources 1 and 18 report integral task 14, all other sources task 10; this runs on
            // every non-null emission, not only the first.
            if (paperSource == 1 || paperSource == 18) {
                IntegralAExportHelper.getInstance().checkCompleteTask(14)
            } else {
                IntegralAExportHelper.getInstance().checkCompleteTask(10)
            }
        }
    }

    /**
     * 隐藏或显示报告布局
     */
    var viewShowObserver = Observer<Boolean> { hideReport ->
        if (hideReport!=null){
            // true hides the report scroll view and false shows it; null leaves visibility
            // unchanged.
            if (hideReport){
                findViewById<NestedScrollView>(R.id.qbank_sv_modeltest).visibility=View.GONE
            }else{
                findViewById<NestedScrollView>(R.id.qbank_sv_modeltest).visibility=View.VISIBLE
            }
        }
    }

    override fun onResume() {
        super.onResume()
        mViewModel.getExamData(userPaperNumber)
    }

    override fun onRetry() {
        super.onRetry()
        mViewModel.getExamData(userPaperNumber)
    }


    fun setPointView(isNoShowPoint: Boolean, it: ReportEntity) {
        // The hide branch covers the point layout and all six accuracy items, leaving only the
        // full-mark image.
        if (isNoShowPoint) { //满分时不显示考点
            findViewById<ConstraintLayout>(R.id.qbank_report_exam_game_cl)!!.setVisibility(View.GONE)
            findViewById<ImageView>(R.id.qbank_report_exam_game_full_mark)!!.setVisibility(View.VISIBLE)

            findViewById<ImageView>(R.id.qbank_report_exam_game_iv_accuracy)!!.setVisibility(View.GONE)
            findViewById<TextView>(R.id.qbank_report_exam_game_tv_accuracy_item1)!!.setVisibility(View.GONE)
            findViewById<TextView>(R.id.qbank_report_exam_game_tv_accuracy_item2)!!.setVisibility(View.GONE)
            findViewById<TextView>(R.id.qbank_report_exam_game_tv_accuracy_item3)!!.setVisibility(View.GONE)
            findViewById<TextView>(R.id.qbank_report_exam_game_tv_accuracy_item4)!!.setVisibility(View.GONE)
            findViewById<TextView>(R.id.qbank_report_exam_game_tv_accuracy_item5)!!.setVisibility(View.GONE)
            findViewById<TextView>(R.id.qbank_report_exam_game_tv_accuracy_item6)!!.setVisibility(View.GONE)
        } else {
            findViewById<ConstraintLayout>(R.id.qbank_report_exam_game_cl)!!.setVisibility(View.VISIBLE)
            findViewById<ImageView>(R.id.qbank_report_exam_game_full_mark)!!.setVisibility(View.GONE)
            findViewById<ImageView>(R.id.qbank_report_exam_game_iv_accuracy)!!.setVisibility(View.VISIBLE)
            findViewById<TextView>(R.id.qbank_report_exam_game_tv_accuracy_item1)!!.setVisibility(View.VISIBLE)
            findViewById<TextView>(R.id.qbank_report_exam_game_tv_accuracy_item2)!!.setVisibility(View.VISIBLE)
            findViewById<TextView>(R.id.qbank_report_exam_game_tv_accuracy_item3)!!.setVisibility(View.VISIBLE)
            findViewById<TextView>(R.id.qbank_report_exam_game_tv_accuracy_item4)!!.setVisibility(View.VISIBLE)
            findViewById<TextView>(R.id.qbank_report_exam_game_tv_accuracy_item5)!!.setVisibility(View.VISIBLE)
            findViewById<TextView>(R.id.qbank_report_exam_game_tv_accuracy_item6)!!.setVisibility(View.VISIBLE)
            // Items 2 to 6 are first reset to placeholder backgrounds, and only the ones that
            // receive data below get the filled drawable back. Item 1 has no background swap, and
            // the text of items beyond the list size is not touched.
            findViewById<TextView>(R.id.qbank_report_exam_game_tv_accuracy_item2)!!.setBackground(baseContext.resources.getDrawable(R.drawable.nqbank_report_exam_game_accuracy_null_item2))
            findViewById<TextView>(R.id.qbank_report_exam_game_tv_accuracy_item3)!!.setBackground(baseContext.resources.getDrawable(R.drawable.nqbank_report_exam_game_accuracy_null_item3))
            findViewById<TextView>(R.id.qbank_report_exam_game_tv_accuracy_item4)!!.setBackground(baseContext.resources.getDrawable(R.drawable.nqbank_report_exam_game_accuracy_null_item4))
            findViewById<TextView>(R.id.qbank_report_exam_game_tv_accuracy_item5)!!.setBackground(baseContext.resources.getDrawable(R.drawable.nqbank_report_exam_game_accuracy_null_item5))
            findViewById<TextView>(R.id.qbank_report_exam_game_tv_accuracy_item6)!!.setBackground(baseContext.resources.getDrawable(R.drawable.nqbank_report_exam_game_accuracy_null_item6))

            if (it.pointInfo != null) { //如果有易错考点
                pointInfo = it.pointInfo
                findViewById<TextView>(R.id.qbank_report_exam_game_tv_fallibility)!!.visibility = View.VISIBLE
                findViewById<TextView>(R.id.qbank_report_exam_game_tv_custom)!!.setVisibility(View.VISIBLE)
                //易错考点
                val d = BigDecimal(it.pointInfo.accuracy.toString())
                val s = SpannableString("易错考点  " + it.pointInfo.name + " " + AccuracyFormatUtils.format(d.toDouble()) + "%")
                // Indices 0 to 4 cover the four-character label, which is tinted; everything from
                // 4 to the end is bold. For name "X" and formatted accuracy "35", the text "易错考点
                // X 35%" has length 11, so the bold span is 4 to 11 and includes the two spaces.
                s.setSpan(ForegroundColorSpan(Color.parseColor("#D6D4DE")), 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                s.setSpan(StyleSpan(Typeface.BOLD), 4, s.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                findViewById<TextView>(R.id.qbank_report_exam_game_tv_fallibility)!!.setText(s)

                //按上次练习状态设置按钮文字
                if (it.pointInfo.lastDoStatus == 2) {
                    findViewById<TextView>(R.id.qbank_report_exam_game_tv_custom)!!.setText(baseContext.getString(R.string.qbank_report_modeltest_markt_goon))
                } else if (it.pointInfo.lastDoStatus == 100) {
                    findViewById<TextView>(R.id.qbank_report_exam_game_tv_custom)!!.setText(baseContext.getString(R.string.qbank_report_modeltest_markt_finish))
                } else {
                    findViewById<TextView>(R.id.qbank_report_exam_game_tv_custom)!!.setText(baseContext.getString(R.string.qbank_report_modeltest_markt_start))
                }
            } else {
                findViewById<TextView>(R.id.qbank_report_exam_game_tv_fallibility)!!.visibility = View.GONE
                findViewById<TextView>(R.id.qbank_report_exam_game_tv_custom)!!.visibility = View.GONE
            }
            //易错概率值
            if (it.pointInfos != null) {
                if (it.pointInfos.size >= 1) {
                    findViewById<TextView>(R.id.qbank_report_exam_game_tv_accuracy_item1)!!.setText(mViewModel.subString((it.pointInfos[0] as ReportEntity.PointInfos).pointName) +  ViewStatusUtils.mathAccuracy((it.pointInfos[0] as ReportEntity.PointInfos).accuracRate) + "%")
                }
                if (it.pointInfos.size >= 2) {
                    findViewById<TextView>(R.id.qbank_report_exam_game_tv_accuracy_item2)!!.setBackground(baseContext.resources.getDrawable(R.drawable.nqbank_report_exam_game_accuracy_item2))
                    findViewById<TextView>(R.id.qbank_report_exam_game_tv_accuracy_item2)!!.setText(mViewModel.subString((it.pointInfos[1] as ReportEntity.PointInfos).pointName) +  ViewStatusUtils.mathAccuracy((it.pointInfos[1] as ReportEntity.PointInfos).accuracRate) + "%")
                }
                if (it.pointInfos.size >= 3) {
                    findViewById<TextView>(R.id.qbank_report_exam_game_tv_accuracy_item3)!!.setBackground(baseContext.resources.getDrawable(R.drawable.nqbank_report_exam_game_accuracy_item3))
                    findViewById<TextView>(R.id.qbank_report_exam_game_tv_accuracy_item3)!!.setText(mViewModel.subString((it.pointInfos[2] as ReportEntity.PointInfos).pointName) +  ViewStatusUtils.mathAccuracy((it.pointInfos[2] as ReportEntity.PointInfos).accuracRate) + "%")
                }
                if (it.pointInfos.size >= 4) {
                    findViewById<TextView>(R.id.qbank_report_exam_game_tv_accuracy_item4)!!.setBackground(baseContext.resources.getDrawable(R.drawable.nqbank_report_exam_game_accuracy_item4))
                    findViewById<TextView>(R.id.qbank_report_exam_game_tv_accuracy_item4)!!.setText(mViewModel.subString((it.pointInfos[3] as ReportEntity.PointInfos).pointName) +  ViewStatusUtils.mathAccuracy((it.pointInfos[3] as ReportEntity.PointInfos).accuracRate) + "%")
                }
                if (it.pointInfos.size >= 5) {
                    findViewById<TextView>(R.id.qbank_report_exam_game_tv_accuracy_item5)!!.setBackground(baseContext.resources.getDrawable(R.drawable.nqbank_report_exam_game_accuracy_item5))
                    findViewById<TextView>(R.id.qbank_report_exam_game_tv_accuracy_item5)!!.setText(mViewModel.subString((it.pointInfos[4] as ReportEntity.PointInfos).pointName) +  ViewStatusUtils.mathAccuracy((it.pointInfos[4] as ReportEntity.PointInfos).accuracRate) + "%")
                }
                if (it.pointInfos.size >= 6) {
                    findViewById<TextView>(R.id.qbank_report_exam_game_tv_accuracy_item6)!!.setBackground(baseContext.resources.getDrawable(R.drawable.nqbank_report_exam_game_accuracy_item6))
                    findViewById<TextView>(R.id.qbank_report_exam_game_tv_accuracy_item6)!!.setText(mViewModel.subString((it.pointInfos[5] as ReportEntity.PointInfos).pointName) +  ViewStatusUtils.mathAccuracy((it.pointInfos[5] as ReportEntity.PointInfos).accuracRate) + "%")
                }
            }
        }
    }

    /**
     * 分享图片创建
     */
    fun shareImageViewCreate(report: ReportEntity) {
        // removeAllViews before each addView keeps only the latest view in each container, so
        // repeated emissions do not stack old share views.
        findViewById<TextView>(R.id.report_title)!!.setText(report.name)
        shareView = ShareReportNewUtils(mContext).getReportShareView(report, paperSource)
        findViewById<FrameLayout>(R.id.share_view_content).removeAllViews()
        findViewById<FrameLayout>(R.id.share_view_content).addView(shareView)
        posterView = SharePosterUtils(mContext).getReportShareView(report, mClassifyId, mMockType)
        findViewById<FrameLayout>(R.id.poster_view_content)!!.removeAllViews()
        findViewById<FrameLayout>(R.id.poster_view_content)!!.addView(posterView)
    }

    override fun onSuccess(imgPath: String?) {
        // imgPath!! throws if the helper reports a null path. The file is identified by a
        // substring match on the two fixed names used by the share tap.
        if (imgPath!!.contains("share_poster_img.png")) {
            isPosterViewSave = true
        }
        if (imgPath.contains("share_report_img.png")) {
            isReportViewSave = true
        }
        // The flags are not reset here, so a further success after both are set would call
        // mergeImages again; only the share tap clears them.
        if (isPosterViewSave && isReportViewSave) {
            val shareUrl = getExternalStoragePath()
            // The paths are built by appending the same file names to getExternalStoragePath(),
            // with the report passed first and the poster second.
            val shareUrlPoster = shareUrl + "share_poster_img.png"
            val shareUrlReport = shareUrl + "share_report_img.png"
            QbankShareUtils.mergeImages(shareUrlReport, shareUrlPoster, Gravity.CENTER)
        }
    }

    override fun onError() {
        // A failed save leaves the flags as they were, so no merge happens until the next
        // successful pair of saves.
        showToast("分享图片保存失败")
    }

    /**
     * 获取SD卡路径
     */
    fun getExternalStoragePath(): String? {
        // Concatenates the external storage root, "Android/data/", the package name and a trailing
        // separator. For example, root "/storage/emulated/0" and package "pkg" give
        // "/storage/emulated/0/Android/data/pkg/", ready for a file name to be appended.
        return Environment.getExternalStorageDirectory().absolutePath + File.separator + "Android/data/" + mContext.packageName + File.separator
    }

    /**
     * 退出
     */
    fun thisFinish() {
        // Only a paper launched with is3in1 = 1 opens the home screen; in every case this activity
        // then finishes.
        if (is3in1 == 1) {
            val toHomePager = Intent(this, QbankHomeNActivity::class.java)
            startActivity(toHomePager)
        }
        finish()
    }
}
