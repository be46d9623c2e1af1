/*
 * Offers the same five pay_bukuan dialog views as the Activity and Fragment accessors, but on any
 * android.view.View, such as a dialog's inflated content view. Each getter passes its receiver,
 * the R.id constant and the expected class to the static ViewExtensions.findViewByIdCached, with
 * no cast and no stored state.
 */
package kotlinx.android.synthetic.main.ai_dialog_pay_bukuan.view

val android.view.View.tv_action: android.widget.TextView
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, com.evdanix.ai_class.R.id.tv_action, android.widget.TextView::class.java)

val android.view.View.tv_title: android.widget.TextView
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, com.evdanix.ai_class.R.id.tv_title, android.widget.TextView::class.java)

val android.view.View.v_replace: android.view.View
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, com.evdanix.ai_class.R.id.v_replace, android.view.View::class.java)

val android.view.View.v_line: android.view.View
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, com.evdanix.ai_class.R.id.v_line, android.view.View::class.java)

val android.view.View.iv_close: android.widget.ImageView
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, com.evdanix.ai_class.R.id.iv_close, android.widget.ImageView::class.java)
