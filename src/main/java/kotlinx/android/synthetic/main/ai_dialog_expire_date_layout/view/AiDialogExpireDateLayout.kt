/*
 * Gives any View typed getters for eight child views, each read calling
 * ViewExtensions.findViewByIdCached with the receiver, an R.id constant and the expected class.
 */
package kotlinx.android.synthetic.main.ai_dialog_expire_date_layout.view

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.evdanix.ai_class.R
import com.evdanix.ai_class.view.AlignTextView
import com.cytavel.kace.ViewExtensions

val View.ll_expire_1: LinearLayout get() = ViewExtensions.findViewByIdCached(this, R.id.ll_expire_1, LinearLayout::class.java)

val View.ll_expire_2: LinearLayout get() = ViewExtensions.findViewByIdCached(this, R.id.ll_expire_2, LinearLayout::class.java)

/**
 * Asks for the project's AlignTextView class rather than a platform widget, so callers get that
 * type directly.
 */
val View.tv_class_name_no: AlignTextView get() = ViewExtensions.findViewByIdCached(this, R.id.tv_class_name_no, AlignTextView::class.java)

val View.tv_expire_1: TextView get() = ViewExtensions.findViewByIdCached(this, R.id.tv_expire_1, TextView::class.java)

val View.tv_expire_2: TextView get() = ViewExtensions.findViewByIdCached(this, R.id.tv_expire_2, TextView::class.java)

val View.tv_know: TextView get() = ViewExtensions.findViewByIdCached(this, R.id.tv_know, TextView::class.java)

/**
 * view_dot_1 and view_dot_2 ask only for View, so callers get no widget-specific API without a
 * cast.
 */
val View.view_dot_1: View get() = ViewExtensions.findViewByIdCached(this, R.id.view_dot_1, View::class.java)

val View.view_dot_2: View get() = ViewExtensions.findViewByIdCached(this, R.id.view_dot_2, View::class.java)
