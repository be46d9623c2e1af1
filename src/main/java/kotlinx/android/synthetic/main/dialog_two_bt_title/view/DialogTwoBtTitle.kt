/*
 * Gives any View typed, read-only getters for the views of the dialog_two_bt_title layout. Each
 * getter passes its receiver, an id and the expected class to ViewExtensions.findViewByIdCached on
 * every read. Nothing is stored in the properties themselves.
 */
package kotlinx.android.synthetic.main.dialog_two_bt_title.view

import android.view.View
import android.widget.TextView
import com.evdanix.tool_core.R
import com.cytavel.kace.ViewExtensions

/**
 * Ids come from com.evdanix.tool_core.R, not the login module's R, so this layout's ids must exist in
 * that module's resources.
 */
val View.tv_action_left: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_action_left, TextView::class.java)

val View.tv_action_right: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_action_right, TextView::class.java)

val View.tv_title: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_title, TextView::class.java)

/**
 * Typed as plain View, so callers must cast to reach any subclass methods.
 */
val View.v_def: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.v_def, View::class.java)

val View.v_line: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.v_line, View::class.java)

val View.v_line_two: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.v_line_two, View::class.java)

/**
 * This is the last of the seven accessors.
 */
val View.v_replace: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.v_replace, View::class.java)
