/*
 * Lets any View fetch the danmu guide's animation ImageView by id through ViewExtensions.
 */
package kotlinx.android.synthetic.main.lv_layout_guide_danmu.view

import android.view.View
import android.widget.ImageView

import com.cytavel.kace.ViewExtensions

import duia.living.sdk.R

val View.iv_guide_anim
  inline get() = ViewExtensions.findViewByIdCached(this, R.id.iv_guide_anim, ImageView::class.java)
