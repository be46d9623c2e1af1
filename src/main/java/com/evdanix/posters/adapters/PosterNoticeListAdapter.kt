/*
 * Lists poster notices. submitList replaces the adapter's list and redraws every row. Each row
 * shows the push time as month and day, an image loaded through Glide, and the title. Tapping a
 * row whose expires is 0 shows an expired-message toast. Otherwise it sends a statistics call and
 * then hands the bean to PosterManager.
 */
package com.evdanix.posters.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.evdanix.posters.R
import com.evdanix.posters.model.PosterBean
import com.evdanix.posters.utils.PicUrlUtils
import com.evdanix.posters.utils.PosterManager
import com.evdanix.tool_core.helper.ToastHelper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PosterNoticeListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Owned by the adapter; submitList copies elements in, so later changes to the caller's list
     * do not show until it is submitted again.
     */
    private var data:ArrayList<PosterBean> = ArrayList()

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder){
            holder.update(data[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder{
        // The null parent drops the root's XML layout params, so the ViewHolder init sets them.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.poster_item_notice_list, null)
        return ViewHolder(view)
    }

    fun submitList(list: List<PosterBean>) {
        data.clear()
        data.addAll(list)
        // Redraws every row, with no diffing.
        notifyDataSetChanged()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvTime: TextView
        private val ivItem: ImageView
        private val tvTitle: TextView
        fun update(bean: PosterBean) {
            // Uses the default locale and time zone; a pushTime falling on March 5 shows as
            // "03月05日".
            val sdf = SimpleDateFormat("MM月dd日", Locale.getDefault())
            val format = sdf.format(Date(bean.pushTime))
            tvTime.text = format


            Glide.with(itemView.context)
                .load(PicUrlUtils.getPicUrl(bean.imgUrl))
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(ivItem)

            tvTitle.text = bean.pushMsgTitle

            // The listener is replaced on each bind, so a recycled row acts on its current bean.
            itemView.setOnClickListener {

                if (bean.expires == 0) {
                    ToastHelper.show("消息已过期")
                } else {
                    PosterManager.posterNoticeStatistics(itemView.context, bean.id, 2)
                    PosterManager.handlerPosterClick(itemView.context, bean)
                }

            }
        }

        init {
            // Needed because the row was inflated without a parent.
            itemView.layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            tvTime = itemView.findViewById<TextView>(R.id.tv_time)
            ivItem = itemView.findViewById<ImageView>(R.id.iv_item)
            tvTitle = itemView.findViewById<TextView>(R.id.tv_title)
        }
    }

}
