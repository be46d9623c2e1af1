/*
 * Binds each VideoAdBean to one item_ending_ad row in a BaseQuickAdapter list, filling the row's
 * image view and name text.
 */
package com.evdanix.duiavideomodule.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evdanix.duiavideomiddle.bean.VideoAdBean
import com.evdanix.duiavideomiddle.net.UrlManager
import com.evdanix.duiavideomodule.R
import com.facebook.drawee.view.SimpleDraweeView

class BottomAdAdapter(datas: List<VideoAdBean>) : BaseQuickAdapter<VideoAdBean, BaseViewHolder>(R.layout.item_ending_ad, datas) {
    override fun convert(viewholder: BaseViewHolder, item: VideoAdBean?) {
        if (item != null) {
            // A null imgUrl skips UrlManager.toPicUrl, and null is passed to setImageURI.
            viewholder.getView<SimpleDraweeView>(R.id.sdv_img).setImageURI(item.imgUrl?.let { UrlManager.toPicUrl(it) })
            viewholder.getView<TextView>(R.id.tv_ad_name).text = item.title
        }
    }
}
