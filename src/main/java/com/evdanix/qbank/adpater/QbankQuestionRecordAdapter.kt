/*
 * Binds answer-record rows: type, paper name and time are always set from the item, and doStatus
 * decides which of the totals block and the "continue" label are visible. For finished records,
 * spannable colors only the number inside "共 N道" and "做错 N道". RecordViewHolder looks up every
 * child view once, when the holder is created, so convert only sets text and visibility.
 */
package com.evdanix.qbank.adpater

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evdanix.qbank.R
import com.evdanix.qbank.bean.QuestionRecordEntity

/**
 * 答题记录Adapter
 */
class QbankQuestionRecordAdapter : BaseQuickAdapter<QuestionRecordEntity, QbankQuestionRecordAdapter.RecordViewHolder>(R.layout.nqbank_item_questionrecord_list) {

    override fun convert(helper: RecordViewHolder, item: QuestionRecordEntity?) {
        helper.qbank_tv_item_record_typename.text = item?.paperTypeName
        helper.qbank_tv_item_record_name.text = item?.paperName
        helper.qbank_tv_item_record_time.text = item?.doTime
        val doStatus = item?.doStatus
        // Status 1 hides both the totals and "continue". Statuses 0
        // and 2 show "continue". 100 shows the totals.
        when (doStatus) {
            1 -> {
                helper.qbank_ll_item_record_finish.visibility = View.GONE
                helper.qbank_tv_item_record_goon.visibility = View.GONE
            }
            2, 0 -> {
                helper.qbank_ll_item_record_finish.visibility = View.GONE
                helper.qbank_tv_item_record_goon.visibility = View.VISIBLE
            }
            100 -> {
                // 已经完成
                helper.qbank_ll_item_record_finish.visibility = View.VISIBLE
                helper.qbank_tv_item_record_goon.visibility = View.GONE

                // Start 2 skips "共 ", and the end is the start plus the number's length. For
                // example, totalNums 15 gives "共 15道" with the span over indices 2 to 4, which
                // covers "15".
                helper.qbank_tv_item_record_totalnum.text = spannable(R.color.qbank_c_6c6f76
                , "共 ${item?.totalNums}道", 2, "${item?.totalNums}".length + 2)
                // Start 3 skips "做错 ". For example, errorNums 3 gives "做错 3道" with the span over
                // indices 3 to 4, which covers "3".
                helper.qbank_tv_item_record_erronum.text = spannable(R.color.qbank_c_f5444b
                , "做错 ${item?.errorNums}道", 3, "${item?.errorNums}".length + 3)
            }
        }
    }

    /**
     * The argument named length is passed to setSpan as the end index, and that index is
     * exclusive. With SPAN_EXCLUSIVE_EXCLUSIVE, text inserted at either edge would not take the
     * color.
     */
    fun spannable(colorId: Int, content: String, start: Int, length: Int): SpannableString {
        val spannable = SpannableString(content)
        val colorSpan = ForegroundColorSpan(mContext.resources.getColor(colorId))
        spannable.setSpan(colorSpan, start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

    class RecordViewHolder (view: View): BaseViewHolder (view){
         var qbank_tv_item_record_typename :TextView = view.findViewById(R.id.qbank_tv_item_record_typename)
         var qbank_tv_item_record_name :TextView = view.findViewById(R.id.qbank_tv_item_record_name)
         var qbank_tv_item_record_totalnum :TextView = view.findViewById(R.id.qbank_tv_item_record_totalnum)
         var qbank_tv_item_record_erronum :TextView = view.findViewById(R.id.qbank_tv_item_record_erronum)
         var qbank_tv_item_record_time :TextView = view.findViewById(R.id.qbank_tv_item_record_time)
         var qbank_ll_item_record_finish :LinearLayout = view.findViewById(R.id.qbank_ll_item_record_finish)
         var qbank_tv_item_record_goon :TextView = view.findViewById(R.id.qbank_tv_item_record_goon)
    }
}
