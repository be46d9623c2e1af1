/*
 * Exposes the children of the course-past layout as typed extension properties on View, so callers
 * write view.name instead of looking each id up by hand. Every getter forwards the receiver, a
 * generated R.id constant and a widget class to ViewExtensions.findViewByIdCached. Nothing is
 * stored in this file, so there is no shared state and no call order beyond having the layout
 * inflated under the receiver.
 */
package kotlinx.android.synthetic.main.ai_activity_course_past.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import com.evdanix.ai_class.R
import com.evdanix.ai_class.ui_new.course_home.other.CourseHomeLeftView
import com.evdanix.tool_core.view.ProgressFrameLayout
import com.cytavel.kace.ViewExtensions

/**
 * Each getter resolves its id on the receiver View through ViewExtensions.findViewByIdCached at every access and passes the
 * expected class, so the result is typed without a cast at the call site. The receiver must be the
 * inflated course-past layout or one of its ancestors that holds these ids.
 */
public val View.cl_func_main: ConstraintLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.cl_func_main, ConstraintLayout::class.java)

/**
 * As with the other ConstraintLayout getters, the class argument matches the declared property
 * type; if the layout changes this widget's class, both must change together.
 */
public val View.cl_func_ms: ConstraintLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.cl_func_ms, ConstraintLayout::class.java)

public val View.cl_func_other: ConstraintLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.cl_func_other, ConstraintLayout::class.java)

public val View.cl_func_yanqi: ConstraintLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.cl_func_yanqi, ConstraintLayout::class.java)

public val View.cl_two_function: ConstraintLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.cl_two_function, ConstraintLayout::class.java)

public val View.iv_func_left: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_func_left, ImageView::class.java)

public val View.iv_func_right: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_func_right, ImageView::class.java)

public val View.iv_tip_title: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_tip_title, ImageView::class.java)

public val View.iv_title_back_white: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_title_back_white, ImageView::class.java)

/**
 * Although it shares the iv prefix with the ImageView getters, this property is typed as
 * CourseHomeLeftView, so callers get that class's members and should not treat it as a plain
 * ImageView.
 */
public val View.iv_title_left_bg: CourseHomeLeftView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_title_left_bg, CourseHomeLeftView::class.java)

public val View.iv_title_tip: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_title_tip, ImageView::class.java)

/**
 * Typed as ProgressFrameLayout from tool_core rather than as a platform widget, so its API comes
 * from that class.
 */
public val View.pfl_course_past: ProgressFrameLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.pfl_course_past, ProgressFrameLayout::class.java)

/**
 * NestedScrollView typing gives callers scroll members such as smoothScrollTo without a cast.
 */
public val View.sv_more_func: NestedScrollView
  get() = ViewExtensions.findViewByIdCached(this, R.id.sv_more_func, NestedScrollView::class.java)

public val View.tv_func_left: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_func_left, TextView::class.java)

public val View.tv_func_right: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_func_right, TextView::class.java)

public val View.tv_title_name: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_title_name, TextView::class.java)

public val View.tv_title_num: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_title_num, TextView::class.java)

public val View.tv_title_tip: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_title_tip, TextView::class.java)

/**
 * The v_ getters are typed as plain View, so callers get only View members such as visibility.
 */
public val View.v_left_func_top: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.v_left_func_top, View::class.java)

public val View.v_right_func_top: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.v_right_func_top, View::class.java)

public val View.v_title_replace: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.v_title_replace, View::class.java)

/**
 * Last View-typed getter; any further id from this layout needs its own property that follows the
 * same three-argument call.
 */
public val View.v_title_tip_replace: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.v_title_tip_replace, View::class.java)
