package kotlinx.android.synthetic.main.dialog_logout_twice

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.cytavel.kace.ViewContainer
import duia.duiaapp.login.R

/**
 * The receiver is cast to ViewContainer, so calling this on an Activity that is not a ViewContainer throws
 * ClassCastException rather than returning null.
 */
internal val Activity.logout_layout: ConstraintLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.logout_layout, ConstraintLayout::class.java)

/**
 * A Fragment reaches the same lookup through the same cast, so it too must be a ViewContainer or the access
 * throws.
 */
internal val Fragment.logout_layout: ConstraintLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.logout_layout, ConstraintLayout::class.java)

/**
 * The private ViewContainer overloads let code inside a ViewContainer call these names without the cast; they share
 * the same id and type as the public pair.
 */
private val ViewContainer.logout_layout: ConstraintLayout
    get() = findViewByIdCached(this, R.id.logout_layout, ConstraintLayout::class.java)

/**
 * The Activity, Fragment and ViewContainer getters for one id must keep the same id and type, or the same
 * name would resolve to different views depending on the receiver.
 */
internal val Activity.title_tv_logout: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.title_tv_logout, TextView::class.java)

internal val Fragment.title_tv_logout: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.title_tv_logout, TextView::class.java)

private val ViewContainer.title_tv_logout: TextView
    get() = findViewByIdCached(this, R.id.title_tv_logout, TextView::class.java)

internal val Activity.tv_cancel_logout: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_cancel_logout, TextView::class.java)

internal val Fragment.tv_cancel_logout: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_cancel_logout, TextView::class.java)

private val ViewContainer.tv_cancel_logout: TextView
    get() = findViewByIdCached(this, R.id.tv_cancel_logout, TextView::class.java)

internal val Activity.tv_confirm_logout: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_confirm_logout, TextView::class.java)

internal val Fragment.tv_confirm_logout: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_confirm_logout, TextView::class.java)

private val ViewContainer.tv_confirm_logout: TextView
    get() = findViewByIdCached(this, R.id.tv_confirm_logout, TextView::class.java)

/**
 * tv_content is a generic id, so the resolved view depends on which layout the receiver has
 * inflated when several layouts declare that id.
 */
internal val Activity.tv_content: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_content, TextView::class.java)

internal val Fragment.tv_content: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_content, TextView::class.java)

private val ViewContainer.tv_content: TextView
    get() = findViewByIdCached(this, R.id.tv_content, TextView::class.java)

internal val Activity.v_def: View
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.v_def, View::class.java)

internal val Fragment.v_def: View
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.v_def, View::class.java)

private val ViewContainer.v_def: View
    get() = findViewByIdCached(this, R.id.v_def, View::class.java)

/**
 * v_line is also declared for another layout in a different package; which one applies follows
 * from the import, not from the layout actually shown.
 */
internal val Activity.v_line: View
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.v_line, View::class.java)

internal val Fragment.v_line: View
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.v_line, View::class.java)

private val ViewContainer.v_line: View
    get() = findViewByIdCached(this, R.id.v_line, View::class.java)

internal val Activity.v_line_two: View
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.v_line_two, View::class.java)

internal val Fragment.v_line_two: View
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.v_line_two, View::class.java)

private val ViewContainer.v_line_two: View
    get() = findViewByIdCached(this, R.id.v_line_two, View::class.java)

internal val Activity.v_replace: View
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.v_replace, View::class.java)

internal val Fragment.v_replace: View
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.v_replace, View::class.java)

private val ViewContainer.v_replace: View
    get() = findViewByIdCached(this, R.id.v_replace, View::class.java)
