/*
 * Exposes the views of the mynews layout to any Activity or Fragment as typed properties: a
 * SmartRefreshLayout with its RefreshFooter, a ListView, a loading layout, a title view, a
 * mark-all TextView and a top line. For each view, a public Activity form and a public Fragment
 * form cast the receiver and forward to one private ViewContainer extension. That extension passes
 * the container, the R.id constant and the expected class to the container's findViewByIdCached.
 */
package kotlinx.android.synthetic.main.ai_activity_banji_mynews

/**
 * All accessors in this file require the Activity or Fragment to implement ViewContainer; the cast throws
 * ClassCastException otherwise, before any lookup happens.
 */
public val android.app.Activity.footer_my_news: com.evdanix.tool_core.view.RefreshFooter
    get() = (this as com.cytavel.kace.ViewContainer).footer_my_news

/**
 * The Fragment form takes the same route as the Activity form, so the Fragment must itself
 * implement ViewContainer; a hosting Activity that is a container does not satisfy the cast.
 */
public val androidx.fragment.app.Fragment.footer_my_news: com.evdanix.tool_core.view.RefreshFooter
    get() = (this as com.cytavel.kace.ViewContainer).footer_my_news

/**
 * footer_my_news and refresh_my_news are separate lookups, and nothing here ties the footer to the
 * refresh layout, so each can be read alone.
 */
private val com.cytavel.kace.ViewContainer.footer_my_news: com.evdanix.tool_core.view.RefreshFooter
    get() = this.findViewByIdCached(this, com.evdanix.ai_class.R.id.footer_my_news, com.evdanix.tool_core.view.RefreshFooter::class.java)

public val android.app.Activity.loading_layout: com.evdanix.tool_core.view.ProgressFrameLayout
    get() = (this as com.cytavel.kace.ViewContainer).loading_layout

public val androidx.fragment.app.Fragment.loading_layout: com.evdanix.tool_core.view.ProgressFrameLayout
    get() = (this as com.cytavel.kace.ViewContainer).loading_layout

/**
 * loading_layout has the same ProgressFrameLayout type as state_layout in the certificate layout,
 * but it has its own id, so code moved from that screen must use this name.
 */
private val com.cytavel.kace.ViewContainer.loading_layout: com.evdanix.tool_core.view.ProgressFrameLayout
    get() = this.findViewByIdCached(this, com.evdanix.ai_class.R.id.loading_layout, com.evdanix.tool_core.view.ProgressFrameLayout::class.java)

public val android.app.Activity.lv_my_news: android.widget.ListView
    get() = (this as com.cytavel.kace.ViewContainer).lv_my_news

public val androidx.fragment.app.Fragment.lv_my_news: android.widget.ListView
    get() = (this as com.cytavel.kace.ViewContainer).lv_my_news

/**
 * The list is typed as ListView rather than RecyclerView, so adapter code for it uses the ListView
 * API.
 */
private val com.cytavel.kace.ViewContainer.lv_my_news: android.widget.ListView
    get() = this.findViewByIdCached(this, com.evdanix.ai_class.R.id.lv_my_news, android.widget.ListView::class.java)

public val android.app.Activity.refresh_my_news: com.scwang.smartrefresh.layout.SmartRefreshLayout
    get() = (this as com.cytavel.kace.ViewContainer).refresh_my_news

public val androidx.fragment.app.Fragment.refresh_my_news: com.scwang.smartrefresh.layout.SmartRefreshLayout
    get() = (this as com.cytavel.kace.ViewContainer).refresh_my_news

private val com.cytavel.kace.ViewContainer.refresh_my_news: com.scwang.smartrefresh.layout.SmartRefreshLayout
    get() = this.findViewByIdCached(this, com.evdanix.ai_class.R.id.refresh_my_news, com.scwang.smartrefresh.layout.SmartRefreshLayout::class.java)

public val android.app.Activity.title_view: com.evdanix.tool_core.view.TitleView
    get() = (this as com.cytavel.kace.ViewContainer).title_view

public val androidx.fragment.app.Fragment.title_view: com.evdanix.tool_core.view.TitleView
    get() = (this as com.cytavel.kace.ViewContainer).title_view

private val com.cytavel.kace.ViewContainer.title_view: com.evdanix.tool_core.view.TitleView
    get() = this.findViewByIdCached(this, com.evdanix.ai_class.R.id.title_view, com.evdanix.tool_core.view.TitleView::class.java)

public val android.app.Activity.tv_mark_all: android.widget.TextView
    get() = (this as com.cytavel.kace.ViewContainer).tv_mark_all

public val androidx.fragment.app.Fragment.tv_mark_all: android.widget.TextView
    get() = (this as com.cytavel.kace.ViewContainer).tv_mark_all

private val com.cytavel.kace.ViewContainer.tv_mark_all: android.widget.TextView
    get() = this.findViewByIdCached(this, com.evdanix.ai_class.R.id.tv_mark_all, android.widget.TextView::class.java)

public val android.app.Activity.view_top_line: android.view.View
    get() = (this as com.cytavel.kace.ViewContainer).view_top_line

public val androidx.fragment.app.Fragment.view_top_line: android.view.View
    get() = (this as com.cytavel.kace.ViewContainer).view_top_line

/**
 * The line is returned as a plain View, so only base View members are reachable without a further
 * cast.
 */
private val com.cytavel.kace.ViewContainer.view_top_line: android.view.View
    get() = this.findViewByIdCached(this, com.evdanix.ai_class.R.id.view_top_line, android.view.View::class.java)
