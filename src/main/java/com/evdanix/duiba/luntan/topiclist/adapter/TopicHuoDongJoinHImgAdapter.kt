/*
 * Shows one avatar image per TopicSpecial.UsersListBean, loading each bean's picUrl into the row's
 * SimpleDraweeView.
 */
package com.evdanix.duiba.luntan.topiclist.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evdanix.duiba.base_core.http.HttpUrlUtils
import com.evdanix.duiba.luntan.R
import com.evdanix.duiba.luntan.topiclist.entity.TopicSpecial
import com.facebook.drawee.view.SimpleDraweeView

class TopicHuoDongJoinHImgAdapter(imgUsersListBeans: List<TopicSpecial.UsersListBean>) : BaseQuickAdapter<TopicSpecial.UsersListBean, BaseViewHolder>(R.layout.lt_item_topic_huodong_head_img, imgUsersListBeans) {

    override fun convert(helper: BaseViewHolder, imgUsersListBean: TopicSpecial.UsersListBean?) {
        // The URL goes through HttpUrlUtils.checkTuUrlIsCompleteAlsoCompletion before loading. A
        // null bean passes a null picUrl, and a missing view skips loading.
        val view = helper.itemView?.findViewById<SimpleDraweeView>(R.id.lt_item_topic_huodong_head_img_sdv)
        view?.setImageURI(HttpUrlUtils.checkTuUrlIsCompleteAlsoCompletion(imgUsersListBean?.picUrl))
    }
}
