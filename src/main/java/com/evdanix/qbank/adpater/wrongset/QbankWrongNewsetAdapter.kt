/*
 * Lists wrong-answer question records, showing each one's type, time, wrong count, attempt count
 * and a rich-text preview of its description. The final row hides its bottom divider. Taps on a
 * row are throttled and passed to the listener as the row's position.
 */
package com.evdanix.qbank.adpater.wrongset

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evdanix.qbank.R
import com.evdanix.qbank.bean.answer.TitleEntity
import com.evdanix.qbank.listener.QbankNewsetListener
import com.evdanix.qbank.view.richtext.QbankRichTextView

import java.util.concurrent.TimeUnit

class QbankWrongNewsetAdapter(var data:List<TitleEntity>, var resource:Int, var listener: QbankNewsetListener):RecyclerView.Adapter<QbankWrongNewsetAdapter.MyHolder>() {

    lateinit var context: Context
    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        holder.itemType.text = data[position]?.typeName
        holder.itemTime.text = data[position]?.didTime
        holder.itemTopicView.banClick()
        holder.itemTopicView.setTitleDes(data[position]?.des)
        // When a count is null, the safe call yields null and the field shows no text.
        holder.itemErrorNum.text = data[position]?.errorCount?.toString()
        holder.itemTotalNum.text = data[position]?.doCount?.toString()
        // The divider is hidden only on the last row; for example, with five items only position 4
        // loses it.
        holder.itemBottomLine.visibility = if(data.size-1 == position) View.GONE else View.VISIBLE
        // Ignore repeated clicks within one second
        yi.ViewClicks.clicks(holder.view).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            listener.onClick(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        context = parent.context
        return MyHolder(LayoutInflater.from(context).inflate(R.layout.nqbank_item_wrong_newset,parent,false))
    }

    /**
     * Looks up each child view once per inflated row, so later binds reuse the stored references.
     */
    class MyHolder(itemView: View):RecyclerView.ViewHolder(itemView){
        var view: View = itemView
        var itemBottomLine: View = itemView.findViewById<View>(R.id.qbank_wrong_netset_item_bottom_line2)
        var itemType: TextView = itemView.findViewById<TextView>(R.id.qbank_wrong_newset_item_type)
        var itemTime: TextView = itemView.findViewById<TextView>(R.id.qbank_wrong_newset_item_time)
        var itemErrorNum: TextView = itemView.findViewById<TextView>(R.id.qbank_wrong_newset_item_tv2)
        var itemTotalNum: TextView = itemView.findViewById<TextView>(R.id.qbank_wrong_newset_item_tv4)
        var itemTopicView: QbankRichTextView = itemView.findViewById<QbankRichTextView>(R.id.qbank_wrong_newset_item_topic_view)
    }
}
