package kotlinx.android.synthetic.main.tc_dialog_two_bt_title_content.view

import android.view.View
import android.widget.TextView
import com.evdanix.tool_core.R
import com.cytavel.kace.ViewExtensions

/**
 * Each access runs the lookup again through ViewExtensions.findViewByIdCached; no result is kept here, so hold the returned
 * view in a local when it is used repeatedly.
 */
val View.tv_action_left: TextView get() = ViewExtensions.findViewByIdCached(this, R.id.tv_action_left, TextView::class.java)

val View.tv_action_right: TextView get() = ViewExtensions.findViewByIdCached(this, R.id.tv_action_right, TextView::class.java)

val View.tv_content: TextView get() = ViewExtensions.findViewByIdCached(this, R.id.tv_content, TextView::class.java)

val View.tv_title: TextView get() = ViewExtensions.findViewByIdCached(this, R.id.tv_title, TextView::class.java)

/**
 * v_def is typed as a plain View, so callers get no widget-specific API and must cast themselves
 * if they need one.
 */
val View.v_def: View get() = ViewExtensions.findViewByIdCached(this, R.id.v_def, View::class.java)

val View.v_line: View get() = ViewExtensions.findViewByIdCached(this, R.id.v_line, View::class.java)

val View.v_line_two: View get() = ViewExtensions.findViewByIdCached(this, R.id.v_line_two, View::class.java)

val View.v_replace: View get() = ViewExtensions.findViewByIdCached(this, R.id.v_replace, View::class.java)
