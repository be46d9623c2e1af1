package kotlinx.android.synthetic.main.dialog_one_bt.view

import android.view.View
import android.widget.TextView

import com.evdanix.tool_core.R
import com.cytavel.kace.ViewExtensions

/**
 * These view-scoped getters use ViewExtensions.findViewByIdCached instead of the owner cache, so they work on any inflated
 * dialog view without a ViewContainer owner.
 */
val View.tv_action: TextView
    inline get() = ViewExtensions.findViewByIdCached(this, R.id.tv_action, TextView::class.java)

val View.tv_content: TextView
    inline get() = ViewExtensions.findViewByIdCached(this, R.id.tv_content, TextView::class.java)

val View.tv_title: TextView
    inline get() = ViewExtensions.findViewByIdCached(this, R.id.tv_title, TextView::class.java)

val View.v_line: View
    inline get() = ViewExtensions.findViewByIdCached(this, R.id.v_line, View::class.java)

val View.v_replace: View
    inline get() = ViewExtensions.findViewByIdCached(this, R.id.v_replace, View::class.java)
