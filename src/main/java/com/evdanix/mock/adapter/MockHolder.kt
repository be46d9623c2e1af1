/*
 * Binds one mock-exam row in a RecyclerView list. update() is the entry point: it looks up the
 * row's views, shows the score as digit images once the report is complete, then fills the exam
 * block through setMockView and the live-lesson block through setLivingView. Each block hides
 * itself, and the shared middle_line divider, when its own conditions fail. Clicks show a toast,
 * go to exam or report screens through MockExamReportHelper, open live or replay through the
 * MockHelper callback, or post a ClickCourseWareEvent on the event bus. Because RecyclerView
 * reuses holders, most branches set visibility, text and click handlers explicitly instead of
 * relying on the previous item's state.
 */
package com.evdanix.mock.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.evdanix.mock.dialog.MockShareDialog
import com.evdanix.mock.entity.ClassMockExamsBean
import com.evdanix.mock.entity.OpenMockExamBean
import com.evdanix.mock.other.ClickCourseWareEvent
import com.evdanix.mock.other.IsShareCallBack
import com.evdanix.mock.utils.MockExamReportHelper
import com.evdanix.module_frame.mock.MockHelper
import com.evdanix.textdown.TextDownBean
import com.evdanix.tool_core.base.BaseClickListener
import com.evdanix.tool_core.helper.EventBusHelper
import com.evdanix.tool_core.helper.ImageHelper
import com.evdanix.tool_core.helper.StatisticsHelper
import com.evdanix.tool_core.helper.TimeHelper
import com.evdanix.tool_core.helper.ToastHelper
import com.evdanix.tool_core.helper.ViewClickHelper
import com.evdanix.tool_core.net.BaseModel
import com.evdanix.tool_core.net.MVPModelCallbacks
import com.evdanix.tool_core.utils.CommonUtils2
import com.evdanix.tool_core.utils.DateUtils2
import com.evdanix_mock.R
import com.facebook.drawee.view.SimpleDraweeView
import sharerecord.AppConfig
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Holds one row's views. mockType is fixed for each holder: setMockView uses it to decide whether
 * a paper whose record paperState is not 3 is blocked, and it is passed on to
 * MockExamReportHelper.
 */
class MockHolder(
    var activity: FragmentActivity?,
    var itemView: View,
    /**
     * 模考类型
     */
    var mockType: Int
) : RecyclerView.ViewHolder(itemView) {

    /**
     * 整个直播与直播回放的区域
     */
    private var rl_living_layout: RelativeLayout? = null
    /**
     * 直播状态 直播还是回放
     */
    private var tv_living_state: TextView? = null
    /**
     * 直播状态图片
     */
    private var iv_living_state: SimpleDraweeView? = null
    /**
     * 点击直播状态块
     */
    private var ll_living_state: LinearLayout? = null
    /**
     * 直播时间
     */
    private var tv_living_time: TextView? = null
    /**
     * Shown only when redpackNotice is 1. Its click is forwarded to clickListener, with this view
     * as the argument.
     */
    private var iv_living_red_envelope: ImageView? = null

    /**
     * 模拟考试区域
     */
    private var rl_exam_layout: RelativeLayout? = null
    /**
     * 考试状态文字
     */
    private var tv_exam_state: TextView? = null
    /**
     * 考试状态图片
     */
    private var iv_exam_state: ImageView? = null
    /**
     * 点击考试事件  考试状态块
     */
    private var ll_exam_state: LinearLayout? = null

    /**
     * 查看排名块
     */
    private var ll_exam_rank: LinearLayout? = null

    /**
     * 模拟考试时间
     */
    private var tv_exam_time: TextView? = null

    /**
     * Shows the exam name, or the fixed fallback text when the name is empty or the bean is null.
     */
    private var tv_exam_name: TextView? = null

    /**
     * The three integer-digit images are filled from the score's integer part. The hundreds image
     * is hidden for scores below 100, and the tens image for scores below 10.
     */
    private var iv_hundred: ImageView? = null //百位
    private var iv_ten: ImageView? = null //十位
    private var iv_one: ImageView? = null //个位
    private var iv_spot: ImageView? = null //小数点
    private var iv_decimal: ImageView? = null //十分位
    /**
     * The score block is visible only when the record's paperState is 3, its state is 100 and the
     * current time has reached examEndTime.
     */
    private var ll_score: LinearLayout? = null

    /**
     * Toggled opposite to ll_score: hidden while the score is shown and visible otherwise.
     */
    private var view_middle_driving: View? = null
    /**
     * The top separator area, hidden when update receives isGoneTopLine = true.
     */
    private var view_driving: LinearLayout? = null
    /**
     * The divider between the exam and live blocks. update makes it visible first, and then the
     * exam block, the live block or setLivingView can hide it, so any step that hides it must come
     * after that reset.
     */
    private var middle_line: View? = null
    /**
     * 直播标题文字
     */
    private var tv_living: TextView? = null

    /**
     * 模拟考试标题文字
     */
    private var tv_exam: TextView? = null


    /**
     * The courseware button. setMockCWareState shows it only for a non-empty pptUrl that ends in
     * ".pdf".
     */
    private var ll_course_textbook: LinearLayout? = null

    private var iv_course_textbook: SimpleDraweeView? = null

    private var view_top_line: View? = null

    /**
     * Replaced on every update call. The red-envelope handler reads this field at click time, so
     * it reaches the listener from the most recent bind.
     */
    var clickListener: BaseClickListener? = null
    /**
     * 初始化所有控件
     */
    private fun initView(currentItemView: View) {
        middle_line =
            currentItemView.findViewById(R.id.middle_line)
        rl_living_layout =
            currentItemView.findViewById<View>(R.id.rl_living_layout) as RelativeLayout
        rl_exam_layout =
            currentItemView.findViewById(R.id.rl_exam_layout)
        ll_exam_state =
            currentItemView.findViewById<View>(R.id.ll_exam_state) as LinearLayout
        ll_living_state =
            currentItemView.findViewById<View>(R.id.ll_living_state) as LinearLayout
        tv_exam_time =
            currentItemView.findViewById<View>(R.id.tv_exam_time) as TextView
        tv_living_time =
            currentItemView.findViewById<View>(R.id.tv_living_time) as TextView
        tv_exam_state =
            currentItemView.findViewById<View>(R.id.tv_exam_state) as TextView
        tv_living_state =
            currentItemView.findViewById<View>(R.id.tv_living_state) as TextView
        iv_exam_state =
            currentItemView.findViewById<View>(R.id.iv_exam_state) as ImageView
        iv_living_state =
            currentItemView.findViewById<View>(R.id.iv_living_state) as SimpleDraweeView
        ll_exam_rank =
            currentItemView.findViewById<View>(R.id.ll_exam_rank) as LinearLayout
        tv_exam =
            currentItemView.findViewById<View>(R.id.tv_exam) as TextView
        tv_living =
            currentItemView.findViewById<View>(R.id.tv_living) as TextView
        iv_living_red_envelope =
            currentItemView.findViewById<View>(R.id.iv_living_red_envelope) as ImageView
        ll_score =
            currentItemView.findViewById<View>(R.id.ll_score) as LinearLayout
        tv_exam_name =
            currentItemView.findViewById<View>(R.id.tv_exam_name) as TextView
        iv_hundred = currentItemView.findViewById<View>(R.id.iv_hundred) as ImageView
        iv_ten = currentItemView.findViewById<View>(R.id.iv_ten) as ImageView
        iv_one = currentItemView.findViewById<View>(R.id.iv_one) as ImageView
        iv_spot = currentItemView.findViewById<View>(R.id.iv_spot) as ImageView
        iv_decimal = currentItemView.findViewById<View>(R.id.iv_decimal) as ImageView
        view_middle_driving =
            currentItemView.findViewById(R.id.view_middle_driving)
        view_top_line =
            currentItemView.findViewById(R.id.view_top_line)
        view_driving =
            currentItemView.findViewById(R.id.view_driving)

        ll_course_textbook =
            currentItemView.findViewById(R.id.ll_course_textbook)
        iv_course_textbook =
            currentItemView.findViewById(R.id.iv_course_textbook)
        iv_course_textbook?.setImageResource(R.drawable.mock_v3_0_schedule_courseware)

    }

    /**
     * 是否分享
     */
    private fun isShare(
        examBean: ClassMockExamsBean,
        mockType: Int,
        callBack: IsShareCallBack
    ) {
        //mockType为-1时直接继续
        if (mockType == -1) {
            callBack.goOn()
            return
        }
        // The server is asked about this openMockExamId. callBack.goOn is reached only through
        // onSuccess with a result of 1.
        AppConfig().isShare(examBean.openMockExamId, object : MVPModelCallbacks<Int> {
            override fun onException(basjeModel: BaseModel<Int>?) {

            }

            override fun onSuccess(integer: Int) {
                if (integer == 1) {
                    callBack.goOn()
                } else {
                    // For any other result, the exam's id, name and time fields are copied into an
                    // OpenMockExamBean, which is handed to the share dialog along with mockType +
                    // 2 (for example, mockType 0 gives 2). The caller's goOn is not called on this
                    // path.
                    val mockExamBean = OpenMockExamBean()
                    mockExamBean.openMockExamId = examBean.getOpenMockExamId()
                    mockExamBean.name = examBean.name
                    mockExamBean.examStartTime = examBean.examStartTime
                    mockExamBean.reportTime = examBean.reportTime
                    mockExamBean.classDate = examBean.classDate
                    mockExamBean.classStartTime = examBean.classStartTime
                    mockExamBean.classEndTime = examBean.classEndTime
                    MockShareDialog
                        .createMockShareDialog()
                        .setShareParams(
                            this@MockHolder.activity,
                            mockExamBean,
                            mockType + 2
                        )
                        .show(activity!!.supportFragmentManager, "")
                }
            }

            override fun onError(throwable: Throwable) {}
        })
    }
    /**
     * Maps a single digit from 0 to 9 to its digit drawable. Any other value matches no branch and
     * leaves the image view showing what it had before, so callers pass one digit at a time.
     */
    private fun setImageView(iv: ImageView,num: Int){
        when(num){
            0 ->{ iv.setImageResource(R.drawable.mock_v3_0_mockexam_zero)}
            1 ->{ iv.setImageResource(R.drawable.mock_v3_0_mockexam_one)}
            2 ->{ iv.setImageResource(R.drawable.mock_v3_0_mockexam_two)}
            3 ->{ iv.setImageResource(R.drawable.mock_v3_0_mockexam_three)}
            4 ->{ iv.setImageResource(R.drawable.mock_v3_0_mockexam_four)}
            5 ->{ iv.setImageResource(R.drawable.mock_v3_0_mockexam_five)}
            6 ->{ iv.setImageResource(R.drawable.mock_v3_0_mockexam_six)}
            7 ->{ iv.setImageResource(R.drawable.mock_v3_0_mockexam_seveb)}
            8 ->{ iv.setImageResource(R.drawable.mock_v3_0_mockexam_eight)}
            9 ->{ iv.setImageResource(R.drawable.mock_v3_0_mockexam_nine)}
        }
    }
    /**
     * 设置Living控件信息
     *
     * @param examBean bean
     * @param type     点击课件事件所需类型
     * @param skuId    所属的skuId
     */
    private fun setLivingView(
        examBean: ClassMockExamsBean,
        textDownMap: Map<Long, TextDownBean>,
        type: Int,
        isOpenMock: Boolean,
        skuId: Int
    ) {


        // The live block appears only when classDate and type are positive and both class times
        // are non-empty. Otherwise the state button, the middle divider and the whole block are
        // hidden, even though update made the block visible just before this call.
        if (examBean.classDate > 0 && examBean.type > 0 && CommonUtils2.isNotEmpty(
                examBean.classStartTime
            ) && CommonUtils2.isNotEmpty(
                examBean.classEndTime
            )
        ) {
            rl_living_layout?.visibility = View.VISIBLE
            ll_living_state?.visibility = View.VISIBLE
            if (examBean.redpackNotice == 1) {
                iv_living_red_envelope?.visibility = View.VISIBLE
                ViewClickHelper.setOnClick(
                    iv_living_red_envelope
                ) { clickListener?.onClick(iv_living_red_envelope) }
            } else {
                iv_living_red_envelope?.visibility = View.GONE
            }
            // states selects the button: 0 is not started (toast only), 1 is live and 2 is replay.
            // Any other value leaves the label, image and click handler from the row's previous
            // bind untouched.
            if (examBean.states == 0) {
                tv_living?.text = "直播讲解"
                tv_living?.setTextColor(0xFF333333.toInt())
                tv_living_state?.text = "未开始"
                ImageHelper.loadImage(
                    iv_living_state,
                    R.drawable.mock_ai_service_living_not_begun
                )
                ViewClickHelper.setOnClick(
                    ll_living_state
                ) { ToastHelper.showToast("直播未开始") }
            } else if (examBean.states == 1) {
                tv_living?.text = "直播讲解"
                tv_living?.setTextColor(0xFF333333.toInt())
                tv_living_state?.text = "直播"
                ImageHelper.loadImage(iv_living_state, R.drawable.mock_ai_service_living)
                ViewClickHelper.setOnClick(ll_living_state) {
                    // Checked at click time. Type 1 requires ccRoomId and type 2 requires
                    // genseeId. Any other type, or a missing id, ends in the failure toast.
                    if (((examBean.type == 1) && CommonUtils2.isNotEmpty(examBean.ccRoomId))
                        || ((examBean.type == 2) && CommonUtils2.isNotEmpty(examBean.genseeId))) {
                        toLiving(examBean, isOpenMock, skuId)
                    } else {
                        ToastHelper.showToastMessage("打开直播失败！")
                    }
                }

            } else if (examBean.states == 2) {
                tv_living?.text = "直播讲解"
                tv_living?.setTextColor(0xFF333333.toInt())
                tv_living_state?.text = "回放"
                ImageHelper.loadImage(
                    iv_living_state,
                    R.drawable.mock_ai_service_living_record
                )
                // Replay goes through toRecord, which passes videoId and ccLiveId in place of
                // talkType and redpackNotice.
                ViewClickHelper.setOnClick(
                    ll_living_state
                ) { toRecord(examBean, isOpenMock, skuId) }
            }
        } else {
            ll_living_state?.visibility = View.GONE
            middle_line?.visibility = View.GONE
            rl_living_layout?.visibility = View.GONE

        }
        //直播时间
        tv_living_time?.text = (DateUtils2.formatTime(
            DateUtils2.getTime(
                examBean.classDate,
                examBean.classStartTime
            )
        ) + "-  "
                + DateUtils2.formatTime(
            DateUtils2.getTime(
                examBean.classDate,
                examBean.classEndTime
            )
        ))
        //直播课件下载状态
        setMockCWareState(examBean, textDownMap)
        //点击课件
        ViewClickHelper.setOnClick(
            ll_course_textbook
        ) {
            // The click only posts an event carrying the bean and the caller's type. The live time
            // text above, the download state and this handler are set even when the live block was
            // just hidden.
            EventBusHelper.post(
                ClickCourseWareEvent(
                    examBean,
                    type
                )
            )
        }
    }

    /**
     * 设置模考控件信息
     *
     * @param examBean bean
     */
    private fun setMockView(examBean: ClassMockExamsBean) {
        //模拟考试
        val currentTime = TimeHelper.getCurrentTime()
        // The rank button starts hidden and is shown only in the started, unreported branches
        // below, so it does not carry over from an earlier item in a recycled row.
        ll_exam_rank?.visibility = View.GONE
        tv_exam?.text = "模拟考试"
        tv_exam?.setTextColor(0xFF333333.toInt())
        // Shows the span from examStartTime to reportTime, not examEndTime.
        tv_exam_time?.text = (DateUtils2.formatTime(
            examBean.examStartTime
        ) + "- "
                + DateUtils2.formatTime(examBean.reportTime))


        // Uses the time read once at bind. Before examStartTime, or when no record exists, the row
        // shows the waiting state, and it stays that way until the row is rebound, even if the
        // start time has passed.
        if (currentTime >= examBean.examStartTime && examBean.classMockExamRecordBean != null) {
            ll_exam_state?.visibility = View.VISIBLE
            val classMockExamRecordBean = examBean.classMockExamRecordBean
            // For record state 100, the click reads the clock again, so the report opens once
            // reportTime is reached without needing a rebind.
            if (classMockExamRecordBean.state == 100) {
                tv_exam_state?.text = "查看报告"
                iv_exam_state?.setImageResource(R.drawable.mock_ai_service_mock_see_report)
                ViewClickHelper.setOnClick(ll_exam_state){
                    if (TimeHelper.getCurrentTime() >= examBean.reportTime) {
                    // The block check here is mockType >= 0 with paperState not 3, while the exam
                    // and rank paths below check only mockType 0 or 1. For example, mockType 2
                    // with paperState 1 is blocked here but not there.
                    if (mockType >= 0 && classMockExamRecordBean.paperState != 3) {
                        ToastHelper.showToast("试卷已禁用")
                    } else {
                        // This call passes 0 and true, with the record's paperId and examId. The
                        // rank calls below pass 1 and false, with examBean.paperId as text and
                        // examBean.id.
                        MockExamReportHelper.toReport(
                            0,
                            classMockExamRecordBean.paperId,
                            classMockExamRecordBean.state,
                            classMockExamRecordBean.recordId,
                            classMockExamRecordBean.examId,
                            examBean.reportTime,
                            mockType,
                            examBean.name,
                            true
                        )
                    }
                } else {
                    // Before reportTime, the toast shows the time the report opens, formatted as
                    // yyyy-MM-dd HH:mm.
                    ToastHelper.showToastMessage(
                        ("本次考试报告于" + DateUtils2.formatDate(
                            examBean.reportTime,
                            "yyyy-MM-dd HH:mm"
                        )
                                + "后可以查看")
                    )
                }
                }
            } else {
                tv_exam?.text = "模拟考试"
                tv_exam?.setTextColor(0xFF333333.toInt())
                // States 2 and 4 get the continue label, and any other state besides 100 gets the
                // start label. Both branches set up the same toExam click and the same rank
                // button.
                if (classMockExamRecordBean.state == 2 || classMockExamRecordBean.state == 4) {
                    tv_exam_state?.text = "继续考试"
                    ViewClickHelper.setOnClick(
                        ll_exam_state
                    ) {
                        StatisticsHelper.onEvent("全部试题")
                        if ((mockType == 0 || mockType == 1)
                            && classMockExamRecordBean.paperState != 3
                        ) {
                            ToastHelper.showToast("试卷已禁用")
                        } else {
                            // The paper id is passed as a string built by concatenation, while
                            // examId, state and recordId come straight from the record.
                            MockExamReportHelper.toExam("" + classMockExamRecordBean.paperId,
                                classMockExamRecordBean.examId,
                                classMockExamRecordBean.state,
                                classMockExamRecordBean.recordId,
                                examBean.reportTime,
                                mockType
                            )
                        }
                    }
                    //第二种情况，已过考试开始时间，查看模考排名
                    ll_exam_rank?.visibility = View.VISIBLE
                    // The rank click logs the same statistics event as the exam button and applies
                    // the same block check before opening the report with type 1.
                    ViewClickHelper.setOnClick(
                        ll_exam_rank
                    ) {
                        StatisticsHelper.onEvent("全部试题")
                        if ((mockType == 0 || mockType == 1) && classMockExamRecordBean.paperState != 3
                        ) {
                            ToastHelper.showToast("试卷已禁用")
                        } else {
                            MockExamReportHelper.toReport(
                                1,
                                examBean.paperId.toString(),
                                classMockExamRecordBean.state,
                                classMockExamRecordBean.recordId,
                                examBean.id,
                                examBean.reportTime,
                                mockType,
                                examBean.name,
                                false
                            )
                        }
                    }
                } else {
                    // Same handlers as the continue branch; only the label differs.
                    tv_exam_state?.text = "立即考试"
                    ViewClickHelper.setOnClick(
                        ll_exam_state
                    ) {
                        StatisticsHelper.onEvent("全部试题")
                        if ((mockType == 0 || mockType == 1) && classMockExamRecordBean.paperState != 3
                        ) {
                            ToastHelper.showToast("试卷已禁用")
                        } else {
                            MockExamReportHelper.toExam("" + classMockExamRecordBean.paperId,
                                classMockExamRecordBean.examId,
                                classMockExamRecordBean.state,
                                classMockExamRecordBean.recordId,
                                examBean.reportTime,
                                mockType
                            )
                        }
                    }
                    //第二种情况，已过考试开始时间，查看模考排名
                    ll_exam_rank?.visibility = View.VISIBLE
                    ViewClickHelper.setOnClick(
                        ll_exam_rank
                    ) {
                        StatisticsHelper.onEvent("全部试题")
                        if ((mockType == 0 || mockType == 1) && classMockExamRecordBean.paperState != 3
                        ) {
                            ToastHelper.showToast("试卷已禁用")
                        } else {
                            MockExamReportHelper.toReport(
                                1,
                                examBean.paperId.toString(),
                                classMockExamRecordBean.state,
                                classMockExamRecordBean.recordId,
                                examBean.id,
                                examBean.reportTime,
                                mockType,
                                examBean.name,
                                false
                            )
                        }
                    }
                }
                // Both non-report branches share this icon, which is set after the branch.
                iv_exam_state?.setImageResource(R.drawable.mock_ai_service_mock_go)
            }
        } else {
            // In the waiting state the click only shows a toast, and the rank button stays hidden
            // from the reset above.
            ll_exam_state?.visibility = View.VISIBLE
            tv_exam_state?.text = "等待考试"
            iv_exam_state?.setImageResource(R.drawable.mock_ai_service_mock_wait)
            ViewClickHelper.setOnClick(
                ll_exam_state
            ) { ToastHelper.showToast("考试尚未开始") }
        }
    }

    /**
     * 进入直播
     */
    private fun toLiving(
        examBean: ClassMockExamsBean,
        isOpenMock: Boolean,
        skuId: Int
    ) {
        // An open mock passes class id 0 instead of examBean.classId. The statistics event is sent
        // after the callback call.
        MockHelper.getInstance().getMockCallBack()
            .toMockLiving(
                examBean.classStartTime,
                examBean.classEndTime,
                if (isOpenMock) 0 else examBean.classId,
                examBean.id.toLong(),
                examBean.type,
                examBean.ccRoomId,
                examBean.playPass,
                examBean.genseeId,
                examBean.name,
                examBean.authorityUserId,
                examBean.teacherName,
                examBean.liveRoomSignature,
                examBean.talkType,
                examBean.redpackNotice,
                skuId
            )

        StatisticsHelper.onEventWithValue("模考大赛", "1")
    }

    private fun toRecord(
        examBean: ClassMockExamsBean?,
        isOpenMock: Boolean,
        skuId: Int
    ) {
        // A null bean returns before any call is made.
        examBean?: return
        // Unlike toLiving, no statistics event is sent for replay.
        MockHelper.getInstance().getMockCallBack()
            .toMockRecord(
                examBean.classStartTime, examBean.classEndTime,
                if (isOpenMock) 0 else examBean.classId,
                examBean.id.toLong(), examBean.type, examBean.ccRoomId,
                examBean.videoId, examBean.ccLiveId,
                examBean.playPass, examBean.genseeId,
                examBean.name, examBean.authorityUserId,
                examBean.teacherName, examBean.liveRoomSignature, skuId
            )
    }

    /**
     * 设置模考类直播课件按钮的下载状态
     */
    fun setMockCWareState(
        examBean: ClassMockExamsBean,
        textDownMap: Map<Long, TextDownBean>?
    ) {
        // endsWith is case-sensitive here, so a URL ending in ".PDF" takes the else branch and
        // hides the button.
        if (CommonUtils2.isNotEmpty(examBean.pptUrl) && examBean.pptUrl.endsWith(
                ".pdf"
            )
        ) {
            ll_course_textbook?.visibility = View.VISIBLE
            // The download map is keyed by the exam id widened to Long. A null map and a missing
            // key both lead to the not-downloaded image.
            val mockBean = textDownMap?.get(examBean.id.toLong())
            if (mockBean != null) {
                // downState 1 shows the downloaded image. Every other value, including 0, shows
                // the downloading image through ImageHelper.
                when (mockBean.downState) {
                    1 -> iv_course_textbook?.setImageResource(
                        R.drawable.mock_ai_service_courseware_downloaded
                    )
                    else -> ImageHelper.loadImage(
                        iv_course_textbook,
                        R.drawable.mock_ai_service_courseware_downloading
                    )
                }
            } else {
                iv_course_textbook?.setImageResource(R.drawable.mock_ai_service_courseware_undownload)

            }
        } else {
            ll_course_textbook?.visibility = View.GONE
        }
    }

    /**
     * @param examBean     考试实体
     * @param isGoneTopLine 当前控件是否隐藏顶部分隔区域
     * @param type         点击课件事件需要用
     */
    fun update(
        examBean: ClassMockExamsBean?,
        isGoneTopLine: Boolean,
        textDownMap: Map<Long, TextDownBean>,
        type: Int,
        isOpenMock: Boolean,
        skuId: Int,
        clickListener: BaseClickListener?
    ) {
        // The listener is stored before any view work. After that, the views are looked up again
        // through initView.
        this.clickListener = clickListener;
        initView(itemView)
        if (isGoneTopLine) {
            view_driving?.visibility = View.GONE
        } else {
            view_driving?.visibility = View.VISIBLE
        }
        // This time decides the score block only; setMockView reads the clock again.
        val currentTime = TimeHelper.getCurrentTime()
        if (CommonUtils2.isNotEmpty(examBean?.name)) {
            tv_exam_name?.text = examBean?.name
        } else {
            tv_exam_name?.text = "模拟考试"
        }
        val classMockExamRecordBean = examBean?.classMockExamRecordBean
        if (examBean != null && classMockExamRecordBean != null) {
            // The score appears only for paperState 3, record state 100 and a current time at or
            // after examEndTime. For example, a record at state 100 viewed before examEndTime
            // still shows the middle divider instead of the score.
            if (examBean.classMockExamRecordBean.paperState == 3 && examBean.classMockExamRecordBean.state == 100 && currentTime >= examBean.examEndTime) {
                ll_score?.visibility = View.VISIBLE
                view_middle_driving?.visibility = View.GONE
                // Locale.US keeps '.' as the decimal separator, which the checks below rely on.
                // "#.0" gives exactly one fraction digit and rounds half-even: 85.5 gives "85.5",
                // 90 gives "90.0", 0.5 gives ".5" and 85.25 gives "85.2".
                val df = DecimalFormat("#.0", DecimalFormatSymbols.getInstance(Locale.US))
                val scoreFormat = df.format(classMockExamRecordBean.score)
                var scoreStr = scoreFormat.toString()
                var decimal = 0
                //获取的成绩不为整数 先判断String是否包含"."，如果包含，则判断当前的"."后共有几位，一般就是一位，然后在截取后一位即可
                if (scoreStr.contains(".") && !scoreStr.contains(".0")) {
                    // With one fraction digit, the last character is that digit: "85.5" gives
                    // decimal 5, while "90.0" fails the ".0" check and keeps decimal at 0.
                    val index = scoreStr.length - 1
                    decimal =scoreStr.substring(index).toInt()
                }
                iv_one?.visibility = View.VISIBLE
                // Truncating the rounded, formatted value gives the integer part that the digit
                // images show. For example, 85.5 gives 85, which is split into ten = 8 and one = 5.
                val num = scoreFormat.toDouble().toInt()
                // Digits are split by range. For example, 7 shows only the ones digit; 85 gives
                // ten 8 and one 5; 105 gives hundred 1, ten (105 - 100) / 10 = 0 and one 5.
                when {
                    num < 10 ->{
                        iv_hundred?.visibility = View.GONE
                        iv_ten?.visibility = View.GONE
                        iv_one?.let { setImageView(it,num) }

                    }
                    num < 100 -> {
                        iv_hundred?.visibility = View.GONE
                        iv_ten?.visibility = View.VISIBLE
                        val dig = num / 10
                        iv_ten?.let { setImageView(it,dig) }
                        setImageView(iv_one!!,num % 10)
                    }
                    else -> {
                        iv_hundred?.visibility = View.VISIBLE
                        iv_ten?.visibility = View.VISIBLE
                        val hundred = num / 100
                        val ten = (num - hundred * 100) / 10
                        iv_hundred?.let { setImageView(it, hundred) }
                        iv_ten?.let { setImageView(it, ten) }
                        iv_one?.let { setImageView(it, num % 10) }
                    }
                }
                // A zero fraction hides both the point and the tenths digit, so 90.0 is shown as
                // 90.
                if (decimal > 0) {
                    iv_spot?.visibility = View.VISIBLE
                    iv_decimal?.visibility = View.VISIBLE
                    setImageView(iv_decimal!!,decimal)
                } else {
                    iv_spot?.visibility = View.GONE
                    iv_decimal?.visibility = View.GONE
                }
            } else {
                ll_score?.visibility = View.GONE
                view_middle_driving?.visibility = View.VISIBLE
            }
        } else {
            ll_score?.visibility = View.GONE
            view_middle_driving?.visibility = View.VISIBLE
        }
        middle_line?.visibility = View.VISIBLE

        // The exam block needs a non-zero paperId. A zero paperId hides the block together with
        // the middle divider.
        if ((examBean == null) || (examBean.paperId != 0L)) {
            rl_exam_layout?.visibility = View.VISIBLE
            setMockView(examBean!!)
        } else {
            rl_exam_layout?.visibility = View.GONE
            middle_line?.visibility = View.GONE
        }

        // The live block needs a non-zero authorityUserId. setLivingView may still hide the block
        // when the class date, type or times are missing.
        if (examBean!!.authorityUserId != 0) {
            rl_living_layout?.visibility = View.VISIBLE
            setLivingView(
                examBean,
                textDownMap,
                type,
                isOpenMock,
                skuId
            )
        } else {
            rl_living_layout?.visibility = View.GONE
            middle_line?.visibility = View.GONE
        }
    }
}
