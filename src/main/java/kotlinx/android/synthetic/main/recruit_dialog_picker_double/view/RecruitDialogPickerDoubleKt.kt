package kotlinx.android.synthetic.main.recruit_dialog_picker_double.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.evdanix.recruit.R
import com.evdanix.recruit.view.wheelview.WheelView
import com.cytavel.kace.ViewExtensions

/**
 * View accessors use ViewExtensions.findViewByIdCached with the view itself as root, so they only find children inside that
 * view's own hierarchy, such as an inflated dialog content view.
 */
public inline val View.iv_cancel: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_cancel, ImageView::class.java)

public inline val View.iv_sure: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_sure, ImageView::class.java)

public inline val View.tv_dialog_title: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_dialog_title, TextView::class.java)

public inline val View.v_replace_title: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.v_replace_title, View::class.java)

public inline val View.wheel_first: WheelView
  get() = ViewExtensions.findViewByIdCached(this, R.id.wheel_first, WheelView::class.java)

/**
 * Second wheel exists only in the double picker layout.
 */
public inline val View.wheel_second: WheelView
  get() = ViewExtensions.findViewByIdCached(this, R.id.wheel_second, WheelView::class.java)
