/*
 * Exposes the title, the two action labels and four plain views of a two-button dialog layout as
 * extension properties on Activity and Fragment, keyed by ids from the imported R class. Every
 * public getter has the same two steps: it casts its receiver to AndroidExtensions, then calls
 * findViewByIdCached on that object, passing it again as the owner, along with the resource id and
 * the class the result is typed as. Nothing is stored between reads, so each access repeats the
 * call.
 */
package kotlinx.android.synthetic.main.dialog_two_bt_title

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.tool_core.R
import com.cytavel.kace.AndroidExtensions

public val Activity.tv_action_left: TextView
    get() {
        // The cast succeeds only when the Activity implements AndroidExtensions; otherwise reading
        // tv_action_left throws ClassCastException.
        val owner = this as AndroidExtensions
        return owner.findViewByIdCached(owner, R.id.tv_action_left, TextView::class.java)
    }

public val Fragment.tv_action_left: TextView
    get() {
        // The Fragment itself must implement AndroidExtensions, because the cast is applied to
        // this and not to the host Activity.
        val owner = this as AndroidExtensions
        return owner.findViewByIdCached(owner, R.id.tv_action_left, TextView::class.java)
    }

/**
 * This private form takes a receiver that is already AndroidExtensions, so it calls
 * findViewByIdCached without a cast.
 */
private val AndroidExtensions.tv_action_left: TextView
    get() = findViewByIdCached(this, R.id.tv_action_left, TextView::class.java)

/**
 * The right action label follows the same pattern as the left one, differing only in its resource
 * id.
 */
public val Activity.tv_action_right: TextView
    get() {
        val owner = this as AndroidExtensions
        return owner.findViewByIdCached(owner, R.id.tv_action_right, TextView::class.java)
    }

public val Fragment.tv_action_right: TextView
    get() {
        val owner = this as AndroidExtensions
        return owner.findViewByIdCached(owner, R.id.tv_action_right, TextView::class.java)
    }

private val AndroidExtensions.tv_action_right: TextView
    get() = findViewByIdCached(this, R.id.tv_action_right, TextView::class.java)

/**
 * The title label uses the same id name, tv_title, that the imported R class defines for this
 * layout.
 */
public val Activity.tv_title: TextView
    get() {
        val owner = this as AndroidExtensions
        return owner.findViewByIdCached(owner, R.id.tv_title, TextView::class.java)
    }

public val Fragment.tv_title: TextView
    get() {
        val owner = this as AndroidExtensions
        return owner.findViewByIdCached(owner, R.id.tv_title, TextView::class.java)
    }

private val AndroidExtensions.tv_title: TextView
    get() = findViewByIdCached(this, R.id.tv_title, TextView::class.java)

/**
 * v_def is looked up with View::class.java, so callers get a plain View and must cast it
 * themselves to use any subclass methods.
 */
public val Activity.v_def: View
    get() {
        val owner = this as AndroidExtensions
        return owner.findViewByIdCached(owner, R.id.v_def, View::class.java)
    }

public val Fragment.v_def: View
    get() {
        val owner = this as AndroidExtensions
        return owner.findViewByIdCached(owner, R.id.v_def, View::class.java)
    }

private val AndroidExtensions.v_def: View
    get() = findViewByIdCached(this, R.id.v_def, View::class.java)

/**
 * v_line and v_line_two are also typed as plain View and differ only in their resource id.
 */
public val Activity.v_line: View
    get() {
        val owner = this as AndroidExtensions
        return owner.findViewByIdCached(owner, R.id.v_line, View::class.java)
    }

public val Fragment.v_line: View
    get() {
        val owner = this as AndroidExtensions
        return owner.findViewByIdCached(owner, R.id.v_line, View::class.java)
    }

private val AndroidExtensions.v_line: View
    get() = findViewByIdCached(this, R.id.v_line, View::class.java)

public val Activity.v_line_two: View
    get() {
        val owner = this as AndroidExtensions
        return owner.findViewByIdCached(owner, R.id.v_line_two, View::class.java)
    }

public val Fragment.v_line_two: View
    get() {
        val owner = this as AndroidExtensions
        return owner.findViewByIdCached(owner, R.id.v_line_two, View::class.java)
    }

private val AndroidExtensions.v_line_two: View
    get() = findViewByIdCached(this, R.id.v_line_two, View::class.java)

/**
 * v_replace follows the same plain View pattern, with both Activity and Fragment receivers
 * requiring the AndroidExtensions cast to succeed.
 */
public val Activity.v_replace: View
    get() {
        val owner = this as AndroidExtensions
        return owner.findViewByIdCached(owner, R.id.v_replace, View::class.java)
    }

public val Fragment.v_replace: View
    get() {
        val owner = this as AndroidExtensions
        return owner.findViewByIdCached(owner, R.id.v_replace, View::class.java)
    }

/**
 * The last private form mirrors the others and needs no cast for an AndroidExtensions receiver.
 */
private val AndroidExtensions.v_replace: View
    get() = findViewByIdCached(this, R.id.v_replace, View::class.java)
