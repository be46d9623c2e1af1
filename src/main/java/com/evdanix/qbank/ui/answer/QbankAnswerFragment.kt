/*
 * Shows one question of a paper and turns the user's actions into changes on the shared
 * titleEntity, then redraws from it. initBeforeView reads the arguments and loads titleEntity.
 * initView binds the views, and initAfterView needs both before it works out any pending status
 * and calls initAnswerData. initAnswerData rebuilds every section from titleEntity, paperMode and
 * paperState, and most click handlers change the entity and then call it again. Becoming visible
 * or hidden turns on or off the EventBus registration, the SecondTicker listener, audio playback
 * and the lazily created speech recognizer.
 */
package com.evdanix.qbank.ui.answer

import android.Manifest
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.SPUtils
import com.evdanix.qbank.R
import com.evdanix.qbank.adpater.QbankDlppAdapter
import com.evdanix.qbank.bean.KeyBoardStateEvent
import com.evdanix.qbank.bean.answer.TitleEntity
import com.evdanix.qbank.utils.AccuracyFormatUtils
import com.evdanix.qbank.utils.QbankJudgeUtil
import com.evdanix.qbank.utils.SecondTicker
import com.evdanix.qbank.view.QbankAnalyzeView
import com.evdanix.qbank.view.QbankAnswerVoiceView
import com.evdanix.qbank.view.QbankGradeDialog
import com.evdanix.qbank.view.QbankSelectLayout
import com.evdanix.qbank.view.QbankSizeChangeTextView
import com.evdanix.qbank.view.richtext.QbankRichTextView
import com.evdanix.qbank.view.richtext.QbankTianKongTextView
import com.iflytek.cloud.SpeechRecognizer
import com.tbruyelle.rxpermissions2.RxPermissions
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 答题页面
 *
 */
class QbankAnswerFragment : QbankBaseAnswerFragment(), View.OnClickListener, SecondTicker.SecondListener {

    lateinit var tv_questions_stems: QbankRichTextView    //题干
    lateinit var tv_part: QbankSizeChangeTextView   //哪一道大题
    lateinit var tv_title_count: QbankSizeChangeTextView   //大题总数
    lateinit var qbank_video: QbankAnswerVoiceView  //音频
    lateinit var tv_question_types: QbankSizeChangeTextView   //题目类型
    lateinit var tv_question_types_app: QbankSizeChangeTextView   //应用名称
    lateinit var iv_mark: ImageView                 //标记按钮
    lateinit var iv_mk: ImageView                   //麦克风图标
    lateinit var ll_main_view: LinearLayout              //最外层点击事件
    lateinit var rl_ca_vi: LinearLayout             //布局
    lateinit var iv_change_input_type: ImageView        //输入切换
    lateinit var iv_language_type: ImageView        //语音切换语言
    lateinit var ll_speech_input_layout: LinearLayout   //语音输入
    lateinit var ll_speech_input_btn: LinearLayout      //语音输入按钮
    lateinit var tv_speech_text: TextView               //语音输入文字
    lateinit var tv_papername: QbankSizeChangeTextView        //试卷名称
    lateinit var qbank_answer_main: RelativeLayout      //布局
    lateinit var select_layout: QbankSelectLayout       //选择layout
    lateinit var tv_check_Analyze: TextView         //查看解析按钮
    /**
     * Unlike the other views this one is nullable. Every use except stopAnalyzeVoice dereferences
     * it with !!, so the layout must contain R.id.qbank_analyze_view.
     */
    var qbank_analyze_view: QbankAnalyzeView? = null      //解析view
    lateinit var qbank_answer_sv: NestedScrollView               //滚动容器
    lateinit var ll_fen: LinearLayout                       //评分
    lateinit var tv_zhangwo: TextView                   //自评 掌握
    lateinit var v_yinyin: View
    lateinit var tv_buliaojie: TextView                 //自评 不了解
    lateinit var ll_ziping: LinearLayout                //自评
    lateinit var rl_ziping: RelativeLayout              //自评
    lateinit var tv_panfen: TextView                    //评分
    lateinit var v_ziping: View                         //自评布局
    lateinit var v_tijiao: View                         //提交布局
    lateinit var tv_ziping_result: TextView             //自评结果
    lateinit var tv_panfen_text: TextView             //评分
    lateinit var tv_grade_fen: TextView       //评分
    lateinit var rl_paper: RelativeLayout       //试卷标题栏
    /**
     * Built in initView rather than found in the layout. The same instance is reused, and
     * showGradeDialog gives it new arguments before each show.
     */
    lateinit var qbankGradeDialog: QbankGradeDialog      //评分dialog
    lateinit var tv_submit_answer: TextView       //提交答案
    lateinit var rcv_dlpp: RecyclerView   //段落匹配
    /**
     * Built in initView and attached to rcv_dlpp. initDlppView gives it its data and only ever
     * sets its ananlyzeState flag to true.
     */
    lateinit var qbankDlppAdapter: QbankDlppAdapter   //段落匹配
    lateinit var tv_question_types_container: LinearLayout   //题目类型容器

    /**
     * Read from the "typePage" argument. The value 1 selects the nested path: initTitleEntity with
     * fatherIndex, the child fragment manager for dialogs and analysis, paging through the parent
     * fragment, and no question audio.
     */
    private var typePage = 0
    /**
     * Position of the parent title in answerViewModle. The type 9 option listener and the type 9
     * submit both read and write that parent through getTitle(fatherIndex).
     */
    var fatherIndex = 0
    var index = 0  //标记当前是第几题

    /**
     * 是否作为子 fragment 嵌套
     */
    var isChildOfFragment: Boolean = false

    /**
     * Key looked up in the application's manifest meta-data when the user has no saved recognition
     * language.
     */
    val ASR_LANGUAGE_META_DATA = "ASR_LANGUAGE"
    /**
     * ASR_LANGUAGE_ZH and ASR_LANGUAGE_EN are the only two values the language button toggles
     * between.
     */
    val ASR_LANGUAGE_ZH = "zh_cn"
    val ASR_LANGUAGE_EN = "en_us"
    /**
     * Starts as ASR_LANGUAGE_ZH. initXunfeiInfo may overwrite it, and it is passed as the
     * recognizer's "language" parameter on each start.
     */
    var asrLanguage: String? = ASR_LANGUAGE_ZH
    /**
     * 用 HashMap 存储听写结果
     */
    var mIatResults = linkedMapOf<String, String>()
    /**
     * Stays null until the first speech tap with permission granted. destroyAsr sets it back to
     * null, so the next tap creates a new recognizer.
     */
    var mAsr: SpeechRecognizer? = null

    companion object {

        /**
         * Puts only "index" in the bundle. initBeforeView reads typePage and fatherIndex with
         * getInt, which returns 0 for absent keys, and isChild defaults to false. A fragment made
         * here therefore takes the top-level path with fatherIndex 0.
         */
        fun newInstance(position: Int): QbankAnswerFragment {
            val fragment = QbankAnswerFragment()
            val bundle = Bundle()
            bundle.putInt("index", position)
            fragment.arguments = bundle
            return fragment
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.nqbank_fragment_answer
    }

    /**
     * Expects titleEntity to be loaded by initBeforeView and the views bound by initView, because
     * the checks below dereference both with !!.
     */
    override fun initAfterView() {

        // The styled label is built only for a top-level page. Nested pages hide it.
        if (!isChildOfFragment) {
            tv_question_types_app.visibility = View.VISIBLE
            // activity!! requires the fragment to be attached when this runs. The font is loaded
            // from the assets folder on every call.
            val typeFace = Typeface.createFromAsset(activity!!.assets, "fonts/dinpro_midium.otf")
            SpanUtils.with(tv_question_types_app)
                .append("蓝鲸学院APP")
                .setTypeface(typeFace)
                .append("-")
                .appendLine()
                .append("题库")
                .setTypeface(typeFace)
                .append("-")
                .appendLine()
                .create()

        } else {
            tv_question_types_app.visibility = View.GONE
        }
        // Only emitted values 0 and 1 change hadMarked and the icon; any other value is ignored.
        // With a null titleEntity only the icon changes. The iv_mark click never touches the icon
        // directly and relies on this observer.
        mViewModle.mTitleMarkeLiveData.observe(this, Observer { it ->
            when (it) {
            //取消标记
                0 -> {
                    titleEntity?.hadMarked = 0
                    iv_mark.setImageResource(R.drawable.nqbank_bj_wxz_daynight)
                }
            //标记
                1 -> {
                    titleEntity?.hadMarked = 1
                    iv_mark.setImageResource(R.drawable.nqbank_bj_xz_daynight)
                }
            }
        })
        //模式1下 类型1、3 的题目已作答时 判断对错并进入解析状态
        if (paperMode == 1
            && (titleEntity!!.typeModel == 1
                    || titleEntity!!.typeModel == 3)
            ) {
            // Status 5 is set by the answer listeners while an answer is pending. Here it is
            // resolved: JudgeToDanXuan(answers, userAnswers) true gives 1, false gives 0, and null
            // userAnswers gives 0 without judging. For example, a pending question with
            // userAnswers null ends as status 0 with the analysis shown.
            if (titleEntity!!.status == 5) {
                if (titleEntity!!.userAnswers != null) {
                    if (QbankJudgeUtil.JudgeToDanXuan(
                            titleEntity!!.answers,
                            titleEntity!!.userAnswers
                        )
                    ) {
                        titleEntity!!.status = 1
                    } else {
                        titleEntity!!.status = 0
                    }
                } else {
                    titleEntity!!.status = 0
                }
                // Set only when status was 5, so questions not yet answered keep their current
                // state.
                titleEntity!!.isAnalysisState = true
            }
        }
        // In paperMode 3, types 10, 6 and 7 take their status from the stored grade, compared
        // exactly as Doubles. Score 5.0 with userScore 5.0 gives 1, userScore 3.0 gives 0, and
        // userScore -1 leaves status untouched.
        if (paperMode == 3) {
            if (titleEntity!!.typeModel == 10 || titleEntity!!.typeModel == 6 || titleEntity!!.typeModel == 7) {
                if (titleEntity!!.userScore > -1) {
                    if (titleEntity?.score == titleEntity!!.userScore) {
                        titleEntity?.status = 1
                    } else {
                        titleEntity?.status = 0
                    }
                }
            } else {
                initAnswerData()
                // The return keeps initAnswerData from running a second time at the end of this
                // method.
                return
            }
        }
        initAnswerData()  //初始化试题
    }


    override fun initBeforeView(savedInstanceState: Bundle?) {
        // getInt only yields null when arguments is null, so the !! throws in that case. Missing
        // keys read as 0, and false for "isChild".
        index = arguments?.getInt("index")!!
        typePage = arguments?.getInt("typePage")!!   //标记是否是从材料的vp中来的
        fatherIndex = arguments?.getInt("fatherIndex")!!
        isChildOfFragment = arguments?.getBoolean("isChild", false)!!

        // The nested path also passes fatherIndex and typePage so initTitleEntity can find the
        // child title. Otherwise index alone selects the question.
        if (typePage == 1) {
            initTitleEntity(index, fatherIndex, typePage)  //初始化viewModle 里fragment需要的数据
        } else {
            initTitleEntity(index)  //初始化viewModle 里fragment需要的数据
        }

    }

    override fun initListener() {
        tv_check_Analyze.setOnClickListener(this)
        // In paperMode 1 an answer click switches straight to analysis. In other modes it advances
        // only when status is not -1, and jumpToNextTitle itself does nothing in paperMode 4.
        select_layout.setOnAnswerClickLis {
            if (paperMode == 1) {
                changeTitleToAnalyze()
            } else if (titleEntity?.status != -1) {
                jumpToNextTitle()
            }
        }
        tv_zhangwo.setOnClickListener(this)
        tv_buliaojie.setOnClickListener(this)
        tv_panfen.setOnClickListener(this)
        qbankGradeDialog.setOnGradeBackListener(object : QbankGradeDialog.OnGradeBackListener {
            // The grade text is parsed as a Double and compared exactly with the full score, then
            // stored and redrawn. With score 10, "10" gives status 1. "7.5" gives status 0 and
            // userScore 7.5, which initZiPingView then shows through changeToPanfen.
            override fun onGradeBack(num: String) {
                if (titleEntity?.score == num.toDouble()) {
                    titleEntity?.status = 1
                } else {
                    titleEntity?.status = 0
                }
                titleEntity?.userScore = num.toDouble()
                initAnswerData()
            }

        })
        //选中段落匹配答案
        qbankDlppAdapter.setOnOptionClickListner {
            // Keeps exactly one answer per child. An empty or null list is replaced by a new
            // one-element list; otherwise element 0 is overwritten. Picking "C" after "A"
            // therefore leaves ["C"].
            val userAnswers = titleEntity?.userAnswers
            if (userAnswers.isNullOrEmpty()) {  //当答案列表中为空时 添加答案列表
                titleEntity?.userAnswers = mutableListOf(it)
            } else {
                titleEntity!!.userAnswers.set(0, it)
            }
            titleEntity!!.status = 5
            // The parent title at fatherIndex is also marked pending, because the type 9 submit
            // path reads and judges the parent.
            answerViewModle!!.getTitle(fatherIndex).status = 5
            // Refreshes the grid in place instead of calling initAnswerData, so the rest of the
            // page is not rebuilt on each pick.
            qbankDlppAdapter.refreshUserAnswer(titleEntity!!.userAnswers, titleEntity!!.answers)
        }
        tv_questions_stems.setOnUserAnswerChangeListener(object :
            QbankTianKongTextView.OnUserAnswerChangeListener {
            // The whole answer list from the text view replaces userAnswers, and status becomes
            // pending. No redraw happens here.
            override fun onUserAnswerChange(answers: MutableList<String>) {       //改变填空题答案
                titleEntity!!.status = 5
                titleEntity!!.userAnswers = answers
            }

        })
        tv_submit_answer.setOnClickListener(this)
        iv_mark.setOnClickListener(this)
    }

    override fun initView(view: View) {

        ll_main_view = view!!.findViewById(R.id.ll_main_view)
        rl_paper = view.findViewById(R.id.rl_paper)
        tv_papername = view.findViewById(R.id.tv_papername)
        tv_part = view.findViewById(R.id.tv_part)
        tv_title_count = view.findViewById(R.id.tv_title_count)
        iv_mark = view.findViewById(R.id.iv_mark)
        qbank_answer_sv = view.findViewById(R.id.qbank_answer_sv)
        tv_question_types_container = view.findViewById(R.id.tv_question_types_container)
        tv_question_types = view.findViewById(R.id.tv_question_types)
        tv_question_types_app = view.findViewById(R.id.tv_question_types_app)
        tv_questions_stems = view.findViewById(R.id.tv_questions_stems)
        qbank_video = view.findViewById(R.id.qbank_video)
        select_layout = view.findViewById(R.id.select_layout)
        qbank_analyze_view = view.findViewById(R.id.qbank_analyze_view)
        tv_check_Analyze = view.findViewById(R.id.tv_check_Analyze)
        rl_ca_vi = view.findViewById(R.id.rl_ca_vi)
        ll_speech_input_layout = view.findViewById(R.id.ll_speech_input_layout)
        iv_change_input_type = view.findViewById(R.id.iv_change_input_type)
        ll_speech_input_btn = view.findViewById(R.id.ll_speech_input_btn)
        iv_mk = view.findViewById(R.id.iv_mk)
        tv_speech_text = view.findViewById(R.id.tv_speech_text)
        iv_language_type = view.findViewById(R.id.iv_language_type)
        rl_ziping = view.findViewById(R.id.rl_ziping)
        tv_panfen_text = view.findViewById(R.id.tv_panfen_text)
        ll_ziping = view.findViewById(R.id.ll_ziping)
        tv_zhangwo = view.findViewById(R.id.tv_zhangwo)
        tv_buliaojie = view.findViewById(R.id.tv_buliaojie)
        tv_panfen = view.findViewById(R.id.tv_panfen)
        v_yinyin = view.findViewById(R.id.v_yinyin)
        tv_ziping_result = view.findViewById(R.id.tv_ziping_result)
        // The grade dialog is created in code, not inflated. Its max_num argument is supplied
        // later by showGradeDialog.
        qbankGradeDialog = QbankGradeDialog()
        ll_fen = view.findViewById(R.id.ll_fen)
        tv_grade_fen = view.findViewById(R.id.tv_grade_fen)
        v_ziping = view.findViewById(R.id.v_ziping)
        v_tijiao = view.findViewById(R.id.v_tijiao)
        tv_submit_answer = view.findViewById(R.id.tv_submit_answer)
        rcv_dlpp = view.findViewById(R.id.rcv_dlpp)
        // Paragraph options are laid out six per row.
        rcv_dlpp.layoutManager = GridLayoutManager(context, 6)
        qbankDlppAdapter = QbankDlppAdapter()
        rcv_dlpp.adapter = qbankDlppAdapter
    }

    private fun initQuestionStem() {
        //材料中的段落匹配题不显示题型
        if (typePage == 1 && titleEntity?.typeModel == 9) {
            tv_question_types_container.visibility = View.GONE
        } else {
            tv_question_types_container.visibility = View.VISIBLE
            tv_question_types.setText(titleEntity?.typeName)
        }
        // Types 8 and 7 need options, correct answers and the user's answers to draw inline
        // blanks. All other types pass only des.
        if (titleEntity?.typeModel == 8
            || titleEntity?.typeModel == 7
        ) {
            val isAnalysisState = titleEntity!!.isAnalysisState   //判断是否是解析状态
            // Answers are revealed if any of these hold: analysis state, paperState 100, a judged
            // status of 0 or 1, or a recorded grade (userScore above -1).
            val isTianKong =  //是否显示答案
                isAnalysisState
                        || paperState == 100 //报告状态
                        || titleEntity!!.status == 1 //判断是对是错
                        || titleEntity!!.status == 0
                        || titleEntity!!.userScore > -1
            // In analysis state the correct answers stand in when the user never answered. Outside
            // analysis the user's answers are passed even when null.
            val mAnswers = if (isAnalysisState) {
                if (titleEntity?.userAnswers == null) {
                    titleEntity?.answers
                } else {
                    titleEntity?.userAnswers
                }
            } else {
                titleEntity?.userAnswers
            }
            tv_questions_stems.setTitleDes(
                titleEntity!!.des,
                titleEntity?.options,
                titleEntity?.answers,
                mAnswers,
                titleEntity!!.typeModel,
                isTianKong
            )     //设置题干数据
        } else {
            tv_questions_stems.setTitleDes(titleEntity!!.des)     //设置题干数据
        }
    }

    /**
     * 初始化音频数据
     */
    private fun initVideoState() {
        //如果有音频
        if (typePage == 1 || TextUtils.isEmpty(titleEntity?.desAudio)) {
            // Nested pages never show the audio player, even when desAudio is set. A top-level
            // page shows it whenever desAudio is not empty.
            qbank_video.visibility =
                View.GONE        //音频view 隐藏
        } else {
            qbank_video.visibility =
                View.VISIBLE        //音频view 显示
            // The player also receives paperMode and paperState, so it can behave according to the
            // paper's mode.
            qbank_video.setVoiceData(titleEntity!!, paperMode, paperState) //设置音频数据

        }

    }

    /**
     * Works in two parts: first the header text and mark icon, then the header colours. The early
     * returns in the second part decide which colours are applied.
     */
    private fun initPaperTitle() {

        if (typePage == 1) {   //改变标题
            tv_papername.text = "本大题共" + childTitleCount + "小题"
            // A nested type 9 question counts within its parent. For example, index 2 with
            // childTitleCount 5 shows "3" of "5", and it never shows the mark button.
            if (titleEntity!!.typeModel == 9) {
                tv_part.text = (index + 1).toString()
                tv_title_count.text = childTitleCount.toString()
                iv_mark.visibility = View.GONE
            } else {
                // Other nested questions show their position in the whole paper, looked up by
                // titleId, so the number does not depend on the nested index.
                tv_part.text = answerViewModle!!.getTitleIndex(titleEntity!!.titleId).toString()
                tv_title_count.text = answerViewModle!!.getTitleSum().toString()
                // The mark button is hidden in paperMode 4, 5 and 6 and when paperState is 100.
                // Otherwise initMarkState sets its icon from hadMarked.
                if (paperMode == 6 || paperState == 100
                    || paperMode == 5 || paperMode == 4
                ) {
                    iv_mark.visibility = View.GONE
                } else {
                    iv_mark.visibility = View.VISIBLE
                    //初始化标记状态
                    initMarkState()
                }
            }
        } else {
            tv_papername.text = answerViewModle!!.mPaper?.name
            tv_part.text = answerViewModle!!.getTitleIndex(titleEntity!!.titleId).toString()
            tv_title_count.text = answerViewModle!!.getTitleSum().toString()
            if (paperMode == 6 || paperState == 100
                || paperMode == 5 || paperMode == 4
            ) {
                iv_mark.visibility = View.GONE
            } else {
                iv_mark.visibility = View.VISIBLE
                //初始化标记状态
                initMarkState()
            }
        }
        // Outside paperState 100, the branches below pick between the neutral header colours and
        // the result colours from ShowPaperTitleAnalysis. With paperState 100, control falls
        // through to ShowPaperTitleAnalysis on a darker background.
        if (paperState != 100) {  //如果不是报告
            //设置滚动容器背景色
            qbank_answer_sv.setBackgroundColor(
                activity!!.resources.getColor(R.color.nqbank_daynight_group11)
            )
            val partBackground = R.color.nqbank_daynight_group11
            if (paperMode == 1) {
                // In paperMode 1 any analysed question with a status other than -1 gets result
                // colours. A status-5 question is left with its existing colours, because
                // ShowPaperTitleAnalysis ignores it.
                if (titleEntity!!.isAnalysisState) {
                    if (titleEntity!!.status != -1) {
                        ShowPaperTitleAnalysis()
                        return
                    }
                }
                if (titleEntity!!.typeModel == 1 || titleEntity!!.typeModel == 3) {
                    if (titleEntity!!.status != -1) {
                        ShowPaperTitleAnalysis()
                        return
                    }
                }

                // Types 6, 7 and 10 keep neutral colours until status is 0 or 1, then fall through
                // to ShowPaperTitleAnalysis at the end. In paperMode 1 every other type not caught
                // above is neutral.
                if (titleEntity!!.typeModel == 6 || titleEntity!!.typeModel == 7 || titleEntity!!.typeModel == 10) {
                    if (titleEntity!!.status != 0 && titleEntity!!.status != 1) {
                        rl_paper.setBackgroundColor(resources.getColor(partBackground))
                        tv_papername.setTextColor(resources.getColor(R.color.qbank_c_909399))
                        tv_part.setTextColor(resources.getColor(R.color.nqbank_daynight_group22))
                        return
                    }
                } else {
                    rl_paper.setBackgroundColor(resources.getColor(partBackground))
                    tv_papername.setTextColor(resources.getColor(R.color.qbank_c_909399))
                    tv_part.setTextColor(resources.getColor(R.color.nqbank_daynight_group22))
                    return
                }
            } else if (paperMode == 4) {
                // In paperMode 4 the analysis state paints the result colours but does not return.
                // The checks below can still reach ShowPaperTitleAnalysis again at the end, which
                // repaints the same colours.
                if (titleEntity!!.isAnalysisState) {
                    ShowPaperTitleAnalysis()
                }
                if (titleEntity!!.typeModel == 6 || titleEntity!!.typeModel == 7 || titleEntity!!.typeModel == 10) {
                    if (titleEntity!!.status != 0 && titleEntity!!.status != 1) {
                        return
                    }
                } else {
                    return
                }
            } else {
                // Every paperMode other than 1 and 4 always gets the neutral header colours,
                // whatever the status.
                rl_paper.setBackgroundColor(resources.getColor(partBackground))
                tv_papername.setTextColor(resources.getColor(R.color.qbank_c_909399))
                tv_part.setTextColor(resources.getColor(R.color.nqbank_daynight_group22))
                return
            }
        } else {
            //设置滚动容器背景色
            qbank_answer_sv.setBackgroundColor(
                activity!!.resources.getColor(R.color.nqbank_daynight_group33)
            )
        }

        ShowPaperTitleAnalysis()
    }

    /**
     * Status 1 and 0 each get their own background and text colour pair. Any other status returns
     * before changing anything, so the previous colours stay.
     */
    private fun ShowPaperTitleAnalysis() {
        var textColor: Int
        if (titleEntity?.status == 1) {
            textColor = R.color.nqbank_daynight_group13
            rl_paper.setBackgroundColor(resources.getColor(R.color.nqbank_daynight_group4))
        } else if (titleEntity?.status == 0) {
            textColor = R.color.nqbank_daynight_group19
            rl_paper.setBackgroundColor(resources.getColor(R.color.nqbank_daynight_group5))
        } else {
            return
        }
        tv_papername.setTextColor(resources.getColor(textColor))
        tv_part.setTextColor(resources.getColor(textColor))
    }

    private fun initMarkState() {
        if (titleEntity!!.hadMarked == 1) {
            iv_mark.setImageResource(R.drawable.nqbank_bj_xz_daynight)
        } else {
            iv_mark.setImageResource(R.drawable.nqbank_bj_wxz_daynight)
        }
    }

    private fun initSelectLayout() {
        // Types 8, 7 and 9 draw their answers elsewhere (inline blanks or the paragraph grid), so
        // the option layout is hidden for them.
        if (titleEntity?.typeModel == 8
            || titleEntity?.typeModel == 7
            || titleEntity?.typeModel == 9
        ) {        //这些类型不使用选择布局
            select_layout.visibility =
                View.GONE
        } else {
            select_layout.visibility =
                View.VISIBLE      //显示选择布局
            when {
                // With paperState 100 the layout is filled with true as the third argument. The
                // outer layout's tap handler, which the keyboard event may have attached, is
                // removed.
                paperState == 100 -> {    //显示答案状态
                    select_layout.setTieleEntity(titleEntity!!, paperMode, true)
                    ll_main_view.setOnClickListener(null)
                    ll_main_view.isClickable = false
                }
                // A question that is judged or graded passes true in paperMode 1, and also in
                // paperMode 4 when in analysis. Other modes pass false, except types 6 and 10,
                // which get the four-argument form outside analysis and true inside it.
                titleEntity!!.status == 1 || titleEntity!!.status == 0 || titleEntity!!.userScore > -1 -> //已判定对错或已评分
                    if (paperMode == 1) {
                        select_layout.setTieleEntity(titleEntity!!, paperMode, true)
                    } else if (paperMode == 4
                        && !(titleEntity!!.typeModel == 2 && titleEntity!!.typeModel == 1 && titleEntity!!.typeModel == 9)
                        && titleEntity!!.isAnalysisState
                    ) {
                        select_layout.setTieleEntity(titleEntity!!, paperMode, true)
                    } else if (titleEntity!!.typeModel != 6 && titleEntity!!.typeModel != 10) {
                        select_layout.setTieleEntity(titleEntity!!, paperMode, false)
                    } else if (!titleEntity!!.isAnalysisState) {
                        select_layout.setTieleEntity(titleEntity!!, paperMode, false, false)
                    } else {
                        select_layout.setTieleEntity(titleEntity!!, paperMode, true)
                    }
                else -> {
                    // An unjudged question still passes true in paperMode 1 once analysis is on.
                    // Every other case passes false.
                    if (paperMode == 1) {     //解析状态下直接显示答案
                        if (titleEntity!!.isAnalysisState) {
                            select_layout.setTieleEntity(titleEntity!!, paperMode, true)
                            return
                        }
                    }
                    select_layout.setTieleEntity(titleEntity!!, paperMode, false)
                }
            }
        }
    }
    private fun changeTitleToAnalyze() {
        // Flipping the flag before the full redraw is what shows the analysis view, hides the
        // analysis button and puts the paragraph adapter into analysis state.
        titleEntity?.isAnalysisState = true
        initAnswerData()

    }

    //初始第化答题页面数据
    private fun initAnswerData() {
        // The header is drawn first. Several of its branches return early, but that only ends
        // initPaperTitle, so every later section is still rebuilt.
        initPaperTitle()
        initQuestionStem()
        initVideoState()        //初始化音频
        initSelectLayout()      //初始化选择布局
        initAnalyzeBtnState()    //初始化解析按钮
        // Must run after initAnalyzeBtnState, because initSpeechView reads tv_check_Analyze's
        // visibility to decide whether rl_ca_vi is shown.
        initSpeechView()         //初始化语音输入
        initAnalyzeView()        //初始化解析view
        initZiPingView()         //初始化 自评布局
        initDlppView()         //初始化 段落匹配布局
        initTijiaoView()         //初始化 提交布局


    }

    private fun initDlppView() {
        if (paperState != 100) {
            // The adapter flag is only ever set to true here, never back to false. Once a redraw
            // enters analysis, or paperState is 100, it stays on.
            if (titleEntity!!.isAnalysisState) {    //如果是解析状态
                //设置适配器为解析状态
                qbankDlppAdapter.ananlyzeState = true
            }
        } else {
            qbankDlppAdapter.ananlyzeState = true
        }

        if (titleEntity?.typeModel == 9) {
            rcv_dlpp.visibility = View.VISIBLE
            qbankDlppAdapter.setNewData(titleEntity?.paragraphMatchs)
            // Saved user answers are reapplied after setNewData, so a redraw keeps the chosen
            // options highlighted.
            if (!titleEntity?.userAnswers.isNullOrEmpty()) {
                qbankDlppAdapter.refreshUserAnswer(titleEntity!!.userAnswers, titleEntity!!.answers)
            }
        } else {
            rcv_dlpp.visibility = View.GONE
        }
    }

    private fun initZiPingView() {
        //类型6、10、7 显示自评布局
        if (titleEntity?.typeModel == 6 || titleEntity?.typeModel == 10 || titleEntity?.typeModel == 7) {
            // With paperState 100 the self-assessment area is always hidden for these types.
            if (paperState != 100) {
                v_ziping.visibility = View.VISIBLE
                // paperMode 3 replaces the two self-assessment buttons with the grading button. If
                // a grade already exists, the score row replaces the button.
                if (paperMode == 3) {
                    ll_ziping.visibility = View.VISIBLE
                    tv_zhangwo.visibility = View.GONE
                    tv_buliaojie.visibility = View.GONE
                    tv_panfen.visibility = View.VISIBLE
                    //如果已经评分
                    if (titleEntity!!.userScore > -1) {
                        changeToPanfen()
                        return
                    }
                    ll_fen.visibility = View.GONE
                    tv_panfen.visibility = View.VISIBLE
                } else {
                    ll_ziping.visibility = View.VISIBLE
                    tv_zhangwo.visibility = View.VISIBLE
                    tv_buliaojie.visibility = View.VISIBLE
                    tv_panfen.visibility = View.GONE
                    // Other modes show both self-assessment buttons. Status 1 or 0 swaps them for
                    // the matching result label through the two helpers below.
                    if (titleEntity?.status == 1) {
                        changeToZhangWo()
                        return
                    } else if (titleEntity?.status == 0) {
                        ChangeToBuLiaoJie()
                        return
                    }
                }

            } else {
                v_ziping.visibility = View.GONE        //隐藏自评布局
            }
        } else {
            v_ziping.visibility = View.GONE
        }
    }

    //改为掌握
    private fun changeToZhangWo() {
        // Hides both self-assessment buttons and shows a fixed result label instead.
        // ChangeToBuLiaoJie below does the same with the other label.
        tv_ziping_result.text = "掌握"
        tv_ziping_result.visibility = View.VISIBLE
        tv_buliaojie.visibility = View.GONE
        tv_zhangwo.visibility = View.GONE
    }

    //改为不了解
    private fun ChangeToBuLiaoJie() {
        tv_ziping_result.text = "不了解"
        tv_ziping_result.visibility = View.VISIBLE
        tv_buliaojie.visibility = View.GONE
        tv_zhangwo.visibility = View.GONE
    }

    /**
     * 显示评分结果
     */
    private fun changeToPanfen() {
        // The score row replaces the grading button. The score text comes from
        // AccuracyFormatUtils.format applied to userScore.
        ll_fen.visibility = View.VISIBLE
        tv_panfen.visibility = View.GONE
        tv_grade_fen.text = AccuracyFormatUtils.format(titleEntity!!.userScore)
    }

    private fun initAnalyzeView() {
        // The analysis view appears with paperState 100 or in analysis state. Its fragment manager
        // follows the same nested or top-level rule as the grade dialog.
        if (paperState == 100 || titleEntity!!.isAnalysisState) {
            qbank_analyze_view!!.visibility = View.VISIBLE
            qbank_analyze_view!!.setAnalyzeData(titleEntity!!, paperState, paperMode, paperSource)
            if (typePage == 1) {
                qbank_analyze_view!!.fragmentManager = childFragmentManager
            } else {
                qbank_analyze_view!!.fragmentManager = fragmentManager!!
            }
        } else {
            qbank_analyze_view!!.visibility = View.GONE
        }
    }

    /**
     * Visibility is decided in three steps, and each later step overrides the earlier ones. Types
     * 6, 7 and 10 start visible, paperMode 1 forces it visible for any type, and paperState 100 or
     * analysis state forces it hidden. For example, paperMode 1 with type 2 is visible until
     * analysis starts, then hidden.
     */
    private fun initAnalyzeBtnState() {
        if (titleEntity?.typeModel == 6
            || titleEntity?.typeModel == 7
            || titleEntity?.typeModel == 10
        ) {
            tv_check_Analyze.visibility = View.VISIBLE
        } else {
            tv_check_Analyze.visibility = View.GONE
        }
        if (paperMode == 1) {
            tv_check_Analyze.visibility = View.VISIBLE
        }
        if (paperState == 100 || titleEntity!!.isAnalysisState) {       //报告或解析状态不显示
            tv_check_Analyze.visibility = View.GONE
        }
    }

    //初始化语音数据
    private fun initSpeechView() {
        // rl_ca_vi appears for types 6 and 10, or whenever the analysis button is visible, but
        // never with paperState 100.
        if (titleEntity?.typeModel == 6
            || titleEntity?.typeModel == 10
            || tv_check_Analyze.visibility == View.VISIBLE     //布局可见才能显示
        ) {
            if (paperState != 100) {
                rl_ca_vi.visibility = View.VISIBLE
            } else {
                rl_ca_vi.visibility = View.GONE
            }
        } else {
            rl_ca_vi.visibility = View.GONE
        }
        //类型6、10 需要语音输入
        if (titleEntity?.typeModel == 6
            || titleEntity?.typeModel == 10
        ) {
            //显示快捷输入布局
            if (titleEntity!!.status != 1 && titleEntity!!.status != 0 && paperState != 100) {
                ll_speech_input_layout.visibility = View.VISIBLE
                initXunfeiInfo()
            } else {
                ll_speech_input_layout.visibility = View.GONE
            }

        } else {
            ll_speech_input_layout.visibility = View.GONE
        }


    }

    private fun initXunfeiInfo() {
        //初始化语音识别的语言类型
//        1.查询用户保存的语音语言选择，如果有就用这个
//        2.查询不到--根据 Manifest 中的 ASR_LANGUAGE 决定默认语言
//        3.取到的 ASR_LANGUAGE 是空时，使用中文(zh_cn)



        var asrLanguageByUse = SPUtils.getInstance("qbank-setting").getString("asrLanguageByUser", "")
        // A saved choice under "asrLanguageByUser" in the "qbank-setting" preferences wins.
        // Otherwise the manifest meta-data is used, and an empty value there gives
        // ASR_LANGUAGE_ZH.
        if (TextUtils.isEmpty(asrLanguageByUse)) {
            var metaData: Bundle? = null
            var info: ApplicationInfo? = null
            try {
                // If the package lookup throws NameNotFoundException, metaData stays null and
                // asrLanguage keeps its previous value.
                info = activity!!.packageManager.getApplicationInfo(
                    activity!!.packageName, PackageManager.GET_META_DATA
                )
                if (info != null) {
                    metaData = info!!.metaData
                }
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }

            //2.查询不到--根据 Manifest 中的 ASR_LANGUAGE 决定默认语言
            if (metaData != null) {
                asrLanguage = metaData.getString(ASR_LANGUAGE_META_DATA)
                //3.取到的 ASR_LANGUAGE 是空时，使用中文(zh_cn)
                if (TextUtils.isEmpty(asrLanguage)) {
                    asrLanguage = ASR_LANGUAGE_ZH
                }
            }
        } else {
            asrLanguage = asrLanguageByUse
        }
        // Only an exact match with ASR_LANGUAGE_EN shows the English icon. Any other value shows
        // the Chinese one.
        iv_language_type.setImageResource(
            if (asrLanguage == ASR_LANGUAGE_EN) R.drawable.nqbank_language_en_daynight else R.drawable.nqbank_language_ch_daynight)


        // Any recognition in progress is stopped before the language changes. A value other than
        // the two constants is not changed by the toggle, but it is still written back to the
        // preferences.
        iv_language_type.setOnClickListener { v ->
            if (mAsr != null) {
                if (mAsr!!.isListening) {
                    mAsr!!.stopListening()
                }
            }
            if (asrLanguage == ASR_LANGUAGE_EN) {
                asrLanguage = ASR_LANGUAGE_ZH
                iv_language_type.setImageResource(R.drawable.nqbank_language_ch_daynight)
            } else if (asrLanguage == ASR_LANGUAGE_ZH) {
                asrLanguage = ASR_LANGUAGE_EN
                iv_language_type.setImageResource(R.drawable.nqbank_language_en_daynight)
            }
            //保存语言
            SPUtils.getInstance("qbank-setting").put("asrLanguageByUser", asrLanguage)
        }
        // The input mode is stored on titleEntity, so a redraw or a return to this question
        // restores speech or keyboard mode.
        if (titleEntity!!.isSpeechInputState) { //处于语音输入状态
            select_layout.setEditState(false)
            iv_change_input_type.setImageResource(R.drawable.nqbank_change_keyboard_daynight)   //切换按钮显示为键盘图标
            changeSpeechInputViewFinish()  //显示语音输入view
        } else {  //处于键盘输入状态
            select_layout.setEditState(true)
            iv_change_input_type.setImageResource(R.drawable.nqbank_change_seppch_daynight)    //切换按钮显示为语音图标
            ll_speech_input_btn.setBackground(context?.resources?.getDrawable(R.drawable.nqbank_transparent_bg)) //改变背景色
            iv_mk.visibility = View.GONE
            tv_speech_text.setText("请在输入框内填写答案")
            tv_speech_text.setTextColor(context!!.resources.getColor(R.color.nqbank_daynight_group15))
        }
        // Switching to the keyboard destroys the recognizer and shows the placeholder text.
        // Switching back to speech only restores the idle speech look; nothing is created until
        // the button is tapped.
        iv_change_input_type.setOnClickListener(View.OnClickListener { v ->
            if (titleEntity!!.isSpeechInputState) {  //语音 状态
                titleEntity!!.isSpeechInputState = false    //改为键盘状态
                select_layout.setEditState(true)            //改为可输入状态
                select_layout.setEtFocus(true)              //获取焦点
                iv_change_input_type.setImageResource(R.drawable.nqbank_change_seppch_daynight) //切换按钮显示为语音图标
                destroyAsr()      //销毁语音识别服务
                ll_speech_input_btn.setBackground(context?.resources?.getDrawable(R.drawable.nqbank_transparent_bg))
                iv_mk.visibility = View.GONE
                tv_speech_text.setText("请在输入框内填写答案")
                tv_speech_text.setTextColor(context!!.resources.getColor(R.color.nqbank_daynight_group15))
            } else {
                titleEntity!!.isSpeechInputState = true
                iv_change_input_type.setImageResource(R.drawable.nqbank_change_keyboard_daynight)
                select_layout.setEditState(false)
                select_layout.setEtFocus(false)
                changeSpeechInputViewFinish()
            }
        })
        // Taps are ignored in keyboard mode. Without a network connection a toast is shown and the
        // RECORD_AUDIO permission is not requested.
        ll_speech_input_btn.setOnClickListener(View.OnClickListener() { v ->
            if (!titleEntity!!.isSpeechInputState) return@OnClickListener//键盘状态 不起用 语音
            if (!NetworkUtils.isConnected()) {
                Toast.makeText(context, getString(R.string.qbank_no_network), Toast.LENGTH_SHORT)
                    .show()
                return@OnClickListener
            }
            val rxPermissions = RxPermissions(activity!!)
            rxPermissions.request(Manifest.permission.RECORD_AUDIO)
                .subscribe { aBoolean ->
                    if (!aBoolean) {
                        Toast.makeText(
                            context,
                            "拒绝了怎么录音啊，亲。如果您点击了不再提示，需要在设置里打开权限开关噢", Toast.LENGTH_SHORT
                        ).show()
                    } else {  //如果 录音权限获取成功
                        // A tap while listening stops the recognizer and returns, so the same
                        // button both starts and stops input.
                        if (mAsr != null) {
                            if (mAsr!!.isListening) {
                                mAsr!!.stopListening()
                                return@subscribe
                            }
                        }
                        if (mAsr == null) {
                            // Created with a null init listener on the first granted tap, then
                            // reused until destroyAsr.
                            mAsr = SpeechRecognizer.createRecognizer(activity, null)
                        }
                        // The recording look is applied before the parameters are set and
                        // listening starts.
                        changeSpeechInputViewBegin()
                        //设置听写参数
                        mAsr?.setParameter("cloud_grammar", null)
                        mAsr?.setParameter("subject", null)
                        mAsr?.setParameter("engine_type", "cloud")   //云端识别
                        mAsr?.setParameter("result_type", "json")    //返回结果格式为 json
                        mAsr?.setParameter("vad_eos", "10000")       //语音结束超时 10秒
                        mAsr?.setParameter("language", asrLanguage)   //识别语言
                        mAsr?.setParameter("asr_ptt", "1")
                        mAsr?.setParameter("engine_mode", null)
                        // Each start passes a new listener that holds this fragment, after the
                        // parameters above have been set on the recognizer.
                        mAsr?.startListening(XunfeiRecognizerListener(this))
                    }
                }
        })

    }

    /**
     * Does not make iv_mk visible. Speech mode is only reached through
     * changeSpeechInputViewFinish, which already did that.
     */
    private fun changeSpeechInputViewBegin() {
        ll_speech_input_btn.setBackground(context?.resources?.getDrawable(R.drawable.nqbank_speech_input_btn_select_bg))
        iv_mk.setImageResource(R.drawable.nqbank_mk2)
        tv_speech_text.setText("点击按钮，暂停输入")
        tv_speech_text.setTextColor(context!!.resources.getColor(R.color.qbank_c_ffffff))
    }

    /**
     * Restores the idle speech look: icon visible, idle background and prompt. It does not touch
     * the recognizer.
     */
    fun changeSpeechInputViewFinish() {
        iv_mk.visibility = View.VISIBLE
        ll_speech_input_btn.setBackground(context?.resources?.getDrawable(R.drawable.nqbank_speech_input_btn_bg))
        iv_mk.setImageResource(R.drawable.nqbank_mk)
        tv_speech_text.setText("点击按钮，语音输入")
        tv_speech_text.setTextColor(context!!.resources.getColor(R.color.nqbank_daynight_group40))
    }

    /**
     * Safe to call repeatedly. The reference is cleared after destroy so the next speech tap
     * creates a new recognizer.
     */
    fun destroyAsr() {
        if (mAsr != null) {
            mAsr!!.destroy()
            mAsr = null
        }
    }

    //初始化答题提交区域
    private fun initTijiaoView() {
        // The submit area appears only in paperMode 4, for types 1, 2, 3, 8 and 9, and only until
        // isDanTiSubmitState is set.
        if (paperMode == 4) {
            if (titleEntity!!.typeModel == 1
                || titleEntity!!.typeModel == 2
                || titleEntity!!.typeModel == 3
                || titleEntity!!.typeModel == 8
                || titleEntity!!.typeModel == 9
            ) {
                if (titleEntity!!.isDanTiSubmitState) { //如果 该题已经提交了
                    v_tijiao.visibility = View.GONE
                } else {
                    if (typePage == 1) { //如果是从材料过来的
                        // Among nested type 9 questions only the last one shows it. With
                        // childTitleCount 4, index 3 shows the area and indexes 0 to 2 hide it.
                        if (titleEntity!!.typeModel == 9 && childTitleCount != index + 1) {
                            v_tijiao.visibility = View.GONE
                            return
                        }
                    }
                    v_tijiao.visibility = View.VISIBLE
                }
            } else {
                v_tijiao.visibility = View.GONE
            }
        } else {
            v_tijiao.visibility = View.GONE
        }

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_check_Analyze -> changeTitleToAnalyze()
            R.id.tv_zhangwo -> {
                // The status is set and the page redrawn before the single-question submit, which
                // runs only in paperMode 4.
                titleEntity?.status = 1
                initAnswerData()
                if (paperMode == 4) {
                    //自动提交单题
                    answerViewModle!!.singleSubmit(titleEntity!!)
                }
            }
            R.id.tv_buliaojie -> {
                titleEntity?.status = 0
                initAnswerData()
                if (paperMode == 4) {
                    //自动提交单题
                    answerViewModle!!.singleSubmit(titleEntity!!)
                }
            }
            R.id.tv_panfen -> showGradeDialog()
            R.id.tv_submit_answer -> {
                // The parent title is submitted first. Its userAnswers are then rebuilt from the
                // first answer of each child, with "" for unanswered ones: children ["B"], null
                // and ["A"] give ["B", "", "A"]. That list is judged against the parent's answers.
                if (titleEntity!!.typeModel == 9) {//段落匹配
                    //先提交答案
                    answerViewModle!!.singleSubmit(answerViewModle!!.getTitle(fatherIndex))
                    //汇总子题答案
                    val childTitles: List<TitleEntity> =
                        answerViewModle!!.getTitle(fatherIndex).childTitles
                    //重新设置用户答案
                    answerViewModle!!.getTitle(fatherIndex).userAnswers = ArrayList<String>()
                    //依次添加每个子题的答案 未作答的为空
                    for (i in 0 until childTitles.size) {
                        answerViewModle!!.getTitle(fatherIndex).userAnswers.add(
                            i,
                            childTitles[i].userAnswers?.firstOrNull() ?: ""
                        )
                    }
                    //如果全对了 就直接改 所有状态均为正确
                    if (QbankJudgeUtil.JudgeToDanXuan(
                            answerViewModle!!.getTitle(
                                fatherIndex
                            ).answers,
                            answerViewModle!!.getTitle(
                                fatherIndex
                            ).userAnswers
                        )
                    ) {
                        // The result is all or nothing. Every child gets status 1 when the whole
                        // list matches and 0 otherwise, and all children enter analysis state.
                        for (qbankPaperTitleEntity in childTitles) {
                            qbankPaperTitleEntity.status = 1
                            qbankPaperTitleEntity.isAnalysisState = true
                        }
                    } else {
                        //如果不全对 则每个状态 均为错误
                        for (qbankPaperTitleEntity in childTitles) {
                            qbankPaperTitleEntity.status = 0
                            qbankPaperTitleEntity.isAnalysisState = true
                        }
                    }
                } else {
                    answerViewModle!!.singleSubmit(titleEntity!!)
                }
                // Only type 2 is judged here, after the submit call. Other non-type-9 types keep
                // the status they already had.
                if (titleEntity!!.typeModel == 2) {
                    val answers = titleEntity!!.answers
                    val userAnswers = titleEntity!!.userAnswers
                    if (QbankJudgeUtil.JudgeToDanXuan(answers, userAnswers)) {
                        titleEntity!!.status = 1
                    } else {
                        titleEntity!!.status = 0
                    }
                }
                // changeTitleToAnalyze runs initTijiaoView before isDanTiSubmitState is set, which
                // is why the submit area is hidden explicitly on the next line.
                changeTitleToAnalyze()
                v_tijiao.visibility = View.GONE
                titleEntity!!.isDanTiSubmitState = true     //改变为提交过的状态
            }
            // The click only asks the view model to change the mark. hadMarked and the icon update
            // when mTitleMarkeLiveData emits to the observer in initAfterView.
            R.id.iv_mark -> {
                //如果是标记状态 点击 则取消标记
                if (titleEntity!!.hadMarked == 1) {
                    mViewModle.titlesMarked(titleEntity!!.titleId, 0, paper.userPaperId)
                } else {
                    mViewModle.titlesMarked(titleEntity!!.titleId, 1, paper.userPaperId)
                }
            }
        }
    }

    /**
     * 键盘显示和不显示状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onKeyBoardStateChange(state: KeyBoardStateEvent) {

        // Acts only on the visible page with an entity, outside paperState 100, for types 7, 10
        // and 6. A shown keyboard hides the self-assessment area and makes an outer tap close the
        // keyboard. A hidden keyboard restores the area through initZiPingView and removes that
        // tap handler.
        if (userVisibleHint && titleEntity != null && paperState != 100) {
            if (titleEntity!!.typeModel == 7
                || titleEntity!!.typeModel == 10
                || titleEntity!!.typeModel == 6
            ) {

                if (state.isState) {
                    v_ziping.visibility = View.GONE     //隐藏自评布局
                    ll_main_view.isClickable = true
                    ll_main_view.setOnClickListener(View.OnClickListener() {
                        KeyboardUtils.hideSoftInput(activity!!)
                    })
                } else {
                    initZiPingView()
                    ll_main_view.setOnClickListener(null)
                    ll_main_view.isClickable = false
                }
            }
        }

    }

    /**
     * Only the page whose userVisibleHint is true stops audio and the recognizer, so pages kept in
     * memory but not shown are left alone.
     */
    override fun onPause() {
        super.onPause()
        //fragment 可见时才停止语音
        if (userVisibleHint) {
            stopAnalyzeVoice()
            stopAnswerVoice()
            destroyAsr()
        }

    }

    override fun onResume() {
        super.onResume()
        // Resumes audio only for the visible page, under the conditions in continueVoice.
        if (userVisibleHint) {
            continueVoice()
        }
    }

    /**
     * Resumes the question audio only when desAudio is set, currentProgress is above 0 and below
     * 1000, paperMode is 3, and paperState is -1, 0 or 2. A progress of 0 is never resumed.
     */
    private fun continueVoice() {
        if (titleEntity != null) {
            if (!TextUtils.isEmpty(
                    titleEntity!!.desAudio
                ) && titleEntity!!.currentProgress > 0
            ) {     //有音频
                if (titleEntity!!.currentProgress < 1000 && paperMode == 3) {//音频状态
                    if ((paperState == -1
                                || paperState == 2)
                        || paperState == 0
                    ) {
                        qbank_video.playerStart()
                    }
                }
            }
        }
    }

    fun stopAnalyzeVoice() {
        // Stops analysis audio only while the view is shown, and tolerates a missing analysis
        // view.
        if (qbank_analyze_view != null) {
            if (qbank_analyze_view!!.visibility == View.VISIBLE) {
                qbank_analyze_view!!.stopVoicePlayer()
            }
        }
    }

    private fun stopAnswerVoice() {
        if (titleEntity != null) {
            if (!TextUtils.isEmpty(
                    titleEntity!!.desAudio
                )
            ) {     //有音频
                // Pauses the player using the question's audio source. Nothing happens when
                // desAudio is empty.
                qbank_video.pause(titleEntity!!.desAudio)
            }
        }
    }

    //跳转到下一页
    private fun jumpToNextTitle() {
        //模式4 不自动换题目
        if (paperMode == 4) return

        // The as casts throw if the host is of another type. A nested page needs a
        // QbankAnswerCaiLiaoVPFragment parent, and a top-level page needs a QbankAnswerActivity
        // host.
        if (typePage == 1) {
            (parentFragment as QbankAnswerCaiLiaoVPFragment).changePageToNext()
        } else {
            (activity as QbankAnswerActivity).nextPage()
        }
    }

    /**
     * Adds one to useTime per tick. Ticks arrive only after setUserVisibleHint(true) has made this
     * fragment the SecondTicker listener.
     */
    override fun onSecond() {
        if (titleEntity != null) {
            titleEntity!!.useTime = titleEntity!!.useTime + 1
        }
    }

    private fun showGradeDialog() {
        // The full score goes in as "max_num". The dialog uses the child fragment manager inside
        // nested pages and the fragment's own manager otherwise.
        val bundle = Bundle()
        bundle.putDouble("max_num", titleEntity!!.score)
        qbankGradeDialog.arguments = bundle
        if (typePage == 1) {
            qbankGradeDialog.show(childFragmentManager, "data_grade_dialog")
        } else {
            qbankGradeDialog.show(fragmentManager!!, "data_grade_dialog")
        }
    }


    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Showing and hiding must alternate, because EventBus rejects registering the same
        // subscriber twice. Becoming visible also takes over the ticker and resumes any paused
        // question audio.
        if (isVisibleToUser) {
            EventBus.getDefault().register(this)
            SecondTicker.getInstance().setListener(this)
            continueVoice()  //继续播放音频
            if (titleEntity != null) {
                // In a nested page in paperMode 4, a type 9 question already in analysis is
                // redrawn. Submitting from the last child sets analysis state and status on all
                // its siblings, which were drawn before that happened.
                if (typePage == 1 && paperMode == 4) {  //如果是材料题 且模式为4
                    if (titleEntity!!.isAnalysisState) {      //显示答案

                        if (titleEntity!!.typeModel == 9) {
                            //刷新界面 显示段落匹配答案
                            initAnswerData()
                        }
                    }
                }
            }
        } else {
            // Hiding the page unregisters it from EventBus, stops both audio players and destroys
            // the recognizer, as onPause does for the visible page.
            EventBus.getDefault().unregister(this)
            stopAnalyzeVoice()  //停止解析语音播放
            stopAnswerVoice()  //停止答案语音播放
            destroyAsr()
        }

    }
}
