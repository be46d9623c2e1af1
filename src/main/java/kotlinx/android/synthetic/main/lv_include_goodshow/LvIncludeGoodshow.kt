/*
 * Exposes three views of the goods-show layout as properties on Activity and Fragment. Each public
 * getter casts its receiver to AndroidExtensions and passes findViewByIdCached the receiver, the
 * R.id constant and the expected class. The private AndroidExtensions twin makes the same call
 * without a cast. Nothing is stored here, so every read repeats the call.
 */
package kotlinx.android.synthetic.main.lv_include_goodshow

import android.app.Activity
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.cytavel.kace.AndroidExtensions
import duia.living.sdk.R

/**
 * The Activity must implement AndroidExtensions at runtime; if it does not, this cast throws
 * ClassCastException on the first read.
 */
public inline val Activity.iv_living_goods: ImageView
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.iv_living_goods, ImageView::class.java)

public inline val Fragment.iv_living_goods: ImageView
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.iv_living_goods, ImageView::class.java)

/**
 * Private, so it is visible only inside this file; its receiver already is AndroidExtensions, so
 * no cast is needed.
 */
private inline val AndroidExtensions.iv_living_goods: ImageView
  get() = findViewByIdCached(this, R.id.iv_living_goods, ImageView::class.java)

public inline val Activity.iv_living_goodsclose: ImageView
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.iv_living_goodsclose, ImageView::class.java)

public inline val Fragment.iv_living_goodsclose: ImageView
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.iv_living_goodsclose, ImageView::class.java)

private inline val AndroidExtensions.iv_living_goodsclose: ImageView
  get() = findViewByIdCached(this, R.id.iv_living_goodsclose, ImageView::class.java)

/**
 * The class argument and the declared type both name ConstraintLayout, so they must change
 * together.
 */
public inline val Activity.living_goods_cl: ConstraintLayout
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.living_goods_cl, ConstraintLayout::class.java)

public inline val Fragment.living_goods_cl: ConstraintLayout
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.living_goods_cl, ConstraintLayout::class.java)

private inline val AndroidExtensions.living_goods_cl: ConstraintLayout
  get() = findViewByIdCached(this, R.id.living_goods_cl, ConstraintLayout::class.java)
