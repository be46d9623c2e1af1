/*
 * Exposes seven views of the calendar item layout as extension properties on any View. Each getter
 * passes the receiver, the view id and the expected class to ViewExtensions.findViewByIdCached.
 * None of them stores the result, so every read repeats that call; store the result in a local
 * when you read it many times.
 */
package kotlinx.android.synthetic.main.ai_item_study_calendar.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.evdanix.ai_class.R
import com.cytavel.kace.ViewExtensions

val View.calendar_item_selected: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.calendar_item_selected, View::class.java)

val View.calendar_item_has_course: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.calendar_item_has_course, View::class.java)

val View.calendar_item_day_num_tv: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.calendar_item_day_num_tv, TextView::class.java)

/**
 * Typed as FrameLayout and looked up with FrameLayout::class.java, so the declared type and the
 * class token must change together.
 */
val View.calendar_item: FrameLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.calendar_item, FrameLayout::class.java)

val View.calendar_item_has_course_selected: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.calendar_item_has_course_selected, View::class.java)

val View.calendar_item_day_fl: FrameLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.calendar_item_day_fl, FrameLayout::class.java)

val View.calendar_item_sign_iv: ImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.calendar_item_sign_iv, ImageView::class.java)
