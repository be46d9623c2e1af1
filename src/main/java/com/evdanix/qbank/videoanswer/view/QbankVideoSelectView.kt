/*
 * Shows a question's options in an embedded, non-scrolling list and turns option taps into the
 * user's answer. setTieleEntity stores the question, takes over its answer lists and configures
 * the adapter, so it must run before any tap, since the tap handler reads the lateinit
 * mTitleEntity. On each tap the listener edits mUserAnswer according to typeModel,
 * updateUserAnswer recomputes the entity's status and writes the answer back, and the adapter is
 * redrawn with the new selection.
 */
package com.evdanix.qbank.videoanswer.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdanix.qbank.R
import com.evdanix.qbank.bean.answer.TitleEntity
import com.evdanix.qbank.utils.QbankJudgeUtil
import skin.support.widget.SkinCompatLinearLayout

class QbankVideoSelectView :SkinCompatLinearLayout {

    /**
     * After setTieleEntity this is the entity's own userAnswers list when one exists, so edits
     * here change the entity directly.
     */
    var mUserAnswer:MutableList<String> = mutableListOf()
    var mAnswers:List<String> = mutableListOf()
    lateinit var mTitleEntity: TitleEntity
    lateinit var qbank_vanswer_select_rlv_select:RecyclerView
    lateinit var qbankVideoSelectOptionAdapter: QbankVideoSelectOptionAdapter
    var onAnswerClick:(() -> Unit)? = null
    
    constructor(context: Context):super(context){
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?):super(context, attrs){
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr:Int):super(context, attrs, defStyleAttr){
        initView(context)
    }

    private fun initAdapter(anlyzeState:Boolean,clickAble :Boolean){
        qbankVideoSelectOptionAdapter.answers = mAnswers
        qbankVideoSelectOptionAdapter.userAnswer = mUserAnswer
        qbankVideoSelectOptionAdapter.answerType = mTitleEntity.typeModel
        qbankVideoSelectOptionAdapter.ananlyzeState = anlyzeState
        qbankVideoSelectOptionAdapter.clickAble = clickAble
        qbankVideoSelectOptionAdapter.setNewData(mTitleEntity?.options)
    }
    
    private fun initListener(){
        // For typeModel 2 a tap toggles the option; for 1 or 3 it replaces the single selection or
        // clears it. With ["A"] selected, tapping "B" gives ["B"], and tapping "B" again gives [],
        // which sets status -1.
        qbankVideoSelectOptionAdapter.setonOptionItemClickLis { _, vo ->
            //点击选中或者不选中
            // 多选题
            if (mTitleEntity.typeModel == 2) {
                if (mUserAnswer.contains(vo.sortStr)) {
                    mUserAnswer.remove(vo.sortStr)
                } else {
                    mUserAnswer.add(vo.sortStr)
                }
                // Keeps multiple selections in order, e.g. ["C"] plus a tap on "A" gives
                // ["A","C"].
                mUserAnswer.sort()
                updateUserAnswer()
                // 单选题,判断题
            } else if (mTitleEntity.typeModel == 1 || mTitleEntity.typeModel == 3) {
                if (mUserAnswer.size > 0) {
                    if (mUserAnswer.contains(vo.sortStr)) {
                        mUserAnswer.remove(vo.sortStr)
                    } else {
                        mUserAnswer.set(0, vo.sortStr)
                    }
                } else {
                    mUserAnswer.add(vo.sortStr)
                }
                updateUserAnswer()
                // The callback fires only for typeModel 1 or 3, not after multiple-choice taps.
                onAnswerClick?.invoke()
            }
            // Runs for every type, so the adapter shows the current selection.
            qbankVideoSelectOptionAdapter.refreshData(mUserAnswer)
        }

    }

    private fun initView(context: Context) {
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.nqbank_video_select_layout, this, false)
        qbank_vanswer_select_rlv_select = view.findViewById(R.id.qbank_vanswer_select_rlv_select)
        qbank_vanswer_select_rlv_select.layoutManager = LinearLayoutManager(context)
        qbankVideoSelectOptionAdapter = QbankVideoSelectOptionAdapter()
        qbank_vanswer_select_rlv_select.adapter = qbankVideoSelectOptionAdapter
        qbank_vanswer_select_rlv_select.isFocusable = false
        // Nested scrolling is off, so the list does not scroll on its own inside a scrolling
        // parent.
        qbank_vanswer_select_rlv_select.isNestedScrollingEnabled = false
        addView(view)
        initListener()
    }
    fun setOnAnswerClickLis(lis:(() -> Unit)){
        onAnswerClick = lis
    }
    
    fun setTieleEntity(vo: TitleEntity,anlyzeState: Boolean,clickAble:Boolean = true){
        mTitleEntity = vo
        if (mTitleEntity.userAnswers != null) mUserAnswer = mTitleEntity.userAnswers
        if (mTitleEntity.answers != null) mAnswers = mTitleEntity.answers
        initAdapter(anlyzeState,clickAble)
    }

   /**
    * For typeModel 1 or 3 the status is -1 when nothing is selected, 1 when QbankJudgeUtil accepts
    * the selection and 0 otherwise.
    */
   fun updateUserAnswer(){
        when {
            1 == mTitleEntity.typeModel || 3 == mTitleEntity.typeModel -> {
                when {
                    mUserAnswer.isEmpty() -> {
                        mTitleEntity.status = -1
                    }
                    QbankJudgeUtil.JudgeToDanXuan(mTitleEntity.answers, mUserAnswer) -> {
                        mTitleEntity.status = 1
                    }
                    else -> {
                        mTitleEntity.status = 0
                    }
                }
            }
        }
        if (mTitleEntity.typeModel == 2) {
            // A multiple-choice status of 0 or 1 is kept; any other becomes 5 when something is
            // selected, else -1.
            if (mTitleEntity.status != 0 && mTitleEntity.status != 1) {
                mTitleEntity.status = if (mUserAnswer.isNotEmpty()) 5 else -1
            }
        }
        mTitleEntity.userAnswers = mUserAnswer
    }

}
