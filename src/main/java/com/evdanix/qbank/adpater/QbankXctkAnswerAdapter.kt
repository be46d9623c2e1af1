/*
 * Lists fill-in answers, one per row, each labelled with its 1-based position in parentheses.
 */
package com.evdanix.qbank.adpater

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evdanix.qbank.R

class QbankXctkAnswerAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.nqbank_item_xctk_answer) {


    override fun convert(helper: BaseViewHolder, item: String?) {
        // Position 0 is shown as "(1)".
        helper.setText(R.id.tv_order_number, "(${helper.adapterPosition + 1})")
        helper.setText(R.id.tv_answer_content, item)
    }
}
