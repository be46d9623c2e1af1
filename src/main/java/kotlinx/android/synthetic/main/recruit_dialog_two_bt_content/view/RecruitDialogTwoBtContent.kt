/*
 * Exposes public extension properties on any View for a fixed set of R.id values. Each getter
 * calls ViewExtensions.findViewByIdCached with the receiver, the id and the wanted class. No host
 * cast is involved, so any View can serve as the receiver, unlike the Activity and Fragment
 * variants.
 */
package kotlinx.android.synthetic.main.recruit_dialog_two_bt_content.view

/**
 * View扩展-不需要缓存
 */

val android.view.View.tv_action_left: android.widget.TextView
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, com.evdanix.recruit.R.id.tv_action_left, android.widget.TextView::class.java)


/**
 * No caching at this level, so each access repeats the ViewExtensions.findViewByIdCached call under the receiver view.
 */
val android.view.View.tv_action_right: android.widget.TextView
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, com.evdanix.recruit.R.id.tv_action_right, android.widget.TextView::class.java)


val android.view.View.tv_content: android.widget.TextView
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, com.evdanix.recruit.R.id.tv_content, android.widget.TextView::class.java)


/**
 * v_def through v_replace return plain View, matching the View::class.java passed to the lookup.
 */
val android.view.View.v_def: android.view.View
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, com.evdanix.recruit.R.id.v_def, android.view.View::class.java)


val android.view.View.v_line: android.view.View
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, com.evdanix.recruit.R.id.v_line, android.view.View::class.java)


val android.view.View.v_line_two: android.view.View
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, com.evdanix.recruit.R.id.v_line_two, android.view.View::class.java)


/**
 * The result is searched under the receiver, so calling this on a view outside the inflated layout
 * cannot reach the layout's v_replace.
 */
val android.view.View.v_replace: android.view.View
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, com.evdanix.recruit.R.id.v_replace, android.view.View::class.java)
