package kotlinx.android.synthetic.main.ai_dialog_one_bt_title

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.ai_class.R
import com.cytavel.kace.ViewContainer

/**
 * The cast is unchecked, so reading this on an Activity that is not a ViewContainer throws
 * ClassCastException. The same instance is passed as both receiver and first argument.
 */
public val Activity.tv_action: TextView
    get() {
        return (this as ViewContainer).findViewByIdCached(this, R.id.tv_action, TextView::class.java)
    }

/**
 * A Fragment must also be a ViewContainer. A wrong host still compiles and only fails on first access.
 */
public val Fragment.tv_action: TextView
    get() {
        return (this as ViewContainer).findViewByIdCached(this, R.id.tv_action, TextView::class.java)
    }

/**
 * Private, so only code in this file can read tv_action directly on a ViewContainer without the cast.
 */
private val ViewContainer.tv_action: TextView
    get() {
        return findViewByIdCached(this, R.id.tv_action, TextView::class.java)
    }

public val Activity.tv_title: TextView
    get() {
        return (this as ViewContainer).findViewByIdCached(this, R.id.tv_title, TextView::class.java)
    }

public val Fragment.tv_title: TextView
    get() {
        return (this as ViewContainer).findViewByIdCached(this, R.id.tv_title, TextView::class.java)
    }

private val ViewContainer.tv_title: TextView
    get() {
        return findViewByIdCached(this, R.id.tv_title, TextView::class.java)
    }

public val Activity.v_line: View
    get() {
        return (this as ViewContainer).findViewByIdCached(this, R.id.v_line, View::class.java)
    }

public val Fragment.v_line: View
    get() {
        return (this as ViewContainer).findViewByIdCached(this, R.id.v_line, View::class.java)
    }

private val ViewContainer.v_line: View
    get() {
        return findViewByIdCached(this, R.id.v_line, View::class.java)
    }

public val Activity.v_replace: View
    get() {
        return (this as ViewContainer).findViewByIdCached(this, R.id.v_replace, View::class.java)
    }

public val Fragment.v_replace: View
    get() {
        return (this as ViewContainer).findViewByIdCached(this, R.id.v_replace, View::class.java)
    }

private val ViewContainer.v_replace: View
    get() {
        return findViewByIdCached(this, R.id.v_replace, View::class.java)
    }
