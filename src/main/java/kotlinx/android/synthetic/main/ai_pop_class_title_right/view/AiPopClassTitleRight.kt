/*
 * Exposes the child views of one layout as read-only extension properties on View, so code holding
 * that layout's inflated root can reach each child by property name. Every getter passes three
 * things to ViewExtensions.findViewByIdCached and returns the result as its declared type: the
 * receiver, a generated R.id constant, and the Java class of that type. No state is declared here,
 * so any reuse of earlier lookups is left to ViewExtensions.
 */
package kotlinx.android.synthetic.main.ai_pop_class_title_right.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.evdanix.ai_class.R
import com.cytavel.kace.ViewExtensions

/**
 * Each property repeats the lookup on every read through ViewExtensions.findViewByIdCached with the layout's id and the
 * expected class; nothing is stored on the View itself.
 */
val View.iv_arrow: ImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.iv_arrow, ImageView::class.java)

/**
 * If the receiver does not contain this id, what happens is decided by findViewByIdCached alone.
 * The non-null ImageView return type gives callers no null to check.
 */
val View.iv_title_pop_red: ImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.iv_title_pop_red, ImageView::class.java)

val View.ll_admin: LinearLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.ll_admin, LinearLayout::class.java)

val View.ll_class_activity: LinearLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.ll_class_activity, LinearLayout::class.java)

val View.ll_class_course: LinearLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.ll_class_course, LinearLayout::class.java)

val View.ll_guide: LinearLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.ll_guide, LinearLayout::class.java)

val View.ll_message: LinearLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.ll_message, LinearLayout::class.java)

val View.ll_zhengshu: LinearLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.ll_zhengshu, LinearLayout::class.java)

/**
 * Typed as plain View, so the class argument puts no narrower type on v_content or on the v_line
 * views below.
 */
val View.v_content: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.v_content, View::class.java)

val View.v_line0: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.v_line0, View::class.java)

val View.v_line1: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.v_line1, View::class.java)

val View.v_line2: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.v_line2, View::class.java)

val View.v_line3: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.v_line3, View::class.java)

val View.v_line4: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.v_line4, View::class.java)
