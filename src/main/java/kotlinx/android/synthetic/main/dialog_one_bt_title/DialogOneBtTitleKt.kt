/*
 * Extension properties let an Activity or Fragment reach the children of this one-button dialog
 * layout by casting itself to ViewContainer and asking it for a typed child by a
 * com.evdanix.tool_core.R id. Private ViewContainer getters repeat the same lookups for a receiver
 * that needs no cast.
 */
package kotlinx.android.synthetic.main.dialog_one_bt_title

import android.app.Activity
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.evdanix.tool_core.R
import com.cytavel.kace.ViewContainer

/**
 * The owner is passed both as receiver and as first argument, so the lookup is scoped to that same
 * container.
 */
val Activity.tv_action: TextView
    inline get() {
        // The cast fails at runtime for an Activity that does not implement ViewContainer.
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.tv_action, TextView::class.java)
    }

/**
 * A Fragment that does not implement ViewContainer throws ClassCastException here, just as an
 * Activity does.
 */
val Fragment.tv_action: TextView
    inline get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.tv_action, TextView::class.java)
    }

/**
 * Taking a ViewContainer receiver removes the cast, and private limits calls to this file.
 */
private fun ViewContainer.getTv_action(): TextView = findViewByIdCached(this, R.id.tv_action, TextView::class.java)

val Activity.tv_title: TextView
    inline get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.tv_title, TextView::class.java)
    }

val Fragment.tv_title: TextView
    inline get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.tv_title, TextView::class.java)
    }

private fun ViewContainer.getTv_title(): TextView = findViewByIdCached(this, R.id.tv_title, TextView::class.java)

/**
 * Typed as plain View, so callers wanting a subtype must cast the result themselves.
 */
val Activity.v_line: View
    inline get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.v_line, View::class.java)
    }

val Fragment.v_line: View
    inline get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.v_line, View::class.java)
    }

private fun ViewContainer.getV_line(): View = findViewByIdCached(this, R.id.v_line, View::class.java)

val Activity.v_replace: View
    inline get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.v_replace, View::class.java)
    }

val Fragment.v_replace: View
    inline get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.v_replace, View::class.java)
    }

private fun ViewContainer.getV_replace(): View = findViewByIdCached(this, R.id.v_replace, View::class.java)
