/*
 * Gives any View the same top-bar children by calling ViewExtensions.findViewByIdCached with the
 * receiver view as the search root, the R.id constant and the expected class.
 */
package kotlinx.android.synthetic.main.lv_include_goodstop.view

import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.cytavel.kace.ViewExtensions
import duia.living.sdk.R

/**
 * No cast is involved, so unlike the Activity and Fragment forms these work on any View receiver.
 */
public inline val View.iv_back_: AppCompatImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_back_, AppCompatImageView::class.java)

public inline val View.iv_right: AppCompatImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_right, AppCompatImageView::class.java)

public inline val View.ll_top: RelativeLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.ll_top, RelativeLayout::class.java)

public inline val View.tv_goodsTitle: AppCompatTextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_goodsTitle, AppCompatTextView::class.java)
