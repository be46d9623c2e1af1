/*
 * Typed accessors cover five views of the agent web layout, each in three forms: Activity and
 * Fragment properties that cast the receiver to ViewContainer, and a private ViewContainer
 * property for this file. No extension property holds a field, so every read repeats the cast and
 * the call to findViewByIdCached with the receiver, an id and the expected class. The ids resolve
 * through com.evdanix.ssx.app_ssx.R rather than the teach_material R class.
 */
package kotlinx.android.synthetic.main.tm_activiy_agent_web

import android.app.Activity
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewContainer

/**
 * Every accessor here casts Activity or Fragment to ViewContainer with "as". Any other receiver throws
 * ClassCastException rather than giving null.
 */
val Activity.tm_cl_web_title: ConstraintLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tm_cl_web_title, ConstraintLayout::class.java)

/**
 * The Fragment itself must implement ViewContainer, because the cast applies to this and not to
 * the host activity.
 */
val Fragment.tm_cl_web_title: ConstraintLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tm_cl_web_title, ConstraintLayout::class.java)

/**
 * This private ViewContainer receiver skips the cast. It is visible only in this file.
 */
private val ViewContainer.tm_cl_web_title: ConstraintLayout
    get() = findViewByIdCached(this, R.id.tm_cl_web_title, ConstraintLayout::class.java)

/**
 * The cast runs before the lookup, so a receiver that is not a ViewContainer fails before any view
 * is searched for.
 */
val Activity.tm_iv_web_back: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tm_iv_web_back, ImageView::class.java)

val Fragment.tm_iv_web_back: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tm_iv_web_back, ImageView::class.java)

/**
 * Callers outside this file can't see this form and go through the Activity or Fragment properties
 * instead.
 */
private val ViewContainer.tm_iv_web_back: ImageView
    get() = findViewByIdCached(this, R.id.tm_iv_web_back, ImageView::class.java)

/**
 * This property shares the ImageView type with tm_iv_web_back but uses its own id, so each returns
 * a separate view.
 */
val Activity.tm_iv_web_share: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tm_iv_web_share, ImageView::class.java)

val Fragment.tm_iv_web_share: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tm_iv_web_share, ImageView::class.java)

private val ViewContainer.tm_iv_web_share: ImageView
    get() = findViewByIdCached(this, R.id.tm_iv_web_share, ImageView::class.java)

/**
 * The View form in the view package declares the same RelativeLayout type for this id, so both
 * forms agree on what they return.
 */
val Activity.tm_rl_content: RelativeLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tm_rl_content, RelativeLayout::class.java)

val Fragment.tm_rl_content: RelativeLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tm_rl_content, RelativeLayout::class.java)

private val ViewContainer.tm_rl_content: RelativeLayout
    get() = findViewByIdCached(this, R.id.tm_rl_content, RelativeLayout::class.java)

val Activity.tm_tv_web_title: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tm_tv_web_title, TextView::class.java)

/**
 * The result type matches the Activity form, but here the Fragment is passed as the container
 * argument.
 */
val Fragment.tm_tv_web_title: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tm_tv_web_title, TextView::class.java)

private val ViewContainer.tm_tv_web_title: TextView
    get() = findViewByIdCached(this, R.id.tm_tv_web_title, TextView::class.java)
