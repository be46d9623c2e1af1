/*
 * Inflates a guide overlay layout with eight ImageViews and shows a subset of them chosen by an
 * integer mode. Each constructor funnels into initView, which inflates, binds every image, then
 * hides them all, so nothing is visible until setViewModel is called. setViewModel always hides
 * everything first, then reveals one target image, plus the exit and answer-card images for modes
 * 1 and 2. The companion constants are the only values setViewModel acts on.
 */
package com.evdanix.qbank.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.evdanix.qbank.R

/**
 *  desc  :答题引导界面
 */
class QbankAnswerGuideView : FrameLayout {
    //退出
    lateinit var iv_exit: ImageView

    //答题卡
    lateinit var iv_answer_card: ImageView

    //收藏错题统计
    lateinit var iv_answer_collect: ImageView

    //答单选
    lateinit var iv_answer_danxuan: ImageView

    //最后一页答题卡
    lateinit var iv_answer_final_card: ImageView

    //错题集自评
    lateinit var iv_ziping: ImageView

    //模拟考试 答完所有题目界面 判分和交卷
    lateinit var iv_panfne: ImageView

    //材料题
    lateinit var iv_answer_cailiao: ImageView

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
        // Attaching to this makes the inflated images children of this view, so the findViewById
        // calls below search them; binding must finish before hidenAllView, since reading an unset
        // lateinit field throws.
        LayoutInflater.from(context).inflate(R.layout.nqbank_answer_guide_view, this, true)
        iv_exit = findViewById(R.id.iv_exit)
        iv_answer_card = findViewById(R.id.iv_answer_card)
        iv_answer_collect = findViewById(R.id.iv_answer_collect)
        iv_answer_danxuan = findViewById(R.id.iv_answer_danxuan)
        iv_answer_final_card = findViewById(R.id.iv_answer_final_card)
        iv_ziping = findViewById(R.id.iv_ziping)
        iv_panfne = findViewById(R.id.iv_panfne)
        iv_answer_cailiao = findViewById(R.id.iv_answer_cailiao)
        // Starting with every image GONE keeps the overlay blank until a mode is chosen.
        hidenAllView()
        initListener()
    }

    private fun initListener() {
    }

    /**
     * 隐藏当前界面所有的view
     */
    fun hidenAllView() {
        iv_exit.visibility = View.GONE;
        iv_answer_card.visibility = View.GONE;
        iv_answer_collect.visibility = View.GONE;
        iv_answer_danxuan.visibility = View.GONE;
        iv_answer_final_card.visibility = View.GONE;
        iv_ziping.visibility = View.GONE;
        iv_panfne.visibility = View.GONE;
        iv_answer_cailiao.visibility = View.GONE;
    }


    fun setViewModel(modle: Int) {
        // Resetting first means only the new mode's images stay visible; switching from mode 1 to
        // mode 3, for example, hides the exit and answer-card images again.
        hidenAllView()
        val currView: View
        // Modes 1 and 7 both reveal the single-choice image, but only 1 adds exit and answer card;
        // 2 and 8 pair the same way for the material image. Any other value, such as 0 or 9,
        // returns after hiding, leaving the overlay empty.
        when (modle) {
            MODEL_DANXUAN -> {
                iv_exit.visibility = View.VISIBLE;
                iv_answer_card.visibility = View.VISIBLE;
                currView = iv_answer_danxuan
            }
            MODEL_CAILIAO -> {
                iv_exit.visibility = View.VISIBLE;
                iv_answer_card.visibility = View.VISIBLE;
                currView = iv_answer_cailiao
            }
            MODEL_ZIPING -> currView = iv_ziping
            MODEL_PANFEN -> currView = iv_panfne
            MODEL_FINAL_PAGE -> currView = iv_answer_final_card
            MODEL_ERROR_PAGE -> currView = iv_answer_collect
            MODEL_DANXUAN_2 -> currView = iv_answer_danxuan
            MODEL_CAILIAO_2 -> currView = iv_answer_cailiao
            else -> return
        }
        // Every branch that does not return assigns currView, so exactly one target image becomes
        // visible here.
        currView.visibility = View.VISIBLE;
    }

    /**
     * These are plain vals rather than const; their values 1 to 8 are matched by value in
     * setViewModel.
     */
    companion object {
        //单选题显示view
        val MODEL_DANXUAN = 1
        //材料题引导
        val MODEL_CAILIAO = 2
        //错题集自评
        val MODEL_ZIPING = 3
        //判分界面
        val MODEL_PANFEN = 4
        //最后一天交卷跳转到答题卡的界面
        val MODEL_FINAL_PAGE = 5
        //错误收藏 统计界面
        val MODEL_ERROR_PAGE = 6
        //单项练习单选
        val MODEL_DANXUAN_2 = 7
        //单项练习材料题
        val MODEL_CAILIAO_2 = 8

    }


}
