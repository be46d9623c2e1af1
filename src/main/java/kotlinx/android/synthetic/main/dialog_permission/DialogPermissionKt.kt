@file:JvmName("DialogPermissionKt")

package kotlinx.android.synthetic.main.dialog_permission

import android.app.Activity
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.cytavel.kace.ViewContainer
import duia.duiaapp.login.R

/**
 * The private ViewContainer accessors mirror the public ones, but the public getters do not route through
 * them.
 */
private val ViewContainer.tv_ok: TextView get() = findViewByIdCached(this, R.id.tv_ok, TextView::class.java)

private val ViewContainer.tv_cancel: TextView get() = findViewByIdCached(this, R.id.tv_cancel, TextView::class.java)

private val ViewContainer.tv_title: TextView get() = findViewByIdCached(this, R.id.tv_title, TextView::class.java)

private val ViewContainer.rl_content_layout: RelativeLayout get() = findViewByIdCached(this, R.id.rl_content_layout, RelativeLayout::class.java)

private val ViewContainer.view_middle_line: View get() = findViewByIdCached(this, R.id.view_middle_line, View::class.java)

/**
 * This cast throws when the Activity is not a ViewContainer, and the lookup is served from that instance's
 * cache.
 */
val Activity.tv_ok: TextView get() {
    val extensions = this as ViewContainer
    return extensions.findViewByIdCached(extensions, R.id.tv_ok, TextView::class.java)
}

/**
 * Public getters are listed here in a different order than the private ones, and they are
 * independent, so the order has no effect.
 */
val Activity.tv_title: TextView get() {
    val extensions = this as ViewContainer
    return extensions.findViewByIdCached(extensions, R.id.tv_title, TextView::class.java)
}

val Activity.tv_cancel: TextView get() {
    val extensions = this as ViewContainer
    return extensions.findViewByIdCached(extensions, R.id.tv_cancel, TextView::class.java)
}

val Activity.rl_content_layout: RelativeLayout get() {
    val extensions = this as ViewContainer
    return extensions.findViewByIdCached(extensions, R.id.rl_content_layout, RelativeLayout::class.java)
}

val Activity.view_middle_line: View get() {
    val extensions = this as ViewContainer
    return extensions.findViewByIdCached(extensions, R.id.view_middle_line, View::class.java)
}

/**
 * The Fragment variants need the same ViewContainer implementation, and a Fragment whose view does not
 * contain the id cannot supply this control.
 */
val Fragment.tv_ok: TextView get() {
    val extensions = this as ViewContainer
    return extensions.findViewByIdCached(extensions, R.id.tv_ok, TextView::class.java)
}

val Fragment.tv_title: TextView get() {
    val extensions = this as ViewContainer
    return extensions.findViewByIdCached(extensions, R.id.tv_title, TextView::class.java)
}

val Fragment.tv_cancel: TextView get() {
    val extensions = this as ViewContainer
    return extensions.findViewByIdCached(extensions, R.id.tv_cancel, TextView::class.java)
}

val Fragment.rl_content_layout: RelativeLayout get() {
    val extensions = this as ViewContainer
    return extensions.findViewByIdCached(extensions, R.id.rl_content_layout, RelativeLayout::class.java)
}

/**
 * This view is requested as a plain View, so any widget type under this id satisfies the lookup.
 */
val Fragment.view_middle_line: View get() {
    val extensions = this as ViewContainer
    return extensions.findViewByIdCached(extensions, R.id.view_middle_line, View::class.java)
}
