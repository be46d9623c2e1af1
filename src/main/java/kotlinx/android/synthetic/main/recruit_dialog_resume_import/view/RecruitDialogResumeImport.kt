/*
 * Declares read-only extension properties on any View, each resolving one child by a fixed R.id
 * and an expected class. Every getter makes a direct, stateless call to
 * ViewExtensions.findViewByIdCached with the receiver as root, so the lookup only finds a child
 * when the receiver's hierarchy holds that id.
 */
package kotlinx.android.synthetic.main.recruit_dialog_resume_import.view

/**
 * View扩展-不需要缓存
 */

val android.view.View.list_view: android.widget.ListView
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, com.evdanix.recruit.R.id.list_view, android.widget.ListView::class.java)


/**
 * The class passed, LinearLayout::class.java, fixes the non-null type this getter returns.
 */
val android.view.View.ll_empty_layout: android.widget.LinearLayout
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, com.evdanix.recruit.R.id.ll_empty_layout, android.widget.LinearLayout::class.java)


/**
 * This is requested as LinearLayout, the same class as ll_empty_layout, not under a different
 * layout type.
 */
val android.view.View.rl_content_layout: android.widget.LinearLayout
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, com.evdanix.recruit.R.id.rl_content_layout, android.widget.LinearLayout::class.java)


/**
 * Each read calls ViewExtensions.findViewByIdCached again with this view as the root, so callers that need the view repeatedly
 * should keep it in a local.
 */
val android.view.View.tv_cancel: android.widget.TextView
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, com.evdanix.recruit.R.id.tv_cancel, android.widget.TextView::class.java)


/**
 * tv_ok and tv_title follow tv_cancel, each asking for a TextView under its own id.
 */
val android.view.View.tv_ok: android.widget.TextView
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, com.evdanix.recruit.R.id.tv_ok, android.widget.TextView::class.java)


val android.view.View.tv_title: android.widget.TextView
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, com.evdanix.recruit.R.id.tv_title, android.widget.TextView::class.java)
