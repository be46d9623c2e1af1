package kotlinx.android.synthetic.main.recruit_activity_resume_tip_layout

import android.app.Activity
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.recruit.R
import com.evdanix.tool_core.view.TitleView
import com.cytavel.kace.ViewContainer

/**
 * The cast throws ClassCastException when the Activity is not a ViewContainer, so every accessor in this
 * file works only on hosts that implement it.
 */
val Activity.rl_bottom_layout
    get() = (this as ViewContainer).rl_bottom_layout

/**
 * The Fragment variant uses the same cast, so a Fragment that is not a ViewContainer also fails here rather
 * than returning null.
 */
val Fragment.rl_bottom_layout
    get() = (this as ViewContainer).rl_bottom_layout

/**
 * Kept private so callers go through the Activity or Fragment accessors. The class argument must
 * match the view type declared for this id in the layout.
 */
private inline val ViewContainer.rl_bottom_layout
    get() = findViewByIdCached(this, R.id.rl_bottom_layout, RelativeLayout::class.java)

val Activity.rl_middle
    get() = (this as ViewContainer).rl_middle

val Fragment.rl_middle
    get() = (this as ViewContainer).rl_middle

private inline val ViewContainer.rl_middle
    get() = findViewByIdCached(this, R.id.rl_middle, RelativeLayout::class.java)

val Activity.title_line
    get() = (this as ViewContainer).title_line

val Fragment.title_line
    get() = (this as ViewContainer).title_line

private inline val ViewContainer.title_line
    get() = findViewByIdCached(this, R.id.title_line, View::class.java)

val Activity.title_view
    get() = (this as ViewContainer).title_view

val Fragment.title_view
    get() = (this as ViewContainer).title_view

private inline val ViewContainer.title_view
    get() = findViewByIdCached(this, R.id.title_view, TitleView::class.java)

val Activity.tv_create_resume
    get() = (this as ViewContainer).tv_create_resume

val Fragment.tv_create_resume
    get() = (this as ViewContainer).tv_create_resume

private inline val ViewContainer.tv_create_resume
    get() = findViewByIdCached(this, R.id.tv_create_resume, TextView::class.java)
