/*
 * Exposes the same eight ids as extensions on any View, with no host cast involved. Each getter
 * passes the receiver as the root to the static ViewExtensions.findViewByIdCached, along with the
 * R.id value and the expected class.
 */
package kotlinx.android.synthetic.main.ai_item_addoffline_cache.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.evdanix.ai_class.R
import com.cytavel.kace.ViewExtensions

/**
 * Per-view variant for inflated item rows, such as those a RecyclerView binds; it needs no ViewContainer
 * receiver and resolves the id within this view's subtree.
 */
val View.icon_kj: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.icon_kj, ImageView::class.java)

val View.iv_check: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_check, ImageView::class.java)

val View.ll_chapter_layout: LinearLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.ll_chapter_layout, LinearLayout::class.java)

val View.rl_content: RelativeLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.rl_content, RelativeLayout::class.java)

/**
 * Both receiver and result are View, so this property can also be read on the view it returns,
 * which starts a new lookup rooted there.
 */
val View.top_line: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.top_line, View::class.java)

val View.tv_chapter_name: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_chapter_name, TextView::class.java)

val View.tv_course_name: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_course_name, TextView::class.java)

val View.tv_download_state: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_download_state, TextView::class.java)
