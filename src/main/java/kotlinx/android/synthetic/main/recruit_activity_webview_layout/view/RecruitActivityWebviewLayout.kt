package kotlinx.android.synthetic.main.recruit_activity_webview_layout.view

import android.view.View
import android.widget.RelativeLayout

import com.evdanix.recruit.R
import com.evdanix.tool_core.view.TitleView
import com.cytavel.kace.ViewExtensions

/**
 * Every read resolves the id again under the receiver view through ViewExtensions.findViewByIdCached, and nothing is cached
 * here.
 */
@Suppress("NOTHING_TO_INLINE")
val View.title_view: TitleView
  inline get() = ViewExtensions.findViewByIdCached(this, R.id.title_view, TitleView::class.java)

@Suppress("NOTHING_TO_INLINE")
val View.view_top_line: View
  inline get() = ViewExtensions.findViewByIdCached(this, R.id.view_top_line, View::class.java)

/**
 * The receiver must contain the webview layout, or the id will not resolve.
 */
@Suppress("NOTHING_TO_INLINE")
val View.rl_content: RelativeLayout
  inline get() = ViewExtensions.findViewByIdCached(this, R.id.rl_content, RelativeLayout::class.java)
