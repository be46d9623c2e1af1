/*
 * Resolves the danmu guide's animation image from a Fragment or an Activity; both getters cast the
 * receiver to ViewContainer, which throws ClassCastException for any other class.
 */
package kotlinx.android.synthetic.main.lv_layout_guide_danmu

import android.app.Activity
import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.cytavel.kace.ViewContainer

import duia.living.sdk.R

val Fragment.iv_guide_anim
  get() = (this as ViewContainer).iv_guide_anim

val Activity.iv_guide_anim
  get() = (this as ViewContainer).iv_guide_anim

private
val ViewContainer.iv_guide_anim
  inline get() = findViewByIdCached(this, R.id.iv_guide_anim, ImageView::class.java)
