package kotlinx.android.synthetic.main.lv_item_expression

import android.app.Activity
import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.cytavel.kace.ViewContainer

import duia.living.sdk.R

/**
 * The cast is unchecked. An Activity that is not a ViewContainer throws ClassCastException on first access,
 * not at compile time.
 */
public val Activity.iv_img_item: ImageView
  get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached<ImageView>(this, R.id.iv_img_item,
      ImageView::class.java)

/**
 * Same cast rule as the Activity form. A Fragment that is not a ViewContainer fails at runtime when this is
 * read.
 */
public val Fragment.iv_img_item: ImageView
  get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached<ImageView>(this, R.id.iv_img_item,
      ImageView::class.java)

/**
 * This is the same lookup as the public getters, called directly on the ViewContainer receiver without a
 * cast.
 */
private val ViewContainer.iv_img_item: ImageView
  get() = findViewByIdCached<ImageView>(this, R.id.iv_img_item, ImageView::class.java)
