/*
 * Inflates a statistics bar of three TextViews and writes time, error and answer counts into it,
 * capping each so the text stays short. initView binds the fields once at construction;
 * setDataInfo can then be called repeatedly, each call overwriting all three texts.
 */
package com.evdanix.qbank.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.evdanix.qbank.R

/**
 *  desc  : 答题界面用时  收藏 错误  统计栏
 */
class QbankAnswerInfoView : FrameLayout {

    //答题用时
    lateinit var tv_titlt_use_time: TextView
    //错误数
    lateinit var tv_error_count: TextView
    //收藏数
    lateinit var tv_answer_count: TextView


    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    /**
     * 初始化界面
     */
    private fun initView(context: Context) {
        // Fields are bound right after inflation; setDataInfo relies on them being set.
        LayoutInflater.from(context).inflate(R.layout.nqbank_answer_info_view, this, true)
        tv_titlt_use_time = findViewById(R.id.tv_titlt_use_time)
        tv_error_count = findViewById(R.id.tv_error_count)
        tv_answer_count = findViewById(R.id.tv_answer_count)
    }


    /**
     *关键页面 数据赋值
     * @param useTime Long
     * @param errCount Long
     * @param answerCount Long
     */
    fun setDataInfo(useTime: Long, errCount: Long, answerCount: Long) {
        // Time caps at 999: 1000 shows "999+", 999 shows "999". Negative input is not capped and
        // prints as is, such as "-5".
        if (useTime > 999) tv_titlt_use_time.text = "999+"
        else tv_titlt_use_time.text = useTime.toString()
        // Both counts cap at 99, so 100 shows "99+" while 99 shows "99".
        if (errCount > 99) tv_error_count.text = "99+"
        else tv_error_count.text = errCount.toString()
        if (answerCount > 99) tv_answer_count.text = "99+"
        else tv_answer_count.text = answerCount.toString()
    }
}
