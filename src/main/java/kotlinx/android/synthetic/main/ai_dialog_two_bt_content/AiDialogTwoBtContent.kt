package kotlinx.android.synthetic.main.ai_dialog_two_bt_content

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.ai_class.R
import com.cytavel.kace.a_2

/**
 * Every Activity and Fragment getter in this file casts its receiver to a_2; a host that is not an
 * a_2 fails with ClassCastException on first access.
 */
public val Activity.tv_action_left: TextView
    get() = (this as a_2).tv_action_left

public val Fragment.tv_action_left: TextView
    get() = (this as a_2).tv_action_left

/**
 * The private a_2 getters are the only place a lookup happens; the public ones just forward after
 * the cast, so caching behaviour is the same for Activity and Fragment.
 */
private inline val a_2.tv_action_left: TextView
    get() = findViewByIdCached(this, R.id.tv_action_left, TextView::class.java)

public val Activity.tv_action_right: TextView
    get() = (this as a_2).tv_action_right

public val Fragment.tv_action_right: TextView
    get() = (this as a_2).tv_action_right

private inline val a_2.tv_action_right: TextView
    get() = findViewByIdCached(this, R.id.tv_action_right, TextView::class.java)

/**
 * Here tv_content is a TextView, unlike the LinearLayout of the same name in the storage-location
 * layout.
 */
public val Activity.tv_content: TextView
    get() = (this as a_2).tv_content

public val Fragment.tv_content: TextView
    get() = (this as a_2).tv_content

private inline val a_2.tv_content: TextView
    get() = findViewByIdCached(this, R.id.tv_content, TextView::class.java)

public val Activity.v_def: View
    get() = (this as a_2).v_def

public val Fragment.v_def: View
    get() = (this as a_2).v_def

private inline val a_2.v_def: View
    get() = findViewByIdCached(this, R.id.v_def, View::class.java)

public val Activity.v_line: View
    get() = (this as a_2).v_line

public val Fragment.v_line: View
    get() = (this as a_2).v_line

private inline val a_2.v_line: View
    get() = findViewByIdCached(this, R.id.v_line, View::class.java)

public val Activity.v_line_two: View
    get() = (this as a_2).v_line_two

public val Fragment.v_line_two: View
    get() = (this as a_2).v_line_two

private inline val a_2.v_line_two: View
    get() = findViewByIdCached(this, R.id.v_line_two, View::class.java)

public val Activity.v_replace: View
    get() = (this as a_2).v_replace

public val Fragment.v_replace: View
    get() = (this as a_2).v_replace

private inline val a_2.v_replace: View
    get() = findViewByIdCached(this, R.id.v_replace, View::class.java)
