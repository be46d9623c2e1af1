/*
 * Shows the topic types of a training entity as a selectable grid in which up to three entries can
 * be picked. The selection lives in two parallel lists, one of positions and one of type names.
 * Each click updates both lists together and then redraws every row. getTopicIds and getTopicType
 * read those lists to build their output strings. Because context is only assigned in
 * onCreateViewHolder, binding depends on a holder having been created first.
 */
package com.evdanix.qbank.adpater.training

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ToastUtils
import com.evdanix.qbank.R
import com.evdanix.qbank.bean.training.QbankTopicTrainingEntity

class QbankTopicTrainingGvAdapter(var data: QbankTopicTrainingEntity):
    RecyclerView.Adapter<QbankTopicTrainingGvAdapter.MyHolder>() {
    lateinit var context: Context
    /**
     * Selected positions in click order, kept in step with selStrs so that the same index refers
     * to the same item in both lists.
     */
    var selNum:ArrayList<Int> = ArrayList()
    var selStrs:ArrayList<String> = ArrayList()
    /**
     * Empties both selection lists and redraws, so every row falls back to the unselected colours
     * and background and hides its icon.
     */
    fun clearAll(){
        selNum.clear()
        selStrs.clear()
        notifyDataSetChanged()
    }
    override fun getItemCount(): Int {
        return data.titleTypes.size
    }

    /**
     * Appends the bigTitleType of each selected position followed by a comma, so two selections
     * give "X,Y," with the trailing comma kept.
     */
    fun getTopicIds():String{
        var ids = StringBuffer()
        selNum.forEach {
            ids.append("${data.titleTypes[it].bigTitleType},")
        }
        return ids.toString()
    }

    /**
     * Writes the selection count and a dash, then each name followed by two spaces, e.g. names A
     * and B give "2-A  B  ".
     */
    fun getTopicType():String{
        var types = StringBuffer()
        types.append("${selStrs.size}-")
        selStrs.forEach {
            types.append("$it  ")
        }
        return types.toString()
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        holder.itemTv.text = data.titleTypes[position].typeName
        // A row counts as selected when its position appears anywhere in selNum.
        var sel = false
        selNum.forEach {
            if(it == position){
                sel = true
            }
        }
        if(sel){
            holder.itemIv.visibility = View.VISIBLE
            holder.itemTv.setTextColor(context.resources.getColor(R.color.qbank_color_main))
            holder.itemTv.background = context.resources.getDrawable(com.evdanix.qbank.R.drawable.nqbank_topic_training_gv_sel)
        }else{
            holder.itemIv.visibility = View.GONE
            holder.itemTv.setTextColor(context.resources.getColor(R.color.qbank_c_303133))
            holder.itemTv.background = context.resources.getDrawable(com.evdanix.qbank.R.drawable.nqbank_topic_training_gv_nor)
        }
        // Toggle the selection; at most three items may be selected
        holder.view.setOnClickListener {
            var canSel = true
            selNum.forEach {
                if(it == position){
                    canSel = false
                }
            }
            // With a non-null Int argument, remove drops that value rather than the element at
            // that index, and the name is likewise removed by value.
            if(!canSel){
                selNum.remove(position)
                selStrs.remove(data.titleTypes[position].typeName)
            }else{
                // The limit is checked only when adding, so a row can still be deselected when
                // three are already chosen.
                if(selNum.size >= 3){
                    ToastUtils.showShort("最多选择三个")
                    return@setOnClickListener
                }
                selNum.add(position)
                selStrs.add(data.titleTypes[position].typeName)
            }
            // A full refresh is needed because the toggle changes this row's look and can also
            // change the result of a later add.
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        context = parent.context
        return MyHolder(LayoutInflater.from(context).inflate(R.layout.nqbank_item_training_gv,parent,false))
    }
    class MyHolder(itemView: View):RecyclerView.ViewHolder(itemView){
        var view:View = itemView
        var itemIv:ImageView=itemView.findViewById<ImageView>(R.id.qbank_training_gv_item_iv)
        var itemTv:TextView=itemView.findViewById<TextView>(R.id.qbank_training_gv_item_tv)
    }
}
