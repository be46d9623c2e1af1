package kotlinx.android.synthetic.main.ssx_dialog_focus_on_wx.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.c_2

/**
 * Same id as the Activity and Fragment getters, but searched from an arbitrary View, so the View
 * must contain this layout.
 */
public val View.cl_dialog: ConstraintLayout
  get() = c_2.a(this, R.id.cl_dialog, ConstraintLayout::class.java)

public val View.iv_close: ImageView
  get() = c_2.a(this, R.id.iv_close, ImageView::class.java)

public val View.iv_top: ImageView
  get() = c_2.a(this, R.id.iv_top, ImageView::class.java)

public val View.tv_focus_on: TextView
  get() = c_2.a(this, R.id.tv_focus_on, TextView::class.java)

public val View.tv_living_red_packet: TextView
  get() = c_2.a(this, R.id.tv_living_red_packet, TextView::class.java)

public val View.tv_living_red_packet_tips: TextView
  get() = c_2.a(this, R.id.tv_living_red_packet_tips, TextView::class.java)
