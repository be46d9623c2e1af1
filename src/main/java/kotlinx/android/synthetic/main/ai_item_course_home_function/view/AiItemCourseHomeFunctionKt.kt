/*
 * Exposes each child of the ai_item_course_home_function layout as an extension property on View,
 * so code holding the inflated item can reach a child by its id name. Every getter passes the
 * receiver, one R.id constant and a class object to ViewExtensions.findViewByIdCached, and returns
 * the result as that class. Nothing is stored here, so each read of a property repeats the call.
 */
package kotlinx.android.synthetic.main.ai_item_course_home_function.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evdanix.ai_class.R
import com.cytavel.kace.ViewExtensions

/**
 * The class argument and the declared type must name the same widget kind, so if the layout
 * changes this widget, both must change together.
 */
public val View.cl_item_adp: ConstraintLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.cl_item_adp, ConstraintLayout::class.java)

/**
 * This is the only one of the four iv_func_ images with no tv_func_ text partner in this file.
 */
public val View.iv_func_pdf: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_func_pdf, ImageView::class.java)

public val View.iv_func_tk: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_func_tk, ImageView::class.java)

public val View.iv_func_video: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_func_video, ImageView::class.java)

public val View.iv_func_zx: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_func_zx, ImageView::class.java)

public val View.tv_assist_title: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_assist_title, TextView::class.java)

public val View.tv_func: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_func, TextView::class.java)

public val View.tv_func_tk: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_func_tk, TextView::class.java)

public val View.tv_func_video: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_func_video, TextView::class.java)

public val View.tv_func_zx: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_func_zx, TextView::class.java)

public val View.v_assist_cursor: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.v_assist_cursor, View::class.java)

/**
 * All eight v_replace_ getters, end plus zero through six, return plain View, so only View members
 * such as visibility are reachable without a cast.
 */
public val View.v_replace_end: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.v_replace_end, View::class.java)

public val View.v_replace_first: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.v_replace_first, View::class.java)

public val View.v_replace_five: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.v_replace_five, View::class.java)

public val View.v_replace_four: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.v_replace_four, View::class.java)

public val View.v_replace_second: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.v_replace_second, View::class.java)

public val View.v_replace_six: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.v_replace_six, View::class.java)

public val View.v_replace_three: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.v_replace_three, View::class.java)

public val View.v_replace_zero: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.v_replace_zero, View::class.java)
