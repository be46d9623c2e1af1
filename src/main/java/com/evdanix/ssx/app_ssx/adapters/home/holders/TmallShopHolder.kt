/*
 * Binds a TmallShopBean into a home-list row: the bean's poster list feeds the banner, while the
 * shop label text and whether the tab view shows come from ConfigManager string keys, not from the
 * bean.
 */
package com.evdanix.ssx.app_ssx.adapters.home.holders

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.evdanix.posters.ui.PosterBannerView
import com.evdanix.ssx.app_ssx.R
import com.evdanix.ssx.lib_common.ssx.bean.TmallShopBean
import config.ConfigManager

class TmallShopHolder(itemView: View) : AbsHolder<TmallShopBean>(itemView) {

    private val bannerView: PosterBannerView = itemView.findViewById(R.id.tmall_shop_banner)
    private val tvShopName: TextView = itemView.findViewById(R.id.ssx_home_tmall_shop_label)
    private val tvTmallTab: TextView = itemView.findViewById(R.id.tv_tmall_tab)
    private val tvOrderNumber: TextView = itemView.findViewById(R.id.tv_tmall_order_number)

    @SuppressLint("SetTextI18n")
    override fun fillViews(context: Context, data: TmallShopBean) {
        bannerView.adapterBannerData(data.posterBeans)
        val tmallName = ConfigManager.instance().getString(itemView.context, "tmall_name")
        tvShopName.text = tmallName
        // Only the exact config string "true" shows the tab: a null or empty value falls back to
        // "false", and any other text such as "TRUE" or "1" also hides it with GONE, so it takes
        // no layout space.
        var tmalltag = ConfigManager.instance().getString(itemView.context, "tmall_tag")
        var is_tag = "false";
        if (!TextUtils.isEmpty(tmalltag))
            is_tag = tmalltag!!;
        tvTmallTab.visibility = if (is_tag == "true") {
            View.VISIBLE
        } else View.GONE
    }

}
