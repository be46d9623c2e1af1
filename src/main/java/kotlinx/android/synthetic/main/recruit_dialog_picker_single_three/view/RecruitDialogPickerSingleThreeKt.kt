package kotlinx.android.synthetic.main.recruit_dialog_picker_single_three.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.evdanix.recruit.R
import com.evdanix.recruit.view.wheelview.WheelView
import com.cytavel.kace.ViewExtensions

/**
 * Looks up by id from this view through ViewExtensions.findViewByIdCached, so the receiver must be the inflated root or an
 * ancestor of R.id.iv_cancel.
 */
public val View.iv_cancel: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_cancel, ImageView::class.java)

public val View.iv_sure: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_sure, ImageView::class.java)

public val View.tv_dialog_title: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_dialog_title, TextView::class.java)

/**
 * Typed as plain View; the lookup passes View::class.java as the expected type.
 */
public val View.v_replace_title: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.v_replace_title, View::class.java)

/**
 * Same lookup with WheelView::class.java, so the id must resolve to a WheelView.
 */
public val View.wheel_first: WheelView
  get() = ViewExtensions.findViewByIdCached(this, R.id.wheel_first, WheelView::class.java)
