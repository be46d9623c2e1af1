/*
 * Maps the goods top-bar views to properties on Activity, Fragment and AndroidExtensions. Every
 * getter resolves its view through findViewByIdCached with the matching R.id constant and class;
 * the Activity and Fragment forms first cast their receiver to AndroidExtensions. As inline
 * extension properties they hold no field and are expanded at each call site, so every read calls
 * the lookup again.
 */
package kotlinx.android.synthetic.main.lv_include_goodstop

import android.app.Activity
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.cytavel.kace.AndroidExtensions
import duia.living.sdk.R

/**
 * Same-named properties with a View receiver live in the view subpackage, and which set a call
 * site reaches depends on the package it imports.
 */
public inline val Activity.iv_back_: AppCompatImageView
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.iv_back_, AppCompatImageView::class.java)

public inline val Fragment.iv_back_: AppCompatImageView
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.iv_back_, AppCompatImageView::class.java)

private inline val AndroidExtensions.iv_back_: AppCompatImageView
  get() = findViewByIdCached(this, R.id.iv_back_, AppCompatImageView::class.java)

public inline val Activity.iv_right: AppCompatImageView
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.iv_right, AppCompatImageView::class.java)

public inline val Fragment.iv_right: AppCompatImageView
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.iv_right, AppCompatImageView::class.java)

private inline val AndroidExtensions.iv_right: AppCompatImageView
  get() = findViewByIdCached(this, R.id.iv_right, AppCompatImageView::class.java)

public inline val Activity.ll_top: RelativeLayout
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.ll_top, RelativeLayout::class.java)

/**
 * The Fragment itself is cast, so the Fragment's own class, not its host Activity, must implement
 * AndroidExtensions or the cast throws ClassCastException.
 */
public inline val Fragment.ll_top: RelativeLayout
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.ll_top, RelativeLayout::class.java)

private inline val AndroidExtensions.ll_top: RelativeLayout
  get() = findViewByIdCached(this, R.id.ll_top, RelativeLayout::class.java)

/**
 * The class argument matches the declared type AppCompatTextView; editing one without the other
 * lets them disagree.
 */
public inline val Activity.tv_goodsTitle: AppCompatTextView
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.tv_goodsTitle, AppCompatTextView::class.java)

public inline val Fragment.tv_goodsTitle: AppCompatTextView
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.tv_goodsTitle, AppCompatTextView::class.java)

/**
 * Private twin, reachable only from this file, with no cast because the receiver is already
 * AndroidExtensions.
 */
private inline val AndroidExtensions.tv_goodsTitle: AppCompatTextView
  get() = findViewByIdCached(this, R.id.tv_goodsTitle, AppCompatTextView::class.java)
