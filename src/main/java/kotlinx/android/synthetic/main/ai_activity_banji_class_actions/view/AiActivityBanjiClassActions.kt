package kotlinx.android.synthetic.main.ai_activity_banji_class_actions.view

/**
 * Each accessor looks up its id under this view through ViewExtensions.findViewByIdCached on every read, with the requested
 * class passed so the result is returned as that type. Names here repeat across layouts, so the
 * imported package decides which layout's id is used.
 */
public val android.view.View.iv_video_top: android.widget.ImageView
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, com.evdanix.ai_class.R.id.iv_video_top, android.widget.ImageView::class.java)

public val android.view.View.rlv_class_actions: androidx.recyclerview.widget.RecyclerView
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, com.evdanix.ai_class.R.id.rlv_class_actions, androidx.recyclerview.widget.RecyclerView::class.java)

public val android.view.View.scr_actions: androidx.core.widget.NestedScrollView
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, com.evdanix.ai_class.R.id.scr_actions, androidx.core.widget.NestedScrollView::class.java)

/**
 * state_layout is also declared for the certificate layout, and both resolve the same
 * R.id.state_layout.
 */
public val android.view.View.state_layout: com.evdanix.tool_core.view.ProgressFrameLayout
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, com.evdanix.ai_class.R.id.state_layout, com.evdanix.tool_core.view.ProgressFrameLayout::class.java)

public val android.view.View.title_action: com.evdanix.tool_core.view.TitleView
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, com.evdanix.ai_class.R.id.title_action, com.evdanix.tool_core.view.TitleView::class.java)

public val android.view.View.v_title_line: android.view.View
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, com.evdanix.ai_class.R.id.v_title_line, android.view.View::class.java)
