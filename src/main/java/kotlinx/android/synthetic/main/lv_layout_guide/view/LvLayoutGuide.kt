package kotlinx.android.synthetic.main.lv_layout_guide.view

import android.view.View
import android.widget.ImageView

import com.cytavel.kace.ViewExtensions

import duia.living.sdk.R

/**
 * Searches below the receiver view, so call this on the inflated guide layout.
 */
val View.iv_guide_top
  inline get() = ViewExtensions.findViewByIdCached(this, R.id.iv_guide_top, ImageView::class.java)

val View.iv_guide_anim
  inline get() = ViewExtensions.findViewByIdCached(this, R.id.iv_guide_anim, ImageView::class.java)
