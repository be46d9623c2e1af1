package kotlinx.android.synthetic.main.recruit_dialog_picker_single_two.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.evdanix.recruit.R
import com.evdanix.recruit.view.wheelview.WheelView
import com.cytavel.kace.c_2

/**
 * Searches from this view through c_2.a, so the receiver must contain R.id.iv_cancel.
 */
public val View.iv_cancel: ImageView
  get() = c_2.a(this, R.id.iv_cancel, ImageView::class.java)

public val View.iv_sure: ImageView
  get() = c_2.a(this, R.id.iv_sure, ImageView::class.java)

public val View.tv_dialog_title: TextView
  get() = c_2.a(this, R.id.tv_dialog_title, TextView::class.java)

public val View.v_replace_title: View
  get() = c_2.a(this, R.id.v_replace_title, View::class.java)

/**
 * Passes WheelView::class.java, so the id must resolve to a WheelView.
 */
public val View.wheel_first: WheelView
  get() = c_2.a(this, R.id.wheel_first, WheelView::class.java)
