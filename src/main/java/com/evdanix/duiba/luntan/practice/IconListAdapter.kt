/*
 * Drives a row of page-indicator icons from a list of booleans, where true marks the selected
 * icon. update replaces the whole list and works out the selected index, and onItemSelect moves
 * the selection; both redraw every row. lastPosition links the two, so update must fill the list
 * before onItemSelect is called.
 */
package com.evdanix.duiba.luntan.practice

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.evdanix.duiba.luntan.R

class IconListAdapter(private var context: Context) :
    RecyclerView.Adapter<IconListAdapter.IconListViewHolder>() {

    private var list: MutableList<Boolean> = ArrayList<Boolean>()

    interface OnItemSelectListener {
        fun onItemSelectListener()
    }

    private var lastPosition = 0

    class IconListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imgView: ImageView = itemView.findViewById(R.id.p_rcyicon_img)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: IconListViewHolder, position: Int) {
        if (list != null && list.isNotEmpty()) {
            val select = list[position]
            // Selected entries show the dot shape and all others show the oval shape.
            holder.imgView.setImageResource(if (select) R.drawable.lt_shape_dian else R.drawable.lt_shape_tuoyuan)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IconListViewHolder {
        val iconListViewHolder = LayoutInflater.from(context).inflate(
            R.layout.lt_practice_iconrcy_item,
            parent,
            false
        )
        return IconListViewHolder(iconListViewHolder)
    }


    fun onItemSelect(position: Int) {
        // Clearing the previous index before setting the new one moves the highlight. Both indexes
        // must lie inside the list.
        list[lastPosition] = false
        list[position] = true
        lastPosition = position
        notifyDataSetChanged()
    }

    fun update(list:List<Boolean>){
        this.list.clear()
        this.list.addAll(list)
        // indexOf returns -1 when no entry is true, for example with [false, false], and
        // coerceAtLeast turns that into 0.
        lastPosition = this.list.indexOf(true).coerceAtLeast(0)
        notifyDataSetChanged()
    }

}
