/*
 * Gives any View typed read-only properties for the views of a complaint dialog layout. Each
 * property is a getter that passes its receiver, one R.id constant and the expected class to
 * ViewExtensions.findViewByIdCached. No state is held here and every read repeats the call, so the
 * result depends on the receiver's hierarchy holding that id.
 */
@file:JvmName("AiDialogComplaintLayoutKt")

package kotlinx.android.synthetic.main.ai_dialog_complaint_layout.view

import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import com.evdanix.ai_class.R
import com.evdanix.ai_class.view.RatingBarView
import com.cytavel.kace.ViewExtensions

/**
 * The class argument asks for RatingBarView, a project view type, so the layout's rating_view
 * element is expected to be of that class.
 */
val View.rating_view: RatingBarView
    get() = ViewExtensions.findViewByIdCached(this, R.id.rating_view, RatingBarView::class.java)

/**
 * This id is requested as a ScrollView. It is one of only three properties here that are not
 * TextViews.
 */
val View.rl_top: ScrollView
    get() = ViewExtensions.findViewByIdCached(this, R.id.rl_top, ScrollView::class.java)

val View.tv_complaint_content: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_complaint_content, TextView::class.java)

val View.tv_complaint_level: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_complaint_level, TextView::class.java)

val View.tv_content1: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_content1, TextView::class.java)

val View.tv_content2: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_content2, TextView::class.java)

val View.tv_date1: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_date1, TextView::class.java)

val View.tv_date2: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_date2, TextView::class.java)

val View.tv_evaluation: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_evaluation, TextView::class.java)

val View.tv_length: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_length, TextView::class.java)

val View.tv_no_evaluation: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_no_evaluation, TextView::class.java)

/**
 * view_mid is requested as a plain View, so callers get only the base View API unless they cast.
 */
val View.view_mid: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.view_mid, View::class.java)
