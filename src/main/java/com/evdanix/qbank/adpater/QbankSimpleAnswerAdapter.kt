/*
 * Shows an answer sheet with one row per question: a 1-based number and a horizontal strip of
 * option letters. Tapping a letter edits that question's userAnswers in place and sets its status.
 * Each row builds its own nested QbankSimpleAnswerSelectAdapter. The nested adapter keeps a
 * reference to the same TitleEntity, so its highlighting always reads the list that was just
 * edited.
 */
package com.evdanix.qbank.adpater

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evdanix.qbank.R
import com.evdanix.qbank.bean.answer.TitleEntity
import com.evdanix.qbank.bean.answer.TitleEntity.OptionEntity

class QbankSimpleAnswerAdapter :
    BaseQuickAdapter<TitleEntity, BaseViewHolder>(R.layout.nqbank_simple_answer_item) {
    override fun convert(helper: BaseViewHolder, item: TitleEntity?) {
        // Backgrounds alternate in blocks of five rows: positions 0 to 4 are white, 5 to 9 are
        // grey, and 10 to 14 are white again.
        if ((helper.layoutPosition / 5) % 2 == 0) {
            helper.setBackgroundRes(R.id.qbank_simple_answer_cl_item, R.color.qbank_c_ffffff)
        } else {
            helper.setBackgroundRes(
                R.id.qbank_simple_answer_cl_item,R.color.qbank_c_f3f3f3
            )
        }
        helper.setText(
            R.id.qbank_simple_answer_tv_num,
            (helper.layoutPosition + 1).toString()
        )
        val rvInSideOption = helper.getView<RecyclerView>(
            R.id.qbank_simple_answer_rv_select
        )
        rvInSideOption.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        // A fresh nested adapter is made on every bind, so a recycled row never keeps the option
        // strip of another question.
        val adapter = QbankSimpleAnswerSelectAdapter(item)
        rvInSideOption.adapter = adapter
        adapter.setNewData(item?.options)
        // The lambda's adapter parameter is the nested adapter that was tapped. Only the letter
        // strip refreshes, and the outer row does not.
        adapter.setOnItemClickListener { adapter, view, position ->
            if (item?.userAnswers == null) {
                item?.userAnswers = mutableListOf()
            }

            // Types 1 and 3 keep at most one letter. With [B], tapping C gives [C], and tapping C
            // again gives [].
            if (item?.typeModel == 1 || item?.typeModel == 3) {
                if (item.userAnswers?.contains(item.options[position].sortStr)!!) {
                    item.userAnswers!!.clear()
                } else {
                    item.userAnswers!!.clear()
                    item.userAnswers!!.add(item.options[position].sortStr)
                }
            } else {
                // Other types toggle the tapped letter and keep the list sorted. With [C], tapping
                // A gives [A, C].
                if (!item?.userAnswers!!.contains(item.options[position].sortStr)) {
                    item.userAnswers!!.add(item.options[position].sortStr)
                } else {
                    item.userAnswers!!.remove(item.options[position].sortStr)
                }
                item.userAnswers!!.sort()
            }
            // Status becomes 5 while any letter is chosen and -1 once the list is empty.
            if (item?.userAnswers!!.size > 0) {
                item?.let {
                    it.status = 5
                }
            } else {
                item?.let {
                    it.status = -1
                }
            }
            adapter.notifyDataSetChanged()
        }
    }


    /**
     * Reads title.userAnswers on each bind and highlights a letter only when that list is
     * non-null, non-empty and contains its sortStr.
     */
    class QbankSimpleAnswerSelectAdapter(val title: TitleEntity?) :
        BaseQuickAdapter<OptionEntity, BaseViewHolder>(R.layout.nqbank_simple_answer_select_item) {
        override fun convert(helper: BaseViewHolder, item: OptionEntity?) {
            helper.setText(R.id.qbank_simple_answer_select_tv_item, item?.sortStr)
            if (title?.userAnswers != null && title.userAnswers!!.size > 0 && title.userAnswers!!.contains(
                    item?.sortStr
                )
            ) {
                helper.setTextColor(
                    R.id.qbank_simple_answer_select_tv_item,
                    mContext.resources.getColor(R.color.qbank_c_ffffff)
                )
                    .setBackgroundRes(
                        R.id.qbank_simple_answer_select_tv_item,
                        R.drawable.nqbank_answercard_large_answered
                    )
            } else {
                helper.setTextColor(
                    R.id.qbank_simple_answer_select_tv_item,
                    mContext.resources.getColor(R.color.qbank_color_main)
                )
                    .setBackgroundRes(
                        R.id.qbank_simple_answer_select_tv_item,
                        R.drawable.nqbank_answercard_large_unanswer
                    )
            }
        }

    }
}
