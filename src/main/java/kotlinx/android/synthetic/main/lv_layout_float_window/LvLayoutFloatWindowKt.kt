/*
 * Gives Activities and Fragments typed getters for iv_fl_close, iv_fl_end and rl_play_container,
 * each casting the receiver to ViewContainer and passing it with an R.id constant and a widget
 * class to findViewByIdCached. Each view also has a private ViewContainer form that makes the same
 * call without the cast, with R written fully qualified.
 */
package kotlinx.android.synthetic.main.lv_layout_float_window

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.cytavel.kace.ViewContainer

import duia.living.sdk.R

/**
 * The receiver must be a ViewContainer; otherwise the cast throws ClassCastException.
 */
public val Activity.iv_fl_close: ImageView
  inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_fl_close, ImageView::class.java)

/**
 * The Fragment itself, not its Activity, is passed as the first argument.
 */
public val Fragment.iv_fl_close: ImageView
  inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_fl_close, ImageView::class.java)

private val ViewContainer.iv_fl_close: ImageView
  get() = findViewByIdCached(this, duia.living.sdk.R.id.iv_fl_close, ImageView::class.java)

/**
 * Despite the iv_ prefix this returns a TextView, as set by the class argument.
 */
public val Activity.iv_fl_end: TextView
  inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_fl_end, TextView::class.java)

public val Fragment.iv_fl_end: TextView
  inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_fl_end, TextView::class.java)

private val ViewContainer.iv_fl_end: TextView
  get() = findViewByIdCached(this, duia.living.sdk.R.id.iv_fl_end, TextView::class.java)

/**
 * Typed as FrameLayout through the class argument, in all three receiver forms.
 */
public val Activity.rl_play_container: FrameLayout
  inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.rl_play_container, FrameLayout::class.java)

public val Fragment.rl_play_container: FrameLayout
  inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.rl_play_container, FrameLayout::class.java)

private val ViewContainer.rl_play_container: FrameLayout
  get() = findViewByIdCached(this, duia.living.sdk.R.id.rl_play_container, FrameLayout::class.java)
