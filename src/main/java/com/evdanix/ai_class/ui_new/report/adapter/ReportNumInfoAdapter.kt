/*
 * Shows each group in a list of NumInfo groups as one row. The row has a colored swatch and text
 * on the left, and a matching swatch and text on the right only when the group has a second entry.
 * RecyclerView inflates one row per holder, and onBindViewHolder fills it from the group at that
 * position; entries past the second are not shown.
 */
package com.evdanix.ai_class.ui_new.report.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evdanix.ai_class.R
import com.evdanix.ai_class.ui_new.report.model.NumInfo

class ReportNumInfoAdapter(private val mContext: Context, var mDataArrayList: List<List<NumInfo>>) :
    RecyclerView.Adapter<ReportNumInfoAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Passing parent with attachToRoot false lets the row take its layout params from the list
        // while RecyclerView does the attaching.
        val layout = LayoutInflater.from(mContext).inflate(R.layout.ai_item_report_num_info, parent, false)
        return ViewHolder(layout, viewType)
    }

    override fun getItemCount(): Int {
        return mDataArrayList.size
    }

    /**
     * The ID equals the position, so a row's ID changes whenever rows are inserted or removed
     * before it.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val numInfos = mDataArrayList[position]
        // Each group must hold at least one entry, since both branches read element 0.
        if (numInfos.size > 1) {
            holder.tv_num_right.visibility = View.VISIBLE
            holder.iv_num_right.visibility = View.VISIBLE
            holder.iv_num_left.setBackgroundColor(numInfos[0].color)
            holder.tv_num_left.text = numInfos[0].content
            holder.iv_num_right.setBackgroundColor(numInfos[1].color)
            holder.tv_num_right.text = numInfos[1].content
        } else {
            // Rows are recycled, so the right side must be hidden again here; otherwise a row that
            // once showed two entries would keep its old right-hand values.
            holder.tv_num_right.visibility = View.GONE
            holder.iv_num_right.visibility = View.GONE
            holder.iv_num_left.setBackgroundColor(numInfos[0].color)
            holder.tv_num_left.text = numInfos[0].content
        }
    }

    class ViewHolder(var view: View, var viewType: Int) : RecyclerView.ViewHolder(view) {
        var iv_num_left: View = view.findViewById(R.id.iv_num_left)
        var tv_num_left: TextView = view.findViewById(R.id.tv_num_left)
        var iv_num_right: View = view.findViewById(R.id.iv_num_right)
        var tv_num_right: TextView = view.findViewById(R.id.tv_num_right)
    }
}
