package kotlinx.android.synthetic.main.ai_dialog_mynews.view

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.evdanix.ai_class.R
import com.cytavel.kace.c_2

/**
 * This is the View-receiver form. It needs no cast, so it works on any inflated view of this
 * dialog layout.
 */
val View.rl_content_layout: RelativeLayout
    get() = c_2.a(this, R.id.rl_content_layout, RelativeLayout::class.java)

val View.tv_cancel: TextView
    get() = c_2.a(this, R.id.tv_cancel, TextView::class.java)

val View.tv_ok: TextView
    get() = c_2.a(this, R.id.tv_ok, TextView::class.java)

val View.tv_title: TextView
    get() = c_2.a(this, R.id.tv_title, TextView::class.java)

/**
 * The id lookup result is typed as plain View, so no narrower widget type is implied.
 */
val View.view_middle_line: View
    get() = c_2.a(this, R.id.view_middle_line, View::class.java)
