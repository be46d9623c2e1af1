/*
 * Renders one ClassMockExam as a card with an exam section and a live-class section, and turns
 * taps into calls on OpenMockExamViewListener. The constructor inflates the layout once, and
 * bindclassMockExamAndListener stores the exam and listener before bindclassMockExam2View fills
 * the title and both sections and wires the click handlers. The exam and live buttons are
 * dispatched by comparing their current text with the same literal labels that the render methods
 * write, so those strings link rendering to click routing. All four tap targets accept at most one
 * tap per second.
 */
package com.evdanix.mock.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.evdanix.mock.entity.ClassMockExam
import com.evdanix.tool_core.helper.TimeHelper
import com.evdanix.tool_core.utils.CommonUtils2
import com.evdanix.tool_core.utils.DateUtils2
import com.evdanix_mock.R
import kotlinx.android.synthetic.main.mock_view_open_mock_exam_layout.view.*
import yi.ViewClicks
import java.util.concurrent.TimeUnit

class OpenMockExamView : FrameLayout {

    /**
     * Fonts are loaded from assets once per view instance, when it is constructed: bold for span
     * labels, midium for span values and regular for the title.
     */
    private var typefaceBold: Typeface =
        Typeface.createFromAsset(context.assets, "fonts/dinpro_bold.otf")
    private var typefaceMidium: Typeface =
        Typeface.createFromAsset(context.assets, "fonts/dinpro_midium.otf")
    private var typefaceRegular: Typeface =
        Typeface.createFromAsset(context.assets, "fonts/DINPro-Regular.otf")

    /**
     * Black colours the label part of each span and gray colours the value part.
     */
    private val fontBlackColor = ColorUtils.getColor(R.color.cl_000000)
    private val fontGrayColor = ColorUtils.getColor(R.color.cl_414243)

    /**
     * Stays null until bindclassMockExamAndListener runs, and bindclassMockExam2View returns early
     * while it is null.
     */
    private var classMockExam: ClassMockExam? = null
    private var openMockExamViewListener: OpenMockExamViewListener? = null

    /**
     * Each callback receives the bound exam, and which one fires depends on the label currently
     * shown on the tapped button.
     */
    interface OpenMockExamViewListener {
        fun signUpExam(classMockExam: ClassMockExam)
        fun waitExam(classMockExam: ClassMockExam)
        fun immediateExam(classMockExam: ClassMockExam)
        fun continueExam(classMockExam: ClassMockExam)
        fun viewReport(classMockExam: ClassMockExam)
        fun goToPdf(classMockExam: ClassMockExam)
        fun waitLiving(classMockExam: ClassMockExam)
        fun goToLiving(classMockExam: ClassMockExam)
        fun playbackVideo(classMockExam: ClassMockExam)
        fun goToPhb(classMockExam: ClassMockExam)
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Inflating with a null root drops the layout_ attributes of the XML root, so addView
        // gives the child FrameLayout's default match_parent size.
        val mockExamView =
            LayoutInflater.from(context).inflate(R.layout.mock_view_open_mock_exam_layout, null)
        addView(mockExamView)
    }

    /**
     * The synthetic view lookups used during binding depend on the constructor having already
     * inflated and added the layout.
     */
    fun bindclassMockExamAndListener(
        classMockExam: ClassMockExam,
        openMockExamViewListener: OpenMockExamViewListener
    ) {
        this.classMockExam = classMockExam
        this.openMockExamViewListener = openMockExamViewListener
        bindclassMockExam2View()
        invalidate()
    }

    private fun bindclassMockExam2View() {
        // Captures a non-null local copy, which the click lambdas below close over, while the
        // listener is read from the field only when a tap arrives.
        val classMockExam = this@OpenMockExamView.classMockExam ?: return
        //标题显示
        initMockExamTitle(classMockExam)
        //内容显示
        initMockExamContent(classMockExam)
        //题库按钮点击
        ViewClicks.clicks(tv_mock_qbank_btn)
            .throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe {
                openMockExamViewListener?.apply {
                    // The labels must match, character for character, the ones set in
                    // initMockQbankContent; any other text makes the tap do nothing.
                    when (tv_mock_qbank_btn.text) {
                        "报名考试" -> signUpExam(classMockExam)
                        "等待考试" -> waitExam(classMockExam)
                        "立即考试" -> immediateExam(classMockExam)
                        "继续考试" -> continueExam(classMockExam)
                        "查看报告" -> viewReport(classMockExam)
                        else -> {}
                    }
                }
            }
        //pdf点击
        ViewClicks.clicks(tv_mock_pdf_btn)
            .throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe { openMockExamViewListener?.goToPdf(classMockExam) }
        //直播btn点击
        ViewClicks.clicks(tv_mock_living_btn)
            .throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe {
                openMockExamViewListener?.apply {
                    // The labels must match the ones chosen by the states switch in
                    // initMockLivingContent.
                    when (tv_mock_living_btn.text) {
                        "未开始" -> waitLiving(classMockExam)
                        "正在直播" -> goToLiving(classMockExam)
                        "回放" -> playbackVideo(classMockExam)
                        else -> {}
                    }
                }
            }
        //排行榜点击
        ViewClicks.clicks(ll_mock_phb)
            .throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe { openMockExamViewListener?.goToPhb(classMockExam) }

    }

    private fun initMockExamTitle(classMockExam: ClassMockExam) {
        tv_mock_title.typeface = typefaceRegular
        tv_mock_title.text = classMockExam.name
    }

    private fun initMockExamContent(classMockExam: ClassMockExam) {
        // The divider is shown only when both the exam section and the live section are visible;
        // hiding either one sets this flag.
        var isHideLine = false
        //设置题库
        if (classMockExam.paperId == 0L) {
            // A paperId of 0L hides the exam section and skips filling its texts.
            cl_mock_content_top.visibility = View.GONE
            isHideLine = true
        } else {
            cl_mock_content_top.visibility = View.VISIBLE
            initMockQbankContent(classMockExam)
        }
        //设置直播
        if (classMockExam.authorityUserId == 0) {
            // An authorityUserId of 0 hides the live section and skips filling it.
            cl_mock_content_bottom.visibility = View.GONE
            isHideLine = true
        } else {
            cl_mock_content_bottom.visibility = View.VISIBLE
            initMockLivingContent(classMockExam)
        }
        v_mock_content_line.visibility = if (isHideLine) View.GONE else View.VISIBLE
        // The reservation count is set whether or not either section is visible.
        tv_mock_yuyue_count.text = "${classMockExam.appointmentNum}人已预约"
    }

    private fun initMockLivingContent(classMockExam: ClassMockExam) {
        val classDate = classMockExam.classDate
        // Only month and day are shown, while the time range comes from the separate start and end
        // fields.
        val liveDate = DateUtils2.formatDate(classDate, "MM月dd日")
        var spanUtils = SpanUtils.with(tv_mock_living_date)
            .append("直播日期 :  ")
            .setTypeface(typefaceBold)
            .setForegroundColor(fontBlackColor)
            .append("$liveDate")
            .setTypeface(typefaceMidium)
            .setForegroundColor(fontGrayColor)
        // create() builds the styled text and writes it into the TextView passed to with().
        spanUtils.create()
        //直播时间
        spanUtils = SpanUtils.with(tv_mock_living_cost_time)
            .append("直播时间 :  ")
            .setTypeface(typefaceBold)
            .setForegroundColor(fontBlackColor)
            .append("${classMockExam.classStartTime}-${classMockExam.classEndTime}")
            .setTypeface(typefaceMidium)
            .setForegroundColor(fontGrayColor)
        spanUtils.create()
        //pdf的相关设置
        val states = classMockExam.states
        // The PDF button is hidden when states is 0 or 1 or when pptUrl is empty, so it shows only
        // for other states that have a URL.
        if (states == 0 || 1 == states || !CommonUtils2.isNotEmpty(classMockExam.pptUrl)) {
            tv_mock_pdf_btn.visibility = View.GONE
            //date margin
            var layoutParams = tv_mock_living_date.layoutParams as ConstraintLayout.LayoutParams
            // Without the PDF button, the date and time rows get 25dp outer margins instead of
            // 28.5dp; the casts assume both views sit in a ConstraintLayout.
            layoutParams.topMargin = SizeUtils.dp2px(25f)
            // Reassigning the params makes the view request a new layout, so the changed margin
            // takes effect.
            tv_mock_living_date.layoutParams = layoutParams
            //cost margin
            layoutParams =
                tv_mock_living_cost_time.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.bottomMargin = SizeUtils.dp2px(25f)
            tv_mock_living_cost_time.layoutParams = layoutParams
        } else {
            tv_mock_pdf_btn.visibility = View.VISIBLE
            //date margin
            var layoutParams = tv_mock_living_date.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topMargin = SizeUtils.dp2px(28.5f)
            tv_mock_living_date.layoutParams = layoutParams
            //cost margin
            layoutParams =
                tv_mock_living_cost_time.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.bottomMargin = SizeUtils.dp2px(28.5f)
            tv_mock_living_cost_time.layoutParams = layoutParams
        }
        // states 0 gives "未开始", 1 gives "正在直播" and any other value gives "回放", with a matching
        // background for each.
        when (classMockExam.states) {
            0 -> {
                tv_mock_living_btn.text = "未开始"
                tv_mock_living_btn.setBackgroundResource(R.drawable.mock_shape_radius_17_dadada)
            }
            1 -> {//直播中
                tv_mock_living_btn.text = "正在直播"
                tv_mock_living_btn.setBackgroundResource(R.drawable.mock_shape_radius_17_fccf60)
            }
            else -> {
                tv_mock_living_btn.text = "回放"
                tv_mock_living_btn.setBackgroundResource(R.drawable.mock_shape_radius_17_ddc6a0)
            }
        }
    }

    private fun initMockQbankContent(classMockExam: ClassMockExam) {
        //开考时间
        val startDate = DateUtils2.formatDate(classMockExam.examStartTime, "MM月dd日")
        // Both strings come from examStartTime, which puts date and clock time on one line.
        val starTime = DateUtils2.formatDate(classMockExam.examStartTime, "HH:mm")
        var spanUtils = SpanUtils.with(tv_mock_start_date)
            .append("开考时间 :  ")
            .setTypeface(typefaceBold)
            .setForegroundColor(fontBlackColor)
            .append("$startDate")
            .setTypeface(typefaceMidium)
            .setForegroundColor(fontGrayColor)
            .append(" $starTime")
            .setTypeface(typefaceMidium)
            .setForegroundColor(fontGrayColor)
        spanUtils.create()
        // 考试时长
        val endDate = classMockExam.examEndTime
        val startTime = classMockExam.examStartTime
        // The difference is treated as milliseconds and truncated to whole minutes, so 5,459,000
        // ms becomes 5459 seconds and then 90 minutes.
        val costTime = (endDate - startTime) / 1000 / 60
        spanUtils = SpanUtils.with(tv_mock_cost_time)
            .append("考试时长 :  ")
            .setTypeface(typefaceBold)
            .setForegroundColor(fontBlackColor)
            .append("${costTime}分钟")
            .setTypeface(typefaceMidium)
            .setForegroundColor(fontGrayColor)
        spanUtils.create()
        //立即考试按钮
        tv_mock_qbank_btn.text = if (TimeHelper.currentTime() < classMockExam.examStartTime) {
            // Before the start time, the label is "报名考试" only when states is 0 or 1 and
            // isAppointment is 0; otherwise it is "等待考试".
            if (listOf(0, 1).contains(classMockExam.states) && classMockExam.isAppointment == 0) "报名考试" else "等待考试"
        } else {
            // At or after the start time, the label depends on the attached record, and with no
            // record it falls back to "立即考试".
            val record = classMockExam.classMockExamRecordBean
            if (record != null) {
                when (record.state) {
                    // Record state 2 or 4 gives "继续考试", 100 gives "查看报告" and every other state
                    // gives "立即考试".
                    2, 4 -> "继续考试"
                    100 -> "查看报告"
                    else -> "立即考试"
                }
            } else {
                "立即考试"
            }
        }
    }
}
