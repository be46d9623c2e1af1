package kotlinx.android.synthetic.main.lv_layout_emoji

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.cytavel.kace.ViewContainer

import duia.living.sdk.R

/**
 * The receiver is cast to ViewContainer, so calling this on an Activity that is not a ViewContainer throws
 * ClassCastException; lookups go through findViewByIdCached keyed by this receiver.
 */
public val Activity.iv_emoji_delete: ImageView
  inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_emoji_delete, ImageView::class.java)

/**
 * Same cast as the Activity version: a Fragment that is not a ViewContainer throws ClassCastException at
 * the call site.
 */
public val Fragment.iv_emoji_delete: ImageView
  inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_emoji_delete, ImageView::class.java)

/**
 * Private variant for ViewContainer receivers, using the fully qualified duia.living.sdk.R so it resolves to
 * the same id as the public getters.
 */
private val ViewContainer.iv_emoji_delete: ImageView
  get() = findViewByIdCached(this, duia.living.sdk.R.id.iv_emoji_delete, ImageView::class.java)

/**
 * Result type is LinearLayout; if the layout declares a different widget under this id, the class
 * argument no longer matches the real view.
 */
public val Activity.ll_emoji_layout: LinearLayout
  inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.ll_emoji_layout, LinearLayout::class.java)

public val Fragment.ll_emoji_layout: LinearLayout
  inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.ll_emoji_layout, LinearLayout::class.java)

private val ViewContainer.ll_emoji_layout: LinearLayout
  get() = findViewByIdCached(this, duia.living.sdk.R.id.ll_emoji_layout, LinearLayout::class.java)

/**
 * Each getter pairs one id with one widget class, so renaming the id in the layout means changing
 * all three getters for it.
 */
public val Activity.rg_emoji_selector: RadioGroup
  inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.rg_emoji_selector, RadioGroup::class.java)

public val Fragment.rg_emoji_selector: RadioGroup
  inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.rg_emoji_selector, RadioGroup::class.java)

private val ViewContainer.rg_emoji_selector: RadioGroup
  get() = findViewByIdCached(this, duia.living.sdk.R.id.rg_emoji_selector, RadioGroup::class.java)

/**
 * ViewPager here is the androidx class, not a platform widget.
 */
public val Activity.vp_emoji_selector: ViewPager
  inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.vp_emoji_selector, ViewPager::class.java)

public val Fragment.vp_emoji_selector: ViewPager
  inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.vp_emoji_selector, ViewPager::class.java)

private val ViewContainer.vp_emoji_selector: ViewPager
  get() = findViewByIdCached(this, duia.living.sdk.R.id.vp_emoji_selector, ViewPager::class.java)
