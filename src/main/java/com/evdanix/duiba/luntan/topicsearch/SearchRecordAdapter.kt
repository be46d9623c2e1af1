/*
 * Shows each saved search keyword as one row, backed by the mutable string list the caller passes
 * in.
 */
package com.evdanix.duiba.luntan.topicsearch

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evdanix.duiba.luntan.R

/**
 * 历史记录
 */

class SearchRecordAdapter(searchTopicKeyWords: MutableList<String>) : BaseQuickAdapter<String, BaseViewHolder>(
        R.layout.lt_item_search_record, searchTopicKeyWords) {

    override fun convert(helper: BaseViewHolder, item: String?) {
        helper.setText(R.id.lt_item_search_record_tv, item)
        // The delete icon's clicks go to the adapter's item-child-click listener, not handled
        // here.
        helper.addOnClickListener(R.id.lt_item_search_record_delete_itv)
    }
}
