/*
 * Lays out gift goods as fixed-width grid cells. The constructor works out one cell width from the
 * screen width, once. Each bind applies that width, fills the image, name and price text, and
 * highlights the cell whose id matches the dialog's shared SELECTED_GIFT. The selection is read
 * from that static field during binding, so a change to it shows only after the list rebinds.
 */
package com.evdanix.duiba.luntan.giftgiving.view

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evdanix.duiba.base_core.global.config.ApplicationHelper
import com.evdanix.duiba.base_core.http.HttpUrlUtils
import com.evdanix.duiba.luntan.R
import com.evdanix.duiba.luntan.giftgiving.entity.GoodsDetail
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.mars.xlog.Log
import utils.DensityUtils

class GiftRecyclerViewAdapter(giftList: List<GoodsDetail>?) :
    BaseQuickAdapter<GoodsDetail, BaseViewHolder>(R.layout.lt_item_gift_giving, giftList) {
    /**
     * This is a placeholder only, because the init block always overwrites it with the computed
     * cell width in pixels.
     */
    var LAYOUT_WIDTH_HEIGHT = -5

    init {
        val screenWidth = DensityUtils.getScreenWidth(ApplicationHelper.mAppContext)
        val edgeMargin = DensityUtils.dp2px(ApplicationHelper.mAppContext, 15f)
        // The screen width, minus two 15dp edges and GRID_ROW_NUM - 1 gaps, is split evenly. For
        // example, a 1080px screen with 45px edges and 12px gaps gives (1080 - 90 - 36) / 4 = 238
        // after integer division.
        LAYOUT_WIDTH_HEIGHT =
            (screenWidth - edgeMargin - edgeMargin - LAYOUT_MARGIN * (GRID_ROW_NUM - 1)) / GRID_ROW_NUM
        Log.d(
            GiftRecyclerViewAdapter::class.java.simpleName,
            "PIC_WIDTH_HEIGHT = $LAYOUT_WIDTH_HEIGHT"
        )
    }

    /**
     * Runs on every bind. It looks up the three views and forces the cell width, keeping any
     * existing height and falling back to 105dp only when there are no layout params. It fills
     * content only for a non-null item.
     */
    override fun convert(helper: BaseViewHolder, item: GoodsDetail?) {
        val sdv_icon = helper.itemView?.let {
            it.findViewById<View>(R.id.lt_item_gift_giving_sdv) as SimpleDraweeView
        }
        val name_tv = helper.itemView?.let {
            it.findViewById<View>(R.id.lt_item_gift_giving_name_tv) as TextView
        }
        val integral_tv = helper.itemView?.let {
            it.findViewById<View>(R.id.lt_item_gift_giving_the_integral_tv) as TextView
        }

        //设置布局参数
        helper.itemView?.layoutParams = ViewGroup.LayoutParams(
            LAYOUT_WIDTH_HEIGHT,
            helper.itemView?.layoutParams?.height
                ?: DensityUtils.dp2px(mContext, 105f)
        )

        item?.let {
            sdv_icon?.setImageURI(HttpUrlUtils.checkTuUrlIsCompleteAlsoCompletion(it.imgUrl))
            name_tv?.text = it.goodsName
            integral_tv?.text =
                it.money.toString() + mContext.getString(R.string.lt_select_gift_giving_integral_text)

            if (GiftGivingBottomSheetDialog.SELECTED_GIFT?.id == it.id) {
                helper.itemView?.setBackgroundResource(R.drawable.lt_gift_checked_bg)
            } else {
                // Clearing the background matters because recycled item views would otherwise keep
                // the checked background from an earlier gift.
                helper.itemView?.background = null
            }
        }
    }

    companion object {
        /**
         * Cells per row, used as the divisor in the width formula. Only this class can change it.
         */
        var GRID_ROW_NUM = 4
            private set
        /**
         * The gap between cells in pixels, computed once from the application context when the
         * companion object is initialised.
         */
        val LAYOUT_MARGIN = DensityUtils.dp2px(ApplicationHelper.mAppContext, 4.0f)
    }
}
