/*
 * Exposes six views of a dialog layout as typed properties on Activity and Fragment. Each public
 * getter casts its receiver to ViewContainer and then reads the private inline property of the
 * same name, whose receiver type is ViewContainer. That is why the call resolves to that overload
 * instead of looping back into the Activity or Fragment getter. The private property passes the
 * container, a resource id and a class token to findViewByIdCached, which returns the typed view.
 */
package kotlinx.android.synthetic.main.ssx_dialog_focus_on_wx

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewContainer

/**
 * Casts the Activity to ViewContainer, so calling this on an Activity that does not implement ViewContainer throws
 * ClassCastException.
 */
public val Activity.cl_dialog: ConstraintLayout
  get() = (this as ViewContainer).cl_dialog

/**
 * Same cast for a Fragment: the Fragment must implement ViewContainer, or reading this property throws
 * ClassCastException.
 */
public val Fragment.cl_dialog: ConstraintLayout
  get() = (this as ViewContainer).cl_dialog

/**
 * Private, so only the Activity and Fragment getters in this file reach it; inline, so the lookup
 * is placed directly in those getters.
 */
private inline val ViewContainer.cl_dialog: ConstraintLayout
  get() = findViewByIdCached(this, R.id.cl_dialog, ConstraintLayout::class.java)

public val Activity.iv_close: ImageView
  get() = (this as ViewContainer).iv_close

public val Fragment.iv_close: ImageView
  get() = (this as ViewContainer).iv_close

private inline val ViewContainer.iv_close: ImageView
  get() = findViewByIdCached(this, R.id.iv_close, ImageView::class.java)

/**
 * Same cast rule as cl_dialog; only the id and the class token change from view to view, and each
 * id is paired with the class its property returns.
 */
public val Activity.iv_top: ImageView
  get() = (this as ViewContainer).iv_top

public val Fragment.iv_top: ImageView
  get() = (this as ViewContainer).iv_top

private inline val ViewContainer.iv_top: ImageView
  get() = findViewByIdCached(this, R.id.iv_top, ImageView::class.java)

public val Activity.tv_focus_on: TextView
  get() = (this as ViewContainer).tv_focus_on

public val Fragment.tv_focus_on: TextView
  get() = (this as ViewContainer).tv_focus_on

private inline val ViewContainer.tv_focus_on: TextView
  get() = findViewByIdCached(this, R.id.tv_focus_on, TextView::class.java)

public val Activity.tv_living_red_packet: TextView
  get() = (this as ViewContainer).tv_living_red_packet

public val Fragment.tv_living_red_packet: TextView
  get() = (this as ViewContainer).tv_living_red_packet

/**
 * The lookup for the living red packet text uses the TextView token, so the value can be used as a
 * TextView with no further cast.
 */
private inline val ViewContainer.tv_living_red_packet: TextView
  get() = findViewByIdCached(this, R.id.tv_living_red_packet,
      TextView::class.java)

public val Activity.tv_living_red_packet_tips: TextView
  get() = (this as ViewContainer).tv_living_red_packet_tips

public val Fragment.tv_living_red_packet_tips: TextView
  get() = (this as ViewContainer).tv_living_red_packet_tips

private inline val ViewContainer.tv_living_red_packet_tips: TextView
  get() = findViewByIdCached(this, R.id.tv_living_red_packet_tips,
      TextView::class.java)
