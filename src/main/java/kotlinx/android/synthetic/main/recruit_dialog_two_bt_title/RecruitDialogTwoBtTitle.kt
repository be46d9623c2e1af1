/*
 * Gives an Activity or Fragment typed access to the seven views of the two-button titled dialog
 * layout, one extension property per ID. Each ID gets three getters. The public Activity and
 * Fragment getters cast the receiver to AndroidExtensions and then call findViewByIdCached with
 * the receiver, the ID and the expected class. The private AndroidExtensions getter makes the same
 * call without a cast. No property has a backing field, so every read repeats the call, and any
 * reuse of a found view depends on that method.
 */
package kotlinx.android.synthetic.main.recruit_dialog_two_bt_title

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.recruit.R
import com.cytavel.kace.AndroidExtensions

/**
 * The as-cast requires the Activity to implement AndroidExtensions. If it does not, reading this
 * property throws ClassCastException before any lookup happens.
 */
val Activity.v_replace: View
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.v_replace, View::class.java)

/**
 * Same rule as the Activity form: a Fragment that does not implement AndroidExtensions fails the
 * cast with ClassCastException.
 */
val Fragment.v_replace: View
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.v_replace, View::class.java)

/**
 * Private, so it is visible only inside this file, and it needs no cast because the receiver is
 * already an AndroidExtensions.
 */
private val AndroidExtensions.v_replace: View
  get() = findViewByIdCached(this, R.id.v_replace, View::class.java)

/**
 * Declared as TextView and passes TextView::class.java, so keep the two matched if the widget type
 * for this ID changes.
 */
val Activity.tv_title: TextView
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.tv_title, TextView::class.java)

val Fragment.tv_title: TextView
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.tv_title, TextView::class.java)

private val AndroidExtensions.tv_title: TextView
  get() = findViewByIdCached(this, R.id.tv_title, TextView::class.java)

val Activity.v_line: View
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.v_line, View::class.java)

val Fragment.v_line: View
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.v_line, View::class.java)

private val AndroidExtensions.v_line: View
  get() = findViewByIdCached(this, R.id.v_line, View::class.java)

val Activity.tv_action_left: TextView
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.tv_action_left, TextView::class.java)

val Fragment.tv_action_left: TextView
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.tv_action_left, TextView::class.java)

private val AndroidExtensions.tv_action_left: TextView
  get() = findViewByIdCached(this, R.id.tv_action_left, TextView::class.java)

val Activity.tv_action_right: TextView
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.tv_action_right, TextView::class.java)

val Fragment.tv_action_right: TextView
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.tv_action_right, TextView::class.java)

private val AndroidExtensions.tv_action_right: TextView
  get() = findViewByIdCached(this, R.id.tv_action_right, TextView::class.java)

val Activity.v_def: View
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.v_def, View::class.java)

val Fragment.v_def: View
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.v_def, View::class.java)

private val AndroidExtensions.v_def: View
  get() = findViewByIdCached(this, R.id.v_def, View::class.java)

val Activity.v_line_two: View
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.v_line_two, View::class.java)

val Fragment.v_line_two: View
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.v_line_two, View::class.java)

private val AndroidExtensions.v_line_two: View
  get() = findViewByIdCached(this, R.id.v_line_two, View::class.java)
