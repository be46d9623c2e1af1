/*
 * Shows an answer card: a header block chosen by a style type, above a vertical RecyclerView whose
 * QbankAnswerCardAdapter lists one AnswerCardEntity per question group. Each constructor stores
 * the context and inflater and then calls initView. initView builds the adapter, inflates the
 * layout, applies the header style and attaches the layout to this frame. setCardDataTitle turns
 * TitleTypeEntity groups into AnswerCardEntity rows, flattening compound questions through
 * getTitleAll, while setCardDataReport passes report rows straight through. Paper status, top line
 * visibility and item clicks go to the adapter, and destroy clears the question number map the
 * adapter shares across instances.
 */
package com.evdanix.qbank.view.answercard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evdanix.qbank.R
import com.evdanix.qbank.bean.AnswerCardEntity
import com.evdanix.qbank.bean.answer.TitleEntity
import com.evdanix.qbank.bean.answer.TitleTypeEntity

/**
 * desc   : 答题卡
 */
class QbankAnswerCardView : FrameLayout {

    lateinit var cardAdapter: QbankAnswerCardAdapter
    lateinit var view: View
    var qbank_cl_card_1: ConstraintLayout? = null//正常
    var qbank_cl_card_2: ConstraintLayout? = null//仅对错
    var qbank_cl_card_3: ConstraintLayout? = null//对错+评分
    var qbank_rv_card_list: RecyclerView? = null//答题卡列表
    /**
     * Assigned in every constructor before initView, which needs both this and layoutInflater.
     */
    var mContext: Context
    var layoutInflater: LayoutInflater
    /**
     * Stays 0, ANSWER_UNANSWER, when the view is built with the context-only constructor.
     */
    var type = 0

    companion object {
        const val ANSWER_UNANSWER = 0//正常显示“个已答题”“个未答题”
        const val RIGHT_WRONG_UNANSWER = 1//“个对”“个错”“个未答题”
        const val TITLE_RIGHT_WRONG_UNANSWER = 2//第一行是：“个客观对、个客观错、个主观对、个主观错”,第二行：“个未答题”
    }

    constructor(context: Context) : super(context) {
        mContext = context
        layoutInflater = LayoutInflater.from(context)
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mContext = context
        layoutInflater = LayoutInflater.from(context)
        val localTypedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.QbankAnswerCardView
        )
        // A missing attribute gives -1, which setAnswerCardTitleType ignores, so the three header
        // blocks keep the visibility set in the layout.
        type = localTypedArray.getInt(R.styleable.QbankAnswerCardView_qbank_card_title_visiable, -1)
        // The TypedArray is released once the value is read and must not be used after this.
        localTypedArray.recycle()
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        mContext = context
        layoutInflater = LayoutInflater.from(context)
        val localTypedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.QbankAnswerCardView
        )
        type = localTypedArray.getInt(R.styleable.QbankAnswerCardView_qbank_card_title_visiable, -1)
        localTypedArray.recycle()
        initView()
    }


    //试题缓存清空
    fun destroy() {
        if (cardAdapter != null) {
            // Clearing the shared map means question numbers are assigned afresh the next time
            // cells are bound, in this or any other answer card.
            QbankAnswerCardAdapter.map.clear()
        }
    }

    //取内部试题
    fun getTitleAll(titles: List<TitleEntity>): ArrayList<TitleEntity> {
        val list = ArrayList<TitleEntity>()
        titles.forEach {
            // Entries with titleId 0 or below are dropped. For typeModel 4, only the child titles
            // are added, unfiltered and in order. So a group with one plain question and a
            // compound question holding three children yields four entries.
            if (it.titleId <= 0) return@forEach
            if (it.typeModel == 4) {//大题
                it.childTitles.forEach { childTitle ->
                    list.add(childTitle)
                }
            } else {
                list.add(it)
            }
        }
        return list
    }

    fun initView() {
        cardAdapter = QbankAnswerCardAdapter(mContext)
        // Inflated without a parent, then added to this frame by addView at the end of initView.
        view = layoutInflater.inflate(R.layout.nqbank_answer_card_view, null)
        qbank_cl_card_1 = view.findViewById(R.id.qbank_cl_card_1)
        qbank_cl_card_2 = view.findViewById(R.id.qbank_cl_card_2)
        qbank_cl_card_3 = view.findViewById(R.id.qbank_cl_card_3)
        qbank_rv_card_list = view.findViewById(R.id.qbank_rv_card_list)
        val layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        qbank_rv_card_list?.layoutManager = layoutManager
        qbank_rv_card_list?.adapter = cardAdapter
        // Must run after the three header views are looked up, or every visibility change would be
        // skipped on null.
        setAnswerCardTitleType(type)
        addView(view)
    }

    //显示样式
    fun setAnswerCardTitleType(type: Int) {
        when (type) {
            ANSWER_UNANSWER -> {
                qbank_cl_card_1?.visibility = VISIBLE
                qbank_cl_card_2?.visibility = GONE
                qbank_cl_card_3?.visibility = GONE
            }
            RIGHT_WRONG_UNANSWER -> {
                qbank_cl_card_1?.visibility = GONE
                qbank_cl_card_2?.visibility = VISIBLE
                qbank_cl_card_3?.visibility = GONE
            }
            TITLE_RIGHT_WRONG_UNANSWER -> {
                qbank_cl_card_1?.visibility = GONE
                qbank_cl_card_2?.visibility = GONE
                qbank_cl_card_3?.visibility = VISIBLE
            }
            else -> {
            }
        }
    }

    /**
     * 答题报告
     */
    fun setCardDataReport(reportList: List<AnswerCardEntity>?) {
        if (reportList != null) {
            // A null list keeps the current rows, unlike setCardDataTitle, where null clears them.
            cardAdapter.setNewData(reportList)
        }
    }

    /**
     * 答题卡
     */
    fun setCardDataTitle(workList: List<TitleTypeEntity>?) {
        val list = ArrayList<AnswerCardEntity>()
        if (workList != null) {
            workList.forEach { titleTypeEntity ->
                val answerCardEntity = AnswerCardEntity()
                // Each group becomes one row holding its type name and its flattened questions, in
                // the order given.
                answerCardEntity.typeName = titleTypeEntity.typeName
                answerCardEntity.sheets = getTitleAll(titleTypeEntity.titles)
                list.add(answerCardEntity)
            }
        }
        // A null workList still reaches setNewData as an empty list, so the card is cleared.
        cardAdapter.setNewData(list)
    }

    fun setOnItemClickListener(listener: AnswerCardItemClickListner) {
        // Wraps the caller's listener in the adapter's own interface, passing view, position and
        // entity on unchanged.
        cardAdapter.setOnItemClickListener(object : QbankAnswerCardAdapter.AnswerCardOnItemClickListener {
            override fun onItemClick(view: View, position: Int, entity: TitleEntity?) {
                listener.onItemClick(view, position, entity)
            }
        })
    }

    /**
     * 设置答题状态
     * @param paperStauts
     */
    fun setPaperStatus(paperStauts: Int) {
        cardAdapter.setPaperStatus(paperStauts)
    }

    /**
     * 是否可见顶部第一条线
     */
    fun setTopLineVisible(visible: Int) {
        cardAdapter.setTopLineVisible(visible)
    }

    interface AnswerCardItemClickListner {
        fun onItemClick(
            view: View,
            position: Int,
            entity: TitleEntity?
        )
    }
}
