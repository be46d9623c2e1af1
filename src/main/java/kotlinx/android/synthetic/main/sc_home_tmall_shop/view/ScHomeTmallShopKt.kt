/*
 * Mirrors the same five ids as extension properties on any View, each passing the receiver, the id
 * and the expected class to ViewExtensions.findViewByIdCached, with no ViewContainer involved.
 */
package kotlinx.android.synthetic.main.sc_home_tmall_shop.view

import android.view.View

import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewExtensions

/**
 * View-rooted lookup through ViewExtensions.findViewByIdCached; it searches under this View instead of using the per-Activity
 * or per-Fragment cache path.
 */
public val View.cl_tmall_shop: androidx.constraintlayout.widget.ConstraintLayout
 get() = ViewExtensions.findViewByIdCached(this, R.id.cl_tmall_shop, androidx.constraintlayout.widget.ConstraintLayout::class.java)

public val View.ssx_home_tmall_shop_label: android.widget.TextView
 get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_home_tmall_shop_label, android.widget.TextView::class.java)

/**
 * Returns the banner as PosterBannerView, the same type the Activity and Fragment getters declare
 * for this id.
 */
public val View.tmall_shop_banner: com.evdanix.posters.ui.PosterBannerView
 get() = ViewExtensions.findViewByIdCached(this, R.id.tmall_shop_banner, com.evdanix.posters.ui.PosterBannerView::class.java)

public val View.tv_tmall_order_number: android.widget.TextView
 get() = ViewExtensions.findViewByIdCached(this, R.id.tv_tmall_order_number, android.widget.TextView::class.java)

/**
 * Each read makes a fresh call, and the getter keeps nothing between reads.
 */
public val View.tv_tmall_tab: android.widget.TextView
 get() = ViewExtensions.findViewByIdCached(this, R.id.tv_tmall_tab, android.widget.TextView::class.java)
