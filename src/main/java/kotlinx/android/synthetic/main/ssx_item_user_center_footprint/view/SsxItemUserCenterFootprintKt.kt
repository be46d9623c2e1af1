@file:JvmName("SsxItemUserCenterFootprintKt")

package kotlinx.android.synthetic.main.ssx_item_user_center_footprint.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewExtensions

/**
 * Reads from the given view, so it works inside list item views without an Activity or Fragment.
 */
public val View.ssx_iv_footprint: ImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_iv_footprint, ImageView::class.java)

/**
 * Type must agree with the layout; ViewExtensions.findViewByIdCached takes TextView as the expected class.
 */
public val View.ssx_tv_price: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_tv_price, TextView::class.java)
