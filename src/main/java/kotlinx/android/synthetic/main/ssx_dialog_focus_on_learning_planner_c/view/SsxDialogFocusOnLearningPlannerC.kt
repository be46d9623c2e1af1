/*
 * Gives any View typed properties for five child views of a dialog layout, each passing the
 * receiver, a resource id and the expected class to ViewExtensions.findViewByIdCached. No cast of
 * the receiver is needed, so these can be read on an inflated dialog root, and every read calls
 * the lookup again instead of storing a field here.
 */
package kotlinx.android.synthetic.main.ssx_dialog_focus_on_learning_planner_c.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewExtensions

public val View.cl_dialog: ConstraintLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.cl_dialog, ConstraintLayout::class.java)

public val View.iv_close: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_close, ImageView::class.java)

public val View.iv_red_packet: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_red_packet, ImageView::class.java)

public val View.tv_living_red_packet: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_living_red_packet, TextView::class.java)

public val View.tv_living_red_packet_tips: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_living_red_packet_tips, TextView::class.java)
