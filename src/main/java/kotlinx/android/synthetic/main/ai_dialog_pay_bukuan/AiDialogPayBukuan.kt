/*
 * Gives Activities and Fragments direct access to the views of the pay_bukuan dialog layout
 * through extension properties. For each id there are three getters. The public Activity and
 * Fragment getters cast the receiver to com.cytavel.kace.ViewContainer and call its
 * findViewByIdCached with the receiver itself, the R.id constant and the expected class. A
 * file-private getter on ViewContainer makes the same call directly. Nothing is stored, so every
 * read redoes the cast and the call.
 */
package kotlinx.android.synthetic.main.ai_dialog_pay_bukuan

/**
 * The receiver is cast to com.cytavel.kace.ViewContainer, so an Activity that does not implement it throws
 * ClassCastException here rather than returning a view.
 */
val android.app.Activity.v_line: android.view.View
    get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached(this, com.evdanix.ai_class.R.id.v_line, android.view.View::class.java)

/**
 * The same cast applies to Fragments; a Fragment that does not implement com.cytavel.kace.ViewContainer
 * throws ClassCastException on first access.
 */
val androidx.fragment.app.Fragment.v_line: android.view.View
    get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached(this, com.evdanix.ai_class.R.id.v_line, android.view.View::class.java)

/**
 * This private variant is visible only inside this file and needs no cast because its receiver
 * already has the ViewContainer type.
 */
private val com.cytavel.kace.ViewContainer.v_line: android.view.View
    get() = findViewByIdCached(this, com.evdanix.ai_class.R.id.v_line, android.view.View::class.java)

val android.app.Activity.iv_close: android.widget.ImageView
    get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached(this, com.evdanix.ai_class.R.id.iv_close, android.widget.ImageView::class.java)

/**
 * The Fragment getter casts the Fragment object, not its view, so the cast depends only on the
 * Fragment implementing ViewContainer; how a Fragment without a created view is handled is left to
 * the helper.
 */
val androidx.fragment.app.Fragment.iv_close: android.widget.ImageView
    get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached(this, com.evdanix.ai_class.R.id.iv_close, android.widget.ImageView::class.java)

private val com.cytavel.kace.ViewContainer.iv_close: android.widget.ImageView
    get() = findViewByIdCached(this, com.evdanix.ai_class.R.id.iv_close, android.widget.ImageView::class.java)

/**
 * The rebuild_course package declares tv_title, tv_action, iv_close and v_line with the same
 * receiver types. A file that imports both packages' properties by these names gets an ambiguous
 * reference, so import from one layout package per file.
 */
val android.app.Activity.tv_title: android.widget.TextView
    get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached(this, com.evdanix.ai_class.R.id.tv_title, android.widget.TextView::class.java)

val androidx.fragment.app.Fragment.tv_title: android.widget.TextView
    get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached(this, com.evdanix.ai_class.R.id.tv_title, android.widget.TextView::class.java)

private val com.cytavel.kace.ViewContainer.tv_title: android.widget.TextView
    get() = findViewByIdCached(this, com.evdanix.ai_class.R.id.tv_title, android.widget.TextView::class.java)

val android.app.Activity.v_replace: android.view.View
    get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached(this, com.evdanix.ai_class.R.id.v_replace, android.view.View::class.java)

val androidx.fragment.app.Fragment.v_replace: android.view.View
    get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached(this, com.evdanix.ai_class.R.id.v_replace, android.view.View::class.java)

private val com.cytavel.kace.ViewContainer.v_replace: android.view.View
    get() = findViewByIdCached(this, com.evdanix.ai_class.R.id.v_replace, android.view.View::class.java)

/**
 * The declared TextView type is also passed as the Class argument, so changing this element's type
 * in the layout means changing both the property type and this argument together.
 */
val android.app.Activity.tv_action: android.widget.TextView
    get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached(this, com.evdanix.ai_class.R.id.tv_action, android.widget.TextView::class.java)

val androidx.fragment.app.Fragment.tv_action: android.widget.TextView
    get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached(this, com.evdanix.ai_class.R.id.tv_action, android.widget.TextView::class.java)

private val com.cytavel.kace.ViewContainer.tv_action: android.widget.TextView
    get() = findViewByIdCached(this, com.evdanix.ai_class.R.id.tv_action, android.widget.TextView::class.java)
