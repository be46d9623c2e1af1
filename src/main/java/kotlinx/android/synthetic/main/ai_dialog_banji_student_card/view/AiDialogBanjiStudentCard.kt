/*
 * Gives any View the same named child lookups that the sibling package offers on Activity and
 * Fragment, so code holding an inflated dialog view can reach its parts. Each getter passes the
 * receiver, the resource id and the widget class straight to ViewExtensions.findViewByIdCached and
 * keeps nothing itself.
 */
package kotlinx.android.synthetic.main.ai_dialog_banji_student_card.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.evdanix.ai_class.R
import com.cytavel.kace.ViewExtensions

/**
 * View receivers are not cast to AndroidExtensions; lookup is delegated to ViewExtensions.findViewByIdCached with the id and
 * expected class.
 */
val View.dialog_student_card_root: ConstraintLayout get() =  ViewExtensions.findViewByIdCached(this, R.id.dialog_student_card_root, ConstraintLayout::class.java)

val View.iv_close: ImageView get() =  ViewExtensions.findViewByIdCached(this, R.id.iv_close, ImageView::class.java)

val View.iv_content: ImageView get() =  ViewExtensions.findViewByIdCached(this, R.id.iv_content, ImageView::class.java)

val View.tv_content: TextView get() =  ViewExtensions.findViewByIdCached(this, R.id.tv_content, TextView::class.java)

val View.tv_title: TextView get() =  ViewExtensions.findViewByIdCached(this, R.id.tv_title, TextView::class.java)

/**
 * The return type here is View, which is also the receiver type, so the result can be chained into
 * another lookup from this file.
 */
val View.v_click: View get() =  ViewExtensions.findViewByIdCached(this, R.id.v_click, View::class.java)

val View.v_line: View get() =  ViewExtensions.findViewByIdCached(this, R.id.v_line, View::class.java)

val View.v_replace: View get() =  ViewExtensions.findViewByIdCached(this, R.id.v_replace, View::class.java)
