package kotlinx.android.synthetic.main.recruit_activity_resume_preview_layout

import android.app.Activity
import android.view.View
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.evdanix.recruit.R
import com.evdanix.tool_core.view.TitleView
import com.cytavel.kace.ViewContainer

/** Synthetic accessors for recruit_activity_resume_preview_layout on Activity and Fragment, cached by the owner. */


private inline val ViewContainer.title_view: TitleView
  get() = findViewByIdCached(this, R.id.title_view, TitleView::class.java)

/**
 * The cast only succeeds when the Activity implements ViewContainer; any other Activity throws
 * ClassCastException here, before any lookup.
 */
val Activity.title_view: TitleView
  get() = (this as ViewContainer).title_view

/**
 * Same cast rule as the Activity form: a Fragment that does not implement ViewContainer fails at this line.
 */
val Fragment.title_view: TitleView
  get() = (this as ViewContainer).title_view

private inline val ViewContainer.rl_content: RelativeLayout
  get() = findViewByIdCached(this, R.id.rl_content, RelativeLayout::class.java)

val Activity.rl_content: RelativeLayout
  get() = (this as ViewContainer).rl_content

val Fragment.rl_content: RelativeLayout
  get() = (this as ViewContainer).rl_content

private inline val ViewContainer.view_top_line: View
  get() = findViewByIdCached(this, R.id.view_top_line, View::class.java)

val Activity.view_top_line: View
  get() = (this as ViewContainer).view_top_line

val Fragment.view_top_line: View
  get() = (this as ViewContainer).view_top_line
