/*
 * Exposes the same seven IDs of the two-button titled dialog layout as extension properties on any
 * View. Each read calls View.findViewByIdCached with the ID and the expected class. Because the
 * receiver here is View, these names do not clash with the Activity and Fragment properties of the
 * same names.
 */
package kotlinx.android.synthetic.main.recruit_dialog_two_bt_title.view

import android.view.View
import android.widget.TextView
import com.evdanix.recruit.R
import com.cytavel.kace.findViewByIdCached

val View.v_replace: View
    get() = this.findViewByIdCached(R.id.v_replace, View::class.java)

val View.tv_title: TextView
    get() = this.findViewByIdCached(R.id.tv_title, TextView::class.java)

val View.v_line: View
    get() = this.findViewByIdCached(R.id.v_line, View::class.java)

val View.tv_action_left: TextView
    get() = this.findViewByIdCached(R.id.tv_action_left, TextView::class.java)

val View.tv_action_right: TextView
    get() = this.findViewByIdCached(R.id.tv_action_right, TextView::class.java)

val View.v_def: View
    get() = this.findViewByIdCached(R.id.v_def, View::class.java)

val View.v_line_two: View
    get() = this.findViewByIdCached(R.id.v_line_two, View::class.java)
