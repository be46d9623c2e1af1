/*
 * Gives any View four typed getters for the emoji layout's views, each handing the receiver, an
 * R.id constant and the expected widget class to ViewExtensions.findViewByIdCached.
 */
package kotlinx.android.synthetic.main.lv_layout_emoji.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup

import androidx.viewpager.widget.ViewPager

import com.cytavel.kace.ViewExtensions

import duia.living.sdk.R

/**
 * View receivers skip the ViewContainer cast and go through ViewExtensions.findViewByIdCached, so any View can be searched.
 */
public val View.iv_emoji_delete: ImageView
  /**
   * Inline with no backing field, so every read repeats the lookup call at the call site.
   */
  inline get() = ViewExtensions.findViewByIdCached(this, R.id.iv_emoji_delete, ImageView::class.java)

public val View.ll_emoji_layout: LinearLayout
  inline get() = ViewExtensions.findViewByIdCached(this, R.id.ll_emoji_layout, LinearLayout::class.java)

public val View.rg_emoji_selector: RadioGroup
  inline get() = ViewExtensions.findViewByIdCached(this, R.id.rg_emoji_selector, RadioGroup::class.java)

/**
 * ViewPager comes from androidx, unlike the android.widget types above.
 */
public val View.vp_emoji_selector: ViewPager
  inline get() = ViewExtensions.findViewByIdCached(this, R.id.vp_emoji_selector, ViewPager::class.java)
