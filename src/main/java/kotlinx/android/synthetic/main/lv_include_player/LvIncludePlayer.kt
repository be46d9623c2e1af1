/*
 * Binds the player layout's views to properties on Activity, Fragment and AndroidExtensions. These
 * include the bottom indicator and pager, the main, sub and control containers, and the root state
 * layout. On each read, an Activity or Fragment receiver is cast to AndroidExtensions, and
 * findViewByIdCached is asked for the view with the given R.id constant and class. Nothing is kept
 * here between reads. When a view changes type in the layout, its R.id, class argument and
 * declared type must be kept in step by hand.
 */
package kotlinx.android.synthetic.main.lv_include_player

import android.app.Activity
import android.view.View
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.cytavel.kace.AndroidExtensions
import com.shizhefei.view.indicator.FixedIndicatorView
import duia.living.sdk.R
import duia.living.sdk.core.view.control.living.LivingControlView
import duia.living.sdk.core.widget.LivingMainContainerView
import duia.living.sdk.core.widget.LivingSideViewPager
import duia.living.sdk.core.widget.LivingSubContainerView
import duia.living.sdk.core.widget.LvRootStateLayout
import duia.living.sdk.core.widget.stk.STKView

/**
 * FixedIndicatorView comes from the shizhefei indicator library; both the class argument and the
 * declared type name it, so swapping the widget means editing both.
 */
public inline val Activity.fiv_bottom_layout: FixedIndicatorView
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.fiv_bottom_layout, FixedIndicatorView::class.java)

public inline val Fragment.fiv_bottom_layout: FixedIndicatorView
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.fiv_bottom_layout, FixedIndicatorView::class.java)

private inline val AndroidExtensions.fiv_bottom_layout: FixedIndicatorView
  get() = findViewByIdCached(this, R.id.fiv_bottom_layout, FixedIndicatorView::class.java)

/**
 * View::class.java is the widest class, so callers of living_different_line get only the plain
 * View API and must cast for anything narrower.
 */
public inline val Activity.living_different_line: View
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.living_different_line, View::class.java)

public inline val Fragment.living_different_line: View
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.living_different_line, View::class.java)

private inline val AndroidExtensions.living_different_line: View
  get() = findViewByIdCached(this, R.id.living_different_line, View::class.java)

/**
 * The Activity must implement AndroidExtensions, or this cast throws ClassCastException when the
 * property is first read.
 */
public inline val Activity.living_score_rl: RelativeLayout
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.living_score_rl, RelativeLayout::class.java)

public inline val Fragment.living_score_rl: RelativeLayout
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.living_score_rl, RelativeLayout::class.java)

private inline val AndroidExtensions.living_score_rl: RelativeLayout
  get() = findViewByIdCached(this, R.id.living_score_rl, RelativeLayout::class.java)

/**
 * Although the name ends like the RelativeLayout ids, living_stk_rl is declared as STKView, and
 * that declared type is what callers receive.
 */
public inline val Activity.living_stk_rl: STKView
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.living_stk_rl, STKView::class.java)

public inline val Fragment.living_stk_rl: STKView
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.living_stk_rl, STKView::class.java)

private inline val AndroidExtensions.living_stk_rl: STKView
  get() = findViewByIdCached(this, R.id.living_stk_rl, STKView::class.java)

public inline val Activity.ll_container_goodlist: RelativeLayout
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.ll_container_goodlist, RelativeLayout::class.java)

/**
 * The Fragment is cast, not its Activity, so the Fragment class must implement AndroidExtensions.
 */
public inline val Fragment.ll_container_goodlist: RelativeLayout
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.ll_container_goodlist, RelativeLayout::class.java)

private inline val AndroidExtensions.ll_container_goodlist: RelativeLayout
  get() = findViewByIdCached(this, R.id.ll_container_goodlist, RelativeLayout::class.java)

/**
 * mroot returns the root as LvRootStateLayout; callers use it through that widget's own API rather
 * than a plain layout type.
 */
public inline val Activity.mroot: LvRootStateLayout
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.mroot, LvRootStateLayout::class.java)

public inline val Fragment.mroot: LvRootStateLayout
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.mroot, LvRootStateLayout::class.java)

private inline val AndroidExtensions.mroot: LvRootStateLayout
  get() = findViewByIdCached(this, R.id.mroot, LvRootStateLayout::class.java)

/**
 * Like living_different_line, v_guidview is typed as plain View, with View::class.java as the
 * class argument.
 */
public inline val Activity.v_guidview: View
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.v_guidview, View::class.java)

public inline val Fragment.v_guidview: View
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.v_guidview, View::class.java)

private inline val AndroidExtensions.v_guidview: View
  get() = findViewByIdCached(this, R.id.v_guidview, View::class.java)

/**
 * The control, main and sub containers are each typed to their own widget class from
 * duia.living.sdk.core, so the layout must hold those classes under these ids.
 */
public inline val Activity.view_container_control: LivingControlView
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.view_container_control, LivingControlView::class.java)

public inline val Fragment.view_container_control: LivingControlView
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.view_container_control, LivingControlView::class.java)

private inline val AndroidExtensions.view_container_control: LivingControlView
  get() = findViewByIdCached(this, R.id.view_container_control, LivingControlView::class.java)

public inline val Activity.view_container_main: LivingMainContainerView
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.view_container_main, LivingMainContainerView::class.java)

public inline val Fragment.view_container_main: LivingMainContainerView
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.view_container_main, LivingMainContainerView::class.java)

private inline val AndroidExtensions.view_container_main: LivingMainContainerView
  get() = findViewByIdCached(this, R.id.view_container_main, LivingMainContainerView::class.java)

public inline val Activity.view_container_sub: LivingSubContainerView
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.view_container_sub, LivingSubContainerView::class.java)

public inline val Fragment.view_container_sub: LivingSubContainerView
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.view_container_sub, LivingSubContainerView::class.java)

private inline val AndroidExtensions.view_container_sub: LivingSubContainerView
  get() = findViewByIdCached(this, R.id.view_container_sub, LivingSubContainerView::class.java)

/**
 * The pager is declared as LivingSideViewPager, the package's own pager class; changing it in the
 * layout requires editing the class argument as well.
 */
public inline val Activity.vp_bottom_layout: LivingSideViewPager
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.vp_bottom_layout, LivingSideViewPager::class.java)

public inline val Fragment.vp_bottom_layout: LivingSideViewPager
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.vp_bottom_layout, LivingSideViewPager::class.java)

/**
 * Private twin, reachable only from this file; as an inline val it has no backing field, so each
 * read calls findViewByIdCached again.
 */
private inline val AndroidExtensions.vp_bottom_layout: LivingSideViewPager
  get() = findViewByIdCached(this, R.id.vp_bottom_layout, LivingSideViewPager::class.java)
