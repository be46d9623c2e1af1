/*
 * Shows one image per GoodsDetail in a list, using BaseQuickAdapter with the
 * lt_item_other_persion_metal row layout.
 */
package com.evdanix.duiba.luntan.topiclist.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evdanix.duiba.base_core.http.HttpUrlUtils
import com.evdanix.duiba.luntan.R
import com.evdanix.duiba.luntan.giftgiving.entity.GoodsDetail
import com.facebook.drawee.view.SimpleDraweeView

class OtherPersionMetalAdapter(goodsDetail: List<GoodsDetail>) : BaseQuickAdapter<GoodsDetail, BaseViewHolder>(R.layout.lt_item_other_persion_metal, goodsDetail) {

    override fun convert(helper: BaseViewHolder, goodsDetail: GoodsDetail?) {
        // Safe calls mean a missing view skips loading. A null item passes a null imgUrl into
        // HttpUrlUtils.checkTuUrlIsCompleteAlsoCompletion.
        val view = helper.itemView?.findViewById<SimpleDraweeView>(R.id.lt_other_persion_metal_sdv)
        view?.setImageURI(HttpUrlUtils.checkTuUrlIsCompleteAlsoCompletion(goodsDetail?.imgUrl))
    }

}
