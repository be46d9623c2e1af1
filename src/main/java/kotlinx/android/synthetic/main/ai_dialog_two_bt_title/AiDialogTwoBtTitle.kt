package kotlinx.android.synthetic.main.ai_dialog_two_bt_title

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.ai_class.R
import com.cytavel.kace.ViewContainer

/**
 * The Activity must implement ViewContainer, or this cast throws ClassCastException on first access. The
 * lookup is keyed by the receiver and R.id.tv_action_left, with TextView as the expected type.
 */
public val Activity.tv_action_left: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_action_left, TextView::class.java)

/**
 * Fragment receivers go through the same ViewContainer cast, so a Fragment not implementing ViewContainer fails here
 * rather than returning null.
 */
public val Fragment.tv_action_left: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_action_left, TextView::class.java)

/**
 * Private overload for receivers already typed as ViewContainer, so no cast is needed inside them.
 */
private val ViewContainer.tv_action_left: TextView
  get() = findViewByIdCached(this, R.id.tv_action_left, TextView::class.java)

public val Activity.tv_action_right: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_action_right, TextView::class.java)

public val Fragment.tv_action_right: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_action_right, TextView::class.java)

private val ViewContainer.tv_action_right: TextView
  get() = findViewByIdCached(this, R.id.tv_action_right, TextView::class.java)

/**
 * tv_title, v_def, v_line, v_line_two and v_replace below repeat this triple pattern with only the
 * id and the expected class changing.
 */
public val Activity.tv_title: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_title, TextView::class.java)

public val Fragment.tv_title: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_title, TextView::class.java)

private val ViewContainer.tv_title: TextView
  get() = findViewByIdCached(this, R.id.tv_title, TextView::class.java)

/**
 * v_def is requested as a plain View, so callers get no TextView API from it without their own
 * cast.
 */
public val Activity.v_def: View
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.v_def, View::class.java)

public val Fragment.v_def: View
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.v_def, View::class.java)

private val ViewContainer.v_def: View
  get() = findViewByIdCached(this, R.id.v_def, View::class.java)

public val Activity.v_line: View
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.v_line, View::class.java)

public val Fragment.v_line: View
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.v_line, View::class.java)

private val ViewContainer.v_line: View
  get() = findViewByIdCached(this, R.id.v_line, View::class.java)

public val Activity.v_line_two: View
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.v_line_two, View::class.java)

public val Fragment.v_line_two: View
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.v_line_two, View::class.java)

private val ViewContainer.v_line_two: View
  get() = findViewByIdCached(this, R.id.v_line_two, View::class.java)

public val Activity.v_replace: View
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.v_replace, View::class.java)

public val Fragment.v_replace: View
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.v_replace, View::class.java)

private val ViewContainer.v_replace: View
  get() = findViewByIdCached(this, R.id.v_replace, View::class.java)
