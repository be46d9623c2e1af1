package kotlinx.android.synthetic.main.recruit_dialog_picker_double

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.recruit.R
import com.evdanix.recruit.view.wheelview.WheelView
import com.cytavel.kace.ViewContainer

/**
 * The receiver is cast to ViewContainer, so an Activity that does not implement ViewContainer throws
 * ClassCastException on first access. Lookups go through findViewByIdCached with the Activity as
 * owner, so repeated reads of the same id reuse one lookup.
 */
public inline val Activity.iv_cancel: ImageView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_cancel, ImageView::class.java)

/**
 * Same cast as the Activity form: a Fragment that is not a ViewContainer fails with ClassCastException
 * before any lookup runs.
 */
public inline val Fragment.iv_cancel: ImageView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_cancel, ImageView::class.java)

public inline val Activity.iv_sure: ImageView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_sure, ImageView::class.java)

public inline val Fragment.iv_sure: ImageView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_sure, ImageView::class.java)

public inline val Activity.tv_dialog_title: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_dialog_title, TextView::class.java)

public inline val Fragment.tv_dialog_title: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_dialog_title, TextView::class.java)

public inline val Activity.v_replace_title: View
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.v_replace_title, View::class.java)

public inline val Fragment.v_replace_title: View
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.v_replace_title, View::class.java)

/**
 * The declared type is WheelView, so the view with this id in the layout must be a WheelView for
 * the lookup to match the requested class.
 */
public inline val Activity.wheel_first: WheelView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.wheel_first, WheelView::class.java)

public inline val Fragment.wheel_first: WheelView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.wheel_first, WheelView::class.java)

/**
 * This layout declares wheel_second; the single_five layout has only wheel_first, so importing
 * this accessor there refers to an id that layout lacks.
 */
public inline val Activity.wheel_second: WheelView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.wheel_second, WheelView::class.java)

public inline val Fragment.wheel_second: WheelView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.wheel_second, WheelView::class.java)

/**
 * The private ViewContainer forms skip the cast, since the receiver already has the caching method.
 */
private inline val ViewContainer.iv_cancel: ImageView
  get() = this.findViewByIdCached(this, R.id.iv_cancel, ImageView::class.java)

private inline val ViewContainer.iv_sure: ImageView
  get() = this.findViewByIdCached(this, R.id.iv_sure, ImageView::class.java)

private inline val ViewContainer.tv_dialog_title: TextView
  get() = this.findViewByIdCached(this, R.id.tv_dialog_title, TextView::class.java)

private inline val ViewContainer.v_replace_title: View
  get() = this.findViewByIdCached(this, R.id.v_replace_title, View::class.java)

private inline val ViewContainer.wheel_first: WheelView
  get() = this.findViewByIdCached(this, R.id.wheel_first, WheelView::class.java)

private inline val ViewContainer.wheel_second: WheelView
  get() = this.findViewByIdCached(this, R.id.wheel_second, WheelView::class.java)
