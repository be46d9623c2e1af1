/*
 * Binds search-label items into list rows: each row shows the item's showLabel text and a
 * decorative image chosen from twelve drawables by row position, so the images repeat in a fixed
 * cycle down the list.
 */
package com.evdanix.duiba.luntan.label.view

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evdanix.duiba.luntan.R
import com.evdanix.duiba.luntan.label.entity.LabelLunTanHomeSearch
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.common.util.UriUtil

class FiltrateLabelAdapter(data: MutableList<LabelLunTanHomeSearch>) :
    BaseQuickAdapter<LabelLunTanHomeSearch, BaseViewHolder>(
        R.layout.lt_sq_item_filtrate_label, data
    ) {
    var sqHomePageLabelDrawableIdArray = arrayOf(
        R.drawable.lt_sq_home_page_label_01,
        R.drawable.lt_sq_home_page_label_02,
        R.drawable.lt_sq_home_page_label_03,
        R.drawable.lt_sq_home_page_label_04,
        R.drawable.lt_sq_home_page_label_05,
        R.drawable.lt_sq_home_page_label_06,
        R.drawable.lt_sq_home_page_label_07,
        R.drawable.lt_sq_home_page_label_08,
        R.drawable.lt_sq_home_page_label_09,
        R.drawable.lt_sq_home_page_label_10,
        R.drawable.lt_sq_home_page_label_11,
        R.drawable.lt_sq_home_page_label_12,
    )

    override fun convert(helper: BaseViewHolder, itemLabelLunTanHomeSearch: LabelLunTanHomeSearch?) {
        helper.setText(
            R.id.sq_item_filtrate_label_tv,
            itemLabelLunTanHomeSearch?.showLabel
        )
        val sdv = helper.itemView?.findViewById<SimpleDraweeView>(R.id.sq_item_filtrate_label_sdv)

        // The modulo wraps the adapter position into the array. For example, position 13 gives 13
        // % 12 = 1, the second drawable. A null item still gets an image.
        val intValue: Int = sqHomePageLabelDrawableIdArray[helper.layoutPosition % sqHomePageLabelDrawableIdArray.size]
        // Fresco's UriUtil turns the resource id into a resource URI, which SimpleDraweeView then
        // loads like any other image URI.
        sdv?.setImageURI(UriUtil.getUriForResourceId(intValue), sdv.context)

    }
}
