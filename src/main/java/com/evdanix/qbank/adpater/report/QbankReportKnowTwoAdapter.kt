/*
 * Binds the second-level knowledge points of the report. Each row shows a title and a count text
 * built from the total and right counts, and a row whose point has children gets a foldable nested
 * list run by QbankReportKnowThreeAdapter. Each bind decides whether a row is open: it is open
 * when it is the tapped row in selIndex, or when isExpansion is set, which opens every row that
 * has children. A tap flips selIndex and calls notifyDataSetChanged, so all rows rebind and the
 * row that was open folds. The divider line's visibility is set in several passes, later passes
 * override earlier ones, and lastIndex decides the final row.
 */
package com.evdanix.qbank.adpater.report

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evdanix.qbank.R
import com.evdanix.qbank.bean.report.ReportEntity

class QbankReportKnowTwoAdapter(var mDataList: List<ReportEntity.PointInfos>, var lastIndex: Boolean) : RecyclerView.Adapter<QbankReportKnowTwoAdapter.KnowTwoViewHolder>() {
    /**
     * Points at the nested adapter of whichever open row was bound last; each such bind reassigns
     * it, so it is not kept per row.
     */
    lateinit var threeAdapter: QbankReportKnowThreeAdapter
    /**
     * Set in onCreateViewHolder, which must run before a holder can be bound, so getView can read
     * it.
     */
    lateinit var mContext: Context
    var isExpansion = false//是否刷新过来展开
    /**
     * Position of the single row opened by a tap, or -1 when none is.
     */
    var selIndex = -1

    override fun onBindViewHolder(holder: KnowTwoViewHolder, position: Int) {
        getView(holder, position)
    }

    fun getView(holder: KnowTwoViewHolder, position: Int) {
        holder.qbank_tv_itwo_title.text = mDataList[position].pointName
        QbankReportKnowOneAdapter.spannableStrColor(
            mContext,
            mDataList[position].hasNumberMap?.totleCount?.toString() ?: "0",
            mDataList[position].hasNumberMap?.rightCount?.toString() ?: "0"
        )
            .apply { holder.qbank_tv_itwo_content.text = this }
        // A row with no children gets a fixed leaf icon and can never open, and a tap on it does
        // nothing.
        if (mDataList[position].children != null && mDataList[position].children!!.size >= 1) {
            if (position == selIndex || isExpansion) {//同一个二级折叠三级被刷新数据的时候，需要展开来
                holder.qbank_v_itwo_line.visibility = View.VISIBLE
                holder.qbank_rv_itwo_list.visibility = View.VISIBLE
                if (holder.qbank_rv_itwo_list.adapter == null) {
                    threeAdapter = QbankReportKnowThreeAdapter().apply {
                        holder.qbank_rv_itwo_list.adapter = this
                    }
                } else {
                    // A recycled holder already carries its own adapter
                    threeAdapter = holder.qbank_rv_itwo_list.adapter as QbankReportKnowThreeAdapter
                }
                if (mDataList[position].children != null) {
                    threeAdapter.setNewData(mDataList[position].children)
                }
                // Tells the nested list whether its parent row is the last row of this list.
                threeAdapter.setParentLastIndex(position == mDataList.size - 1)
                holder.qbank_iv_itwo_icon.setImageResource(R.drawable.nqbank_report_sub_daynight)
            } else {
                holder.qbank_iv_itwo_icon.setImageResource(R.drawable.nqbank_report_add_daynight)
                holder.qbank_rv_itwo_list.visibility = View.GONE
                holder.qbank_v_itwo_line.visibility = View.INVISIBLE
            }
        } else {
            holder.qbank_rv_itwo_list.visibility = View.GONE
            holder.qbank_iv_itwo_icon.setImageResource(R.drawable.nqbank_item_nol_substact)
            holder.qbank_v_itwo_line.visibility = View.INVISIBLE
        }

       // On the last row the line is hidden only when lastIndex is true; otherwise it keeps what
       // the branch above set.
       if (position == mDataList.size - 1) {
            if (lastIndex) holder.qbank_v_itwo_line.visibility = View.INVISIBLE
       } else {
            holder.qbank_v_itwo_line.visibility = View.VISIBLE
       }
        if (selIndex == position || isExpansion) {
            holder.qbank_v_itwo_line.visibility = View.VISIBLE
        }
        holder.qbank_cl_itwo.setOnClickListener {
            if (mDataList[position].children != null && mDataList[position].children!!.size > 0) {
                // Tapping the open row closes it. Tapping another row, for example row 4 while
                // selIndex is 2, moves selIndex to 4, and row 2 folds on the rebind.
                selIndex = if (selIndex == position) -1 else position
                notifyDataSetChanged()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KnowTwoViewHolder {
        mContext = parent.context
        return KnowTwoViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.nqbank_item_report_know_two, parent, false))
    }

    override fun getItemCount(): Int = mDataList.size


    class KnowTwoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var qbank_iv_itwo_icon: ImageView = itemView.findViewById<ImageView>(R.id.qbank_iv_itwo_icon)
        var qbank_v_itwo_line: View = itemView.findViewById<View>(R.id.qbank_v_itwo_line)
        var qbank_tv_itwo_title: TextView = itemView.findViewById<TextView>(R.id.qbank_tv_itwo_title)
        var qbank_tv_itwo_content: TextView = itemView.findViewById<TextView>(R.id.qbank_tv_itwo_content)
        var qbank_rv_itwo_list: RecyclerView = itemView.findViewById<RecyclerView>(R.id.qbank_rv_itwo_list)
        var qbank_cl_itwo: ConstraintLayout = itemView.findViewById<ConstraintLayout>(R.id.qbank_cl_itwo)


        init {
            // Each holder gets its own vertical layout manager once, so its nested list can lay
            // out as soon as it is given an adapter.
            val linearLayoutManager = LinearLayoutManager(itemView.context, RecyclerView.VERTICAL, false)
            qbank_rv_itwo_list.layoutManager = linearLayoutManager
        }

    }
}
