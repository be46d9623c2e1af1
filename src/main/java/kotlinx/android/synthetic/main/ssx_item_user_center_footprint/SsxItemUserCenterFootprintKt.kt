@file:JvmName("SsxItemUserCenterFootprintKt")

package kotlinx.android.synthetic.main.ssx_item_user_center_footprint

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewContainer

/**
 * The cast to ViewContainer is unchecked; an Activity that does not implement ViewContainer throws ClassCastException
 * on first access.
 */
public val Activity.ssx_iv_footprint: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_iv_footprint, ImageView::class.java)

/**
 * Same cast for fragments; it fails at runtime, not compile time, if the Fragment lacks ViewContainer.
 */
public val Fragment.ssx_iv_footprint: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_iv_footprint, ImageView::class.java)

/**
 * Private overload so code already typed as ViewContainer skips the cast.
 */
private val ViewContainer.ssx_iv_footprint: ImageView
    get() = this.findViewByIdCached(this, R.id.ssx_iv_footprint, ImageView::class.java)

public val Activity.ssx_tv_price: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_tv_price, TextView::class.java)

public val Fragment.ssx_tv_price: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_tv_price, TextView::class.java)

private val ViewContainer.ssx_tv_price: TextView
    get() = this.findViewByIdCached(this, R.id.ssx_tv_price, TextView::class.java)
