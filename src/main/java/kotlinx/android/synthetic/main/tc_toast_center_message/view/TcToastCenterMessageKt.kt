/*
 * Gives any View typed access to the toast layout's ConstraintLayout, ImageView and TextView, each
 * getter handing the receiver View, its id from the module's R class and the widget class to
 * ViewExtensions.findViewByIdCached.
 */
package kotlinx.android.synthetic.main.tc_toast_center_message.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evdanix.tool_core.R
import com.cytavel.kace.ViewExtensions

val View.cl_toast: ConstraintLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.cl_toast, ConstraintLayout::class.java)

val View.iv_toast: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_toast, ImageView::class.java)

val View.tv_toast: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_toast, TextView::class.java)
