package kotlinx.android.synthetic.main.dialog_one_bt

import android.app.Activity
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.evdanix.tool_core.R
import com.cytavel.kace.ViewContainer

/**
 * The cast to ViewContainer throws ClassCastException at runtime when the Activity does not implement ViewContainer;
 * nothing here checks it first.
 */
val Activity.tv_action: TextView
    inline get() {
        // The owner is passed both as receiver and as argument, so lookups are cached per Activity
        // instance rather than shared between screens.
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.tv_action, TextView::class.java)
    }

/**
 * Same lookup for a Fragment, which must also implement ViewContainer; the id comes from
 * com.evdanix.tool_core.R, not the app's own R.
 */
val Fragment.tv_action: TextView
    inline get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.tv_action, TextView::class.java)
    }

/**
 * The private getter repeats the lookup for callers that already hold a ViewContainer and so need no cast.
 */
private fun ViewContainer.getTv_action(): TextView = findViewByIdCached(this, R.id.tv_action, TextView::class.java)

val Activity.tv_content: TextView
    inline get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.tv_content, TextView::class.java)
    }

val Fragment.tv_content: TextView
    inline get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.tv_content, TextView::class.java)
    }

private fun ViewContainer.getTv_content(): TextView = findViewByIdCached(this, R.id.tv_content, TextView::class.java)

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
