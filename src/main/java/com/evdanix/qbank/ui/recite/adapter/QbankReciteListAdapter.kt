/*
 * Shows a list of ReciteEntryListVo items, one nqbank_item_recite row each, through
 * BaseQuickAdapter.
 */
package com.evdanix.qbank.ui.recite.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evdanix.qbank.R
import com.evdanix.qbank.bean.recite.ReciteEntryListVo

/**
 * 刷题-背题-列表
 */
class QbankReciteListAdapter() :
    BaseQuickAdapter<ReciteEntryListVo, BaseViewHolder>(R.layout.nqbank_item_recite) {

    /**
     * Runs for each bound row and sets every view each time, so a reused holder keeps no old text.
     * The counts go through toString() so that setText shows the number instead of reading it as a
     * string resource id.
     */
    override fun convert(helper: BaseViewHolder, item: ReciteEntryListVo) {
        helper.apply {
            setText(R.id.tv_recite_name, item.aiPointName)
            setText(R.id.tv_entry_count, item.chidEntryNum.toString())
            setText(R.id.tv_rember_count, item.chidEntryRemberNum.toString())
        }
    }
}
