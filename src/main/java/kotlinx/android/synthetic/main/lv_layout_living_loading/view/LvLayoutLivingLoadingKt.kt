package kotlinx.android.synthetic.main.lv_layout_living_loading.view

import android.view.View
import android.widget.ImageView

import com.cytavel.kace.c_2

import duia.living.sdk.R.id as ViewIds

/**
 * This View-based variant needs no a_2 host and works on any inflated view of this layout.
 */
val View.iv_living_loading: ImageView
    get() = c_2.a(this, ViewIds.iv_living_loading, ImageView::class.java)

val View.iv_living_loading_back: ImageView
    get() = c_2.a(this, ViewIds.iv_living_loading_back, ImageView::class.java)
