package com.evdanix.qbank.ui.recite.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evdanix.qbank.R
import com.evdanix.qbank.bean.recite.ReciteCollectListItemVo

/**
 * 刷题-背题-收藏/已牢记列表: a point and how many of its entries are in the list.
 */
class QbankReciteCollectListAdapter :
    BaseQuickAdapter<ReciteCollectListItemVo, BaseViewHolder>(R.layout.nqbank_item_recite_collect) {

    override fun convert(helper: BaseViewHolder, item: ReciteCollectListItemVo) {
        helper.setText(R.id.tv_recite_name, item.threePointName)
        helper.setText(R.id.tv_entry_count, item.lemmaNum.toString())
    }
}
