/*
 * Maps each of this layout's ids to a typed extension property on View. Every getter passes its
 * receiver, one R.id value and the expected widget class to ViewExtensions.findViewByIdCached and
 * returns the result as that class. No state is kept in this file, and no getter depends on
 * another, so they can be read in any order once the receiver's layout is inflated.
 */
package kotlinx.android.synthetic.main.ssx_dialog_choose_path_1.view

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewExtensions

/**
 * Resolves the child with id tv_space_sd under this view through ViewExtensions.findViewByIdCached, typed as TextView; the
 * layout must declare that id with a TextView-compatible class.
 */
public inline val View.tv_space_sd: TextView
@JvmName(name = "getTv_space_sd")
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_space_sd, TextView::class.java)

/**
 * Follows the same pattern as tv_space_sd, so the id declared in the layout must also resolve to a
 * TextView or a subclass.
 */
public inline val View.tv_space_phone: TextView
@JvmName(name = "getTv_space_phone")
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_space_phone, TextView::class.java)

/**
 * Typed as RelativeLayout, so changing the widget class of rl_sd in the layout means changing this
 * type and the class argument together.
 */
public inline val View.rl_sd: RelativeLayout
@JvmName(name = "getRl_sd")
  get() = ViewExtensions.findViewByIdCached(this, R.id.rl_sd, RelativeLayout::class.java)

public inline val View.rl_phone: RelativeLayout
@JvmName(name = "getRl_phone")
  get() = ViewExtensions.findViewByIdCached(this, R.id.rl_phone, RelativeLayout::class.java)

/**
 * The name line is short and generic, so a file that star-imports another package with a View.line
 * extension will find calls to it ambiguous.
 */
public inline val View.line: ImageView
@JvmName(name = "getLine")
  get() = ViewExtensions.findViewByIdCached(this, R.id.line, ImageView::class.java)

/**
 * Returned as CheckBox, so callers can read or set its checked state with no cast.
 */
public inline val View.checkbox_sd: CheckBox
@JvmName(name = "getCheckbox_sd")
  get() = ViewExtensions.findViewByIdCached(this, R.id.checkbox_sd, CheckBox::class.java)

public inline val View.checkbox_phone: CheckBox
@JvmName(name = "getCheckbox_phone")
  get() = ViewExtensions.findViewByIdCached(this, R.id.checkbox_phone, CheckBox::class.java)

public inline val View.pop_cancle_tv: TextView
@JvmName(name = "getPop_cancle_tv")
  get() = ViewExtensions.findViewByIdCached(this, R.id.pop_cancle_tv, TextView::class.java)

/**
 * Typed like pop_cancle_tv, so either can be swapped in the layout only for another
 * TextView-compatible widget.
 */
public inline val View.pop_ok_tv: TextView
@JvmName(name = "getPop_ok_tv")
  get() = ViewExtensions.findViewByIdCached(this, R.id.pop_ok_tv, TextView::class.java)

/**
 * Keep the name pop_confirm_lauout exactly as spelled, because the property name and
 * R.id.pop_confirm_lauout must match existing callers and the layout.
 */
public inline val View.pop_confirm_lauout: LinearLayout
@JvmName(name = "getPop_confirm_lauout")
  get() = ViewExtensions.findViewByIdCached(this, R.id.pop_confirm_lauout, LinearLayout::class.java)

/**
 * Each getter is inline, so call sites compile the ViewExtensions.findViewByIdCached call directly and a changed id needs
 * callers rebuilt.
 */
public inline val View.pop_top: LinearLayout
@JvmName(name = "getPop_top")
  get() = ViewExtensions.findViewByIdCached(this, R.id.pop_top, LinearLayout::class.java)
