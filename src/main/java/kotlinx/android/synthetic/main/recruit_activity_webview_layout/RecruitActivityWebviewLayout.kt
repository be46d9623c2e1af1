package kotlinx.android.synthetic.main.recruit_activity_webview_layout

import android.app.Activity
import android.view.View
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment

import com.evdanix.recruit.R
import com.evdanix.tool_core.view.TitleView
import com.cytavel.kace.ViewContainer

/**
 * The unchecked cast to ViewContainer throws ClassCastException for any Activity that does not implement it.
 * Lookups go through findViewByIdCached with the activity as the cache owner.
 */
val Activity.view_top_line: View
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.view_top_line, View::class.java)

/**
 * This private overload lets code already typed as ViewContainer skip the cast.
 */
private val ViewContainer.view_top_line: View
  get() = findViewByIdCached(this, R.id.view_top_line, View::class.java)

/**
 * A Fragment gets the same cast as the Activity version, so it must implement ViewContainer as well.
 */
val Fragment.view_top_line: View
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.view_top_line, View::class.java)

val Activity.title_view: TitleView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.title_view, TitleView::class.java)

private val ViewContainer.title_view: TitleView
  get() = findViewByIdCached(this, R.id.title_view, TitleView::class.java)

val Fragment.title_view: TitleView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.title_view, TitleView::class.java)

val Activity.rl_content: RelativeLayout
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.rl_content, RelativeLayout::class.java)

private val ViewContainer.rl_content: RelativeLayout
  get() = findViewByIdCached(this, R.id.rl_content, RelativeLayout::class.java)

val Fragment.rl_content: RelativeLayout
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.rl_content, RelativeLayout::class.java)
