package kotlinx.android.synthetic.main.ai_dialog_two_bt_content

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.ai_class.R
import com.cytavel.kace.ViewContainer

/**
 * Every Activity and Fragment getter in this file casts its receiver to ViewContainer; a host that is not an
 * ViewContainer fails with ClassCastException on first access.
 */
public val Activity.tv_action_left: TextView
    get() = (this as ViewContainer).tv_action_left

public val Fragment.tv_action_left: TextView
    get() = (this as ViewContainer).tv_action_left

/**
 * The private ViewContainer getters are the only place a lookup happens; the public ones just forward after
 * the cast, so caching behaviour is the same for Activity and Fragment.
 */
private inline val ViewContainer.tv_action_left: TextView
    get() = findViewByIdCached(this, R.id.tv_action_left, TextView::class.java)

public val Activity.tv_action_right: TextView
    get() = (this as ViewContainer).tv_action_right

public val Fragment.tv_action_right: TextView
    get() = (this as ViewContainer).tv_action_right

private inline val ViewContainer.tv_action_right: TextView
    get() = findViewByIdCached(this, R.id.tv_action_right, TextView::class.java)

/**
 * Here tv_content is a TextView, unlike the LinearLayout of the same name in the storage-location
 * layout.
 */
public val Activity.tv_content: TextView
    get() = (this as ViewContainer).tv_content

public val Fragment.tv_content: TextView
    get() = (this as ViewContainer).tv_content

private inline val ViewContainer.tv_content: TextView
    get() = findViewByIdCached(this, R.id.tv_content, TextView::class.java)

public val Activity.v_def: View
    get() = (this as ViewContainer).v_def

public val Fragment.v_def: View
    get() = (this as ViewContainer).v_def

private inline val ViewContainer.v_def: View
    get() = findViewByIdCached(this, R.id.v_def, View::class.java)

public val Activity.v_line: View
    get() = (this as ViewContainer).v_line

public val Fragment.v_line: View
    get() = (this as ViewContainer).v_line

private inline val ViewContainer.v_line: View
    get() = findViewByIdCached(this, R.id.v_line, View::class.java)

public val Activity.v_line_two: View
    get() = (this as ViewContainer).v_line_two

public val Fragment.v_line_two: View
    get() = (this as ViewContainer).v_line_two

private inline val ViewContainer.v_line_two: View
    get() = findViewByIdCached(this, R.id.v_line_two, View::class.java)

public val Activity.v_replace: View
    get() = (this as ViewContainer).v_replace

public val Fragment.v_replace: View
    get() = (this as ViewContainer).v_replace

private inline val ViewContainer.v_replace: View
    get() = findViewByIdCached(this, R.id.v_replace, View::class.java)
