package kotlinx.android.synthetic.main.ssx_layout_usercenter_zikao.view

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.c_2

/**
 * Unlike the Activity and Fragment variants, this lookup goes through c_2.a on any View receiver,
 * with no cast to a_2.
 */
public inline val View.ssx_divider: ConstraintLayout
  get() = c_2.a<ConstraintLayout>(this, R.id.ssx_divider, ConstraintLayout::class.java)

public inline val View.ssx_tv_ability_development: TextView
  get() = c_2.a<TextView>(this, R.id.ssx_tv_ability_development, TextView::class.java)

public inline val View.ssx_tv_drawing_data: TextView
  get() = c_2.a<TextView>(this, R.id.ssx_tv_drawing_data, TextView::class.java)

public inline val View.ssx_tv_mini_letter: TextView
  get() = c_2.a<TextView>(this, R.id.ssx_tv_mini_letter, TextView::class.java)

/**
 * Kept as View to match the other variants of this id in the sibling package.
 */
public inline val View.ssx_v_user_function_bg: View
  get() = c_2.a<View>(this, R.id.ssx_v_user_function_bg, View::class.java)
