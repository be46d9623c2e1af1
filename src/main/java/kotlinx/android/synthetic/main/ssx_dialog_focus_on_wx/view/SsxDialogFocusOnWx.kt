/*
 * Mirrors the Activity and Fragment properties for the same six ids, but on a View receiver. Each
 * getter hands the view, the id and a class token to ViewExtensions.findViewByIdCached, so no
 * ViewContainer cast is involved. The view the property is read on is passed as the first argument
 * of the lookup.
 */
package kotlinx.android.synthetic.main.ssx_dialog_focus_on_wx.view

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

public val View.iv_top: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_top, ImageView::class.java)

public val View.tv_focus_on: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_focus_on, TextView::class.java)

public val View.tv_living_red_packet: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_living_red_packet, TextView::class.java)

public val View.tv_living_red_packet_tips: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_living_red_packet_tips, TextView::class.java)
