/*
 * Gives Activity and Fragment hosts typed properties for eleven ids, with a file-private
 * ViewContainer form of each. Every getter reaches findViewByIdCached through its receiver as a
 * ViewContainer, passing the receiver, the R.id value and the declared class. Declared types range
 * from plain View to ConstraintLayout and SimpleDraweeView, and each must match the view that
 * carries its id. No property stores a result, so each read goes through the lookup call again.
 */
package kotlinx.android.synthetic.main.ai_item_banji_classaciton

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.evdanix.ai_class.R
import com.facebook.drawee.view.SimpleDraweeView
import com.cytavel.kace.ViewContainer

/**
 * Requires the Activity to be a ViewContainer; the id must resolve to a ConstraintLayout in the inflated
 * layout or the typed lookup cannot return the declared type.
 */
val Activity.ctl_classaction_action: ConstraintLayout
  get(): ConstraintLayout = (this as ViewContainer).findViewByIdCached(this,
      R.id.ctl_classaction_action, ConstraintLayout::class.java)
/**
 * This is the same call as the Activity form, split over two lines, and the Fragment itself is the
 * container passed in.
 */
val Fragment.ctl_classaction_action: ConstraintLayout
  get(): ConstraintLayout = (this as ViewContainer).findViewByIdCached(this,
      R.id.ctl_classaction_action, ConstraintLayout::class.java)
/**
 * No cast is needed here because the receiver already is a ViewContainer.
 */
private val ViewContainer.ctl_classaction_action: ConstraintLayout
  get() = findViewByIdCached(this, R.id.ctl_classaction_action, ConstraintLayout::class.java)
/**
 * Typed as SimpleDraweeView, so callers get its image-loading API without casting the result
 * themselves.
 */
val Activity.iv_classaction_ad: SimpleDraweeView
  get(): SimpleDraweeView = (this as ViewContainer).findViewByIdCached(this, R.id.iv_classaction_ad, SimpleDraweeView::class.java)
val Fragment.iv_classaction_ad: SimpleDraweeView
  get(): SimpleDraweeView = (this as ViewContainer).findViewByIdCached(this, R.id.iv_classaction_ad, SimpleDraweeView::class.java)
private val ViewContainer.iv_classaction_ad: SimpleDraweeView
  get() = findViewByIdCached(this, R.id.iv_classaction_ad, SimpleDraweeView::class.java)
val Activity.iv_classaction_status: ImageView
  get(): ImageView = (this as ViewContainer).findViewByIdCached(this, R.id.iv_classaction_status, ImageView::class.java)
val Fragment.iv_classaction_status: ImageView
  get(): ImageView = (this as ViewContainer).findViewByIdCached(this, R.id.iv_classaction_status, ImageView::class.java)
private val ViewContainer.iv_classaction_status: ImageView
  get() = findViewByIdCached(this, R.id.iv_classaction_status, ImageView::class.java)
/**
 * The property name and the R.id name are the same identifier, rl_aciton_view. Renaming the layout
 * id means renaming it in every form here, or this file stops compiling.
 */
val Activity.rl_aciton_view: RelativeLayout
  get(): RelativeLayout = (this as ViewContainer).findViewByIdCached(this, R.id.rl_aciton_view, RelativeLayout::class.java)
val Fragment.rl_aciton_view: RelativeLayout
  get(): RelativeLayout = (this as ViewContainer).findViewByIdCached(this, R.id.rl_aciton_view, RelativeLayout::class.java)
private val ViewContainer.rl_aciton_view: RelativeLayout
  get() = findViewByIdCached(this, R.id.rl_aciton_view, RelativeLayout::class.java)
/**
 * Each TextView property from here through tv_classaction_title follows one shape; only the id and
 * the property name change.
 */
val Activity.tv_action_joininfo: TextView
  get(): TextView = (this as ViewContainer).findViewByIdCached(this, R.id.tv_action_joininfo, TextView::class.java)
val Fragment.tv_action_joininfo: TextView
  get(): TextView = (this as ViewContainer).findViewByIdCached(this, R.id.tv_action_joininfo, TextView::class.java)
private val ViewContainer.tv_action_joininfo: TextView
  get() = findViewByIdCached(this, R.id.tv_action_joininfo, TextView::class.java)
val Activity.tv_classaction_showinfo: TextView
  get(): TextView = (this as ViewContainer).findViewByIdCached(this, R.id.tv_classaction_showinfo, TextView::class.java)
val Fragment.tv_classaction_showinfo: TextView
  get(): TextView = (this as ViewContainer).findViewByIdCached(this, R.id.tv_classaction_showinfo, TextView::class.java)
private val ViewContainer.tv_classaction_showinfo: TextView
  get() = findViewByIdCached(this, R.id.tv_classaction_showinfo, TextView::class.java)
/**
 * Like the title and info views, this only locates the TextView; nothing here reads, formats or
 * sets its text.
 */
val Activity.tv_classaction_time: TextView
  get(): TextView = (this as ViewContainer).findViewByIdCached(this, R.id.tv_classaction_time, TextView::class.java)
val Fragment.tv_classaction_time: TextView
  get(): TextView = (this as ViewContainer).findViewByIdCached(this, R.id.tv_classaction_time, TextView::class.java)
private val ViewContainer.tv_classaction_time: TextView
  get() = findViewByIdCached(this, R.id.tv_classaction_time, TextView::class.java)
/**
 * The cast on the Activity throws ClassCastException before any lookup runs. A failure at this
 * point therefore says nothing about whether the id exists in the layout.
 */
val Activity.tv_classaction_title: TextView
  get(): TextView = (this as ViewContainer).findViewByIdCached(this, R.id.tv_classaction_title, TextView::class.java)
val Fragment.tv_classaction_title: TextView
  get(): TextView = (this as ViewContainer).findViewByIdCached(this, R.id.tv_classaction_title, TextView::class.java)
private val ViewContainer.tv_classaction_title: TextView
  get() = findViewByIdCached(this, R.id.tv_classaction_title, TextView::class.java)
/**
 * The three v_classaction_bottom views share one pattern and differ only by id suffix; each
 * Activity, Fragment and ViewContainer triple must be kept in step when a layout id changes.
 */
val Activity.v_classaction_bottom1: View
  get(): View = (this as ViewContainer).findViewByIdCached(this, R.id.v_classaction_bottom1, View::class.java)
/**
 * Fragment form of the first bottom view; like the other Fragment forms, it passes the Fragment as
 * both the container and the first argument.
 */
val Fragment.v_classaction_bottom1: View
  get(): View = (this as ViewContainer).findViewByIdCached(this, R.id.v_classaction_bottom1, View::class.java)
private val ViewContainer.v_classaction_bottom1: View
  get() = findViewByIdCached(this, R.id.v_classaction_bottom1, View::class.java)
val Activity.v_classaction_bottom2: View
  get(): View = (this as ViewContainer).findViewByIdCached(this, R.id.v_classaction_bottom2, View::class.java)
val Fragment.v_classaction_bottom2: View
  get(): View = (this as ViewContainer).findViewByIdCached(this, R.id.v_classaction_bottom2, View::class.java)
/**
 * Typed as View like its siblings, so no narrower widget type is promised for this id.
 */
private val ViewContainer.v_classaction_bottom2: View
  get() = findViewByIdCached(this, R.id.v_classaction_bottom2, View::class.java)
val Activity.v_classaction_bottom3: View
  get(): View = (this as ViewContainer).findViewByIdCached(this, R.id.v_classaction_bottom3, View::class.java)
val Fragment.v_classaction_bottom3: View
  get(): View = (this as ViewContainer).findViewByIdCached(this, R.id.v_classaction_bottom3, View::class.java)
/**
 * Last ViewContainer form in the file; it calls the member lookup directly on its own receiver.
 */
private val ViewContainer.v_classaction_bottom3: View
  get() = findViewByIdCached(this, R.id.v_classaction_bottom3, View::class.java)
