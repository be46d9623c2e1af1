/*
 * Gives Activities and Fragments typed properties for the four views of
 * recruit_activity_preview_layout. Each getter casts the receiver to ViewContainer and asks it for
 * the view by R.id and expected class. Private copies whose receiver is a ViewContainer skip that
 * cast. The same names also exist in the .view package for View receivers, and the import at a
 * call site decides which set it binds to.
 */
package kotlinx.android.synthetic.main.recruit_activity_preview_layout

/**
 * 布局文件"recruit_activity_preview_layout"中各视图的访问器，请勿手动修改。
 */
val android.app.Activity.rl_content: android.widget.RelativeLayout
    get() = (this as com.cytavel.kace.ViewContainer)
    .findViewByIdCached(this, com.evdanix.recruit.R.id.rl_content, android.widget.RelativeLayout::class.java)

/**
 * The receiver Activity is cast to ViewContainer; an Activity that does not implement ViewContainer fails with a
 * ClassCastException on first access.
 */
val android.app.Activity.title_view: com.evdanix.tool_core.view.TitleView
    get() = (this as com.cytavel.kace.ViewContainer)
    .findViewByIdCached(this, com.evdanix.recruit.R.id.title_view, com.evdanix.tool_core.view.TitleView::class.java)

/**
 * Typed as TextView; the lookup goes through the container again on every read.
 */
val android.app.Activity.tv_bottom: android.widget.TextView
    get() = (this as com.cytavel.kace.ViewContainer)
    .findViewByIdCached(this, com.evdanix.recruit.R.id.tv_bottom, android.widget.TextView::class.java)

/**
 * Typed as plain View, so widget-specific calls need a cast by the caller.
 */
val android.app.Activity.view_top_line: android.view.View
    get() = (this as com.cytavel.kace.ViewContainer)
    .findViewByIdCached(this, com.evdanix.recruit.R.id.view_top_line, android.view.View::class.java)

/**
 * This annotation silences the compiler warning raised when a member of the receiver type has the
 * same name. If such a member exists, it wins at call sites.
 */
@Suppress(
    "EXTENSION_SHADOWED_BY_MEMBER"
)
/**
 * Fragment access uses the same ViewContainer cast and cached lookup as the Activity form, so the Fragment
 * must implement ViewContainer.
 */
val androidx.fragment.app.Fragment.rl_content: android.widget.RelativeLayout
    get() = (this as com.cytavel.kace.ViewContainer)
    .findViewByIdCached(this, com.evdanix.recruit.R.id.rl_content, android.widget.RelativeLayout::class.java)

@Suppress(
    "EXTENSION_SHADOWED_BY_MEMBER"
)
/**
 * Shares R.id.title_view with the join-company accessor, so the result is whichever TitleView
 * carries that id where the container looks.
 */
val androidx.fragment.app.Fragment.title_view: com.evdanix.tool_core.view.TitleView
    get() = (this as com.cytavel.kace.ViewContainer)
    .findViewByIdCached(this, com.evdanix.recruit.R.id.title_view, com.evdanix.tool_core.view.TitleView::class.java)

@Suppress(
    "EXTENSION_SHADOWED_BY_MEMBER"
)
val androidx.fragment.app.Fragment.tv_bottom: android.widget.TextView
    get() = (this as com.cytavel.kace.ViewContainer)
    .findViewByIdCached(this, com.evdanix.recruit.R.id.tv_bottom, android.widget.TextView::class.java)

@Suppress(
    "EXTENSION_SHADOWED_BY_MEMBER"
)
/**
 * Each Fragment property repeats its Activity twin except for the receiver type, so both must
 * change together when the layout changes.
 */
val androidx.fragment.app.Fragment.view_top_line: android.view.View
    get() = (this as com.cytavel.kace.ViewContainer)
    .findViewByIdCached(this, com.evdanix.recruit.R.id.view_top_line, android.view.View::class.java)

/**
 * 直接以视图缓存宿主为接收者的访问器。
 */
private val com.cytavel.kace.ViewContainer.rl_content: android.widget.RelativeLayout
    get() = findViewByIdCached(this, com.evdanix.recruit.R.id.rl_content, android.widget.RelativeLayout::class.java)

/**
 * The receiver is already a ViewContainer, so findViewByIdCached resolves on it directly, with no
 * cast and no ClassCastException path.
 */
private val com.cytavel.kace.ViewContainer.title_view: com.evdanix.tool_core.view.TitleView
    get() = findViewByIdCached(this, com.evdanix.recruit.R.id.title_view, com.evdanix.tool_core.view.TitleView::class.java)

private val com.cytavel.kace.ViewContainer.tv_bottom: android.widget.TextView
    get() = findViewByIdCached(this, com.evdanix.recruit.R.id.tv_bottom, android.widget.TextView::class.java)

private val com.cytavel.kace.ViewContainer.view_top_line: android.view.View
    get() = findViewByIdCached(this, com.evdanix.recruit.R.id.view_top_line, android.view.View::class.java)
