/*
 * Gives Activities and Fragments internal extension properties for a fixed set of ids, and repeats
 * each one as a file-private property on ViewContainer. The Activity and Fragment getters cast the
 * receiver to ViewContainer, then call its findViewByIdCached with the receiver itself, the id and
 * the expected class. Any lookup state therefore belongs to the host object that implements
 * ViewContainer. The ViewContainer versions make the same call on a receiver already typed as
 * ViewContainer.
 */
package kotlinx.android.synthetic.main.recruit_dialog_two_bt_content

/**
 * Activity扩展
 */

internal val android.app.Activity.tv_action_left: android.widget.TextView
    get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached(this, com.evdanix.recruit.R.id.tv_action_left, android.widget.TextView::class.java)


/**
 * The cast requires the Activity to implement ViewContainer, otherwise a ClassCastException is thrown on
 * first access.
 */
internal val android.app.Activity.tv_action_right: android.widget.TextView
    get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached(this, com.evdanix.recruit.R.id.tv_action_right, android.widget.TextView::class.java)


/**
 * The class argument TextView::class.java sets the non-null TextView type that callers receive.
 */
internal val android.app.Activity.tv_content: android.widget.TextView
    get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached(this, com.evdanix.recruit.R.id.tv_content, android.widget.TextView::class.java)


/**
 * v_def, v_line, v_line_two and v_replace ask for plain View, so callers get no widget-specific
 * API without a further cast.
 */
internal val android.app.Activity.v_def: android.view.View
    get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached(this, com.evdanix.recruit.R.id.v_def, android.view.View::class.java)


internal val android.app.Activity.v_line: android.view.View
    get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached(this, com.evdanix.recruit.R.id.v_line, android.view.View::class.java)


internal val android.app.Activity.v_line_two: android.view.View
    get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached(this, com.evdanix.recruit.R.id.v_line_two, android.view.View::class.java)


/**
 * The same Activity is passed twice, once as the ViewContainer receiver and once as the first
 * argument of the lookup.
 */
internal val android.app.Activity.v_replace: android.view.View
    get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached(this, com.evdanix.recruit.R.id.v_replace, android.view.View::class.java)


/**
 * Fragment扩展
 */

internal val androidx.fragment.app.Fragment.tv_action_left: android.widget.TextView
    get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached(this, com.evdanix.recruit.R.id.tv_action_left, android.widget.TextView::class.java)


/**
 * A Fragment that is not a ViewContainer fails at the cast, even when its view is already created.
 */
internal val androidx.fragment.app.Fragment.tv_action_right: android.widget.TextView
    get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached(this, com.evdanix.recruit.R.id.tv_action_right, android.widget.TextView::class.java)


/**
 * The Fragment getters repeat the Activity ones id for id and class for class, so a host of either
 * kind reaches the same views through the same call.
 */
internal val androidx.fragment.app.Fragment.tv_content: android.widget.TextView
    get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached(this, com.evdanix.recruit.R.id.tv_content, android.widget.TextView::class.java)


internal val androidx.fragment.app.Fragment.v_def: android.view.View
    get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached(this, com.evdanix.recruit.R.id.v_def, android.view.View::class.java)


/**
 * This shares its name with the Activity v_line and with the View-package v_line. Kotlin picks one
 * by the receiver's type and by which package the caller imports.
 */
internal val androidx.fragment.app.Fragment.v_line: android.view.View
    get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached(this, com.evdanix.recruit.R.id.v_line, android.view.View::class.java)


internal val androidx.fragment.app.Fragment.v_line_two: android.view.View
    get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached(this, com.evdanix.recruit.R.id.v_line_two, android.view.View::class.java)


/**
 * The first argument is the Fragment object itself, not a root view taken from it.
 */
internal val androidx.fragment.app.Fragment.v_replace: android.view.View
    get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached(this, com.evdanix.recruit.R.id.v_replace, android.view.View::class.java)


/**
 * 缓存宿主扩展
 */

private val com.cytavel.kace.ViewContainer.tv_action_left: android.widget.TextView
        get() = this.findViewByIdCached(this, com.evdanix.recruit.R.id.tv_action_left, android.widget.TextView::class.java)


/**
 * These are file-private and avoid the cast, because the receiver is statically a ViewContainer.
 */
private val com.cytavel.kace.ViewContainer.tv_action_right: android.widget.TextView
        get() = this.findViewByIdCached(this, com.evdanix.recruit.R.id.tv_action_right, android.widget.TextView::class.java)


/**
 * Being private and tied to a different receiver type, this tv_content does not clash with the
 * internal Activity and Fragment properties of the same name.
 */
private val com.cytavel.kace.ViewContainer.tv_content: android.widget.TextView
        get() = this.findViewByIdCached(this, com.evdanix.recruit.R.id.tv_content, android.widget.TextView::class.java)


private val com.cytavel.kace.ViewContainer.v_def: android.view.View
        get() = this.findViewByIdCached(this, com.evdanix.recruit.R.id.v_def, android.view.View::class.java)


private val com.cytavel.kace.ViewContainer.v_line: android.view.View
        get() = this.findViewByIdCached(this, com.evdanix.recruit.R.id.v_line, android.view.View::class.java)


private val com.cytavel.kace.ViewContainer.v_line_two: android.view.View
        get() = this.findViewByIdCached(this, com.evdanix.recruit.R.id.v_line_two, android.view.View::class.java)


/**
 * Each id used by the Activity and Fragment getters has a ViewContainer counterpart here that
 * requests the same class.
 */
private val com.cytavel.kace.ViewContainer.v_replace: android.view.View
        get() = this.findViewByIdCached(this, com.evdanix.recruit.R.id.v_replace, android.view.View::class.java)
