/*
 * Offers the same five mynews dialog ids as View extension properties. A caller holding the
 * dialog's root View reads them through ViewExtensions.findViewByIdCached, with no ViewContainer
 * cast.
 */
package kotlinx.android.synthetic.main.ai_dialog_mynews.view

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.evdanix.ai_class.R
import com.cytavel.kace.ViewExtensions

val View.rl_content_layout: RelativeLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.rl_content_layout, RelativeLayout::class.java)

val View.tv_cancel: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_cancel, TextView::class.java)

val View.tv_ok: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_ok, TextView::class.java)

val View.tv_title: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_title, TextView::class.java)

/**
 * View::class.java is passed here, matching the property's plain View type.
 */
val View.view_middle_line: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.view_middle_line, View::class.java)
