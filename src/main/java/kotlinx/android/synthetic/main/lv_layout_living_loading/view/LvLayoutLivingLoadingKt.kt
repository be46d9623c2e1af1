package kotlinx.android.synthetic.main.lv_layout_living_loading.view

import android.view.View
import android.widget.ImageView

import com.cytavel.kace.ViewExtensions

import duia.living.sdk.R

/**
 * This View-based variant needs no ViewContainer host and works on any inflated view of this layout.
 */
val View.iv_living_loading: ImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.iv_living_loading, ImageView::class.java)

val View.iv_living_loading_back: ImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.iv_living_loading_back, ImageView::class.java)
