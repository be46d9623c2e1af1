/*
 * Gives any View typed properties for seven child views of one layout. Each getter calls
 * ViewExtensions.findViewByIdCached with the receiver, a resource ID and the Java class that
 * matches the declared type. The properties have no backing fields, so every read repeats that
 * call.
 */
package kotlinx.android.synthetic.main.ai_activity_banji_mynews.view

import android.view.View
import android.widget.ListView
import android.widget.TextView
import com.evdanix.ai_class.R
import com.evdanix.tool_core.view.ProgressFrameLayout
import com.evdanix.tool_core.view.RefreshFooter
import com.evdanix.tool_core.view.TitleView
import com.cytavel.kace.ViewExtensions
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/** AndroidSynthetics Auto Binding */
val View.footer_my_news: RefreshFooter
    get() = ViewExtensions.findViewByIdCached(this, R.id.footer_my_news, RefreshFooter::class.java)

val View.loading_layout: ProgressFrameLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.loading_layout, ProgressFrameLayout::class.java)

val View.lv_my_news: ListView
    get() = ViewExtensions.findViewByIdCached(this, R.id.lv_my_news, ListView::class.java)

val View.refresh_my_news: SmartRefreshLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.refresh_my_news, SmartRefreshLayout::class.java)

/**
 * A View.title_view with the same receiver type exists in another package, so a file that imports
 * both packages cannot refer to it without ambiguity.
 */
val View.title_view: TitleView
    get() = ViewExtensions.findViewByIdCached(this, R.id.title_view, TitleView::class.java)

val View.tv_mark_all: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_mark_all, TextView::class.java)

val View.view_top_line: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.view_top_line, View::class.java)
