/*
 * Splits a gift list into pages of NUMBER_EACH_PAGE items for a ViewPager, each page a grid
 * RecyclerView backed by GiftRecyclerViewAdapter. All page views are built once in init and kept
 * in giftPagerAdapterViews; instantiateItem and destroyItem only attach and detach them. Tapping a
 * gift on any page stores it in the static GiftGivingBottomSheetDialog.SELECTED_GIFT and refreshes
 * every page's adapter.
 */
package com.evdanix.duiba.luntan.giftgiving.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter

import com.evdanix.duiba.base_core.divider.SpacesGridLayoutManagerItemDecoration
import com.evdanix.duiba.luntan.R
import com.evdanix.duiba.luntan.giftgiving.entity.GoodsDetail
import com.tencent.mars.xlog.Log

class GiftPagerAdapter(val mContext: Context, val goodsDetails: List<GoodsDetail>?) : PagerAdapter() {

    /**
     * One view per page, in page order, so the position passed to instantiateItem indexes it
     * directly.
     */
    var giftPagerAdapterViews: MutableList<View> = ArrayList()


    init {
        if (goodsDetails != null) {
            // i walks the page starts 0, 8, 16 and so on; an empty list gives the range 0..-1, so
            // no pages are built. With 17 gifts the pages cover indices 0 to 8, 8 to 16 and 16 to
            // 17.
            for (i in 0..(goodsDetails.size - 1) step NUMBER_EACH_PAGE) {
                Log.e("GiftPagerAdapter", "init goodsDetails.size = " + goodsDetails.size + " , step = " + NUMBER_EACH_PAGE + " current i = " + i)
                // Clamps the end to the list size, so the last page holds only the remainder
                // instead of reading past the list.
                val endIndex = if ((i + NUMBER_EACH_PAGE) > goodsDetails.size) goodsDetails.size else (i + NUMBER_EACH_PAGE)
                // subList returns a view over goodsDetails, not a copy.
                val currentGoodsDetails = goodsDetails.subList(i, endIndex)

                val view = LayoutInflater.from(mContext).inflate(R.layout.lt_vp_item_gift, null, false)
                val giftRV = view.findViewById<View>(R.id.lt_vp_item_gift_rv) as RecyclerView
                giftRV.addItemDecoration(SpacesGridLayoutManagerItemDecoration(GiftRecyclerViewAdapter.LAYOUT_MARGIN / 2, GiftRecyclerViewAdapter.LAYOUT_MARGIN))
                giftRV.layoutManager = GridLayoutManager(mContext, GiftRecyclerViewAdapter.GRID_ROW_NUM)
                val giftRecyclerViewAdapter = GiftRecyclerViewAdapter(currentGoodsDetails)
                giftRV.adapter = giftRecyclerViewAdapter
                // position counts within this page's adapter, so the gift is read from that
                // adapter's data and not from goodsDetails.
                giftRecyclerViewAdapter.setOnItemClickListener { adapter, view, position ->
                    //select gift
                    GiftGivingBottomSheetDialog.SELECTED_GIFT = giftRecyclerViewAdapter.data[position] as GoodsDetail

                    //notify data change
                    for (v in giftPagerAdapterViews) {
                        // Every page is refreshed, not only the tapped one, so a gift selected
                        // earlier on another page rebinds as well.
                        val rv = v.findViewById<View>(R.id.lt_vp_item_gift_rv) as RecyclerView
                        rv.adapter?.notifyDataSetChanged()
                    }
                }

                giftPagerAdapterViews.add(view)
            }
        }

    }

    override fun getCount(): Int {
        // Ceiling of size / NUMBER_EACH_PAGE, which matches the pages built in init: 16 gifts give
        // 2, 17 give 3, and a null or empty list gives 0.
        return if (goodsDetails?.size == null) 0 else (if (goodsDetails!!.size % NUMBER_EACH_PAGE == 0) (goodsDetails!!.size / NUMBER_EACH_PAGE) else (goodsDetails!!.size / NUMBER_EACH_PAGE + 1))
    }

    /**
     * instantiateItem returns the page view itself, so the key and the view are the same object.
     */
    override fun isViewFromObject(view: View, object1: Any): Boolean {
        return view == object1
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        container.addView(giftPagerAdapterViews[position])
        return giftPagerAdapterViews[position]
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The removed view stays in giftPagerAdapterViews, and instantiateItem adds it back when
        // the pager needs that position again.
        container.removeView(`object` as View)
    }

    companion object {
        const val NUMBER_EACH_PAGE = 8
    }
}
