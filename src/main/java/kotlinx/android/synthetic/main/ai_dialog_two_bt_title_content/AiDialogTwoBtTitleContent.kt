/*
 * Gives Activity and Fragment receivers typed access to eight views of the
 * ai_dialog_two_bt_title_content layout, with one property per view id and receiver kind. Each
 * public getter casts its receiver to ViewContainer. It then hands findViewByIdCached the
 * receiver, an R.id constant and the class the property is declared with, so the returned value
 * has the property's type. The private ViewContainer overloads make the same call without the
 * cast. No state is held in these properties themselves.
 */
package kotlinx.android.synthetic.main.ai_dialog_two_bt_title_content

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.ai_class.R
import com.cytavel.kace.ViewContainer

/**
 * This layout reuses the ids of ai_dialog_two_bt_title, so these properties share names with that
 * package. Importing both packages in one file makes every shared name ambiguous. The Activity
 * must implement ViewContainer, or the cast throws.
 */
public val Activity.tv_action_left: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_action_left, TextView::class.java)

/**
 * The Fragment itself, not its host Activity, is passed as the first lookup argument.
 */
public val Fragment.tv_action_left: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_action_left, TextView::class.java)

private val ViewContainer.tv_action_left: TextView
  get() = findViewByIdCached(this, R.id.tv_action_left, TextView::class.java)

public val Activity.tv_action_right: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_action_right, TextView::class.java)

public val Fragment.tv_action_right: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_action_right, TextView::class.java)

private val ViewContainer.tv_action_right: TextView
  get() = findViewByIdCached(this, R.id.tv_action_right, TextView::class.java)

/**
 * tv_content is the one id this layout adds over ai_dialog_two_bt_title, so it is the only name
 * here that does not clash when both packages are imported.
 */
public val Activity.tv_content: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_content, TextView::class.java)

public val Fragment.tv_content: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_content, TextView::class.java)

/**
 * Private ViewContainer overload, no cast needed.
 */
private val ViewContainer.tv_content: TextView
  get() = findViewByIdCached(this, R.id.tv_content, TextView::class.java)

/**
 * tv_title asks for TextView::class.java, like every tv_ property here, so callers can use text
 * APIs without casting.
 */
public val Activity.tv_title: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_title, TextView::class.java)

public val Fragment.tv_title: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_title, TextView::class.java)

private val ViewContainer.tv_title: TextView
  get() = findViewByIdCached(this, R.id.tv_title, TextView::class.java)

/**
 * The v_ properties ask only for View::class.java, so callers get plain View and must cast
 * themselves to reach any narrower API.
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

/**
 * Same cast-then-lookup path as the Activity version, keyed by the Fragment and R.id.v_replace.
 */
public val Fragment.v_replace: View
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.v_replace, View::class.java)

private val ViewContainer.v_replace: View
  get() = findViewByIdCached(this, R.id.v_replace, View::class.java)
