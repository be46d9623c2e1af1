/*
 * Exposes the views of layout mock_view_open_mock_exam_layout as extension properties on View, for
 * use on an inflated instance of that layout. There is no cast here: each getter hands the
 * receiver view, the view's R.id and the expected class to the static
 * ViewExtensions.findViewByIdCached. Any View therefore compiles as a receiver, and which view
 * comes back depends on the receiver chosen.
 */
package kotlinx.android.synthetic.main.mock_view_open_mock_exam_layout.view

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.cytavel.kace.ViewExtensions
import com.evdanix_mock.R

/** View accessors of layout mock_view_open_mock_exam_layout, looked up in the receiver view. */
val View.tv_mock_title: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_mock_title, TextView::class.java)

val View.tv_mock_yuyue_count: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_mock_yuyue_count, TextView::class.java)

val View.cl_mock_content_top: ConstraintLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.cl_mock_content_top, ConstraintLayout::class.java)

val View.tv_mock_start_date: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_mock_start_date, TextView::class.java)

val View.tv_mock_cost_time: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_mock_cost_time, TextView::class.java)

val View.tv_mock_qbank_btn: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_mock_qbank_btn, TextView::class.java)

/**
 * Typed as plain View, so only View members are reachable unless the caller casts further.
 */
val View.v_mock_content_line: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.v_mock_content_line, View::class.java)

val View.cl_mock_content_bottom: ConstraintLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.cl_mock_content_bottom, ConstraintLayout::class.java)

val View.tv_mock_living_date: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_mock_living_date, TextView::class.java)

val View.tv_mock_living_cost_time: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_mock_living_cost_time, TextView::class.java)

val View.tv_mock_living_btn: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_mock_living_btn, TextView::class.java)

val View.tv_mock_pdf_btn: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_mock_pdf_btn, TextView::class.java)

/**
 * Returned as LinearLayout, the one entry of that type in this layout, so LinearLayout members are
 * usable directly.
 */
val View.ll_mock_phb: LinearLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.ll_mock_phb, LinearLayout::class.java)
