package kotlinx.android.synthetic.main.ssx_dialog_exam_countdown

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewContainer

public inline val Activity.ssx_tv_close: ImageView
@JvmName(name = "getSsx_tv_close")
  get() {
    // The cast to ViewContainer throws ClassCastException when the Activity does not implement ViewContainer; every
    // Activity using these properties must be a ViewContainer.
    val owner = this as ViewContainer
    return owner.findViewByIdCached(owner, R.id.ssx_tv_close, ImageView::class.java)
  }

/**
 * Same contract as the Activity form: the Fragment itself must implement ViewContainer, or the cast fails at
 * runtime.
 */
public inline val Fragment.ssx_tv_close: ImageView
@JvmName(name = "getSsx_tv_close")
  get() {
    val owner = this as ViewContainer
    return owner.findViewByIdCached(owner, R.id.ssx_tv_close, ImageView::class.java)
  }

// Looks the view up in the owner's own view cache
private inline val ViewContainer.ssx_tv_close: ImageView
/**
 * The private ViewContainer overload shares the JVM name getSsx_tv_close with the public ones; they stay
 * apart only by receiver type.
 */
@JvmName(name = "getSsx_tv_close")
  get() = this.findViewByIdCached(this, R.id.ssx_tv_close, ImageView::class.java)

public inline val Activity.iv_top_bg: ImageView
@JvmName(name = "getIv_top_bg")
  get() {
    // The owner is passed both as receiver and as first argument, so the cache lookup keys on this
    // same object.
    val owner = this as ViewContainer
    return owner.findViewByIdCached(owner, R.id.iv_top_bg, ImageView::class.java)
  }

public inline val Fragment.iv_top_bg: ImageView
@JvmName(name = "getIv_top_bg")
  get() {
    val owner = this as ViewContainer
    return owner.findViewByIdCached(owner, R.id.iv_top_bg, ImageView::class.java)
  }

private inline val ViewContainer.iv_top_bg: ImageView
@JvmName(name = "getIv_top_bg")
  get() = this.findViewByIdCached(this, R.id.iv_top_bg, ImageView::class.java)

public inline val Activity.ssx_exam_subject: TextView
@JvmName(name = "getSsx_exam_subject")
  get() {
    val owner = this as ViewContainer
    return owner.findViewByIdCached(owner, R.id.ssx_exam_subject, TextView::class.java)
  }

public inline val Fragment.ssx_exam_subject: TextView
@JvmName(name = "getSsx_exam_subject")
  get() {
    val owner = this as ViewContainer
    return owner.findViewByIdCached(owner, R.id.ssx_exam_subject, TextView::class.java)
  }

private inline val ViewContainer.ssx_exam_subject: TextView
@JvmName(name = "getSsx_exam_subject")
  get() = this.findViewByIdCached(this, R.id.ssx_exam_subject, TextView::class.java)

/**
 * Activity, Fragment and ViewContainer forms of one id must keep the same id and view class, or the cached
 * view may be returned under a mismatched type.
 */
public inline val Activity.ssx_distance_left_value: TextView
@JvmName(name = "getSsx_distance_left_value")
  get() {
    val owner = this as ViewContainer
    return owner.findViewByIdCached(owner, R.id.ssx_distance_left_value, TextView::class.java)
  }

public inline val Fragment.ssx_distance_left_value: TextView
@JvmName(name = "getSsx_distance_left_value")
  get() {
    val owner = this as ViewContainer
    return owner.findViewByIdCached(owner, R.id.ssx_distance_left_value, TextView::class.java)
  }

private inline val ViewContainer.ssx_distance_left_value: TextView
@JvmName(name = "getSsx_distance_left_value")
  get() = this.findViewByIdCached(this, R.id.ssx_distance_left_value, TextView::class.java)

public inline val Activity.ssx_exam_date: TextView
@JvmName(name = "getSsx_exam_date")
  get() {
    val owner = this as ViewContainer
    return owner.findViewByIdCached(owner, R.id.ssx_exam_date, TextView::class.java)
  }

public inline val Fragment.ssx_exam_date: TextView
@JvmName(name = "getSsx_exam_date")
  get() {
    val owner = this as ViewContainer
    return owner.findViewByIdCached(owner, R.id.ssx_exam_date, TextView::class.java)
  }

private inline val ViewContainer.ssx_exam_date: TextView
@JvmName(name = "getSsx_exam_date")
  get() = this.findViewByIdCached(this, R.id.ssx_exam_date, TextView::class.java)

public inline val Activity.tv_know: TextView
@JvmName(name = "getTv_know")
  get() {
    val owner = this as ViewContainer
    return owner.findViewByIdCached(owner, R.id.tv_know, TextView::class.java)
  }

/**
 * tv_know is declared in several layouts; the imported package decides which R.id resolves, so
 * import the package matching the inflated layout.
 */
public inline val Fragment.tv_know: TextView
@JvmName(name = "getTv_know")
  get() {
    val owner = this as ViewContainer
    return owner.findViewByIdCached(owner, R.id.tv_know, TextView::class.java)
  }

private inline val ViewContainer.tv_know: TextView
@JvmName(name = "getTv_know")
  get() = this.findViewByIdCached(this, R.id.tv_know, TextView::class.java)
