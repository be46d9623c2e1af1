/*
 * View-receiver versions of five lookups from the zikao user-center layout, for code that holds a
 * View rather than an Activity or Fragment. They need no ViewContainer cast, so they cannot throw
 * ClassCastException.
 */
package kotlinx.android.synthetic.main.ssx_layout_usercenter_zikao.view

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewExtensions

/**
 * Unlike the Activity and Fragment variants, this lookup goes through ViewExtensions.findViewByIdCached on any View receiver,
 * with no cast to ViewContainer.
 */
public inline val View.ssx_divider: ConstraintLayout
  get() = ViewExtensions.findViewByIdCached<ConstraintLayout>(this, R.id.ssx_divider, ConstraintLayout::class.java)

/**
 * TextView getters return the view typed through the class argument, with no cast at the call
 * site.
 */
public inline val View.ssx_tv_ability_development: TextView
  get() = ViewExtensions.findViewByIdCached<TextView>(this, R.id.ssx_tv_ability_development, TextView::class.java)

public inline val View.ssx_tv_drawing_data: TextView
  get() = ViewExtensions.findViewByIdCached<TextView>(this, R.id.ssx_tv_drawing_data, TextView::class.java)

public inline val View.ssx_tv_mini_letter: TextView
  get() = ViewExtensions.findViewByIdCached<TextView>(this, R.id.ssx_tv_mini_letter, TextView::class.java)

/**
 * This getter requests plain View, the widest type, so callers get only View members here.
 */
public inline val View.ssx_v_user_function_bg: View
  get() = ViewExtensions.findViewByIdCached<View>(this, R.id.ssx_v_user_function_bg, View::class.java)
