/*
 * Gives View receivers typed access to the three widgets of
 * recruit_activity_resume_preview_layout. Each getter passes the receiver, the R.id constant and
 * the expected class to ViewExtensions.findViewByIdCached.
 */
package kotlinx.android.synthetic.main.recruit_activity_resume_preview_layout.view

import android.view.View
import android.widget.RelativeLayout
import com.evdanix.recruit.R
import com.evdanix.tool_core.view.TitleView
import com.cytavel.kace.ViewExtensions

/** Synthetic accessors for recruit_activity_resume_preview_layout, looked up on a View. */


val View.title_view: TitleView
  get() = ViewExtensions.findViewByIdCached(this, R.id.title_view, TitleView::class.java)

/**
 * Uses the same id as the Activity and Fragment forms of rl_content.
 */
val View.rl_content: RelativeLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.rl_content, RelativeLayout::class.java)

val View.view_top_line: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.view_top_line, View::class.java)
