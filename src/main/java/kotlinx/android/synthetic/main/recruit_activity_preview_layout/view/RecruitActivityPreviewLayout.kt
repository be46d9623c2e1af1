package kotlinx.android.synthetic.main.recruit_activity_preview_layout.view

import android.view.View

/**
 * 布局文件"recruit_activity_preview_layout"中各视图的访问器，请勿手动修改。
 */
val View.rl_content: android.widget.RelativeLayout
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, com.evdanix.recruit.R.id.rl_content, android.widget.RelativeLayout::class.java)

/**
 * This view form calls ViewExtensions.findViewByIdCached rather than findViewByIdCached, so it does not go through the ViewContainer
 * host path used by the Activity and Fragment accessors.
 */
val View.title_view: com.evdanix.tool_core.view.TitleView
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, com.evdanix.recruit.R.id.title_view, com.evdanix.tool_core.view.TitleView::class.java)

val View.tv_bottom: android.widget.TextView
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, com.evdanix.recruit.R.id.tv_bottom, android.widget.TextView::class.java)

val View.view_top_line: android.view.View
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, com.evdanix.recruit.R.id.view_top_line, android.view.View::class.java)
