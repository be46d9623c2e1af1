@file:JvmName("DialogPermissionKt")

package kotlinx.android.synthetic.main.dialog_permission.view

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.cytavel.kace.ViewExtensions
import duia.duiaapp.login.R

/**
 * Each read calls ViewExtensions.findViewByIdCached again on the receiver View, so callers that need the control many times
 * can keep the result.
 */
val View.tv_ok: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_ok, TextView::class.java)

val View.tv_cancel: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_cancel, TextView::class.java)

val View.tv_title: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_title, TextView::class.java)

val View.rl_content_layout: RelativeLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.rl_content_layout, RelativeLayout::class.java)

/**
 * This view is looked up as a plain View, so no specific widget type is required.
 */
val View.view_middle_line: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.view_middle_line, View::class.java)
