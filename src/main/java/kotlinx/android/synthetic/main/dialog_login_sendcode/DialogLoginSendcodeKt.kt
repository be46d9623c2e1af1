/*
 * Exposes the views of the dialog_login_sendcode layout as typed properties on Activity and
 * Fragment hosts. Each public getter casts its receiver to ViewContainer and calls a private
 * inline helper, which passes the layout id and the expected class to findViewByIdCached. The
 * Activity and Fragment getters for one id share the same helper, so the id and the class are set
 * in one place for both. No state is kept here, and every property read runs the lookup again.
 */
package kotlinx.android.synthetic.main.dialog_login_sendcode

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.cytavel.kace.ViewContainer

/**
 * The receiver is cast to ViewContainer, so an Activity that does not implement it throws
 * ClassCastException on first access rather than returning null.
 */
@Suppress("UNUSED")
val Activity.cl_send_layout: ConstraintLayout
    get() = (this as ViewContainer).cl_send_layout()

/**
 * Same cast rule as the Activity variant: the Fragment must implement ViewContainer or this getter
 * throws.
 */
@Suppress("UNUSED")
val Fragment.cl_send_layout: ConstraintLayout
    get() = (this as ViewContainer).cl_send_layout()

/**
 * Both cl_send_layout getters route through this helper, so changing the id or the
 * ConstraintLayout class here changes what both the Activity and the Fragment get.
 */
private inline fun ViewContainer.cl_send_layout(): ConstraintLayout = findViewByIdCached(this, duia.duiaapp.login.R.id.cl_send_layout, ConstraintLayout::class.java)

/**
 * tv_content, tv_msgsend and tv_voicesend return TextView because that class is passed to the
 * lookup, which lets callers set text without a cast.
 */
@Suppress("UNUSED")
val Activity.tv_content: TextView
    get() = (this as ViewContainer).tv_content()

@Suppress("UNUSED")
val Fragment.tv_content: TextView
    get() = (this as ViewContainer).tv_content()

private inline fun ViewContainer.tv_content(): TextView = findViewByIdCached(this, duia.duiaapp.login.R.id.tv_content, TextView::class.java)

@Suppress("UNUSED")
val Activity.tv_msgsend: TextView
    get() = (this as ViewContainer).tv_msgsend()

@Suppress("UNUSED")
val Fragment.tv_msgsend: TextView
    get() = (this as ViewContainer).tv_msgsend()

private inline fun ViewContainer.tv_msgsend(): TextView = findViewByIdCached(this, duia.duiaapp.login.R.id.tv_msgsend, TextView::class.java)

@Suppress("UNUSED")
val Activity.tv_voicesend: TextView
    get() = (this as ViewContainer).tv_voicesend()

@Suppress("UNUSED")
val Fragment.tv_voicesend: TextView
    get() = (this as ViewContainer).tv_voicesend()

private inline fun ViewContainer.tv_voicesend(): TextView = findViewByIdCached(this, duia.duiaapp.login.R.id.tv_voicesend, TextView::class.java)

/**
 * v_def and the three getters after it pass View::class.java, so callers get only the View API
 * unless they cast the result themselves.
 */
@Suppress("UNUSED")
val Activity.v_def: View
    get() = (this as ViewContainer).v_def()

@Suppress("UNUSED")
val Fragment.v_def: View
    get() = (this as ViewContainer).v_def()

private inline fun ViewContainer.v_def(): View = findViewByIdCached(this, duia.duiaapp.login.R.id.v_def, View::class.java)

/**
 * v_line, v_line_two and v_replace follow the same pattern, and they also have View-receiver
 * versions in the matching view package.
 */
@Suppress("UNUSED")
val Activity.v_line: View
    get() = (this as ViewContainer).v_line()

@Suppress("UNUSED")
val Fragment.v_line: View
    get() = (this as ViewContainer).v_line()

private inline fun ViewContainer.v_line(): View = findViewByIdCached(this, duia.duiaapp.login.R.id.v_line, View::class.java)

@Suppress("UNUSED")
val Activity.v_line_two: View
    get() = (this as ViewContainer).v_line_two()

@Suppress("UNUSED")
val Fragment.v_line_two: View
    get() = (this as ViewContainer).v_line_two()

private inline fun ViewContainer.v_line_two(): View = findViewByIdCached(this, duia.duiaapp.login.R.id.v_line_two, View::class.java)

@Suppress("UNUSED")
val Activity.v_replace: View
    get() = (this as ViewContainer).v_replace()

@Suppress("UNUSED")
val Fragment.v_replace: View
    get() = (this as ViewContainer).v_replace()

private inline fun ViewContainer.v_replace(): View = findViewByIdCached(this, duia.duiaapp.login.R.id.v_replace, View::class.java)
