/*
 * Gives any View typed properties for the views of the resume tip layout, each passing the
 * receiver, a resource id and the expected view class to ViewExtensions.findViewByIdCached.
 */
package kotlinx.android.synthetic.main.recruit_activity_resume_tip_layout.view

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.evdanix.recruit.R
import com.evdanix.tool_core.view.TitleView
import com.cytavel.kace.ViewExtensions

val View.rl_bottom_layout
    get() = ViewExtensions.findViewByIdCached(this, R.id.rl_bottom_layout, RelativeLayout::class.java)

val View.rl_middle
    get() = ViewExtensions.findViewByIdCached(this, R.id.rl_middle, RelativeLayout::class.java)

/**
 * title_line asks only for the View class, so callers get no narrower type.
 */
val View.title_line
    get() = ViewExtensions.findViewByIdCached(this, R.id.title_line, View::class.java)

val View.title_view
    get() = ViewExtensions.findViewByIdCached(this, R.id.title_view, TitleView::class.java)

val View.tv_create_resume
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_create_resume, TextView::class.java)
