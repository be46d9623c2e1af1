/*
 * Shows the answer analysis for one question as a skinnable frame. Each constructor calls
 * initView, which inflates the layout into this view and caches its child views. A caller then
 * passes a TitleEntity and a paper state to setAnalyzeData. That method picks which answer row is
 * visible, joins the reference and user answers into text, colors the user answer by its status,
 * and hands the first analysis text to the rich-text view.
 */
package com.evdanix.qbank.videoanswer.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.evdanix.qbank.R
import com.evdanix.qbank.bean.answer.TitleEntity
import com.evdanix.qbank.view.richtext.QbankRichTextView

import skin.support.widget.SkinCompatFrameLayout

class QbankVideoAnalyzeView : SkinCompatFrameLayout {

    lateinit var qbank_vanswer_analyze_linearlayout: LinearLayout
    lateinit var qbank_vanswer_analyze_ll_reference: LinearLayout
    lateinit var qbank_vanswer_analyze_tv_reference: TextView
    lateinit var qbank_vanswer_analyze_ll_answer: LinearLayout
    lateinit var qbank_vanswer_analyze_tv_reference2: TextView
    lateinit var qbank_vanswer_analyze_tv_my_answer: TextView
    lateinit var qbank_vanswer_analyze_rtv_analyze: QbankRichTextView
    lateinit var mContext: Context
    lateinit var mTitleEntity: TitleEntity
    /**
     * Stays -1 until setAnalyzeData stores the caller's value; the code shown here never reads it
     * back.
     */
    var mPaperState = -1

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    private fun initView(context: Context) {
        mContext = context
        // Passing this with attachToRoot true makes the layout's children part of this frame, so
        // the findViewById calls below must run after this line.
        LayoutInflater.from(context).inflate(R.layout.nqbank_video_analyze_view, this, true)
        qbank_vanswer_analyze_linearlayout = findViewById(R.id.qbank_vanswer_analyze_linearlayout)
        qbank_vanswer_analyze_ll_reference = findViewById(R.id.qbank_vanswer_analyze_ll_reference)
        qbank_vanswer_analyze_tv_reference = findViewById(R.id.qbank_vanswer_analyze_tv_reference)
        qbank_vanswer_analyze_ll_answer = findViewById(R.id.qbank_vanswer_analyze_ll_answer)
        qbank_vanswer_analyze_tv_reference2 = findViewById(R.id.qbank_vanswer_analyze_tv_reference2)
        qbank_vanswer_analyze_tv_my_answer = findViewById(R.id.qbank_vanswer_analyze_tv_my_answer)
        qbank_vanswer_analyze_rtv_analyze = findViewById(R.id.qbank_vanswer_analyze_rtv_analyze)
    }

    /**
     * 设置解析内容
     */
    fun setAnalyzeData(titleEntity: TitleEntity, paperState: Int) {
        mTitleEntity = titleEntity
        mPaperState = paperState
        //试卷状态为100时只显示个人答案，否则只显示参考答案
        if (paperState == 100) {
            qbank_vanswer_analyze_ll_reference.visibility = View.GONE
            qbank_vanswer_analyze_ll_answer.visibility = View.VISIBLE
        } else {
            qbank_vanswer_analyze_ll_reference.visibility = View.VISIBLE
            qbank_vanswer_analyze_ll_answer.visibility = View.GONE
        }
        // 参考答案
        if (mTitleEntity.answers !== null) {
            var builder = StringBuilder();
            for (answer in mTitleEntity.answers) {
                builder.append(answer)
            }
            qbank_vanswer_analyze_tv_reference.text = builder.toString()
            qbank_vanswer_analyze_tv_reference2.text = builder.toString()
        }
        val userAnswers = titleEntity.userAnswers
        // 个人答案
        if (userAnswers == null || userAnswers.isEmpty()) {
            qbank_vanswer_analyze_tv_my_answer.setTextColor(context.resources.getColor(R.color.qbank_vanswer_c_wrong))
            qbank_vanswer_analyze_tv_my_answer.text = "未作答"
        } else {
            // Status 1 uses the right-answer color, and every other status uses the wrong-answer
            // color.
            qbank_vanswer_analyze_tv_my_answer.setTextColor(if (titleEntity.status == 1) context.resources.getColor(R.color.qbank_vanswer_c_right) else context.resources.getColor(R.color.qbank_vanswer_c_wrong))
            var builder = StringBuilder()
            for (answer in titleEntity.userAnswers) {
                builder.append(answer)
            }
            qbank_vanswer_analyze_tv_my_answer.text = builder
        }
        //解析
        qbank_vanswer_analyze_rtv_analyze.setTitleDes(titleEntity.analyzeTexts[0])
    }


}
