/*
 * Gives Activity and Fragment receivers an iv_img_item ImageView getter that casts the receiver to
 * ViewContainer and looks up R.id.iv_img_item. A private ViewContainer form does the same lookup
 * without the cast. The lv_item_expression package defines the same names, so the import decides
 * which one a caller uses.
 */
package kotlinx.android.synthetic.main.lv_item_expression_land

import android.app.Activity
import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.cytavel.kace.ViewContainer

import duia.living.sdk.R

/**
 * The property has no backing field, so each read repeats both the cast and the lookup.
 */
public val Activity.iv_img_item: ImageView
  get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached<ImageView>(this, R.id.iv_img_item,
      ImageView::class.java)

/**
 * A Fragment that is not a ViewContainer throws ClassCastException here.
 */
public val Fragment.iv_img_item: ImageView
  get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached<ImageView>(this, R.id.iv_img_item,
      ImageView::class.java)

/**
 * Being private, this receiver-typed form can be resolved only by code in this file.
 */
private val ViewContainer.iv_img_item: ImageView
  get() = findViewByIdCached<ImageView>(this, R.id.iv_img_item, ImageView::class.java)
