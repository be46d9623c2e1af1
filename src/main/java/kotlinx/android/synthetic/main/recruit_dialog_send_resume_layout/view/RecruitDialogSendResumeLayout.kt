package kotlinx.android.synthetic.main.recruit_dialog_send_resume_layout.view

/**
 * View扩展-不需要缓存
 */

val android.view.View.iv_close: android.widget.ImageView
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, com.evdanix.recruit.R.id.iv_close, android.widget.ImageView::class.java)


/**
 * The caller holds no cache for this property; every access repeats the ViewExtensions.findViewByIdCached call.
 */
val android.view.View.tv_go_share: android.widget.TextView
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, com.evdanix.recruit.R.id.tv_go_share, android.widget.TextView::class.java)


/**
 * This shares the name v_line with the two-button layout's view extension, so a file importing
 * both packages must alias one of them.
 */
val android.view.View.v_line: android.view.View
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, com.evdanix.recruit.R.id.v_line, android.view.View::class.java)
