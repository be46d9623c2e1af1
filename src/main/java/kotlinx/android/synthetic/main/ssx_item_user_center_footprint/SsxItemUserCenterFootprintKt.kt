@file:JvmName("SsxItemUserCenterFootprintKt")

package kotlinx.android.synthetic.main.ssx_item_user_center_footprint

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.a_2

/**
 * The cast to a_2 is unchecked; an Activity that does not implement a_2 throws ClassCastException
 * on first access.
 */
public val Activity.ssx_iv_footprint: ImageView
    get() = (this as a_2).findViewByIdCached(this, R.id.ssx_iv_footprint, ImageView::class.java)

/**
 * Same cast for fragments; it fails at runtime, not compile time, if the Fragment lacks a_2.
 */
public val Fragment.ssx_iv_footprint: ImageView
    get() = (this as a_2).findViewByIdCached(this, R.id.ssx_iv_footprint, ImageView::class.java)

/**
 * Private overload so code already typed as a_2 skips the cast.
 */
private val a_2.ssx_iv_footprint: ImageView
    get() = this.findViewByIdCached(this, R.id.ssx_iv_footprint, ImageView::class.java)

public val Activity.ssx_tv_price: TextView
    get() = (this as a_2).findViewByIdCached(this, R.id.ssx_tv_price, TextView::class.java)

public val Fragment.ssx_tv_price: TextView
    get() = (this as a_2).findViewByIdCached(this, R.id.ssx_tv_price, TextView::class.java)

private val a_2.ssx_tv_price: TextView
    get() = this.findViewByIdCached(this, R.id.ssx_tv_price, TextView::class.java)
