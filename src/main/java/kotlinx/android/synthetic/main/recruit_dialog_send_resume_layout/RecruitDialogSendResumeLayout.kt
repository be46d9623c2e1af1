package kotlinx.android.synthetic.main.recruit_dialog_send_resume_layout

/**
 * Activity扩展
 */

internal val android.app.Activity.iv_close: android.widget.ImageView
    get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached(this, com.evdanix.recruit.R.id.iv_close, android.widget.ImageView::class.java)


/**
 * The cast to ViewContainer throws ClassCastException when the Activity does not implement ViewContainer, so only such
 * hosts may use these properties.
 */
internal val android.app.Activity.tv_go_share: android.widget.TextView
    get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached(this, com.evdanix.recruit.R.id.tv_go_share, android.widget.TextView::class.java)


/**
 * Typed as plain View, so callers must cast it themselves to use anything beyond View methods.
 */
internal val android.app.Activity.v_line: android.view.View
    get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached(this, com.evdanix.recruit.R.id.v_line, android.view.View::class.java)


/**
 * Fragment扩展
 */

internal val androidx.fragment.app.Fragment.iv_close: android.widget.ImageView
    get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached(this, com.evdanix.recruit.R.id.iv_close, android.widget.ImageView::class.java)


/**
 * This is the same cast as the Activity version, so a Fragment that is not a ViewContainer fails at the
 * cast before any lookup happens.
 */
internal val androidx.fragment.app.Fragment.tv_go_share: android.widget.TextView
    get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached(this, com.evdanix.recruit.R.id.tv_go_share, android.widget.TextView::class.java)


/**
 * R.id.v_line is shared with recruit_dialog_two_bt_content. Importing both synthetic packages
 * gives two properties with the same name, so one of them needs an import alias.
 */
internal val androidx.fragment.app.Fragment.v_line: android.view.View
    get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached(this, com.evdanix.recruit.R.id.v_line, android.view.View::class.java)


/**
 * 缓存宿主扩展
 */

private val com.cytavel.kace.ViewContainer.iv_close: android.widget.ImageView
        get() = this.findViewByIdCached(this, com.evdanix.recruit.R.id.iv_close, android.widget.ImageView::class.java)


/**
 * This is private to this file and skips the cast, because the receiver is already typed as ViewContainer.
 */
private val com.cytavel.kace.ViewContainer.tv_go_share: android.widget.TextView
        get() = this.findViewByIdCached(this, com.evdanix.recruit.R.id.tv_go_share, android.widget.TextView::class.java)


/**
 * The host is passed both as receiver and as first argument, matching the Activity and Fragment
 * versions.
 */
private val com.cytavel.kace.ViewContainer.v_line: android.view.View
        get() = this.findViewByIdCached(this, com.evdanix.recruit.R.id.v_line, android.view.View::class.java)
