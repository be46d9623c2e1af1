/*
 * Declares typed properties for three ids on Activity, Fragment and ViewContainer receivers. The
 * public getters cast their receiver to ViewContainer, then call its findViewByIdCached with that
 * owner, the id and the widget class. The private ViewContainer getters make the same call with no
 * cast. No state is held here, and no getter needs another called first.
 */
package kotlinx.android.synthetic.main.ssx_dialog_exam_day

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewContainer

/**
 * ssx_dialog_exam_countdown also declares Activity.ssx_tv_close and Activity.iv_top_bg, so a file
 * that star-imports both packages finds those uses ambiguous.
 */
public inline val Activity.ssx_tv_close: ImageView
@JvmName(name = "getSsx_tv_close")
  get() {
    // Throws ClassCastException unless this Activity implements ViewContainer.
    val owner = this as ViewContainer
    return owner.findViewByIdCached(owner, R.id.ssx_tv_close, ImageView::class.java)
  }

/**
 * Requires the Fragment to implement ViewContainer; otherwise the cast fails at runtime.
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
 * Its JVM name matches the public getters. The signatures still differ because the receiver
 * becomes the first parameter.
 */
@JvmName(name = "getSsx_tv_close")
  get() = this.findViewByIdCached(this, R.id.ssx_tv_close, ImageView::class.java)

public inline val Activity.iv_top_bg: ImageView
@JvmName(name = "getIv_top_bg")
  get() {
    val owner = this as ViewContainer
    return owner.findViewByIdCached(owner, R.id.iv_top_bg, ImageView::class.java)
  }

/**
 * The cast runs on every read, so a Fragment that is not a ViewContainer fails on first access
 * rather than at compile time.
 */
public inline val Fragment.iv_top_bg: ImageView
@JvmName(name = "getIv_top_bg")
  get() {
    val owner = this as ViewContainer
    return owner.findViewByIdCached(owner, R.id.iv_top_bg, ImageView::class.java)
  }

private inline val ViewContainer.iv_top_bg: ImageView
@JvmName(name = "getIv_top_bg")
  get() = this.findViewByIdCached(this, R.id.iv_top_bg, ImageView::class.java)

/**
 * The layout must place a TextView-compatible view under R.id.tv_title, since the class argument
 * and the return type both assume TextView.
 */
public inline val Activity.tv_title: TextView
@JvmName(name = "getTv_title")
  get() {
    val owner = this as ViewContainer
    return owner.findViewByIdCached(owner, R.id.tv_title, TextView::class.java)
  }

public inline val Fragment.tv_title: TextView
@JvmName(name = "getTv_title")
  get() {
    val owner = this as ViewContainer
    return owner.findViewByIdCached(owner, R.id.tv_title, TextView::class.java)
  }

private inline val ViewContainer.tv_title: TextView
@JvmName(name = "getTv_title")
  get() = this.findViewByIdCached(this, R.id.tv_title, TextView::class.java)
