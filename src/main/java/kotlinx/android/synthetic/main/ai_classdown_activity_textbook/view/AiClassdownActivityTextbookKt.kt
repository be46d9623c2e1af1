/*
 * Offers the same four lookups as the Activity and Fragment version of this layout, but on any
 * View, so a search can start from an inflated root or any parent view.
 */
package kotlinx.android.synthetic.main.ai_classdown_activity_textbook.view

import android.view.View
import android.widget.FrameLayout
import com.evdanix.ai_class.R
import com.evdanix.tool_core.view.TitleView
import com.cytavel.kace.findViewByIdCached

val View.fragment_container: FrameLayout
     get() = findViewByIdCached(this, R.id.fragment_container, FrameLayout::class.java)
val View.rl_layout_readts: View
     get() = findViewByIdCached(this, R.id.rl_layout_readts, View::class.java)

val View.title_view: TitleView
     get() = findViewByIdCached(this, R.id.title_view, TitleView::class.java)
val View.v_title_line: View
     get() = findViewByIdCached(this, R.id.v_title_line, View::class.java)
