/*
 * Builds a standalone share view of a finished practice report: getReportShareView stores the
 * report and its paper source code, inflates the layout, binds every view and then fills them in
 * one pass. The paper source code decides which summary block, title label and extra sections
 * appear, such as the ability list, point distribution, grasp list or curve. All state lives in
 * the fields of one instance, and each call to getReportShareView replaces the inflated view and
 * rebinds the fields to it. Chart styling must run before chart data because setLineChartData
 * reads the axes that setLineChartProperty assigns. The companion layoutView gives the returned
 * view a measured size, and onDestroy releases the answer card and the chart cache.
 */
package com.evdanix.qbank.utils.share

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.SizeUtils
import com.evdanix.qbank.R
import com.evdanix.qbank.adpater.report.QbankReportGraspAdapter
import com.evdanix.qbank.adpater.report.QbankReportKnowOneAdapter
import com.evdanix.qbank.adpater.report.QbankReportPowerAdapter
import com.evdanix.qbank.api.AppInfo
import com.evdanix.qbank.api.UserInfo
import com.evdanix.qbank.bean.report.ReportEntity
import com.evdanix.qbank.utils.AccuracyFormatUtils
import com.evdanix.qbank.utils.TimeFormatter
import com.evdanix.qbank.view.ChartValueFormatter
import com.evdanix.qbank.view.answercard.QbankAnswerCardView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.StackedValueFormatter

import java.util.ArrayList

import com.bumptech.glide.request.RequestOptions

class ShareReportNewUtils(var mContext: Context) {

    /**
     * Summary-block views. They stay null until initReportShareView binds them, and initData fills
     * or hides them according to paperSource.
     */
    var tv_grade: TextView? = null
    var tv_f: TextView? = null
    var tv_ranking: TextView? = null
    var tv_q_num: TextView? = null
    var tv_use_time: TextView? = null
    var tv_difficult: TextView? = null
    var iv_df: ImageView? = null
    var iv_btn_look: ImageView? = null
    var tv_exam_point: TextView? = null
    var tv_exam_point_text: TextView? = null
    var ll_center: LinearLayout? = null
    var ll_right_num: LinearLayout? = null
    var tv_right_num: TextView? = null
    var tv_total_num: TextView? = null
    var ll_grade: LinearLayout? = null
    var ll_use_time: LinearLayout? = null

    //分享-本次概览
    var qbank_report_share_tv_name : TextView? = null
    /**
     * Header text views. These are filled for every paper source, including codes that no summary
     * branch matches.
     */
    var qbank_report_share_tv_user_name : TextView? = null
    var qbank_report_share_tv_paper_name : TextView? = null
    var qbank_report_share_tv_time : TextView? = null

    //分享-能力值
    var qbank_report_share_ll_ability : LinearLayout? = null
    /**
     * Each list section has a container and a RecyclerView. The container is only made visible
     * when its data is present, and the RecyclerView only gets an adapter in that case.
     */
    var qbank_report_share_rv_ability_list : RecyclerView? = null

    //分享-考点情况
    var qbank_report_share_ll_point : LinearLayout? = null
    var qbank_report_share_rv_point_list : RecyclerView? = null

    //分享-掌握情况
    var qbank_report_share_ll_grasp : LinearLayout? = null
    var qbank_report_share_rv_grasp_list : RecyclerView? = null

    //分享-答题卡
    var qbank_report_share_acv_answer_card : QbankAnswerCardView? = null

    //分享-曲线图
    var qbank_report_share_rl_curve : RelativeLayout? = null
    var qbank_report_share_tv_curve : TextView? = null
    /**
     * This is lateinit, so reading it before getReportShareView has inflated a layout throws, and
     * that includes onDestroy.
     */
    lateinit var qbank_report_share_lc_curve : LineChart


    /**
     * Each adapter is created fresh inside the branch that shows its section. An adapter stays
     * null when its section is not shown.
     */
    private var powerAdapter: QbankReportPowerAdapter? = null
    private var knowOneAdapter: QbankReportKnowOneAdapter? = null
    private var graspAdapter: QbankReportGraspAdapter? = null
    private var report_share_view: View? = null
    /**
     * This is the report being rendered. Nearly every read uses !!, so initData and
     * getPaperSourceName throw if getReportShareView was given null.
     */
    private var titlesReport: ReportEntity? = null
    /**
     * This is the numeric source code that both when blocks in initData and getPaperSourceName
     * switch on. A code outside their cases leaves the layout defaults in place and gives an empty
     * paper name.
     */
    private var paperSource = 0


    /**
     * Stores the inputs before inflating because initData reads both fields synchronously. The
     * returned view has not been measured yet, and layoutView can give it a size.
     */
    fun getReportShareView(vo: ReportEntity?, paperSource: Int): View? {
        titlesReport = vo
        this.paperSource = paperSource
        initView()
        return report_share_view
    }

    fun initView() {
        // Inflating with a null root gives a detached view. Each call creates a new view tree, so
        // the chart inside always starts with no data.
        report_share_view = LayoutInflater.from(mContext).inflate(R.layout.nqbank_report_share_view_new, null)
        initReportShareView(report_share_view)
    }

    private fun initReportShareView(v: View?) {
        RequestOptions.bitmapTransform(CircleCrop())
        // This throws if v is null. Only initView calls this method, and it passes the freshly
        // inflated view.
        ll_grade = v!!.findViewById(R.id.ll_grade)
        tv_grade = v.findViewById(R.id.tv_grade)
        tv_f = v.findViewById(R.id.tv_f)
        ll_right_num = v.findViewById(R.id.ll_right_num)
        tv_right_num = v.findViewById(R.id.tv_right_num)
        tv_total_num = v.findViewById(R.id.tv_total_num)
        tv_ranking = v.findViewById(R.id.tv_ranking)
        tv_q_num = v.findViewById(R.id.tv_q_num)
        tv_exam_point = v.findViewById(R.id.tv_exam_point)
        tv_use_time = v.findViewById(R.id.tv_use_time)
        tv_difficult = v.findViewById(R.id.tv_difficult)
        iv_btn_look = v.findViewById(R.id.iv_btn_look)
        tv_exam_point_text = v.findViewById(R.id.tv_exam_point_text)
        ll_center = v.findViewById(R.id.ll_center)
        ll_use_time = v.findViewById(R.id.ll_use_time)
        iv_df = v.findViewById(R.id.iv_df)

        qbank_report_share_tv_name = v.findViewById(R.id.qbank_report_share_tv_name)
        qbank_report_share_tv_user_name = v.findViewById(R.id.qbank_report_share_tv_user_name)
        qbank_report_share_tv_paper_name = v.findViewById(R.id.qbank_report_share_tv_paper_name)
        qbank_report_share_tv_time = v.findViewById(R.id.qbank_report_share_tv_time)

        qbank_report_share_ll_ability = v.findViewById(R.id.qbank_report_share_ll_ability)
        qbank_report_share_rv_ability_list = v.findViewById(R.id.qbank_report_share_rv_ability_list)

        qbank_report_share_ll_point = v.findViewById(R.id.qbank_report_share_ll_point)
        qbank_report_share_rv_point_list = v.findViewById(R.id.qbank_report_share_rv_point_list)

        qbank_report_share_ll_grasp = v.findViewById(R.id.qbank_report_share_ll_grasp)
        qbank_report_share_rv_grasp_list = v.findViewById(R.id.qbank_report_share_rv_grasp_list)

        qbank_report_share_acv_answer_card = v.findViewById(R.id.qbank_report_share_acv_answer_card)

        qbank_report_share_rl_curve = v.findViewById(R.id.qbank_report_share_rl_curve)
        qbank_report_share_tv_curve = v.findViewById(R.id.qbank_report_share_tv_curve)
        qbank_report_share_lc_curve = v.findViewById(R.id.qbank_report_share_lc_curve)

        initData()

    }

    /**
     * The first when block fills the summary for the given source. The header, the section when
     * block and the answer card then run for every source.
     */
    private fun initData() {

        // summary block, depending on the paper source
        when (paperSource) {
            // Score-style summary. The grade gets the 分 suffix, the ranking shows the overcome
            // percentage, and the centre slot shows the site-wide average score.
            3, 5, 16 -> {
                ll_grade!!.visibility = View.VISIBLE
                ll_right_num!!.visibility = View.INVISIBLE
                tv_grade!!.text = AccuracyFormatUtils.format(titlesReport!!.correct)
                tv_f!!.text = "分"
                iv_df!!.setImageResource(R.drawable.nqbank_share_report_pf)
                tv_ranking!!.visibility = View.VISIBLE
                tv_ranking!!.text = "已击败考生:  " + AccuracyFormatUtils.format(titlesReport!!.overcome) + "%"

                tv_difficult!!.text = "试题难度：" + titlesReport!!.difficulty
                tv_q_num!!.text = "" + titlesReport!!.count

                tv_exam_point_text!!.text = "全站平均得分"
                tv_exam_point!!.text = AccuracyFormatUtils.format(titlesReport!!.avgCorrect)
                tv_use_time!!.text = TimeFormatter.formatDuration(titlesReport!!.totleTime)

            }
            // Percentage-style summary. It is the same as the score branch except for the %
            // suffix, a different icon, and the average-accuracy label in the centre slot.
            2, 18, 1 -> {
                ll_grade!!.visibility = View.VISIBLE
                ll_right_num!!.visibility = View.INVISIBLE
                tv_grade!!.text = AccuracyFormatUtils.format(titlesReport!!.correct)
                tv_f!!.text = "%"
                iv_df!!.setImageResource(R.drawable.nqbank_share_report_zq)

                tv_ranking!!.visibility = View.VISIBLE
                tv_ranking!!.text = "已击败考生:  " + AccuracyFormatUtils.format(titlesReport!!.overcome) + "%"

                tv_difficult!!.text = "试题难度：" + titlesReport!!.difficulty
                tv_q_num!!.text = "" + titlesReport!!.count

                tv_exam_point_text!!.text = "平均正确率"
                tv_exam_point!!.text = AccuracyFormatUtils.format(titlesReport!!.avgCorrect)
                tv_use_time!!.text = TimeFormatter.formatDuration(titlesReport!!.totleTime)
            }
            // Count-style summary. The grade block is hidden and right/total counts show instead,
            // for example 7 of 10. The centre slot shows the point count.
            10, 4, 21, 12, 22, 19 -> {
                ll_grade!!.visibility = View.INVISIBLE
                ll_right_num!!.visibility = View.VISIBLE
                tv_right_num!!.text = "" + titlesReport!!.rightCount
                tv_total_num!!.text = "" + titlesReport!!.count
                iv_df!!.setImageResource(R.drawable.nqbank_share_report_zdt)
                tv_ranking!!.visibility = View.GONE

                tv_difficult!!.text = "试题难度：" + titlesReport!!.difficulty
                tv_q_num!!.text = "" + titlesReport!!.count

                tv_exam_point_text!!.text = "考点数量"
                tv_exam_point!!.text = titlesReport!!.pointCount.toString() + ""
                tv_use_time!!.text = TimeFormatter.formatDuration(titlesReport!!.totleTime)
            }
            // Same as the percentage summary but without a ranking, and ll_center is GONE, so the
            // average slot does not take up space.
            8, 20 -> {
                ll_grade!!.visibility = View.VISIBLE
                ll_right_num!!.visibility = View.INVISIBLE
                tv_grade!!.text = AccuracyFormatUtils.format(titlesReport!!.correct)
                tv_f!!.text = "%"
                iv_df!!.setImageResource(R.drawable.nqbank_share_report_zq)

                tv_ranking!!.visibility = View.GONE

                tv_difficult!!.text = "试题难度：" + titlesReport!!.difficulty
                tv_q_num!!.text = "" + titlesReport!!.count
                ll_center!!.visibility = View.GONE
                tv_use_time!!.text = TimeFormatter.formatDuration(titlesReport!!.totleTime)
            }
            // This is a count-style summary with no ranking and no centre slot.
            24 -> {
                ll_grade!!.visibility = View.INVISIBLE
                ll_right_num!!.visibility = View.VISIBLE
                tv_right_num!!.text = "" + titlesReport!!.rightCount
                tv_total_num!!.text = "" + titlesReport!!.count
                iv_df!!.setImageResource(R.drawable.nqbank_share_report_zdt)
                tv_ranking!!.visibility = View.GONE
                ll_center!!.visibility = View.GONE

                tv_difficult!!.text = "试题难度：" + titlesReport!!.difficulty
                tv_q_num!!.text = "" + titlesReport!!.count
                tv_use_time!!.text = TimeFormatter.formatDuration(titlesReport!!.totleTime)
            }
            // Source 9 shows a score tinted purple. tv_ranking shows the rank out of totleNum with
            // an icon, difficulty is hidden and iv_btn_look is shown. tv_exam_point_text keeps its
            // layout text.
            9 -> {
                iv_df!!.visibility = View.VISIBLE
                ll_grade!!.visibility = View.VISIBLE
                tv_grade!!.text = AccuracyFormatUtils.format(titlesReport!!.correct)
                tv_f!!.text = "分"
                tv_grade?.setTextColor(Color.parseColor("#7F5AF6"))
                tv_f?.setTextColor(Color.parseColor("#7F5AF6"))
                ll_right_num!!.visibility = View.INVISIBLE

                tv_ranking!!.text = "排名 " + titlesReport!!.ranking + "  ·  共 " + titlesReport!!.totleNum
                val drawable = mContext.getResources().getDrawable(R.drawable.nqbank_mock_share_f2_pm2x)
                tv_ranking!!.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                // The padding value is in raw pixels, not dp.
                tv_ranking!!.compoundDrawablePadding = 4

                tv_difficult!!.visibility = View.GONE
                iv_btn_look!!.visibility = View.VISIBLE

                tv_q_num!!.text = "" + titlesReport!!.count
                tv_exam_point!!.text = titlesReport!!.pointCount.toString() + ""
                tv_use_time!!.text = TimeFormatter.formatDuration(titlesReport!!.totleTime)
            }
        }

        qbank_report_share_tv_name!!.text = AppInfo.skuName + "测评报告"
        qbank_report_share_tv_user_name!!.text = "@" + UserInfo.userName
        qbank_report_share_tv_paper_name!!.text = getPaperSourceName()
        qbank_report_share_tv_time!!.text = "交卷时间：" + TimeUtils.millis2String(titlesReport!!.recordTime)

        // This has to run before any setLineChartData call because it assigns the lateinit xAxis
        // and leftAxis.
        setLineChartProperty()
        when (paperSource) {
            // Source 1 only gets the accuracy curve, and only when correctArr has at least one
            // entry. This guard also keeps computerMaxY from reading index 0 of an empty list.
            1 -> if (titlesReport!!.correctArr == null || titlesReport!!.correctArr.size <= 0) {
            } else {
                qbank_report_share_rl_curve!!.visibility = View.VISIBLE
                qbank_report_share_tv_curve?.text = "正确率曲线"
                setLineChartData(titlesReport!!.correctArr, false)
            }
            // The ability list is skipped for source 4 and the curve is skipped for source 24.
            // Each of the other listed sources can show both, as long as pointInfos and correctArr
            // are not empty.
            2, 4, 8, 10, 12, 24, 19, 20, 21, 22 -> {
                //能力值
                if (titlesReport!!.pointInfos != null && titlesReport!!.pointInfos.size > 0 && paperSource != 4) {
                    qbank_report_share_ll_ability!!.visibility = View.VISIBLE
                    powerAdapter = QbankReportPowerAdapter()
                    qbank_report_share_rv_ability_list!!.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
                    qbank_report_share_rv_ability_list!!.adapter = powerAdapter
                    qbank_report_share_rv_ability_list!!.isNestedScrollingEnabled = false
                    powerAdapter!!.setNewData(titlesReport!!.pointInfos)
                }

                //曲线图
                if (titlesReport!!.correctArr != null && titlesReport!!.correctArr.size > 0 && paperSource != 24
                    ) {
                    qbank_report_share_rl_curve!!.visibility = View.VISIBLE
                    qbank_report_share_tv_curve?.text = "正确率曲线"
                    setLineChartData(titlesReport!!.correctArr, false)
                }

            }
            // Sources in this group show the point distribution. Only source 18 also shows the
            // grasp list. The curve here plots scores, so isscore is true and the title reads
            // 得分曲线.
            3, 5, 16, 18 -> {
                //考点分布
                if (titlesReport!!.pointInfos != null && titlesReport!!.pointInfos.size > 0) {
                    qbank_report_share_ll_point!!.visibility = View.VISIBLE
                    knowOneAdapter = QbankReportKnowOneAdapter()
                    knowOneAdapter!!.isExpansion = true
                    qbank_report_share_rv_point_list!!.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
                    qbank_report_share_rv_point_list!!.adapter = knowOneAdapter
                    qbank_report_share_rv_point_list!!.isNestedScrollingEnabled = false
                    knowOneAdapter!!.setpaperSource(paperSource)
                    knowOneAdapter!!.updateData(titlesReport!!.pointInfos)
                }

                //掌握情况
                if (paperSource == 18 && titlesReport!!.pointInfosForAi != null) {
                    qbank_report_share_ll_grasp!!.visibility = View.VISIBLE
                    graspAdapter = QbankReportGraspAdapter()
                    qbank_report_share_rv_grasp_list!!.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
                    qbank_report_share_rv_grasp_list!!.adapter = graspAdapter
                    qbank_report_share_rv_grasp_list!!.isNestedScrollingEnabled = false
                    graspAdapter!!.setNewData(titlesReport!!.pointInfosForAi)
                }

                //曲线图
                if (titlesReport!!.correctArr != null && titlesReport!!.correctArr.size > 0) {
                    qbank_report_share_rl_curve!!.visibility = View.VISIBLE
                    qbank_report_share_tv_curve?.text = "得分曲线"
                    setLineChartData(titlesReport!!.correctArr, true)
                }
            }
        }

        // When no branch above made the curve visible, the answer card gets new layout params. Top
        // and bottom margins are 7dp and 25dp, and the right margin is 5 raw pixels.
        if (qbank_report_share_rl_curve?.visibility == View.GONE) {
            val clp = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            clp.setMargins(0,
                SizeUtils.dp2px(7f),
                5,
                SizeUtils.dp2px(25f)
            )
            qbank_report_share_acv_answer_card?.layoutParams = clp
        }
        qbank_report_share_acv_answer_card?.setPaperStatus(100)
        // The answer card is filled for every paper source, whatever the when blocks above chose.
        qbank_report_share_acv_answer_card?.setCardDataReport(titlesReport!!.answerSheetList)

    }

    /**
     * This styles the chart without giving it data. If the chart never receives data, it shows the
     * no-data text instead.
     */
    fun setLineChartProperty() {
        qbank_report_share_lc_curve.setGridBackgroundColor(Color.TRANSPARENT)

        // no description text
        qbank_report_share_lc_curve.setTouchEnabled(false)
        qbank_report_share_lc_curve.description.isEnabled = false

        // 设置底部偏移
        qbank_report_share_lc_curve.setExtraBottomOffset(12f)

        // enable scaling and dragging
        qbank_report_share_lc_curve.setPinchZoom(true)

        qbank_report_share_lc_curve.setNoDataText("暂无数据")

        // x axis at the bottom with 5 fixed labels
        xAxis = qbank_report_share_lc_curve.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setTextSize(12f)
        xAxis.setTextColor(mContext.resources.getColor(com.evdanix.qbank.R.color.qbank_daynight_report_09))
        xAxis.setDrawGridLines(false)
        xAxis.setDrawAxisLine(false)
        xAxis.setAxisLineWidth(0f)
        xAxis.setGridColor(Color.WHITE)
        // The x range is fixed at 1 to 5 with exactly five labels. setLineChartData places entry i
        // at x = i + 1, so the first five points line up with labels 1 through 5.
        xAxis.setAxisMinimum(1f)
        xAxis.setAxisMaximum(5f)
        xAxis.setAvoidFirstLastClipping(true)
        xAxis.setSpaceMin(10f)
        xAxis.setSpaceMax(10f)
        xAxis.setLabelCount(5, true)

        leftAxis = qbank_report_share_lc_curve.axisLeft
        leftAxis.setDrawAxisLine(false)
        leftAxis.setDrawGridLines(true)
        leftAxis.setTextColor(Color.TRANSPARENT)
        leftAxis.setDrawLabels(false)
        leftAxis.setSpaceTop(30f)
        // Forcing six evenly spaced grid lines from 0 to the maximum set in setLineChartData gives
        // 0, 20, 40, 60, 80, 100 when that maximum is 100. A maximum of 200 gives 0, 40 and so on
        // up to 200.
        leftAxis.setLabelCount(6, true)//设置绘制6条线
        leftAxis.setDrawZeroLine(true)
        leftAxis.setDrawTopYLabelEntry(false)
        leftAxis.setZeroLineColor(mContext.resources.getColor(com.evdanix.qbank.R.color.qbank_c_cfcfcf))
        leftAxis.enableGridDashedLine(10f, 10f, 0f)
        leftAxis.setAxisMinimum(0f)

        val rightAxis = qbank_report_share_lc_curve.axisRight
        rightAxis.isEnabled = false
        val mLegend = qbank_report_share_lc_curve.legend
        mLegend.isEnabled = false
    }

    // Sorts rateList by correct in descending order (in place) and derives the y axis maximum, at least 100
    fun computerMaxY(rateList: List<ReportEntity.Correc>): Float {
        // The nested loops swap only the correct values between elements and leave the objects in
        // place. Checking every (i, j) pair with a greater-than test leaves the values in
        // descending order, so index 0 holds the largest.
        for (i in rateList.indices) {
            for (j in rateList.indices) {
                if (rateList[i].correct > rateList[j].correct) {
                    val temp = rateList[i].correct
                    rateList[i].correct = rateList[j].correct
                    rateList[j].correct = temp

                }
            }
        }

        // Needs at least one element. Worked examples: a maximum of 80 or 100 gives 100, 150 gives
        // 1 + 1 = 2 hundreds, so 200, and 200 gives exactly 2 hundreds, so 200.
        return if (rateList[0].correct.toDouble() <= 100) {
            100f
        } else {
            (rateList[0].correct / 100f).toInt().toFloat().let {
                100f * if (rateList[0].correct % 100f > 0) {
                    it + 1
                } else {
                    it
                }
            }
        }
    }

    /**
     * Both axes are lateinit and are assigned only in setLineChartProperty. Reading either one
     * before that throws UninitializedPropertyAccessException.
     */
    lateinit var leftAxis: YAxis
    lateinit var xAxis: XAxis
    fun setLineChartData(rateList: List<ReportEntity.Correc>, isscore: Boolean) {
        val yVals1 = ArrayList<Entry>()
        for (i in rateList.indices) {
            // x starts at 1 to match the x axis minimum. The entries are built before computerMaxY
            // reorders the correct values, so the plotted points keep the list's original order.
            val `val` = Entry(i + 1f, rateList[i].correct)
            yVals1.add(`val`)
        }
        if (leftAxis != null) {
            // Sets the y maximum to a multiple of 100 that is at least 100 and covers the largest
            // value, so the six grid lines stay evenly spaced.
            leftAxis.setAxisMaximum(computerMaxY(rateList))
        }
        //判断数据源
        val set1: LineDataSet
        // Each inflated view has a new chart and initData calls this at most once, so the else
        // branch is the path taken. If the chart already holds a data set, only a refresh is sent
        // and yVals1 is not attached.
        if (qbank_report_share_lc_curve.data != null && qbank_report_share_lc_curve.data.getDataSetCount() > 0) {
            qbank_report_share_lc_curve.data.notifyDataChanged()
            qbank_report_share_lc_curve.notifyDataSetChanged()
        } else {
            // create a dataset and give it a type
            set1 = LineDataSet(yVals1, "DataSet 1")

            set1.axisDependency = YAxis.AxisDependency.LEFT
            set1.setColor(mContext.resources.getColor(com.evdanix.qbank.R.color.qbank_daynight_report_15))
            set1.setCircleColor(mContext.resources.getColor(com.evdanix.qbank.R.color.qbank_daynight_report_03))
            set1.setLineWidth(1f)
            set1.setCircleRadius(2.5f)
            val data = LineData(set1)
            data.setValueTextColor(mContext.resources.getColor(com.evdanix.qbank.R.color.qbank_daynight_report_05))
            data.setValueTextSize(12f)

            // set data
            if (isscore) {
                // The score formatter prints the whole value with one decimal and the 分 suffix, so
                // 85 is drawn as 85.0分. The non-score path uses ChartValueFormatter.
                data.setValueFormatter(StackedValueFormatter(true, "分", 1))
            } else {
                data.setValueFormatter(ChartValueFormatter())
            }
            qbank_report_share_lc_curve.data = data
            qbank_report_share_lc_curve.invalidate()
        }
    }

    /**
     * Assumes getReportShareView has run. Otherwise the lateinit chart access throws before the
     * cache is cleared.
     */
    fun onDestroy() {
        qbank_report_share_acv_answer_card?.destroy()
        if (qbank_report_share_lc_curve != null) {
            qbank_report_share_lc_curve.destroyDrawingCache()
        }
    }

    /**
     * Builds the paper label shown under the user name. Named types append the report name, so
     * source 2 with name X gives 章节测试：X. Sources 1, 4, 12 and 18 use a fixed label, and any other
     * code gives an empty string.
     */
    fun getPaperSourceName(): String{
        return when (paperSource) {
            1 -> "家庭作业"
            2 -> "章节测试："+titlesReport!!.name
            3 -> "历年真题卷："+titlesReport!!.name
            4 -> "每日一练"
            5 -> "内部押题卷："+titlesReport!!.name
            8 -> "专项练习："+titlesReport!!.name
            9 -> "模考大赛："+titlesReport!!.name
            10, 21 -> "考点练习："+titlesReport!!.name
            12 -> "刷刷题"
            16 -> "绝密押题卷："+titlesReport!!.name
            18 -> "AI家庭作业"
            19, 22 -> "定制化练习："+titlesReport!!.name
            20 -> "题型集训："+titlesReport!!.name
            24 -> "练习类型："+titlesReport!!.name
            else -> ""
        }
    }

    companion object {

        /**
         * Measures the view at a 375dp width with unbounded height, then lays it out.
         * width and height are not used.
         */
        fun layoutView(v: View?, width: Int, height: Int) {
            // The width is 375dp converted to pixels. Because the mode is EXACTLY, the view is
            // measured at that width.
            val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                SizeUtils.dp2px(375f),
                View.MeasureSpec.EXACTLY
            )
            // An UNSPECIFIED height with size 0 lets the view report its full content height, so a
            // long report is measured at full length instead of being clipped.
            val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                0,
                View.MeasureSpec.UNSPECIFIED
            )
            // Throws if v is null. The measured width is fixed by the EXACTLY spec, and the height
            // comes from the content.
            v!!.measure(widthMeasureSpec, heightMeasureSpec)
            // Places the view at the origin with its measured size, which gives a detached view
            // real bounds to draw into.
            v.layout(0, 0, v.measuredWidth, v.measuredHeight)
        }
    }

}
