@file:JvmName("DialogOneBtTitleKt")

package kotlinx.android.synthetic.main.dialog_one_bt_title.view

import android.view.View
import android.widget.TextView
import com.evdanix.tool_core.R
import com.cytavel.kace.ViewExtensions

/**
 * Each getter looks the view up again through ViewExtensions.findViewByIdCached on every read, so the result depends on the
 * current children of this View and a missing id or wrong type surfaces only at call time.
 */
val View.tv_title: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_title, TextView::class.java)

val View.tv_action: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_action, TextView::class.java)

val View.v_line: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.v_line, View::class.java)

val View.v_replace: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.v_replace, View::class.java)
