package kotlinx.android.synthetic.main.lv_in_living_state_view

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.cytavel.kace.ViewContainer

import duia.living.sdk.R

/**
 * Each Activity getter here casts to ViewContainer and goes through findViewByIdCached, so the cast fails
 * for an Activity that does not implement ViewContainer.
 */
public val Activity.loading_view: RelativeLayout
	get() = (this as ViewContainer).findViewByIdCached(this, R.id.loading_view, RelativeLayout::class.java)

/**
 * Fragment receivers follow the same rule: the Fragment must implement ViewContainer or the cast throws.
 */
public val Fragment.loading_view: RelativeLayout
	get() = (this as ViewContainer).findViewByIdCached(this, R.id.loading_view, RelativeLayout::class.java)

/**
 * The private ViewContainer getters repeat the public ones without a cast and are visible only in this file.
 */
private val ViewContainer.loading_view: RelativeLayout
	get() = findViewByIdCached(this, R.id.loading_view, RelativeLayout::class.java)

/**
 * Same cached lookup pattern as loading_view, keyed by R.id.iv_in_lv_other_state.
 */
public val Activity.iv_in_lv_other_state: ImageView
	get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_in_lv_other_state, ImageView::class.java)

public val Fragment.iv_in_lv_other_state: ImageView
	get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_in_lv_other_state, ImageView::class.java)

private val ViewContainer.iv_in_lv_other_state: ImageView
	get() = findViewByIdCached(this, R.id.iv_in_lv_other_state, ImageView::class.java)

public val Activity.tv_in_lv_other_state: TextView
	get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_in_lv_other_state, TextView::class.java)

public val Fragment.tv_in_lv_other_state: TextView
	get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_in_lv_other_state, TextView::class.java)

private val ViewContainer.tv_in_lv_other_state: TextView
	get() = findViewByIdCached(this, R.id.tv_in_lv_other_state, TextView::class.java)

public val Activity.ll_in_lv_layout: LinearLayout
	get() = (this as ViewContainer).findViewByIdCached(this, R.id.ll_in_lv_layout, LinearLayout::class.java)

public val Fragment.ll_in_lv_layout: LinearLayout
	get() = (this as ViewContainer).findViewByIdCached(this, R.id.ll_in_lv_layout, LinearLayout::class.java)

private val ViewContainer.ll_in_lv_layout: LinearLayout
	get() = findViewByIdCached(this, R.id.ll_in_lv_layout, LinearLayout::class.java)

public val Activity.iv_in_other_close: ImageView
	get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_in_other_close, ImageView::class.java)

public val Fragment.iv_in_other_close: ImageView
	get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_in_other_close, ImageView::class.java)

private val ViewContainer.iv_in_other_close: ImageView
	get() = findViewByIdCached(this, R.id.iv_in_other_close, ImageView::class.java)
