@file:JvmName("AiActivityPastClassListKt")

package kotlinx.android.synthetic.main.ai_activity_past_class_list

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.evdanix.ai_class.R
import com.evdanix.tool_core.view.ProgressFrameLayout
import com.evdanix.tool_core.view.TitleView
import com.cytavel.kace.ViewContainer

/**
 * The receiver is cast to ViewContainer without a check. Calling this on an Activity that does not implement
 * ViewContainer throws ClassCastException before any lookup happens.
 */
public val Activity.rlv_course_home: RecyclerView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.rlv_course_home, RecyclerView::class.java) }

/**
 * This follows the same rule as the Activity form: the Fragment must implement ViewContainer, or the cast
 * throws. The lookup goes through the ViewContainer receiver, not through a View.
 */
public val androidx.fragment.app.Fragment.rlv_course_home: RecyclerView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.rlv_course_home, RecyclerView::class.java) }

/**
 * This private form is for receivers already typed as ViewContainer, so it needs no cast and is visible only
 * in this file.
 */
private val ViewContainer.rlv_course_home: RecyclerView
    get() = findViewByIdCached(this, R.id.rlv_course_home, RecyclerView::class.java)

public val Activity.state_past_class: ProgressFrameLayout
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.state_past_class, ProgressFrameLayout::class.java) }

public val androidx.fragment.app.Fragment.state_past_class: ProgressFrameLayout
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.state_past_class, ProgressFrameLayout::class.java) }

private val ViewContainer.state_past_class: ProgressFrameLayout
    get() = findViewByIdCached(this, R.id.state_past_class, ProgressFrameLayout::class.java)

public val Activity.title_view: TitleView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.title_view, TitleView::class.java) }

public val androidx.fragment.app.Fragment.title_view: TitleView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.title_view, TitleView::class.java) }

private val ViewContainer.title_view: TitleView
    get() = findViewByIdCached(this, R.id.title_view, TitleView::class.java)
