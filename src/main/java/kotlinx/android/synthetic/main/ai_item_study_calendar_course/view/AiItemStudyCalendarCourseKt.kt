/*
 * Exposes the course row's ConstraintLayout, plain View and three TextViews as extension
 * properties on any View, so a row can be read without a Fragment or Activity. Each getter passes
 * the receiver, id and class to ViewExtensions.findViewByIdCached, with no cast and no stored
 * result.
 */
package kotlinx.android.synthetic.main.ai_item_study_calendar_course.view

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evdanix.ai_class.R
import com.cytavel.kace.ViewExtensions

val View.cl_content: ConstraintLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.cl_content, ConstraintLayout::class.java)

val View.course_divider_v: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.course_divider_v, View::class.java)

val View.course_time_tv: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.course_time_tv, TextView::class.java)

val View.course_title_tv: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.course_title_tv, TextView::class.java)

val View.course_go_tv: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.course_go_tv, TextView::class.java)
