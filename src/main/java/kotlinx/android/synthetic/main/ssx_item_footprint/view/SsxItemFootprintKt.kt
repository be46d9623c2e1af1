package kotlinx.android.synthetic.main.ssx_item_footprint.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewExtensions

/**
 * View accessors go through ViewExtensions.findViewByIdCached with the view itself as the root, so they find only descendants
 * of that view, such as a list item row, not views elsewhere in the screen.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun View.getSsx_iv_footprint(): ImageView = ViewExtensions.findViewByIdCached(this, R.id.ssx_iv_footprint, ImageView::class.java)

/**
 * No cast is needed here because any View can be the root; the id and class pair must still match
 * the layout.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun View.getSsx_iv_shopping_cart(): ImageView = ViewExtensions.findViewByIdCached(this, R.id.ssx_iv_shopping_cart, ImageView::class.java)

@Suppress("NOTHING_TO_INLINE")
inline fun View.getSsx_tv_footprint_sub_title(): TextView = ViewExtensions.findViewByIdCached(this, R.id.ssx_tv_footprint_sub_title, TextView::class.java)

@Suppress("NOTHING_TO_INLINE")
inline fun View.getSsx_tv_footprint_title(): TextView = ViewExtensions.findViewByIdCached(this, R.id.ssx_tv_footprint_title, TextView::class.java)

/**
 * Both price ids are looked up separately on each call through ViewExtensions.findViewByIdCached, with no view-level cache
 * field shown here.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun View.getSsx_tv_old_price(): TextView = ViewExtensions.findViewByIdCached(this, R.id.ssx_tv_old_price, TextView::class.java)

@Suppress("NOTHING_TO_INLINE")
inline fun View.getSsx_tv_price(): TextView = ViewExtensions.findViewByIdCached(this, R.id.ssx_tv_price, TextView::class.java)
