/*
 * Exposes views of the player layout as typed extension properties on View. Each getter passes a
 * fixed R.id and the class it is declared as to ViewExtensions.findViewByIdCached. The properties
 * hold no state of their own, so any call order works. The only requirement is that the receiver
 * contains those ids.
 */
package kotlinx.android.synthetic.main.lv_include_player.view

import android.view.View
import android.widget.RelativeLayout
import com.cytavel.kace.ViewExtensions
import com.shizhefei.view.indicator.FixedIndicatorView
import duia.living.sdk.R
import duia.living.sdk.core.view.control.living.LivingControlView
import duia.living.sdk.core.widget.LivingMainContainerView
import duia.living.sdk.core.widget.LivingSideViewPager
import duia.living.sdk.core.widget.LivingSubContainerView
import duia.living.sdk.core.widget.LvRootStateLayout
import duia.living.sdk.core.widget.stk.STKView

/**
 * Each getter looks up the view under this receiver by resource id on every access through ViewExtensions.findViewByIdCached,
 * typed as the requested class; it returns a non-null type, so the id must exist in the receiver's
 * hierarchy.
 */
val View.fiv_bottom_layout: FixedIndicatorView
    get() = ViewExtensions.findViewByIdCached(this, R.id.fiv_bottom_layout, FixedIndicatorView::class.java)

/**
 * Typed as plain View, so callers get only View members without a further cast.
 */
val View.living_different_line: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.living_different_line, View::class.java)

val View.living_score_rl: RelativeLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.living_score_rl, RelativeLayout::class.java)

/**
 * Declared as STKView, and that class is passed as the lookup type, so both must change together.
 */
val View.living_stk_rl: STKView
    get() = ViewExtensions.findViewByIdCached(this, R.id.living_stk_rl, STKView::class.java)

val View.ll_container_goodlist: RelativeLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.ll_container_goodlist, RelativeLayout::class.java)

/**
 * Call these on the view that holds the player include; another view's hierarchy need not contain
 * mroot.
 */
val View.mroot: LvRootStateLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.mroot, LvRootStateLayout::class.java)

val View.v_guidview: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.v_guidview, View::class.java)

/**
 * The control, main and sub containers each resolve to a distinct custom widget class.
 */
val View.view_container_control: LivingControlView
    get() = ViewExtensions.findViewByIdCached(this, R.id.view_container_control, LivingControlView::class.java)

val View.view_container_main: LivingMainContainerView
    get() = ViewExtensions.findViewByIdCached(this, R.id.view_container_main, LivingMainContainerView::class.java)

val View.view_container_sub: LivingSubContainerView
    get() = ViewExtensions.findViewByIdCached(this, R.id.view_container_sub, LivingSubContainerView::class.java)

/**
 * The bottom pager pairs with fiv_bottom_layout above; each is looked up independently by its own
 * id.
 */
val View.vp_bottom_layout: LivingSideViewPager
    get() = ViewExtensions.findViewByIdCached(this, R.id.vp_bottom_layout, LivingSideViewPager::class.java)
