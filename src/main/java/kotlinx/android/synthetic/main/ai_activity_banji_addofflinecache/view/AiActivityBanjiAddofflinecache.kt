package kotlinx.android.synthetic.main.ai_activity_banji_addofflinecache.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.TextView
import com.evdanix.ai_class.R
import com.evdanix.tool_core.view.ProgressFrameLayout
import com.evdanix.tool_core.view.TitleView
import com.cytavel.kace.ViewExtensions

/**
 * The View receiver has no ViewContainer cast, so any View works as root; R.id.lv_course must sit at or
 * under it for the lookup to find it.
 */
inline val View.lv_course: android.widget.ListView
    get() = ViewExtensions.findViewByIdCached(this, R.id.lv_course, ListView::class.java)

inline val View.pb_storager_progress: android.widget.ProgressBar
    get() = ViewExtensions.findViewByIdCached(this, R.id.pb_storager_progress, ProgressBar::class.java)

inline val View.rl_storage_info: android.widget.FrameLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.rl_storage_info, FrameLayout::class.java)

/**
 * The declared type here must match the type passed to ViewExtensions.findViewByIdCached, since the getter returns that result
 * as a ProgressFrameLayout.
 */
inline val View.state_layout: com.evdanix.tool_core.view.ProgressFrameLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.state_layout, ProgressFrameLayout::class.java)

inline val View.title_view: com.evdanix.tool_core.view.TitleView
    get() = ViewExtensions.findViewByIdCached(this, R.id.title_view, TitleView::class.java)

inline val View.tv_mycache: android.widget.TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_mycache, TextView::class.java)

inline val View.tv_storage_info: android.widget.TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_storage_info, TextView::class.java)

/**
 * The declared type is plain View, so callers must cast themselves to use anything beyond View.
 */
inline val View.view_title_line: android.view.View
    get() = ViewExtensions.findViewByIdCached(this, R.id.view_title_line, View::class.java)
