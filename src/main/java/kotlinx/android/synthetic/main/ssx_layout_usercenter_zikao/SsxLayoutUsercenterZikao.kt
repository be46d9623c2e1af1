package kotlinx.android.synthetic.main.ssx_layout_usercenter_zikao

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewContainer

/**
 * The Activity and Fragment getters cast the receiver to ViewContainer with a plain "as", so a receiver that
 * does not implement ViewContainer throws ClassCastException on first access.
 */
public inline val Activity.ssx_divider: ConstraintLayout
  get() = (this as ViewContainer).findViewByIdCached<ConstraintLayout>(this, R.id.ssx_divider, ConstraintLayout::class.java)

/**
 * The Fragment is passed as both the ViewContainer receiver and the owner argument, so lookups are cached
 * against this fragment.
 */
public inline val Fragment.ssx_divider: ConstraintLayout
  get() = (this as ViewContainer).findViewByIdCached<ConstraintLayout>(this, R.id.ssx_divider, ConstraintLayout::class.java)

/**
 * The private ViewContainer variant skips the cast because the receiver is already ViewContainer; it is only reachable
 * inside this file.
 */
private inline val ViewContainer.ssx_divider: ConstraintLayout
  get() = findViewByIdCached<ConstraintLayout>(this, R.id.ssx_divider, ConstraintLayout::class.java)

public inline val Activity.ssx_tv_ability_development: TextView
  get() = (this as ViewContainer).findViewByIdCached<TextView>(this, R.id.ssx_tv_ability_development, TextView::class.java)

public inline val Fragment.ssx_tv_ability_development: TextView
  get() = (this as ViewContainer).findViewByIdCached<TextView>(this, R.id.ssx_tv_ability_development, TextView::class.java)

private inline val ViewContainer.ssx_tv_ability_development: TextView
  get() = findViewByIdCached<TextView>(this, R.id.ssx_tv_ability_development, TextView::class.java)

public inline val Activity.ssx_tv_drawing_data: TextView
  get() = (this as ViewContainer).findViewByIdCached<TextView>(this, R.id.ssx_tv_drawing_data, TextView::class.java)

public inline val Fragment.ssx_tv_drawing_data: TextView
  get() = (this as ViewContainer).findViewByIdCached<TextView>(this, R.id.ssx_tv_drawing_data, TextView::class.java)

private inline val ViewContainer.ssx_tv_drawing_data: TextView
  get() = findViewByIdCached<TextView>(this, R.id.ssx_tv_drawing_data, TextView::class.java)

public inline val Activity.ssx_tv_mini_letter: TextView
  get() = (this as ViewContainer).findViewByIdCached<TextView>(this, R.id.ssx_tv_mini_letter, TextView::class.java)

public inline val Fragment.ssx_tv_mini_letter: TextView
  get() = (this as ViewContainer).findViewByIdCached<TextView>(this, R.id.ssx_tv_mini_letter, TextView::class.java)

private inline val ViewContainer.ssx_tv_mini_letter: TextView
  get() = findViewByIdCached<TextView>(this, R.id.ssx_tv_mini_letter, TextView::class.java)

/**
 * Typed as plain View, so callers get no widget-specific API without their own cast.
 */
public inline val Activity.ssx_v_user_function_bg: View
  get() = (this as ViewContainer).findViewByIdCached<View>(this, R.id.ssx_v_user_function_bg, View::class.java)

public inline val Fragment.ssx_v_user_function_bg: View
  get() = (this as ViewContainer).findViewByIdCached<View>(this, R.id.ssx_v_user_function_bg, View::class.java)

private inline val ViewContainer.ssx_v_user_function_bg: View
  get() = findViewByIdCached<View>(this, R.id.ssx_v_user_function_bg, View::class.java)
