/*
 * Adds an iv_img_item ImageView property to any View, found by R.id.iv_img_item through
 * ViewExtensions with no cast to ViewContainer.
 */
package kotlinx.android.synthetic.main.lv_item_expression_land.view

import android.view.View
import android.widget.ImageView

import com.cytavel.kace.ViewExtensions

import duia.living.sdk.R

public val View.iv_img_item: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_img_item,
      ImageView::class.java)
