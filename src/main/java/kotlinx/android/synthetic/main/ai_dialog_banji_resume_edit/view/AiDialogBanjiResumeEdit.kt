/*
 * Gives any View receiver the same three resume-edit dialog views through
 * ViewExtensions.findViewByIdCached, so no ViewContainer cast is needed; the lookup starts from
 * the receiver.
 */
package kotlinx.android.synthetic.main.ai_dialog_banji_resume_edit.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.evdanix.ai_class.R
import com.cytavel.kace.ViewExtensions

val View.iv_close: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_close, ImageView::class.java)

val View.tv_call_later: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_call_later, TextView::class.java)

val View.tv_edit_resume: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_edit_resume, TextView::class.java)
