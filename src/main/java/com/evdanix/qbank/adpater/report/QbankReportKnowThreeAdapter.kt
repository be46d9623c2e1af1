/*
 * Renders leaf knowledge points as rows with a name and the same colored count text as
 * QbankReportKnowOneAdapter. The parent calls setParentLastIndex before setNewData, and convert
 * reads that flag to decide whether the final row hides its divider.
 */
package com.evdanix.qbank.adpater.report

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evdanix.qbank.R
import com.evdanix.qbank.bean.report.ReportEntity

class QbankReportKnowThreeAdapter : BaseQuickAdapter<ReportEntity.PointInfos, QbankReportKnowThreeAdapter.KnowThreeViewHolder>(R.layout.nqbank_item_report_know_three) {
    /**
     * When true, the bottom divider of the final row is hidden.
     */
    private var lastIndex: Boolean = false
    override fun convert(helper: KnowThreeViewHolder, item: ReportEntity.PointInfos?) {
        helper.qbank_tv_ithree_title?.text = item?.pointName
        val hasNumberMap = item?.hasNumberMap
        // Reuses the shared formatter so counts look the same as in the top-level rows, with
        // "0" for missing values.
        val builder = QbankReportKnowOneAdapter.spannableStrColor(mContext,hasNumberMap?.totleCount?.toString() ?: "0",hasNumberMap?.rightCount?.toString() ?: "0")
        helper.qbank_tv_ithree_content?.text=builder
        // Reset on every bind, because a recycled holder may still be INVISIBLE from an earlier
        // last row.
        helper.qbank_v_ithree_line2?.visibility = View.VISIBLE
        // Compares with equals against the last element, so any item equal to the last one also
        // hides its divider.
        if (item == mData[mData.size - 1]&&lastIndex) helper.qbank_v_ithree_line2?.visibility = View.INVISIBLE
    }

    class KnowThreeViewHolder(itemView: View) : BaseViewHolder(itemView) {
        var qbank_v_ithree_line2: View = itemView.findViewById(R.id.qbank_v_ithree_line2)
        var qbank_tv_ithree_title: TextView = itemView.findViewById<TextView>(R.id.qbank_tv_ithree_title)
        var qbank_tv_ithree_content: TextView = itemView.findViewById<TextView>(R.id.qbank_tv_ithree_content)
    }

    fun setParentLastIndex(parentLastIndex: Boolean) {
        this.lastIndex=parentLastIndex
    }
}
