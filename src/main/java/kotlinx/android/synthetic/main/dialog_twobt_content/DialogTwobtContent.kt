package kotlinx.android.synthetic.main.dialog_twobt_content

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.cytavel.kace.ViewContainer
import duia.duiaapp.login.R

/**
 * The unchecked cast throws ClassCastException for any Activity that is not also a ViewContainer. Use it
 * only on hosts that implement it.
 */
val Activity.tv_action_left: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_action_left, TextView::class.java)

/**
 * Same cast rule as for Activity. A Fragment that is not a ViewContainer fails here on first access, not at
 * compile time.
 */
val Fragment.tv_action_left: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_action_left, TextView::class.java)

/**
 * This private twin lets code in this file call the accessor on a ViewContainer receiver directly, with no
 * cast.
 */
private val ViewContainer.tv_action_left: TextView
  get() = findViewByIdCached(this, R.id.tv_action_left, TextView::class.java)

val Activity.tv_action_right: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_action_right, TextView::class.java)

val Fragment.tv_action_right: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_action_right, TextView::class.java)

private val ViewContainer.tv_action_right: TextView
  get() = findViewByIdCached(this, R.id.tv_action_right, TextView::class.java)

val Activity.tv_content: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_content, TextView::class.java)

val Fragment.tv_content: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_content, TextView::class.java)

private val ViewContainer.tv_content: TextView
  get() = findViewByIdCached(this, R.id.tv_content, TextView::class.java)

val Activity.v_def: View
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.v_def, View::class.java)

val Fragment.v_def: View
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.v_def, View::class.java)

private val ViewContainer.v_def: View
  get() = findViewByIdCached(this, R.id.v_def, View::class.java)

val Activity.v_line: View
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.v_line, View::class.java)

val Fragment.v_line: View
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.v_line, View::class.java)

private val ViewContainer.v_line: View
  get() = findViewByIdCached(this, R.id.v_line, View::class.java)

val Activity.v_line_two: View
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.v_line_two, View::class.java)

val Fragment.v_line_two: View
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.v_line_two, View::class.java)

private val ViewContainer.v_line_two: View
  get() = findViewByIdCached(this, R.id.v_line_two, View::class.java)

/**
 * The same seven ids are declared again under the view package for View receivers. Keep both lists
 * in step with the layout.
 */
val Activity.v_replace: View
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.v_replace, View::class.java)

val Fragment.v_replace: View
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.v_replace, View::class.java)

private val ViewContainer.v_replace: View
  get() = findViewByIdCached(this, R.id.v_replace, View::class.java)
