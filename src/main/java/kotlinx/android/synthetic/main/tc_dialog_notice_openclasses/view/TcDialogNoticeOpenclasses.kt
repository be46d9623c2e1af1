/*
 * Gives any View the same notice dialog id lookups as extension properties. Each one passes the
 * receiver as the root to ViewExtensions.findViewByIdCached, so it suits code that holds only the
 * dialog's root View rather than a ViewContainer. The receiver's subtree must contain each id.
 */
package kotlinx.android.synthetic.main.tc_dialog_notice_openclasses.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evdanix.tool_core.R
import com.cytavel.kace.ViewExtensions

val View.ctl_content: ConstraintLayout
   get() = ViewExtensions.findViewByIdCached(this, R.id.ctl_content, ConstraintLayout::class.java)

val View.iv_close: ImageView
   get() = ViewExtensions.findViewByIdCached(this, R.id.iv_close, ImageView::class.java)

val View.iv_title_bg: ImageView
   get() = ViewExtensions.findViewByIdCached(this, R.id.iv_title_bg, ImageView::class.java)

val View.ll_content_second: LinearLayout
   get() = ViewExtensions.findViewByIdCached(this, R.id.ll_content_second, LinearLayout::class.java)

val View.tv_action: TextView
   get() = ViewExtensions.findViewByIdCached(this, R.id.tv_action, TextView::class.java)

val View.tv_content_first: TextView
   get() = ViewExtensions.findViewByIdCached(this, R.id.tv_content_first, TextView::class.java)

val View.tv_content_second: TextView
   get() = ViewExtensions.findViewByIdCached(this, R.id.tv_content_second, TextView::class.java)

val View.tv_title: TextView
   get() = ViewExtensions.findViewByIdCached(this, R.id.tv_title, TextView::class.java)

val View.v_line: View
   get() = ViewExtensions.findViewByIdCached(this, R.id.v_line, View::class.java)

val View.v_place: View
   get() = ViewExtensions.findViewByIdCached(this, R.id.v_place, View::class.java)

/**
 * android.view.View has no view member, so this extension does resolve. It returns the child whose
 * id is R.id.view, not the receiver itself.
 */
val View.view: View
   get() = ViewExtensions.findViewByIdCached(this, R.id.view, View::class.java)
