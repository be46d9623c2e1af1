/*
 * Exposes the views of the other-course-past dialog layout as read-only extension properties on
 * any android.view.View, so code holding the inflated dialog content can reach child views by
 * name. Every getter passes three things to com.cytavel.kace.ViewExtensions.findViewByIdCached:
 * its receiver, an R.id constant from com.evdanix.ai_class and the expected Java class. It returns
 * that result typed as the declared view class. No getter has a backing field, so each read
 * repeats the call, and whatever reuse happens lies in that helper.
 */
package kotlinx.android.synthetic.main.ai_dialog_other_course_past.view

val android.view.View.clt_other_past: androidx.constraintlayout.widget.ConstraintLayout
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, com.evdanix.ai_class.R.id.clt_other_past, androidx.constraintlayout.widget.ConstraintLayout::class.java)

val android.view.View.cl_root_other_past: androidx.constraintlayout.widget.ConstraintLayout
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, com.evdanix.ai_class.R.id.cl_root_other_past, androidx.constraintlayout.widget.ConstraintLayout::class.java)

val android.view.View.tv_title_other_past_second: android.widget.TextView
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, com.evdanix.ai_class.R.id.tv_title_other_past_second, android.widget.TextView::class.java)

val android.view.View.tv_title_other_past_first: android.widget.TextView
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, com.evdanix.ai_class.R.id.tv_title_other_past_first, android.widget.TextView::class.java)

val android.view.View.ll_empty_other_past: android.widget.LinearLayout
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, com.evdanix.ai_class.R.id.ll_empty_other_past, android.widget.LinearLayout::class.java)

val android.view.View.tv_cancel_other_past: android.widget.TextView
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, com.evdanix.ai_class.R.id.tv_cancel_other_past, android.widget.TextView::class.java)

val android.view.View.rlv_other_past: androidx.recyclerview.widget.RecyclerView
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, com.evdanix.ai_class.R.id.rlv_other_past, androidx.recyclerview.widget.RecyclerView::class.java)

val android.view.View.view_bottom_line_other_past: android.view.View
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, com.evdanix.ai_class.R.id.view_bottom_line_other_past, android.view.View::class.java)

/**
 * The Class argument must match the layout element's actual class; here it is a project view from
 * com.evdanix.tool_core rather than a framework widget.
 */
val android.view.View.pv_load_other_past: com.evdanix.tool_core.view.ProgressLoadingView
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, com.evdanix.ai_class.R.id.pv_load_other_past, com.evdanix.tool_core.view.ProgressLoadingView::class.java)

val android.view.View.v_title_other_past: android.view.View
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, com.evdanix.ai_class.R.id.v_title_other_past, android.view.View::class.java)
