/*
 * Gives fragments and activities the two PPT-mode guide images; each public getter casts its
 * receiver to ViewContainer and hands it to a private inline lookup keyed by layout id.
 */
package kotlinx.android.synthetic.main.lv_layout_guide_ppt_mode

import android.app.Activity
import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.cytavel.kace.ViewContainer

import duia.living.sdk.R

/**
 * The receiver must implement ViewContainer, otherwise the cast throws ClassCastException.
 */
val Fragment.iv_guide_ppt_view_show
  get() = (this as ViewContainer).iv_guide_ppt_view_show

val Activity.iv_guide_ppt_view_show
  get() = (this as ViewContainer).iv_guide_ppt_view_show

/**
 * Visible only in this file, so callers reach it through a getter that has already cast.
 */
private
val ViewContainer.iv_guide_ppt_view_show
  inline get() = findViewByIdCached(this, R.id.iv_guide_ppt_view_show, ImageView::class.java)

val Fragment.iv_guide_ppt
  get() = (this as ViewContainer).iv_guide_ppt

/**
 * The same ViewContainer requirement as the Fragment getter applies here.
 */
val Activity.iv_guide_ppt
  get() = (this as ViewContainer).iv_guide_ppt

private
val ViewContainer.iv_guide_ppt
  inline get() = findViewByIdCached(this, R.id.iv_guide_ppt, ImageView::class.java)
