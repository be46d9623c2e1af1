package kotlinx.android.synthetic.main.dialog_one_bt.view

import android.view.View
import android.widget.TextView

import com.evdanix.tool_core.R
import com.cytavel.kace.c_2

/**
 * These view-scoped getters use c_2.a instead of the owner cache, so they work on any inflated
 * dialog view without an a_2 owner.
 */
val View.tv_action: TextView
    inline get() = c_2.a(this, R.id.tv_action, TextView::class.java)

val View.tv_content: TextView
    inline get() = c_2.a(this, R.id.tv_content, TextView::class.java)

val View.tv_title: TextView
    inline get() = c_2.a(this, R.id.tv_title, TextView::class.java)

val View.v_line: View
    inline get() = c_2.a(this, R.id.v_line, View::class.java)

val View.v_replace: View
    inline get() = c_2.a(this, R.id.v_replace, View::class.java)
