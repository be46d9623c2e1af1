/*
 * Shows forum topics as cards, binding each row's title, first image as a rounded cover, view
 * count, date, author name and avatar. Image addresses pass through ImageUrlUtils before Glide
 * loads them. A tap goes through LoginHelper, records an analytics event for the first five rows
 * and opens the topic detail screen. The list is read as given and never changed here.
 */
package com.evdanix.ssx.app_ssx.adapters.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evdanix.duiba.luntan.topicdetail.view.TopicDetailActivity
import com.evdanix.ssx.app_ssx.R
import com.evdanix.ssx.lib_common.ssx.LoginHelper
import com.evdanix.ssx.lib_common.ssx.bean.TopicPageBean
import com.evdanix.ssx.lib_common.utils.DateUtils
import com.evdanix.ssx.lib_common.utils.DimenUtils
import com.evdanix.ssx.lib_common.utils.ImageUrlUtils
import com.umeng.analytics.MobclickAgent

import transform.RoundedCornersTransformation

class BBSCertificateAdapter(val data: List<TopicPageBean.DataBean>) :
    RecyclerView.Adapter<BBSCertificateAdapter.BBSCertificateHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BBSCertificateHolder {
        val inflate =
            LayoutInflater.from(parent.context).inflate(R.layout.ssx_item_bbs_certificate, parent, false)
        return BBSCertificateHolder(inflate)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: BBSCertificateHolder, position: Int) {
        val bean = data[position]
        holder.tv_topic_title.text = bean.title
        // Only the first image is used; with no images the url stays empty and is still passed to
        // ImageUrlUtils.
        var url = ""
        if (bean.imgs != null && bean.imgs.size > 0) {
            url = bean.imgs[0]
        }
        // Corner radius is 8dp, converted to pixels by DimenUtils for the current screen.
        val multi = RoundedCornersTransformation(DimenUtils.dp2px(8f))
        // The error drawable replaces the cover when the load fails.
        val requestOptions = RequestOptions().transform(multi).error(R.drawable.ssx_topic_error)
        Glide.with(holder.ssx_iv_bbs_certificate_cover).load(ImageUrlUtils.getImageUrl(url)).apply(requestOptions)
            .into(holder.ssx_iv_bbs_certificate_cover)
        val num: Int = bean.viewNum
        holder.tv_view_num.text = num.toString()
        // Formats the creation time with the pattern year/month/day, slash separated.
        val time = DateUtils.formatDate(bean.createTime, "yyyy/MM/dd")
        holder.tv_topic_time.text = time
        holder.tv_user_name.text = bean.user.username
        val tmpUrl = bean.user.picUrl
        Glide.with(holder.ssx_iv_bbs_certificate_avatar).load(ImageUrlUtils.getImageUrl(tmpUrl))
            .into(holder.ssx_iv_bbs_certificate_avatar)

        // position is captured when the row is bound, so the event uses that bound position.
        LoginHelper.setClickListener(holder.itemView) {
            umengEvent(holder.itemView.context, position)
            TopicDetailActivity.open(holder.itemView.context, bean.id.toLong(), "")
        }
    }

    /**
     * Looks up each child view once per inflated row, so rebinding reuses them without further
     * searches.
     */
    class BBSCertificateHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tv_topic_title: TextView = itemView.findViewById(R.id.tv_topic_title)
        val ssx_iv_bbs_certificate_cover: ImageView = itemView.findViewById(R.id.ssx_iv_bbs_certificate_cover)
        val tv_view_num: TextView = itemView.findViewById(R.id.tv_view_num)
        val tv_topic_time: TextView = itemView.findViewById(R.id.tv_topic_time)
        val ssx_iv_bbs_certificate_avatar: ImageView = itemView.findViewById(R.id.ssx_iv_bbs_certificate_avatar)
        val tv_user_name: TextView = itemView.findViewById(R.id.tv_user_name)
    }

    private fun umengEvent(context: Context, position: Int) {
        // Maps positions 0 to 4 to ids ending 1 to 5, e.g. position 2 gives sy_sz_wz_3; position 5
        // or later yields null.
        val eventId = when (position) {
            0 -> { "sy_sz_wz_1"}
            1 -> {"sy_sz_wz_2"}
            2 -> {"sy_sz_wz_3"}
            3 -> {"sy_sz_wz_4"}
            4 -> {"sy_sz_wz_5"}
            else -> {null}
        }
        // A null id means the row is past the fifth, so no event is sent.
        if (eventId != null) {
            MobclickAgent.onEvent(context,eventId)
        }
    }
}
