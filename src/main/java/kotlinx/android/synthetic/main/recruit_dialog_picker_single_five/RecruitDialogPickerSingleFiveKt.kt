/*
 * Gives typed access to the single-five picker dialog's views from an Activity, a Fragment or a
 * ViewContainer. Each getter passes the receiver, a layout id and the expected widget class to
 * findViewByIdCached, and the public getters first cast the receiver to ViewContainer. The only
 * wheel accessor declared here is wheel_first.
 */
package kotlinx.android.synthetic.main.recruit_dialog_picker_single_five

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.recruit.R
import com.evdanix.recruit.view.wheelview.WheelView
import com.cytavel.kace.ViewContainer

/**
 * Same cast rule as the double picker: the Activity must implement ViewContainer or access throws
 * ClassCastException. Ids are shared with the double picker layout, so the import package decides
 * which layout is meant.
 */
public inline val Activity.iv_cancel: ImageView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_cancel, ImageView::class.java)

/**
 * A Fragment that does not implement ViewContainer fails the cast with ClassCastException before
 * any lookup runs.
 */
public inline val Fragment.iv_cancel: ImageView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_cancel, ImageView::class.java)

public inline val Activity.iv_sure: ImageView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_sure, ImageView::class.java)

public inline val Fragment.iv_sure: ImageView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_sure, ImageView::class.java)

/**
 * The TextView class argument sets the return type, so callers can set the title text without
 * casting.
 */
public inline val Activity.tv_dialog_title: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_dialog_title, TextView::class.java)

public inline val Fragment.tv_dialog_title: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_dialog_title, TextView::class.java)

/**
 * Typed as a plain View, so callers must cast it themselves to use any widget-specific method.
 */
public inline val Activity.v_replace_title: View
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.v_replace_title, View::class.java)

public inline val Fragment.v_replace_title: View
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.v_replace_title, View::class.java)

/**
 * Returns the project's WheelView for the id wheel_first; this package declares no second wheel.
 */
public inline val Activity.wheel_first: WheelView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.wheel_first, WheelView::class.java)

public inline val Fragment.wheel_first: WheelView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.wheel_first, WheelView::class.java)

/**
 * Private ViewContainer forms call the cache directly without the cast.
 */
private inline val ViewContainer.iv_cancel: ImageView
  get() = this.findViewByIdCached(this, R.id.iv_cancel, ImageView::class.java)

/**
 * Private top-level extensions like this one are visible only inside this file.
 */
private inline val ViewContainer.iv_sure: ImageView
  get() = this.findViewByIdCached(this, R.id.iv_sure, ImageView::class.java)

private inline val ViewContainer.tv_dialog_title: TextView
  get() = this.findViewByIdCached(this, R.id.tv_dialog_title, TextView::class.java)

private inline val ViewContainer.v_replace_title: View
  get() = this.findViewByIdCached(this, R.id.v_replace_title, View::class.java)

/**
 * As with the other private forms, the receiver is passed as its own owner to the cache.
 */
private inline val ViewContainer.wheel_first: WheelView
  get() = this.findViewByIdCached(this, R.id.wheel_first, WheelView::class.java)
