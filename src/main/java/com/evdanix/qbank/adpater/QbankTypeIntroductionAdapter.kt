/*
 * Splits each string at its last comma and shows the part before it as the type name and the part
 * after it as the score. For example, "Single choice,2" shows "Single choice" and "2". A string
 * with no comma throws, because substring(0, -1) is out of range.
 */
package com.evdanix.qbank.adpater

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evdanix.qbank.R

class QbankTypeIntroductionAdapter :
    BaseQuickAdapter<String, QbankTypeIntroductionAdapter.TypeIntroductionViewHolder>(R.layout.nqbank_item_typeintroduction_list) {
    override fun convert(helper: TypeIntroductionViewHolder, item: String?) {
        helper.qbank_tv_item_type_name.let {
            it.text = item?.substring(0, item.lastIndexOf(","))
        }
        helper.qbank_tv_item_type_score.let {
            it.text = item?.substring(item.lastIndexOf(",") + 1)
        }

    }


    /**
     * Looks up the two text views once per holder, so convert can use them directly.
     */
    class TypeIntroductionViewHolder(view: View) : BaseViewHolder(view) {
        var qbank_tv_item_type_score: TextView = view.findViewById(R.id.qbank_tv_item_type_score)
        var qbank_tv_item_type_name: TextView = view.findViewById(R.id.qbank_tv_item_type_name)

    }
}
