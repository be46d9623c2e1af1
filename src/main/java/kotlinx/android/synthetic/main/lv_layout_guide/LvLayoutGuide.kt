/*
 * Reaches the two guide images from a Fragment or an Activity by casting it to ViewContainer and
 * running a private id lookup, so each public getter adds only the cast.
 */
package kotlinx.android.synthetic.main.lv_layout_guide

import android.app.Activity
import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.cytavel.kace.ViewContainer

import duia.living.sdk.R

/**
 * The receiver must implement ViewContainer; the cast throws for other fragments.
 */
val Fragment.iv_guide_top
  get() = (this as ViewContainer).iv_guide_top

/**
 * Activities follow the same rule, and a receiver that is not a ViewContainer throws
 * ClassCastException.
 */
val Activity.iv_guide_top
  get() = (this as ViewContainer).iv_guide_top

private
val ViewContainer.iv_guide_top
  inline get() = findViewByIdCached(this, R.id.iv_guide_top, ImageView::class.java)

val Fragment.iv_guide_anim
  get() = (this as ViewContainer).iv_guide_anim

val Activity.iv_guide_anim
  get() = (this as ViewContainer).iv_guide_anim

private
val ViewContainer.iv_guide_anim
  inline get() = findViewByIdCached(this, R.id.iv_guide_anim, ImageView::class.java)
