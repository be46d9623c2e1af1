package kotlinx.android.synthetic.main.lv_include_goodshow.view

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.cytavel.kace.ViewExtensions
import duia.living.sdk.R

/**
 * View receivers go through ViewExtensions.findViewByIdCached instead of the AndroidExtensions cache, so any View works
 * without a cast.
 */
public inline val View.iv_living_goods: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_living_goods, ImageView::class.java)

/**
 * The id is looked up under the given view, so call this on a view whose subtree holds it.
 */
public inline val View.iv_living_goodsclose: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_living_goodsclose, ImageView::class.java)

public inline val View.living_goods_cl: ConstraintLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.living_goods_cl, ConstraintLayout::class.java)
