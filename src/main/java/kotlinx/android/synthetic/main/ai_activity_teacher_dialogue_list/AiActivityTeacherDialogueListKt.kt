package kotlinx.android.synthetic.main.ai_activity_teacher_dialogue_list

import android.app.Activity

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.evdanix.ai_class.R
import com.evdanix.tool_core.view.ProgressFrameLayout
import com.evdanix.tool_core.view.TitleView
import com.cytavel.kace.ViewContainer

/**
 * The cast to ViewContainer throws ClassCastException for any Activity that is not a ViewContainer, before any lookup
 * happens.
 */
public val Activity.rlv_tdl_list: RecyclerView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.rlv_tdl_list, RecyclerView::class.java)

/**
 * Fragment access uses the same cast, so only fragments that are also ViewContainer can use these
 * properties.
 */
public val Fragment.rlv_tdl_list: RecyclerView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.rlv_tdl_list, RecyclerView::class.java)

/**
 * This private receiver form skips the cast when the caller is already known to be a ViewContainer.
 */
private val ViewContainer.rlv_tdl_list: RecyclerView
    get() = findViewByIdCached(this, R.id.rlv_tdl_list, RecyclerView::class.java)

/**
 * The lookup goes through findViewByIdCached, keyed by the receiver and this id.
 */
public val Activity.state_layout: ProgressFrameLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.state_layout, ProgressFrameLayout::class.java)

public val Fragment.state_layout: ProgressFrameLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.state_layout, ProgressFrameLayout::class.java)

private val ViewContainer.state_layout: ProgressFrameLayout
    get() = findViewByIdCached(this, R.id.state_layout, ProgressFrameLayout::class.java)

public val Activity.tdl_title: TitleView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tdl_title, TitleView::class.java)

public val Fragment.tdl_title: TitleView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tdl_title, TitleView::class.java)

private val ViewContainer.tdl_title: TitleView
    get() = findViewByIdCached(this, R.id.tdl_title, TitleView::class.java)
