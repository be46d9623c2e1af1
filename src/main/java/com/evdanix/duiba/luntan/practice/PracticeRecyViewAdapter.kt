/*
 * Lists practice topics from CateNameBean items, showing each item's topic, creation date and read
 * count, and shows at most the first three. The constructor copies the given list, and updateData
 * replaces it and redraws, so later changes to the caller's list are not seen. A row click goes to
 * the callback set through setOnItemClickCallback, or is ignored if none is set.
 */
package com.evdanix.duiba.luntan.practice

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.evdanix.duiba.luntan.R
import com.evdanix.duiba.luntan.bean.CateNameBean
import com.evdanix.tool_core.base.BaseClickListener
import com.evdanix.tool_core.helper.ViewClickHelper
import com.evdanix.tool_core.utils.DateUtils2

class PracticeRecyViewAdapter(private var context: Context, list: List<CateNameBean>) :
    RecyclerView.Adapter<PracticeRecyViewAdapter.PracticeRecyViewHodler>() {
    private var list: MutableList<CateNameBean> = ArrayList()

    class PracticeRecyViewHodler(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var ritemTitle: TextView? = itemView.findViewById(R.id.p_rcy_item_title)
        var ritemTime: TextView? = itemView.findViewById(R.id.p_rcy_item_time)
        var ritemReadNum: TextView? = itemView.findViewById(R.id.p_rcy_item_readnum)
        var ritem: ConstraintLayout? = itemView.findViewById(R.id.p_rcy_item)

    }

    override fun getItemCount(): Int {
        // Caps the visible rows at three. For example, five items give 3 and two items give 2.
        return if (list.size > 3) {
            3
        } else {
            list.size
        }
    }

    override fun onBindViewHolder(holder: PracticeRecyViewHodler, @SuppressLint("RecyclerView") position: Int) {
        holder.ritemTitle?.text = list[position].topic
        var show = ""
        // Counts below 100000 show as digits plus the read suffix, so 99999 gives 99999阅读. Counts
        // of 100000 and above show the fixed 10w阅读 label.
        show = if (list[position].viewNum < 100000) {
            list[position].viewNum.toString() + "阅读"
        } else {
            "10w阅读"
        }
        holder.ritemReadNum?.text = show
        holder.ritemTime?.text = DateUtils2.formatDate(list[position].createTime, "yyyy-MM-dd")
        // The listener captures the position at bind time. updateData calls notifyDataSetChanged,
        // so after a replace every row is bound again with its current position.
        ViewClickHelper.setClickListener(holder.ritem,object :BaseClickListener{
            override fun onClick(view: View?) {
                if (itemClickLitener!=null){
                    itemClickLitener?.onItemClick(position,list[position])
                }
            }

        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PracticeRecyViewHodler {
        val recyViewHodler = LayoutInflater.from(context).inflate(
            R.layout.lt_practice_rcy_item,
            parent,
            false
        )
        return PracticeRecyViewHodler(recyViewHodler)
    }

    private var itemClickLitener: PracticeRecyViewItemClickCallback? = null

    fun setOnItemClickCallback(callback: PracticeRecyViewItemClickCallback) {
        this.itemClickLitener = callback
    }

    interface PracticeRecyViewItemClickCallback {
        fun onItemClick(position: Int, bean: CateNameBean)
    }

    init {
        // Copies into the adapter's own list, so the constructor parameter of the same name is
        // read only here.
        this.list.clear()
        this.list.addAll(list)
    }

    fun updateData(list: List<CateNameBean>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }
}
