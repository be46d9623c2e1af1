/*
 * Exposes five views of this dialog layout (the cl_dialog ConstraintLayout, two ImageViews and two
 * TextViews) as typed properties readable from an Activity or a Fragment. For each view, the
 * Activity and Fragment properties both go through one private inline ViewContainer property. That
 * keeps the lookup by R.id and expected class in one place per view, shared by both host kinds.
 */
package kotlinx.android.synthetic.main.ssx_dialog_focus_on_learning_planner_c

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewContainer

/**
 * Casts to ViewContainer and reads through its findViewByIdCached; a non-ViewContainer Activity throws
 * ClassCastException.
 */
public val Activity.cl_dialog: ConstraintLayout
  get() = (this as ViewContainer).cl_dialog
/**
 * As with the Activity form, the receiver must implement ViewContainer; for any other Fragment the
 * cast throws rather than returning null.
 */
public val Fragment.cl_dialog: ConstraintLayout
  get() = (this as ViewContainer).cl_dialog
/**
 * Because it is private and inline, this is the single lookup that both public cl_dialog getters
 * expand into, so the id and the class passed here must match the layout.
 */
private inline val ViewContainer.cl_dialog: ConstraintLayout
  get() = findViewByIdCached(this, R.id.cl_dialog, ConstraintLayout::class.java)
public val Activity.iv_close: ImageView
  get() = (this as ViewContainer).iv_close
public val Fragment.iv_close: ImageView
  get() = (this as ViewContainer).iv_close
private inline val ViewContainer.iv_close: ImageView
  get() = findViewByIdCached(this, R.id.iv_close, ImageView::class.java)
public val Activity.iv_red_packet: ImageView
  get() = (this as ViewContainer).iv_red_packet
public val Fragment.iv_red_packet: ImageView
  get() = (this as ViewContainer).iv_red_packet
private inline val ViewContainer.iv_red_packet: ImageView
  get() = findViewByIdCached(this, R.id.iv_red_packet, ImageView::class.java)
public val Activity.tv_living_red_packet: TextView
  get() = (this as ViewContainer).tv_living_red_packet
public val Fragment.tv_living_red_packet: TextView
  get() = (this as ViewContainer).tv_living_red_packet
private inline val ViewContainer.tv_living_red_packet: TextView
  get() = findViewByIdCached(this, R.id.tv_living_red_packet, TextView::class.java)
public val Activity.tv_living_red_packet_tips: TextView
  get() = (this as ViewContainer).tv_living_red_packet_tips
public val Fragment.tv_living_red_packet_tips: TextView
  get() = (this as ViewContainer).tv_living_red_packet_tips
private inline val ViewContainer.tv_living_red_packet_tips: TextView
  get() = findViewByIdCached(this, R.id.tv_living_red_packet_tips, TextView::class.java)
