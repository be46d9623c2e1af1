package kotlinx.android.synthetic.main.recruit_dialog_picker_double.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.evdanix.recruit.R
import com.evdanix.recruit.view.wheelview.WheelView
import com.cytavel.kace.c_2

/**
 * View accessors use c_2.a with the view itself as root, so they only find children inside that
 * view's own hierarchy, such as an inflated dialog content view.
 */
public inline val View.iv_cancel: ImageView
  get() = c_2.a(this, R.id.iv_cancel, ImageView::class.java)

public inline val View.iv_sure: ImageView
  get() = c_2.a(this, R.id.iv_sure, ImageView::class.java)

public inline val View.tv_dialog_title: TextView
  get() = c_2.a(this, R.id.tv_dialog_title, TextView::class.java)

public inline val View.v_replace_title: View
  get() = c_2.a(this, R.id.v_replace_title, View::class.java)

public inline val View.wheel_first: WheelView
  get() = c_2.a(this, R.id.wheel_first, WheelView::class.java)

/**
 * Second wheel exists only in the double picker layout.
 */
public inline val View.wheel_second: WheelView
  get() = c_2.a(this, R.id.wheel_second, WheelView::class.java)
