/*
 * Gives any View typed access to the same seven ids that the Activity and Fragment properties in
 * the ai_item_report_num_info package cover. Each getter hands the receiver View, the id and the
 * class to ViewExtensions.findViewByIdCached and returns the result, keeping no state here.
 */
package kotlinx.android.synthetic.main.ai_item_report_num_info.view

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline

import com.evdanix.ai_class.R
import com.cytavel.kace.ViewExtensions

/**
 * Unlike the Activity and Fragment versions, these View getters go through ViewExtensions.findViewByIdCached and need no cast
 * of the receiver.
 */
public val View.ctl_service_item_root: ConstraintLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.ctl_service_item_root, ConstraintLayout::class.java)

public val View.iv_num_left: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_num_left, View::class.java)

public val View.iv_num_right: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_num_right, View::class.java)

/**
 * The two Guideline ids use the same lookup as the views. Each property name matches its R.id
 * constant and its declared type matches the class argument.
 */
public val View.rp_gui01: Guideline
  get() = ViewExtensions.findViewByIdCached(this, R.id.rp_gui01, Guideline::class.java)

public val View.rp_gui02: Guideline
  get() = ViewExtensions.findViewByIdCached(this, R.id.rp_gui02, Guideline::class.java)

public val View.tv_num_left: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_num_left, TextView::class.java)

public val View.tv_num_right: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_num_right, TextView::class.java)
