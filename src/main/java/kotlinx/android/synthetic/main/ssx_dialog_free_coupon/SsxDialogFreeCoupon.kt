/*
 * Exposes seven views of a dialog layout as typed properties on Activity and Fragment. Each public
 * getter casts its receiver to ViewContainer and reads a private inline property of the same name
 * declared on ViewContainer. That private property hands the container, a resource id and a class
 * token to findViewByIdCached. The class token in each lookup fixes the returned type, which is a
 * FrameLayout, a TextView, an ImageView or a plain View depending on the property.
 */
package kotlinx.android.synthetic.main.ssx_dialog_free_coupon

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewContainer

/**
 * The receiver must implement ViewContainer, or the cast throws ClassCastException.
 */
public val Activity.fl_ssx_free_coupon: FrameLayout
  get() = (this as ViewContainer).fl_ssx_free_coupon

/**
 * Needs the Fragment itself to implement ViewContainer; otherwise reading this property throws
 * ClassCastException.
 */
public val Fragment.fl_ssx_free_coupon: FrameLayout
  get() = (this as ViewContainer).fl_ssx_free_coupon

/**
 * Inline and private, so the lookup runs inside the two getters above and cannot be called from
 * outside this file.
 */
private inline val ViewContainer.fl_ssx_free_coupon: FrameLayout
  get() = findViewByIdCached(this, R.id.fl_ssx_free_coupon,
      FrameLayout::class.java)

public val Activity.ssx_divider: View
  get() = (this as ViewContainer).ssx_divider

public val Fragment.ssx_divider: View
  get() = (this as ViewContainer).ssx_divider

/**
 * Uses View::class.java, so callers get a plain View and must cast it themselves to reach anything
 * more specific.
 */
private inline val ViewContainer.ssx_divider: View
  get() = findViewByIdCached(this, R.id.ssx_divider, View::class.java)

public val Activity.ssx_symbol: TextView
  get() = (this as ViewContainer).ssx_symbol

public val Fragment.ssx_symbol: TextView
  get() = (this as ViewContainer).ssx_symbol

private inline val ViewContainer.ssx_symbol: TextView
  get() = findViewByIdCached(this, R.id.ssx_symbol, TextView::class.java)

public val Activity.ssx_symbol_value: TextView
  get() = (this as ViewContainer).ssx_symbol_value

public val Fragment.ssx_symbol_value: TextView
  get() = (this as ViewContainer).ssx_symbol_value

private inline val ViewContainer.ssx_symbol_value: TextView
  get() = findViewByIdCached(this, R.id.ssx_symbol_value, TextView::class.java)

/**
 * Returns an ImageView, matching the ImageView class token in its lookup below.
 */
public val Activity.ssx_tv_close: ImageView
  get() = (this as ViewContainer).ssx_tv_close

public val Fragment.ssx_tv_close: ImageView
  get() = (this as ViewContainer).ssx_tv_close

private inline val ViewContainer.ssx_tv_close: ImageView
  get() = findViewByIdCached(this, R.id.ssx_tv_close, ImageView::class.java)

public val Activity.ssx_tv_coupon_date: TextView
  get() = (this as ViewContainer).ssx_tv_coupon_date

public val Fragment.ssx_tv_coupon_date: TextView
  get() = (this as ViewContainer).ssx_tv_coupon_date

private inline val ViewContainer.ssx_tv_coupon_date: TextView
  get() = findViewByIdCached(this, R.id.ssx_tv_coupon_date, TextView::class.java)

public val Activity.ssx_tv_coupon_use: TextView
  get() = (this as ViewContainer).ssx_tv_coupon_use

public val Fragment.ssx_tv_coupon_use: TextView
  get() = (this as ViewContainer).ssx_tv_coupon_use

private inline val ViewContainer.ssx_tv_coupon_use: TextView
  get() = findViewByIdCached(this, R.id.ssx_tv_coupon_use, TextView::class.java)
