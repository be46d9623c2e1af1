/*
 * Displays one question of a video answer paper inside a parent fragment and can switch it into
 * analysis mode. The question comes by index from the QbankAnswerViewModel scoped to the parent
 * fragment, so initViewModel must run before initBeforeView reads it. initAnswerData redraws the
 * header, stem, options and analysis panel from the entity's status, typeModel and isAnalysisState
 * and from mPaperState. It runs again whenever the question moves to analysis. While resumed, the
 * fragment adds one to useTime per SecondTicker tick.
 */
package com.evdanix.qbank.videoanswer

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProviders

import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.evdanix.qbank.R
import com.evdanix.qbank.base.QbankBaseFragment
import com.evdanix.qbank.base.QbankBaseViewModel
import com.evdanix.qbank.bean.answer.TitleEntity
import com.evdanix.qbank.ui.answer.viewmodel.QbankAnswerViewModel
import com.evdanix.qbank.utils.QbankJudgeUtil
import com.evdanix.qbank.utils.SecondTicker
import com.evdanix.qbank.videoanswer.view.QbankVideoAnalyzeView
import com.evdanix.qbank.videoanswer.view.QbankVideoSelectView
import com.evdanix.qbank.videoanswer.viewmodel.QbankVideoTitleViewModel
import com.evdanix.qbank.view.richtext.QbankRichTextView
import yi.ViewClicks

import java.util.concurrent.TimeUnit

/**
 * Holds the same string as the argument key literal used by newInstance and initBeforeView.
 */
private val TITLE_INDEX = "title_index"

class QbankVideoTitleFragment : QbankBaseFragment(), SecondTicker.SecondListener {

    var mTitleIndex: Int = 0
    /**
     * Null when there is no parent view model. Most methods below use !! on it, so they expect it
     * to be set. status, isAnalysisState and useTime are written on this object directly.
     */
    var mTitleEntity: TitleEntity? = null
    lateinit var mTitleViewModle: QbankVideoTitleViewModel
    /**
     * Scoped to the parent fragment, so it is the parent's QbankAnswerViewModel. It is null if
     * this fragment has no parent.
     */
    var mAnswerViewModle: QbankAnswerViewModel? = null


    lateinit var qbank_vanswer_nsv_title: NestedScrollView
    lateinit var qbank_vanswer_cl_title: ConstraintLayout
    lateinit var qbank_vanswer_tv_paper_name: TextView
    lateinit var qbank_vanswer_tv_index: TextView
    lateinit var qbank_vanswer_tv_sum: TextView
    lateinit var qbank_vanswer_tv_title_type: TextView
    lateinit var qbank_vanswer_tv_title_type_landscape: TextView
    lateinit var qbank_vanswer_rtv_title_stem: QbankRichTextView
    lateinit var qbank_vanswer_sl_title_option: QbankVideoSelectView
    lateinit var qbank_vanswer_tv_title_check_analyze: TextView
    lateinit var qbank_vanswer_av_title_analyze: QbankVideoAnalyzeView



    companion object {
        fun newInstance(index: Int): QbankVideoTitleFragment {
            val args = Bundle()
            args.putInt("title_index", index)
            val fragment = QbankVideoTitleFragment()
            fragment.arguments = args
            return fragment
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_qbank_video_title
    }

    override fun initAfterView() {
        // In landscape the header block is hidden and the landscape type label is shown. The
        // portrait label is kept invisible, so it still takes space. The check-analysis button is
        // re-anchored, vertically centred on the landscape label and 20dp from the parent's right
        // edge, with an icon on its left.
        if (ScreenUtils.isLandscape()) {
            //横屏
            qbank_vanswer_cl_title.visibility = View.GONE
            qbank_vanswer_tv_title_type_landscape.visibility = View.VISIBLE
            qbank_vanswer_tv_title_type.visibility = View.INVISIBLE
            val layoutParams =
                ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
            layoutParams.topToTop = R.id.qbank_vanswer_tv_title_type_landscape
            layoutParams.bottomToBottom = R.id.qbank_vanswer_tv_title_type_landscape
            layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.rightMargin = SizeUtils.dp2px(20f)
            qbank_vanswer_tv_title_check_analyze.layoutParams = layoutParams
            val drawCheck = context?.getDrawable(R.drawable.nqbank_ckjx_icon)
            // setCompoundDrawables draws nothing without bounds, so the bounds are set to the
            // drawable's minimum size first.
            drawCheck?.setBounds(0, 0, drawCheck.minimumWidth, drawCheck.minimumHeight)
            qbank_vanswer_tv_title_check_analyze.setCompoundDrawables(drawCheck, null, null, null)
        }

        initLiveData()

        // For typeModel 1 or 3 with status 5, resolves the status before drawing. It becomes 1 if
        // QbankJudgeUtil.JudgeToDanXuan(answers, userAnswers) is true, otherwise 0, and 0 when
        // there are no user answers. The question then opens in analysis state. Other types or
        // statuses are left as they are.
        if (mTitleEntity!!.typeModel == 1 || mTitleEntity!!.typeModel == 3) {
            if (mTitleEntity!!.status == 5) {
                val userAnswers = mTitleEntity!!.userAnswers
                if (userAnswers != null) {
                    val answers = mTitleEntity!!.answers
                    if (QbankJudgeUtil.JudgeToDanXuan(answers, userAnswers)) {
                        mTitleEntity!!.status = 1
                    } else {
                        mTitleEntity!!.status = 0
                    }
                } else {
                    mTitleEntity!!.status = 0
                }
                mTitleEntity!!.isAnalysisState = true
            }
        }

        // Runs after the status fix-up, so the header colours and option layout use the resolved
        // status.
        initAnswerData()
    }


    private fun initLiveData() {
    }


    override fun initViewModel(): QbankBaseViewModel {
        mTitleViewModle = ViewModelProviders.of(this)
            .get(QbankVideoTitleViewModel::class.java)
        val parentFragment = parentFragment
        mAnswerViewModle = if (parentFragment != null) {
            ViewModelProviders.of(parentFragment)
                .get(QbankAnswerViewModel::class.java)
        } else {
            null
        }
        return mTitleViewModle
    }


    override fun initBeforeView(savedInstanceState: Bundle?) {
        // Needs mAnswerViewModle from initViewModel. If it is null, the entity stays null and the
        // !! in initAfterView throws.
        mTitleIndex = arguments!!.getInt("title_index")
        mTitleEntity = mAnswerViewModle?.getTitle(mTitleIndex)
    }

    override fun initListener() {
        // Throttled, so taps within 2 s after the first are dropped.
        ViewClicks.clicks(qbank_vanswer_tv_title_check_analyze)
            .throttleFirst(2, TimeUnit.SECONDS)
            .subscribe { changeTitleToAnalyze() }

        // After an option is chosen, any status other than 0, including a null entity, asks the
        // parent QbankVideoAnswerFragment for the next page. The cast throws if the parent is
        // another type. In every case the question then switches to analysis.
        qbank_vanswer_sl_title_option.setOnAnswerClickLis {
            if (mTitleEntity?.status != 0) {
                (parentFragment as QbankVideoAnswerFragment).nextPage()
            }
            changeTitleToAnalyze()
        }
    }

    override fun initView(view: View?) {
        qbank_vanswer_nsv_title = view!!.findViewById(R.id.qbank_vanswer_nsv_title)
        qbank_vanswer_cl_title = view.findViewById(R.id.qbank_vanswer_cl_title)
        qbank_vanswer_tv_paper_name = view.findViewById(R.id.qbank_vanswer_tv_paper_name)
        qbank_vanswer_tv_index = view.findViewById(R.id.qbank_vanswer_tv_index)
        qbank_vanswer_tv_sum = view.findViewById(R.id.qbank_vanswer_tv_sum)
        qbank_vanswer_tv_title_type = view.findViewById(R.id.qbank_vanswer_tv_title_type)
        qbank_vanswer_tv_title_type_landscape = view.findViewById(R.id.qbank_vanswer_tv_title_type_landscape)
        qbank_vanswer_rtv_title_stem = view.findViewById(R.id.qbank_vanswer_rtv_title_stem)
        qbank_vanswer_sl_title_option = view.findViewById(R.id.qbank_vanswer_sl_title_option)
        qbank_vanswer_tv_title_check_analyze = view.findViewById(R.id.qbank_vanswer_tv_title_check_analyze)
        qbank_vanswer_av_title_analyze = view.findViewById(R.id.qbank_vanswer_av_title_analyze)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        stopAnswerVoice()
    }

    private fun stopAnswerVoice() {
    }

    /**
     * 变更题目状态为解析状态
     */
    private fun changeTitleToAnalyze() {
        // Sets the flag and redraws everything through initAnswerData. In landscape the scroll
        // waits 300 ms, so the analysis view's top is read after that view, now visible, has been
        // laid out.
        mTitleEntity?.isAnalysisState = true
        initAnswerData()
        if (ScreenUtils.isLandscape()) {
            //横屏
            qbank_vanswer_nsv_title.postDelayed({
                qbank_vanswer_nsv_title.smoothScrollTo(0, qbank_vanswer_av_title_analyze.top)
            }, 300)

        }
    }


    /**
     * 设置题目信息
     */
    private fun initAnswerData() {
        // Runs in this order: header, stem, video, options, analysis. Each step reads mTitleEntity
        // again, so state changes made before this call show everywhere.
        initPaperTitle()
        initQuestionStem()
        initVideoState()
        initSelectLayout()
        initAnalyzeView()
    }

    private fun initVideoState() {


    }


    /**
     * 初始化答案布局
     */
    private fun initSelectLayout() {
        // Paper state 100 uses the three-argument call with true and false, whatever the status.
        // Otherwise true is passed only for status 1 or 0 with a typeModel other than 2. For
        // example, typeModel 2 with status 1, or any status 5 or -1, passes false.
        if (mAnswerViewModle?.mPaperState == 100) {
            qbank_vanswer_sl_title_option.setTieleEntity(mTitleEntity!!, true, false)
        } else {
            if (mTitleEntity!!.status == 1 || mTitleEntity!!.status == 0) {
                if (mTitleEntity!!.typeModel != 2) {
                    qbank_vanswer_sl_title_option.setTieleEntity(mTitleEntity!!, true)
                } else {
                    qbank_vanswer_sl_title_option.setTieleEntity(mTitleEntity!!, false)
                }
            } else {
                //其他状态
                qbank_vanswer_sl_title_option.setTieleEntity(mTitleEntity!!, false)
            }
        }
    }

    /**
     * 初始化 解析
     */
    private fun initAnalyzeView() {
        // The analysis panel replaces the check button when the paper state is 100 or the question
        // is in analysis state. This branch uses mAnswerViewModle!!, so it expects the parent view
        // model to exist.
        if (mAnswerViewModle?.mPaperState == 100 || mTitleEntity!!.isAnalysisState) {
            //是否展示解析布局
            qbank_vanswer_tv_title_check_analyze.visibility = View.GONE
            qbank_vanswer_av_title_analyze.visibility = View.VISIBLE
            qbank_vanswer_av_title_analyze.setAnalyzeData(mTitleEntity!!, mAnswerViewModle!!.mPaperState)
        } else {
            qbank_vanswer_av_title_analyze.visibility = View.GONE
            qbank_vanswer_tv_title_check_analyze.visibility = View.VISIBLE
        }
    }

    /**
     * 初始化题干
     */
    private fun initQuestionStem() {
        // Both type labels get the text, since orientation decides which one is visible.
        qbank_vanswer_tv_title_type.text = mTitleEntity?.typeName
        qbank_vanswer_tv_title_type_landscape.text = mTitleEntity?.typeName
        val titleDes = mTitleEntity!!.des
        qbank_vanswer_rtv_title_stem.setTitleDes(titleDes)
    }

    /**
     * 试卷 标题布局
     */
    @SuppressLint("SetTextI18n")
    private fun initPaperTitle() {
        // The index and sum come from the parent view model. The sum is prefixed with /, so the
        // pair reads like 3/10.
        qbank_vanswer_tv_paper_name.text = mAnswerViewModle?.mPaper?.name
        val index = mAnswerViewModle?.getTitleIndex(mTitleEntity!!.titleId)
        qbank_vanswer_tv_index.text = index.toString()
        qbank_vanswer_tv_sum.text = "/" + mAnswerViewModle?.getTitleSum().toString()
        // Outside paper state 100, an analysed question whose status is not -1 is coloured by
        // status. A typeModel other than 1 or 3, or status -1, gets the plain colours. Everything
        // else, including every question in state 100, falls through to status colouring. Example:
        // typeModel 1, status 0, not analysed, reaches the last line and is coloured for status 0.
        if (mAnswerViewModle?.mPaperState != 100) {
            if (mTitleEntity!!.isAnalysisState && mTitleEntity!!.status != -1) {
                ShowPaperTitleAnalysis()
                return
            }
            if ((mTitleEntity!!.typeModel != 1 && mTitleEntity!!.typeModel != 3)
                || mTitleEntity!!.status == -1
            ) {
                qbank_vanswer_cl_title.setBackgroundColor(resources.getColor(R.color.qbank_c_ffffff))
                qbank_vanswer_tv_paper_name.setTextColor(resources.getColor(R.color.qbank_c_909399))
                return
            }
        }
        ShowPaperTitleAnalysis()
    }

    /**
     * 题目状态分析 根据status更改布局底色
     */
    private fun ShowPaperTitleAnalysis() {

        // Status 1 and status 0 each set their own background and text colour on the name and
        // index. Any other status returns early and leaves the current colours.
        val txColor: Int
        when {
            mTitleEntity?.status == 1 -> {

                qbank_vanswer_cl_title.setBackgroundColor(resources.getColor(R.color.qbank_c_e5f9f4))
                txColor = R.color.qbank_c_00c693
            }
            mTitleEntity?.status == 0 -> {

                qbank_vanswer_cl_title.setBackgroundColor(resources.getColor(R.color.qbank_c_fee3e4))
                txColor = R.color.qbank_c_f5444b
            }
            else -> return
        }
        qbank_vanswer_tv_paper_name.setTextColor(resources.getColor(txColor))
        qbank_vanswer_tv_index.setTextColor(resources.getColor(txColor))
    }

    override fun onResume() {
        super.onResume()
        // Registers as the ticker listener on each resume, so onSecond counts time for the
        // question on screen.
        SecondTicker.getInstance().setListener(this)

        // Reads a flag from the qbank-setting preferences, which is true when it has never been
        // saved. The global-layout listener removes itself after its first call, so initGuide runs
        // once per resume and only after the options have been measured.
        if (SPUtils.getInstance("qbank-setting").getBoolean("QBANK_VIDEO_IS_NEED_GUIDE", true)) {
            //需要做引导动画
            qbank_vanswer_sl_title_option.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    initGuide()//引导方法
                    qbank_vanswer_sl_title_option.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        }

    }

    /**
     * Works in landscape only. getLocalVisibleRect fills rect and returns false when no part of
     * the options view is visible. In that case, after 150 ms, the view model shows the guide and
     * the scroll view moves to 500 px above the options' top.
     */
    private fun initGuide() {
        if (ScreenUtils.isLandscape()) {
            //横屏
            val width = ScreenUtils.getScreenWidth()
            val height = ScreenUtils.getScreenHeight()
            val rect = Rect(0, 0, width, height)
            val positions = IntArray(2)
            qbank_vanswer_sl_title_option.getLocationInWindow(positions)
            if (!qbank_vanswer_sl_title_option.getLocalVisibleRect(rect)) {
                qbank_vanswer_nsv_title.postDelayed({
                    mAnswerViewModle?.showVideoGuide()
                    qbank_vanswer_nsv_title.smoothScrollTo(0, qbank_vanswer_sl_title_option.top - 500)
                }, 150)
            }
        }
    }


    /**
     * Called by SecondTicker on each tick while this fragment is its listener. It adds one to
     * useTime and does nothing when there is no entity.
     */
    override fun onSecond() {
        if (mTitleEntity != null) {
            mTitleEntity!!.useTime = (mTitleEntity!!.useTime + 1)
        }
    }


    /**
     * Scrolls back to the top after 150 ms, the same delay initGuide uses before scrolling to the
     * options.
     */
    fun hideGuide() {
        qbank_vanswer_nsv_title.postDelayed({
            qbank_vanswer_nsv_title.smoothScrollTo(0, 0)
        }, 150)
    }


}
