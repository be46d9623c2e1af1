/*
 * Binds a TopicGeneralTop3 row: its title, first image, a highlight badge, the post time from
 * getDuiaTopicTime and a reply count formatted by TopicNumberUtil. Every view lookup and item
 * field goes through safe calls, so a null item leaves the texts empty and hides the badge.
 */
package com.evdanix.duiba.luntan.topiclist.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evdanix.duiba.base_core.http.HttpUrlUtils
import com.evdanix.duiba.luntan.R
import com.evdanix.duiba.luntan.topiclist.entity.TopicGeneralTop3
import com.evdanix.duiba.luntan.util.TopicNumberUtil
import com.facebook.drawee.view.SimpleDraweeView

@Deprecated(message = "直接用TopicListAdapter就行，这个留着吧，说不定啥时候有用了呢")
class TopicListSheQuHomePageTop3Adapter(datas: MutableList<TopicGeneralTop3?>) :
        BaseQuickAdapter<TopicGeneralTop3?,BaseViewHolder>(R.layout.lt_topic_list_she_qu_home_page_top3, datas){
    override fun convert(helper: BaseViewHolder, item: TopicGeneralTop3?) {
        val topicTitleTv = helper.itemView?.let { it.findViewById<View>(R.id.lt_item_topic_list_topic_title_tv) as TextView }
        val imgSdv = helper.itemView?.let { it.findViewById<View>(R.id.lt_item_topic_list_home_page_top3_sdv) as SimpleDraweeView }
        val jiaJingTv = helper.itemView?.let { it.findViewById<View>(R.id.lt_item_topic_list_home_page_top3_jia_jing_tv) as TextView }
        val sendTopicDataTv = helper.itemView?.let { it.findViewById<View>(R.id.lt_item_topic_list_send_topic_data_tv) as TextView }
        val replyNumTv = helper.itemView?.let { it.findViewById<View>(R.id.lt_item_topic_list_home_page_top3_reply_num_tv) as TextView }

        topicTitleTv?.text = item?.title
        // Starts as an empty string, so a topic with no imgs still passes a string, not null, to
        // the URL check. Otherwise only imgs[0] is used.
        var sdvImgUrl = ""
        val imgs = item?.imgs
        if (null != imgs && imgs.size > 0){
            sdvImgUrl = imgs[0]
        }
        imgSdv?.setImageURI(HttpUrlUtils.checkTuUrlIsCompleteAlsoCompletion(sdvImgUrl))
        // Comparing to true turns a null item or a null isHightLight into false, which hides the
        // badge.
        val jiaJing = item?.isHightLight == true
        jiaJingTv?.visibility = if (jiaJing) View.VISIBLE else View.GONE
        sendTopicDataTv?.text = if (item != null) item.getDuiaTopicTime() else null
        // A null item or a null replyNum is formatted as 0.
        replyNumTv?.text = TopicNumberUtil().formatNumberToW(item?.replyNum?:0)
    }

}
