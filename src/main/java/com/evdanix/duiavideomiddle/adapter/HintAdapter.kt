/*
 * Holds a running list of styled messages, one TextView row each. appendData adds at the end and
 * removeData drops by index, each sending a single-item notification so the change can animate.
 * clear empties everything with a full refresh.
 */
package com.evdanix.duiavideomiddle.adapter

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evdanix.duiavideomiddle.R
import com.evdanix.tool_core.utils.BaseRecyclerAdapter

class HintAdapter(val context: Context) : BaseRecyclerAdapter<SpannableStringBuilder, HintAdapter.ViewHolder>(context) {

    override fun getView(viewHolder: ViewHolder, position: Int) {
        viewHolder.tv_msg.text = getItem(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(mLayoutInflater.inflate(R.layout.layout_toast_window, parent, false))
    }

    /**
     * 修改当前list
     */
    suspend fun removeData(position: Int) {
        // On an empty list nothing is removed or notified; otherwise position must be a valid
        // index into mDataList.
        if (mDataList.size > 0) {
            mDataList.removeAt(position)
            notifyItemRemoved(position)
        }
    }



    /** The messages shown; change them, then notify. */
    val list: MutableList<SpannableStringBuilder>
        get() = mDataList

    fun clear() {
        mDataList.clear()
        // A full-set notification is used because every former position is gone.
        notifyDataSetChanged()
    }

    fun appendData(msg: SpannableStringBuilder) {
        mDataList.add(msg)
        // The new item's index is the size after the add minus one, so the third message lands at
        // 2.
        notifyItemInserted(mDataList.size - 1)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tv_msg = itemView.findViewById<TextView>(R.id.tv_msg)
    }
}
