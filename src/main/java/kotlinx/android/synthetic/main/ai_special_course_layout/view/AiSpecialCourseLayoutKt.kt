/*
 * Provides typed accessors for the views of ai_special_course_layout, each found under a receiver
 * View through ViewExtensions.findViewByIdCached. Each getter passes the receiver as the search
 * root, a layout id and the class it expects back. The getters share no state in this file and
 * need no order of calls.
 */
package kotlinx.android.synthetic.main.ai_special_course_layout.view

import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.evdanix.ai_class.R
import com.cytavel.kace.ViewExtensions

/**
 * View-based variants search under the given view, so they work on an inflated
 * ai_special_course_layout without an Activity or Fragment implementing ViewContainer.
 */
val View.hsv_layout: HorizontalScrollView
    get() = ViewExtensions.findViewByIdCached(this, R.id.hsv_layout,HorizontalScrollView::class.java)

val View.ll_top_layout: RelativeLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.ll_top_layout,RelativeLayout::class.java)

val View.ll_top_scroll_layout: LinearLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.ll_top_scroll_layout,LinearLayout::class.java)

/**
 * The class argument fixes the returned type, so rl_top_content comes back as a RelativeLayout.
 */
val View.rl_top_content: RelativeLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.rl_top_content,RelativeLayout::class.java)

/**
 * view_share_lock and view_top are requested as plain View, so callers get only the View API
 * unless they cast further.
 */
val View.view_share_lock: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.view_share_lock,View::class.java)

val View.view_top: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.view_top,View::class.java)
