/*
 * Exposes this three-wheel layout's widgets as extension properties on any View. Each property
 * calls ViewExtensions.findViewByIdCached with the receiver as the starting view, an R.id constant
 * and the expected class, and nothing is stored in this file.
 */
package kotlinx.android.synthetic.main.recruit_dialog_picker_three.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.evdanix.recruit.R
import com.evdanix.recruit.view.wheelview.WheelView
import com.cytavel.kace.ViewExtensions

/**
 * Searches from this view through ViewExtensions.findViewByIdCached, so the receiver must contain R.id.iv_cancel.
 */
public val View.iv_cancel: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_cancel, ImageView::class.java)

public val View.iv_sure: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_sure, ImageView::class.java)

public val View.tv_dialog_title: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_dialog_title, TextView::class.java)

public val View.v_replace_title: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.v_replace_title, View::class.java)

public val View.wheel_first: WheelView
  get() = ViewExtensions.findViewByIdCached(this, R.id.wheel_first, WheelView::class.java)

/**
 * Second wheel; the receiver must hold R.id.wheel_second, as for the other properties.
 */
public val View.wheel_second: WheelView
  get() = ViewExtensions.findViewByIdCached(this, R.id.wheel_second, WheelView::class.java)

/**
 * Third wheel, keyed by R.id.wheel_three, with the same lookup as the other two wheels.
 */
public val View.wheel_three: WheelView
  get() = ViewExtensions.findViewByIdCached(this, R.id.wheel_three, WheelView::class.java)
