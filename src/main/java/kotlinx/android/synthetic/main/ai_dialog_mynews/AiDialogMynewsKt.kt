/*
 * Exposes five widgets of the mynews dialog to Activity and Fragment receivers. Each public getter
 * casts its receiver to ViewContainer, then calls that container's findViewByIdCached with the
 * owner, an R.id and the expected class. Each id also gets a private ViewContainer extension that
 * makes the same call on itself with no cast. No state is kept here, so every read repeats both
 * the cast and the lookup.
 */
package kotlinx.android.synthetic.main.ai_dialog_mynews

import android.app.Activity
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.ai_class.R
import com.cytavel.kace.ViewContainer

val Activity.rl_content_layout: RelativeLayout
    get() {
        // The unchecked "as" cast throws ClassCastException when this Activity is not a ViewContainer. Only
        // call this from activities that implement it.
        val owner = this as ViewContainer
        // The owner is both the receiver of findViewByIdCached and its first argument.
        return owner.findViewByIdCached(owner, R.id.rl_content_layout, RelativeLayout::class.java)
    }

/**
 * The Fragment variant makes the same cast. A Fragment that is not a ViewContainer fails here, not at
 * compile time.
 */
val Fragment.rl_content_layout: RelativeLayout
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.rl_content_layout, RelativeLayout::class.java)
    }
/**
 * This private version needs no cast because its receiver is already a ViewContainer. It is
 * visible only inside this file.
 */
private val ViewContainer.rl_content_layout: RelativeLayout
    get() = findViewByIdCached(this, R.id.rl_content_layout, RelativeLayout::class.java)

/**
 * This follows the same cast-then-lookup steps as rl_content_layout, here for the cancel TextView.
 */
val Activity.tv_cancel: TextView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.tv_cancel, TextView::class.java)
    }

val Fragment.tv_cancel: TextView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.tv_cancel, TextView::class.java)
    }
private val ViewContainer.tv_cancel: TextView
    get() = findViewByIdCached(this, R.id.tv_cancel, TextView::class.java)

/**
 * This is the ok TextView, resolved the same way as tv_cancel.
 */
val Activity.tv_ok: TextView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.tv_ok, TextView::class.java)
    }

val Fragment.tv_ok: TextView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.tv_ok, TextView::class.java)
    }
private val ViewContainer.tv_ok: TextView
    get() = findViewByIdCached(this, R.id.tv_ok, TextView::class.java)

/**
 * The title TextView is cast and looked up just like the other members.
 */
val Activity.tv_title: TextView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.tv_title, TextView::class.java)
    }

val Fragment.tv_title: TextView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.tv_title, TextView::class.java)
    }
private val ViewContainer.tv_title: TextView
    get() = findViewByIdCached(this, R.id.tv_title, TextView::class.java)

/**
 * This is typed as plain View, so callers get only the base View API for the divider id.
 */
val Activity.view_middle_line: View
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.view_middle_line, View::class.java)
    }

/**
 * The Fragment form of the middle line repeats the same ViewContainer cast as the Fragment getters
 * above.
 */
val Fragment.view_middle_line: View
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.view_middle_line, View::class.java)
    }
private val ViewContainer.view_middle_line: View
    get() = findViewByIdCached(this, R.id.view_middle_line, View::class.java)
