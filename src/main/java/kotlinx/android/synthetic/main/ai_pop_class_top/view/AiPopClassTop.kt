/*
 * Exposes each widget of the ai_pop_class_top layout as a read-only extension property on View,
 * for code that holds a view containing that layout. Every getter passes its receiver, one R.id
 * constant and a class literal to ViewExtensions.findViewByIdCached, then returns the result under
 * a non-null type. The getters keep no state of their own and do no checks, so any caching or
 * failure on a missing id comes from that call.
 */
package kotlinx.android.synthetic.main.ai_pop_class_top.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evdanix.ai_class.R
import com.facebook.drawee.view.SimpleDraweeView
import com.cytavel.kace.ViewExtensions

/**
 * Each getter looks the view up again on every access through ViewExtensions.findViewByIdCached, typed by the class literal
 * passed. The declared type must match the widget in the layout, or the lookup cannot return the
 * type this property promises.
 */
public val View.cl_pop_root: ConstraintLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.cl_pop_root, ConstraintLayout::class.java)

/**
 * A second container is typed FrameLayout. If the layout swaps it for another container, the
 * property type and the class literal must change together.
 */
public val View.fl_pop_root: FrameLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.fl_pop_root, FrameLayout::class.java)

public val View.iv_pop_mokao: ImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.iv_pop_mokao, ImageView::class.java)

public val View.iv_pop_top: ImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.iv_pop_top, ImageView::class.java)

/**
 * This is typed ProgressBar so callers can set progress on it directly. The two labels beside it,
 * tv_pop_pb_name and tv_pop_pb_tip, are separate TextView lookups.
 */
public val View.pb_pop_progress: ProgressBar
    get() = ViewExtensions.findViewByIdCached(this, R.id.pb_pop_progress, ProgressBar::class.java)

/**
 * The teacher image and name properties are numbered 1 to 3 and paired by suffix. A fourth slot
 * needs new ids in the layout and a new pair of properties here.
 */
public val View.sdv_pop_teacher_img_1: SimpleDraweeView
    get() = ViewExtensions.findViewByIdCached(this, R.id.sdv_pop_teacher_img_1, SimpleDraweeView::class.java)

public val View.sdv_pop_teacher_img_2: SimpleDraweeView
    get() = ViewExtensions.findViewByIdCached(this, R.id.sdv_pop_teacher_img_2, SimpleDraweeView::class.java)

public val View.sdv_pop_teacher_img_3: SimpleDraweeView
    get() = ViewExtensions.findViewByIdCached(this, R.id.sdv_pop_teacher_img_3, SimpleDraweeView::class.java)

public val View.tv_pop_bt: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_pop_bt, TextView::class.java)

public val View.tv_pop_course_name: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_pop_course_name, TextView::class.java)

public val View.tv_pop_pb_name: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_pop_pb_name, TextView::class.java)

public val View.tv_pop_pb_tip: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_pop_pb_tip, TextView::class.java)

public val View.tv_pop_teacher_name_1: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_pop_teacher_name_1, TextView::class.java)

public val View.tv_pop_teacher_name_2: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_pop_teacher_name_2, TextView::class.java)

public val View.tv_pop_teacher_name_3: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_pop_teacher_name_3, TextView::class.java)

public val View.tv_pop_time_max: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_pop_time_max, TextView::class.java)

public val View.tv_pop_tip: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_pop_tip, TextView::class.java)

public val View.tv_pop_tip_max: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_pop_tip_max, TextView::class.java)

/**
 * Typed as plain View, so callers only get View methods, whatever widget the layout places under
 * this id.
 */
public val View.v_pop_top_replace: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.v_pop_top_replace, View::class.java)
