/*
 * Gives any View the same kind of getters for the dialog_twobt_content layout, with ids taken from
 * the login module's R. Each read repeats the ViewExtensions.findViewByIdCached call with the
 * receiver, the id and the expected class.
 */
package kotlinx.android.synthetic.main.dialog_twobt_content.view

import android.view.View
import android.widget.TextView
import com.cytavel.kace.ViewExtensions
import duia.duiaapp.login.R

val View.tv_action_left: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_action_left, TextView::class.java)

val View.tv_action_right: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_action_right, TextView::class.java)

/**
 * The title layout's accessors expose tv_title in this position instead.
 */
val View.tv_content: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_content, TextView::class.java)

val View.v_def: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.v_def, View::class.java)

val View.v_line: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.v_line, View::class.java)

val View.v_line_two: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.v_line_two, View::class.java)

val View.v_replace: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.v_replace, View::class.java)
