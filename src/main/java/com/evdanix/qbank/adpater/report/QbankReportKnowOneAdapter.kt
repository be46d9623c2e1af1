/*
 * Shows knowledge points as rows with a name, a colored count line and an icon, and each row can
 * open a nested vertical list of its children. At bind time a row takes one of three states: no
 * children, expanded or collapsed. A row is expanded when it is the single row held in selIndex,
 * or when isExpansion is set. Tapping a row rebinds the whole list, and each expanded row gets a
 * fresh child adapter chosen by paperSource.
 */
package com.evdanix.qbank.adpater.report

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Log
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
import java.util.ArrayList

class QbankReportKnowOneAdapter : RecyclerView.Adapter<QbankReportKnowOneAdapter.KnowOneViewHolder>() {
    lateinit var twoAdapter: QbankReportKnowTwoAdapter
    /**
     * Position of the one expanded row, where -1 means none. updateData does not reset it, so the
     * same position stays open after new data arrives.
     */
    var selIndex = -1
    var mDataList: List<ReportEntity.PointInfos> = ArrayList()
    /**
     * Set in onCreateViewHolder, which RecyclerView calls before any bind, so getView can use it
     * to resolve colors.
     */
    lateinit var mContext: Context
    lateinit var threeAdapter: QbankReportKnowThreeAdapter
    /**
     * Values 3 and 5 send children to QbankReportKnowThreeAdapter, and any other value uses
     * QbankReportKnowTwoAdapter.
     */
    var paperSource = 0
    /**
     * When true, every row with children renders expanded regardless of selIndex. The flag is also
     * passed on to QbankReportKnowTwoAdapter.
     */
    var isExpansion = false

    override fun getItemCount(): Int {
        return mDataList.size
    }

    override fun onBindViewHolder(holder: KnowOneViewHolder, position: Int) {
        getView(holder, position)
    }

    fun getView(holder: KnowOneViewHolder, position: Int) {
        holder.qbank_tv_ione_title.text = mDataList[position].pointName
        val hasNumberMap = mDataList[position].hasNumberMap
        // When hasNumberMap or a count is null, the count is shown as "0".
        val builder= spannableStrColor(mContext, hasNumberMap?.totleCount?.toString() ?: "0", hasNumberMap?.rightCount?.toString() ?: "0")
        holder.qbank_tv_ione_content.text= builder
        if (position == mDataList.size - 1) {//最后一条的情况
            holder.qbank_iv_ione_line.visibility = View.INVISIBLE
        }
        // Rows without children never expand and their click does nothing, so they get a fixed
        // icon and no divider.
        if (mDataList[position].children==null||mDataList[position].children!!.size < 1) {//不包含子Item的情况
            holder.qbank_rv_ione_list.visibility = View.GONE
            holder.qbank_iv_ione_icon.setImageResource(R.drawable.nqbank_item_nol_substact)
            holder.qbank_iv_ione_line.visibility = View.INVISIBLE
        } else if (position == selIndex || isExpansion) {//展开状态
            holder.qbank_iv_ione_line.visibility = View.VISIBLE//每一个Item的下方都有横线分割
            holder.qbank_rv_ione_list.visibility = View.VISIBLE
            holder.qbank_iv_ione_icon.setImageResource(R.drawable.nqbank_report_sub_daynight)
            if (paperSource != 3 && paperSource != 5) {
                // The second argument tells the child adapter whether this parent is the last row.
                twoAdapter = QbankReportKnowTwoAdapter(mDataList[position].children!!, position == mDataList.size - 1)
                twoAdapter.isExpansion = isExpansion
                holder.qbank_rv_ione_list.adapter = twoAdapter
            } else {
                // A new adapter is created on every bind of an expanded row, so the child list is
                // rebuilt on each rebind.
                threeAdapter = QbankReportKnowThreeAdapter()
                holder.qbank_rv_ione_list.adapter = threeAdapter
                // Always true here, so the last child of every expanded parent hides its divider.
                threeAdapter.setParentLastIndex(true)
                threeAdapter.setNewData(mDataList[position].children!!)
            }
        } else {
            holder.qbank_iv_ione_icon.setImageResource(R.drawable.nqbank_report_add_daynight)
            holder.qbank_rv_ione_list.visibility = View.GONE
            holder.qbank_iv_ione_line.visibility = View.INVISIBLE
        }
        holder.qbank_cl_ione.setOnClickListener {
            if (mDataList[position].children != null&&mDataList[position].children!!.size > 0) {
                // Tapping the open row closes it, and tapping another row moves the single open
                // slot there; for example, with selIndex 2, tapping row 4 sets it to 4.
                selIndex = if (selIndex == position) -1 else position
                // A full refresh is needed because the previously open row must also rebind to
                // collapse.
                notifyDataSetChanged()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): KnowOneViewHolder {
        mContext = parent.context
        return KnowOneViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.nqbank_item_report_know_one, parent, false))
    }

    fun setpaperSource(mPaperSource: Int) {
        this.paperSource = mPaperSource
    }

    fun updateData(mDataList: ArrayList<ReportEntity.PointInfos>) {
        this.mDataList = mDataList
        notifyDataSetChanged()
    }

    fun updateData(mDataList: List<ReportEntity.PointInfos>) {
        this.mDataList = mDataList;
        notifyDataSetChanged()
    }

    class KnowOneViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var qbank_iv_ione_icon: ImageView = itemView.findViewById(R.id.qbank_iv_ione_icon) as ImageView
        var qbank_iv_ione_line: View = itemView.findViewById<View>(R.id.qbank_iv_ione_line)
        var qbank_tv_ione_title: TextView = itemView.findViewById(R.id.qbank_tv_ione_title) as TextView
        var qbank_tv_ione_content: TextView = itemView.findViewById(R.id.qbank_tv_ione_content) as TextView
        var qbank_rv_ione_list: RecyclerView = itemView.findViewById(R.id.qbank_rv_ione_list) as RecyclerView
        var qbank_cl_ione: ConstraintLayout = itemView.findViewById(R.id.qbank_cl_ione) as ConstraintLayout

        init {
            qbank_rv_ione_list.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.VERTICAL, false)
        }
    }

    companion object {
        /**
         * Builds "共<total>道试题，答对<right>道" with both numbers in the main color. For example, total
         * "12" and right "7" give "共12道试题，答对7道", where the first span covers indices 1 to 3 ("12")
         * and the second covers 9 to 10 ("7").
         */
        fun spannableStrColor(context: Context, totalCount: String, rightCount: String): SpannableStringBuilder {
            val str2 = "共$totalCount"
            val builder= SpannableStringBuilder(str2)
            val firstColor=ForegroundColorSpan(context.resources.getColor(R.color.qbank_color_main))
            builder.setSpan(ForegroundColorSpan(context.resources.getColor(R.color.qbank_color_main)), 1, totalCount.length + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            val str3 = "道试题，答对$rightCount"+"道"
            builder.append(str3)
            // The right count starts just after the first "对" in the built text.
            val dui = builder.indexOf("对") + 1
            val startIndex = dui
            val endIndex = dui + rightCount.length
            Log.e("knowone", "str2:" + builder.length + "dui: " + dui)
            builder.setSpan(firstColor, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            return builder
        }
    }
}
