package kotlinx.android.synthetic.main.lv_living_gift_item_layout.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.cytavel.kace.ViewExtensions

import duia.living.sdk.R

/**
 * A View property that you can use to find the views in a layout file.
 */
val View.gift_panel: android.view.View?
  get() = ViewExtensions.findViewByIdCached(this, R.id.gift_panel, View::class.java)

/**
 * A View property that you can use to find the views in a layout file.
 */
val View.iv_living_gift_res: android.widget.ImageView?
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_living_gift_res, ImageView::class.java)

/**
 * A View property that you can use to find the views in a layout file.
 */
val View.tv_living_gift_name: android.widget.TextView?
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_living_gift_name, TextView::class.java)
