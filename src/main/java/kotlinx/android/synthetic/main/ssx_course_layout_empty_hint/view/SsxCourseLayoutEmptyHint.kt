package kotlinx.android.synthetic.main.ssx_course_layout_empty_hint.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.android.duia.courses.R
import com.cytavel.kace.ViewExtensions

/**
 * These look up the id through ViewExtensions.findViewByIdCached starting from this View, so they only work when the view
 * hierarchy under it holds that id.
 */
val View.ssx_course_cl_empty_hint: ConstraintLayout get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_course_cl_empty_hint, ConstraintLayout::class.java)

val View.ssx_course_iv_empty: ImageView get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_course_iv_empty, ImageView::class.java)

val View.ssx_course_tv_empty_hint: TextView get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_course_tv_empty_hint, TextView::class.java)

val View.ssx_course_tv_empty_action: TextView get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_course_tv_empty_action, TextView::class.java)

/**
 * Returned as View, so the included layout's root type is not checked here.
 */
val View.include_c_goduia: View get() = ViewExtensions.findViewByIdCached(this, R.id.include_c_goduia, View::class.java)
