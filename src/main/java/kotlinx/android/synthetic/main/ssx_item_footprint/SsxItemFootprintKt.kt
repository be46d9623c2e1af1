package kotlinx.android.synthetic.main.ssx_item_footprint

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewContainer

/**
 * Activity accessors cast the receiver to ViewContainer, so calling one on an Activity that does not
 * implement ViewContainer throws ClassCastException at the call site rather than returning null.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun Activity.getSsx_iv_footprint(): ImageView = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_iv_footprint, ImageView::class.java)

/**
 * The Fragment form shares the same cast, so the Fragment itself must implement ViewContainer; the receiver
 * is passed as both the cache owner and the lookup root.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun Fragment.getSsx_iv_footprint(): ImageView = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_iv_footprint, ImageView::class.java)

/**
 * This private form takes a ViewContainer directly and never casts, and none of the public accessors call
 * it, so changing it leaves them untouched.
 */
private fun getSsx_iv_footprint(owner: ViewContainer): ImageView = owner.findViewByIdCached(owner, R.id.ssx_iv_footprint, ImageView::class.java)

/**
 * The return type is non-null ImageView, so callers get no null check when the id is missing from
 * the inflated layout.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun Activity.getSsx_iv_shopping_cart(): ImageView = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_iv_shopping_cart, ImageView::class.java)

@Suppress("NOTHING_TO_INLINE")
inline fun Fragment.getSsx_iv_shopping_cart(): ImageView = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_iv_shopping_cart, ImageView::class.java)

private fun getSsx_iv_shopping_cart(owner: ViewContainer): ImageView = owner.findViewByIdCached(owner, R.id.ssx_iv_shopping_cart, ImageView::class.java)

/**
 * The class argument must match the view declared under this id in the layout, or the typed lookup
 * cannot yield a TextView.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun Activity.getSsx_tv_footprint_sub_title(): TextView = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_tv_footprint_sub_title, TextView::class.java)

@Suppress("NOTHING_TO_INLINE")
inline fun Fragment.getSsx_tv_footprint_sub_title(): TextView = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_tv_footprint_sub_title, TextView::class.java)

private fun getSsx_tv_footprint_sub_title(owner: ViewContainer): TextView = owner.findViewByIdCached(owner, R.id.ssx_tv_footprint_sub_title, TextView::class.java)

@Suppress("NOTHING_TO_INLINE")
inline fun Activity.getSsx_tv_footprint_title(): TextView = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_tv_footprint_title, TextView::class.java)

@Suppress("NOTHING_TO_INLINE")
inline fun Fragment.getSsx_tv_footprint_title(): TextView = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_tv_footprint_title, TextView::class.java)

private fun getSsx_tv_footprint_title(owner: ViewContainer): TextView = owner.findViewByIdCached(owner, R.id.ssx_tv_footprint_title, TextView::class.java)

/**
 * The old and current price accessors differ only in the resource id, so renaming an id in the
 * layout means editing both the Activity and Fragment forms.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun Activity.getSsx_tv_old_price(): TextView = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_tv_old_price, TextView::class.java)

@Suppress("NOTHING_TO_INLINE")
inline fun Fragment.getSsx_tv_old_price(): TextView = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_tv_old_price, TextView::class.java)

private fun getSsx_tv_old_price(owner: ViewContainer): TextView = owner.findViewByIdCached(owner, R.id.ssx_tv_old_price, TextView::class.java)

@Suppress("NOTHING_TO_INLINE")
inline fun Activity.getSsx_tv_price(): TextView = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_tv_price, TextView::class.java)

@Suppress("NOTHING_TO_INLINE")
inline fun Fragment.getSsx_tv_price(): TextView = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_tv_price, TextView::class.java)

private fun getSsx_tv_price(owner: ViewContainer): TextView = owner.findViewByIdCached(owner, R.id.ssx_tv_price, TextView::class.java)
