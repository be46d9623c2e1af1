package kotlinx.android.synthetic.main.recruit_dialog_picker_single_five.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.evdanix.recruit.R
import com.evdanix.recruit.view.wheelview.WheelView
import com.cytavel.kace.ViewExtensions

/**
 * Looks up within the receiver view's hierarchy via ViewExtensions.findViewByIdCached; calling it on a view outside the
 * inflated dialog will not find these ids.
 */
public inline val View.iv_cancel: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_cancel, ImageView::class.java)

public inline val View.iv_sure: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_sure, ImageView::class.java)

public inline val View.tv_dialog_title: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_dialog_title, TextView::class.java)

public inline val View.v_replace_title: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.v_replace_title, View::class.java)

/**
 * The single wheel of this layout, typed as WheelView.
 */
public inline val View.wheel_first: WheelView
  get() = ViewExtensions.findViewByIdCached(this, R.id.wheel_first, WheelView::class.java)
