/*
 * Provides named access to the rebuild_course dialog's views from an Activity or Fragment, with
 * three getters per view id. The public getters cast their receiver to
 * com.cytavel.kace.ViewContainer and call its findViewByIdCached with the R.id constant and class;
 * the file-private getter makes the same call on a ViewContainer directly. tv_title, tv_action,
 * iv_close and v_line use the same com.evdanix.ai_class.R.id constants as the pay_bukuan getters.
 * As a result, either package's getter looks up the same id in a given container.
 */
package kotlinx.android.synthetic.main.ai_dialog_rebuild_course

/**
 * Like the pay_bukuan accessors, each Activity getter here casts to com.cytavel.kace.ViewContainer and throws
 * ClassCastException when the Activity does not implement it.
 */
val android.app.Activity.iv_up: android.widget.ImageView
    get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached(this, com.evdanix.ai_class.R.id.iv_up, android.widget.ImageView::class.java)

/**
 * Each access repeats the cast and the lookup, so a caller reading this in a loop pays for the
 * helper call every time.
 */
val androidx.fragment.app.Fragment.iv_up: android.widget.ImageView
    get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached(this, com.evdanix.ai_class.R.id.iv_up, android.widget.ImageView::class.java)

private val com.cytavel.kace.ViewContainer.iv_up: android.widget.ImageView
    get() = findViewByIdCached(this, com.evdanix.ai_class.R.id.iv_up, android.widget.ImageView::class.java)

val android.app.Activity.view: android.view.View
    get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached(this, com.evdanix.ai_class.R.id.view, android.view.View::class.java)

/**
 * This getter looks up the id literally named view in this layout. On a Fragment the name view is
 * also the Fragment's own view accessor, so check which one a call site resolves to before relying
 * on it.
 */
val androidx.fragment.app.Fragment.view: android.view.View
    get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached(this, com.evdanix.ai_class.R.id.view, android.view.View::class.java)

private val com.cytavel.kace.ViewContainer.view: android.view.View
    get() = findViewByIdCached(this, com.evdanix.ai_class.R.id.view, android.view.View::class.java)

val android.app.Activity.tv_content: android.widget.TextView
    get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached(this, com.evdanix.ai_class.R.id.tv_content, android.widget.TextView::class.java)

val androidx.fragment.app.Fragment.tv_content: android.widget.TextView
    get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached(this, com.evdanix.ai_class.R.id.tv_content, android.widget.TextView::class.java)

private val com.cytavel.kace.ViewContainer.tv_content: android.widget.TextView
    get() = findViewByIdCached(this, com.evdanix.ai_class.R.id.tv_content, android.widget.TextView::class.java)

val android.app.Activity.tv_action: android.widget.TextView
    get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached(this, com.evdanix.ai_class.R.id.tv_action, android.widget.TextView::class.java)

/**
 * As with the Activity variant, the Fragment is both the cast target and the owner argument passed
 * to findViewByIdCached.
 */
val androidx.fragment.app.Fragment.tv_action: android.widget.TextView
    get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached(this, com.evdanix.ai_class.R.id.tv_action, android.widget.TextView::class.java)

private val com.cytavel.kace.ViewContainer.tv_action: android.widget.TextView
    get() = findViewByIdCached(this, com.evdanix.ai_class.R.id.tv_action, android.widget.TextView::class.java)

/**
 * Fragment getters cast the Fragment itself, so a Fragment that does not implement
 * com.cytavel.kace.ViewContainer throws ClassCastException even when its own view is present.
 */
val android.app.Activity.iv_close: android.widget.ImageView
    get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached(this, com.evdanix.ai_class.R.id.iv_close, android.widget.ImageView::class.java)

val androidx.fragment.app.Fragment.iv_close: android.widget.ImageView
    get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached(this, com.evdanix.ai_class.R.id.iv_close, android.widget.ImageView::class.java)

private val com.cytavel.kace.ViewContainer.iv_close: android.widget.ImageView
    get() = findViewByIdCached(this, com.evdanix.ai_class.R.id.iv_close, android.widget.ImageView::class.java)

/**
 * v_place here and v_replace in pay_bukuan are different ids, so code shared between the two
 * dialogs cannot use one name for that view.
 */
val android.app.Activity.v_place: android.view.View
    get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached(this, com.evdanix.ai_class.R.id.v_place, android.view.View::class.java)

val androidx.fragment.app.Fragment.v_place: android.view.View
    get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached(this, com.evdanix.ai_class.R.id.v_place, android.view.View::class.java)

private val com.cytavel.kace.ViewContainer.v_place: android.view.View
    get() = findViewByIdCached(this, com.evdanix.ai_class.R.id.v_place, android.view.View::class.java)

val android.app.Activity.tv_title: android.widget.TextView
    get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached(this, com.evdanix.ai_class.R.id.tv_title, android.widget.TextView::class.java)

val androidx.fragment.app.Fragment.tv_title: android.widget.TextView
    get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached(this, com.evdanix.ai_class.R.id.tv_title, android.widget.TextView::class.java)

private val com.cytavel.kace.ViewContainer.tv_title: android.widget.TextView
    get() = findViewByIdCached(this, com.evdanix.ai_class.R.id.tv_title, android.widget.TextView::class.java)

val android.app.Activity.v_line: android.view.View
    get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached(this, com.evdanix.ai_class.R.id.v_line, android.view.View::class.java)

val androidx.fragment.app.Fragment.v_line: android.view.View
    get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached(this, com.evdanix.ai_class.R.id.v_line, android.view.View::class.java)

/**
 * The private ViewContainer getters can be reached only from code in this file, so other files
 * must go through the Activity or Fragment getters.
 */
private val com.cytavel.kace.ViewContainer.v_line: android.view.View
    get() = findViewByIdCached(this, com.evdanix.ai_class.R.id.v_line, android.view.View::class.java)
