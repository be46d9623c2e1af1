package kotlinx.android.synthetic.main.ssx_course_topic_item.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewExtensions

// Cached view lookups for the ssx_course_topic_item layout, starting from a parent view.

val View.ssx_course_content: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_course_content, TextView::class.java)

/**
 * Unlike the Activity and Fragment forms, these getters start from any View and need no ViewContainer cast,
 * so they also work on inflated list items.
 */
val View.ssx_direct_price: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_direct_price, TextView::class.java)

val View.ssx_direct_price_value: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_direct_price_value, TextView::class.java)

val View.ssx_live_time: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_live_time, TextView::class.java)

val View.ssx_living_ic: ImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_living_ic, ImageView::class.java)

val View.ssx_share_price: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_share_price, TextView::class.java)

val View.ssx_share_price_value: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_share_price_value, TextView::class.java)

/**
 * Declared as LinearLayout, so the view in the layout must be a LinearLayout or a subclass for the
 * typed lookup to match.
 */
val View.ssx_teacher_list: LinearLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_teacher_list, LinearLayout::class.java)

val View.tv_bg: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_bg, TextView::class.java)
