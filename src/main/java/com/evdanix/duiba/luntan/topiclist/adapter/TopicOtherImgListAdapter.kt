/*
 * Shows a topic's extra images as square cells sized to a third of the usable screen width. A list
 * of exactly four gets the NULL_IMG_URL marker inserted at index 2, both at construction and in
 * setNewData. convert paints that entry with a white drawable instead of loading a URL. The list
 * passed in is itself modified.
 */
package com.evdanix.duiba.luntan.topiclist.adapter

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evdanix.duiba.base_core.global.config.ApplicationHelper
import com.evdanix.duiba.base_core.http.HttpUrlUtils
import com.evdanix.duiba.luntan.R
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.mars.xlog.Log
import utils.DensityUtils

class TopicOtherImgListAdapter(imgList: MutableList<String>) :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.lt_item_topic_other_img, imgList) {
    companion object {
        var NULL_IMG_URL = "PM says the location should be blank"
            private set
        val PIC_MARGIN = DensityUtils.dp2px(ApplicationHelper.mAppContext, 4f)
    }

    var PIC_WIDTH_HEIGHT = -5

    init {
        Log.d("TopicOtherImgListAdapter", "左右边距为 = $PIC_MARGIN")
        // 4张图时在第3个位置插入空白占位
        if(imgList.size == 4){
            imgList.add(2, NULL_IMG_URL)
        }
        // Worked example: a 1080 px screen at density 3 gives (1080 - 45*2 - 12*2) / 3 = 322 px
        // per side. This value replaces the -5 start value before any cell is bound.
        PIC_WIDTH_HEIGHT = (DensityUtils.screenWidth(ApplicationHelper.mAppContext) - DensityUtils.dp2px(ApplicationHelper.mAppContext, 15f) * 2 - PIC_MARGIN * 2) / 3
        Log.d("TopicOtherImgListAdapter", "PIC_WIDTH_HEIGHT = $PIC_WIDTH_HEIGHT")
    }

    override fun convert(helper: BaseViewHolder, imageUrl: String?) {
        val sdv = helper.itemView?.findViewById<SimpleDraweeView>(R.id.lt_item_topic_other_img_sdv)
        // Each cell gets the same square size before its image is chosen.
        sdv?.layoutParams = ViewGroup.LayoutParams(PIC_WIDTH_HEIGHT, PIC_WIDTH_HEIGHT)
        if(null != imageUrl && imageUrl == NULL_IMG_URL){
            val sdv = helper.itemView?.findViewById<SimpleDraweeView>(R.id.lt_item_topic_other_img_sdv)
            sdv?.setActualImageResource(R.drawable.lt_topic_list_bg_white)
        }else{
            helper.itemView?.findViewById<SimpleDraweeView>(R.id.lt_item_topic_other_img_sdv)?.setImageURI(HttpUrlUtils.checkTuUrlIsCompleteAlsoCompletion(imageUrl))
        }
    }

    /**
     * Repeats the construction-time insertion, so replaced data keeps the same four-image layout.
     */
    override fun setNewData(imgList: MutableList<String>?) {
        if(null != imgList && imgList.size == 4){
            imgList.add(2, NULL_IMG_URL)
        }
        super.setNewData(imgList)
    }
}
