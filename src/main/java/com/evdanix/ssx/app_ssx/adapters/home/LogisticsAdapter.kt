/*
 * Shows a shipment's tracking timeline: a header row with the delivery address, followed by one
 * row per entry in userMailList.data. getItemCount adds one row for the header, and
 * onBindViewHolder maps every later position p to data[p - 1], so both methods must use the same
 * offset. Styling depends only on position: the header text is red, the first entry is darker than
 * the entries after it, and the connecting line is hidden only on a header with no entries below
 * it.
 */
package com.evdanix.ssx.app_ssx.adapters.home

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evdanix.ssx.app_ssx.R
import com.evdanix.ssx.lib_common.ssx.bean.UserMailList

class LogisticsAdapter(private val userMailList: UserMailList) : RecyclerView.Adapter<LogisticsAdapter.LogisticsHolder>() {

    
    override fun getItemCount(): Int {
        // Null or empty data gives a count of 1, the header only. Three entries give 4, with
        // positions 1 to 3 reading indices 0 to 2.
        return 1 + if (userMailList.data != null && userMailList.data!!.isNotEmpty()) userMailList.data!!.size else 0
    }

    override fun onBindViewHolder(holder: LogisticsHolder, position: Int) {
        if (position==0){
            holder.ivIcon.setImageResource(R.drawable.ssx_mail_details_item_icon1)
            holder.tvContent.text = "收货地址：\n"+userMailList.detailAddress
            holder.tvContent.setTextColor(Color.parseColor("#F54C40"))
            holder.tvTime.visibility = View.GONE
            // The line under the header appears only when at least one entry follows it.
            holder.vline.visibility =
                    if (userMailList.data != null && userMailList.data!!.isNotEmpty()) View.VISIBLE else View.GONE
        }else{
            holder.vline.visibility = View.VISIBLE
            val colorStr: String
            // Position 1 uses icon2 and #333333, and later positions use icon3 and #666666. The
            // chosen color is also applied to the time text.
            if (position==1){
                colorStr = "#333333"
                holder.ivIcon.setImageResource(R.drawable.ssx_mail_details_item_icon2)
                holder.tvContent.setTextColor(Color.parseColor(colorStr))
            }else{
                colorStr = "#666666"
                holder.ivIcon.setImageResource(R.drawable.ssx_mail_details_item_icon3)
                holder.tvContent.setTextColor(Color.parseColor(colorStr))
            }
            holder.tvTime.setTextColor(Color.parseColor(colorStr))
            if (userMailList.data != null && userMailList.data!!.isNotEmpty()){
                // Inside apply, context and time resolve to the entry's own fields, not to an
                // Android Context.
                userMailList.data!![position - 1].apply {
                    holder.tvContent.text = context
                    holder.tvTime.text = time
                }
            }

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LogisticsHolder {
        return LogisticsHolder(LayoutInflater.from(parent.context).inflate(R.layout.ssx_user_center_mail_details_item, parent, false))
    }

    /**
     * The views are public fields so onBindViewHolder can set them directly.
     */
    class LogisticsHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivIcon : ImageView = itemView.findViewById(R.id.iv_icon)
        val vline : View = itemView.findViewById(R.id.vline)
        val tvContent : TextView = itemView.findViewById(R.id.tv_content)
        val tvTime : TextView = itemView.findViewById(R.id.tv_time)
    }
}
