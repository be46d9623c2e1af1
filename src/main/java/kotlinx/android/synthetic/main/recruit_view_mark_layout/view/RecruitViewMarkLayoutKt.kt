/*
 * Exposes four child views as read-only extension properties on any View. Each getter hands the
 * receiver, the R.id of the same name and the expected widget class to
 * ViewExtensions.findViewByIdCached. Nothing is stored here, so every read goes through that
 * helper.
 */
package kotlinx.android.synthetic.main.recruit_view_mark_layout.view

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.evdanix.recruit.R
import com.cytavel.kace.ViewExtensions

val View.rl_left_layout: RelativeLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.rl_left_layout, RelativeLayout::class.java)

val View.rl_right_layout: RelativeLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.rl_right_layout, RelativeLayout::class.java)

val View.tv_snippet: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_snippet, TextView::class.java)

val View.tv_title: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_title, TextView::class.java)
