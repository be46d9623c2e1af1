/*
 * Exposes the views of one layout as extension properties on Activity and Fragment, plus a private
 * copy on ViewContainer, each looked up by resource id and expected class. Each getter treats its
 * receiver as a ViewContainer and calls that object's findViewByIdCached member. It passes the
 * same receiver again as the first argument, together with the id and the class. No view is held
 * in this file, so every read makes a new call. For each id the three getters share one body apart
 * from the receiver, so a change to an id or a type must be made in all three.
 */
package kotlinx.android.synthetic.main.ai_fragment_base_class

import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewpager.widget.ViewPager
import com.evdanix.ai_class.R
import com.evdanix.tool_core.view.ProgressFrameLayout
import com.google.android.material.appbar.AppBarLayout
import com.cytavel.kace.ViewContainer
import com.shizhefei.view.indicator.ScrollIndicatorView

/**
 * The cast to ViewContainer is not checked at compile time. An Activity that does not implement ViewContainer throws
 * ClassCastException on the first access to any of these properties, not at declaration.
 */
public val android.app.Activity.ab_top_layout: AppBarLayout
  /**
   * Because the accessor is inline, the cast and the call are copied into every caller. An edit to
   * this body reaches callers only when they are recompiled. As a public inline accessor, it may
   * refer only to public declarations.
   */
  inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.ab_top_layout, AppBarLayout::class.java)

/**
 * Same rule for Fragments: the Fragment instance itself must implement ViewContainer, or this getter throws
 * ClassCastException. Being hosted by an Activity that implements it does not help.
 */
public val androidx.fragment.app.Fragment.ab_top_layout: AppBarLayout
  /**
   * The call is made on the Fragment object itself, which is also the first argument. The lookup
   * therefore goes through the Fragment's own ViewContainer implementation for this id.
   */
  inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.ab_top_layout, AppBarLayout::class.java)

/**
 * This is the private twin for receivers already typed as ViewContainer, so it needs no cast. It is
 * invisible outside this file and is shadowed in practice by the public Activity and Fragment
 * getters whenever the receiver is also one of those types.
 */
private val ViewContainer.ab_top_layout: AppBarLayout
  /**
   * Being private, this getter can be renamed or removed without affecting any code outside this
   * file.
   */
  inline get() = this.findViewByIdCached(this, R.id.ab_top_layout, AppBarLayout::class.java)

/**
 * The class literal matches the declared return type. If the type here changes, the class argument
 * must change with it, and so must the Fragment and ViewContainer twins below.
 */
public val android.app.Activity.cl_content_layout: CoordinatorLayout
  inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.cl_content_layout, CoordinatorLayout::class.java)

public val androidx.fragment.app.Fragment.cl_content_layout: CoordinatorLayout
  inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.cl_content_layout, CoordinatorLayout::class.java)

private val ViewContainer.cl_content_layout: CoordinatorLayout
  inline get() = this.findViewByIdCached(this, R.id.cl_content_layout, CoordinatorLayout::class.java)

/**
 * For each id, the Activity and Fragment getters have the same name. The receiver's static type at
 * the call site decides which one runs.
 */
public val android.app.Activity.fl_top_layout: FrameLayout
  inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.fl_top_layout, FrameLayout::class.java)

public val androidx.fragment.app.Fragment.fl_top_layout: FrameLayout
  inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.fl_top_layout, FrameLayout::class.java)

private val ViewContainer.fl_top_layout: FrameLayout
  inline get() = this.findViewByIdCached(this, R.id.fl_top_layout, FrameLayout::class.java)

/**
 * iv_more_chapter, iv_special_left and iv_special_right each read a separate id with ImageView as
 * the expected class. Reading all three in one method still makes three separate calls.
 */
public val android.app.Activity.iv_more_chapter: ImageView
  inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_more_chapter, ImageView::class.java)

public val androidx.fragment.app.Fragment.iv_more_chapter: ImageView
  inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_more_chapter, ImageView::class.java)

private val ViewContainer.iv_more_chapter: ImageView
  inline get() = this.findViewByIdCached(this, R.id.iv_more_chapter, ImageView::class.java)

public val android.app.Activity.iv_special_left: ImageView
  inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_special_left, ImageView::class.java)

public val androidx.fragment.app.Fragment.iv_special_left: ImageView
  inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_special_left, ImageView::class.java)

private val ViewContainer.iv_special_left: ImageView
  inline get() = this.findViewByIdCached(this, R.id.iv_special_left, ImageView::class.java)

public val android.app.Activity.iv_special_right: ImageView
  inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_special_right, ImageView::class.java)

public val androidx.fragment.app.Fragment.iv_special_right: ImageView
  inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_special_right, ImageView::class.java)

private val ViewContainer.iv_special_right: ImageView
  inline get() = this.findViewByIdCached(this, R.id.iv_special_right, ImageView::class.java)

/**
 * The indicator and the pager are fetched by two independent lookups. Nothing in this file ties
 * one to the other, so any pairing between them is left to the caller.
 */
public val android.app.Activity.moretab_indicator: ScrollIndicatorView
  inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.moretab_indicator, ScrollIndicatorView::class.java)

public val androidx.fragment.app.Fragment.moretab_indicator: ScrollIndicatorView
  inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.moretab_indicator, ScrollIndicatorView::class.java)

private val ViewContainer.moretab_indicator: ScrollIndicatorView
  inline get() = this.findViewByIdCached(this, R.id.moretab_indicator, ScrollIndicatorView::class.java)

public val android.app.Activity.moretab_viewPager: ViewPager
  inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.moretab_viewPager, ViewPager::class.java)

public val androidx.fragment.app.Fragment.moretab_viewPager: ViewPager
  inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.moretab_viewPager, ViewPager::class.java)

private val ViewContainer.moretab_viewPager: ViewPager
  inline get() = this.findViewByIdCached(this, R.id.moretab_viewPager, ViewPager::class.java)

/**
 * progress_layout returns the ProgressFrameLayout imported from the tool_core view package, so
 * that class must be available to this module for these getters to compile.
 */
public val android.app.Activity.progress_layout: ProgressFrameLayout
  inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.progress_layout, ProgressFrameLayout::class.java)

public val androidx.fragment.app.Fragment.progress_layout: ProgressFrameLayout
  inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.progress_layout, ProgressFrameLayout::class.java)

private val ViewContainer.progress_layout: ProgressFrameLayout
  inline get() = this.findViewByIdCached(this, R.id.progress_layout, ProgressFrameLayout::class.java)

public val android.app.Activity.rl_interview_layout: RelativeLayout
  inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.rl_interview_layout, RelativeLayout::class.java)

public val androidx.fragment.app.Fragment.rl_interview_layout: RelativeLayout
  inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.rl_interview_layout, RelativeLayout::class.java)

private val ViewContainer.rl_interview_layout: RelativeLayout
  inline get() = this.findViewByIdCached(this, R.id.rl_interview_layout, RelativeLayout::class.java)

/**
 * Unlike rl_interview_layout and rl_share_top, this one is declared as plain View and passes
 * View::class.java. Callers get only View members unless they cast the result themselves.
 */
public val android.app.Activity.rl_last_watch_layout: View
  inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.rl_last_watch_layout, View::class.java)

public val androidx.fragment.app.Fragment.rl_last_watch_layout: View
  inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.rl_last_watch_layout, View::class.java)

private val ViewContainer.rl_last_watch_layout: View
  inline get() = this.findViewByIdCached(this, R.id.rl_last_watch_layout, View::class.java)

public val android.app.Activity.rl_share_top: RelativeLayout
  inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.rl_share_top, RelativeLayout::class.java)

public val androidx.fragment.app.Fragment.rl_share_top: RelativeLayout
  inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.rl_share_top, RelativeLayout::class.java)

private val ViewContainer.rl_share_top: RelativeLayout
  inline get() = this.findViewByIdCached(this, R.id.rl_share_top, RelativeLayout::class.java)

/**
 * sv_single_chapter and tv_single_chapter are looked up separately, each by its own id and in its
 * own call.
 */
public val android.app.Activity.sv_single_chapter: HorizontalScrollView
  inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.sv_single_chapter, HorizontalScrollView::class.java)

public val androidx.fragment.app.Fragment.sv_single_chapter: HorizontalScrollView
  inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.sv_single_chapter, HorizontalScrollView::class.java)

private val ViewContainer.sv_single_chapter: HorizontalScrollView
  inline get() = this.findViewByIdCached(this, R.id.sv_single_chapter, HorizontalScrollView::class.java)

/**
 * The Toolbar here is the androidx.appcompat class, not android.widget.Toolbar, so the class
 * argument names the appcompat type.
 */
public val android.app.Activity.tool_bar: Toolbar
  inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.tool_bar, Toolbar::class.java)

public val androidx.fragment.app.Fragment.tool_bar: Toolbar
  inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.tool_bar, Toolbar::class.java)

private val ViewContainer.tool_bar: Toolbar
  inline get() = this.findViewByIdCached(this, R.id.tool_bar, Toolbar::class.java)

/**
 * tv_order_placement is typed as TextView, so callers can set its text directly without a further
 * cast.
 */
public val android.app.Activity.tv_order_placement: TextView
  inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_order_placement, TextView::class.java)

public val androidx.fragment.app.Fragment.tv_order_placement: TextView
  inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_order_placement, TextView::class.java)

private val ViewContainer.tv_order_placement: TextView
  inline get() = this.findViewByIdCached(this, R.id.tv_order_placement, TextView::class.java)

public val android.app.Activity.tv_single_chapter: TextView
  inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_single_chapter, TextView::class.java)

public val androidx.fragment.app.Fragment.tv_single_chapter: TextView
  inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_single_chapter, TextView::class.java)

private val ViewContainer.tv_single_chapter: TextView
  inline get() = this.findViewByIdCached(this, R.id.tv_single_chapter, TextView::class.java)

/**
 * view_bottom_bg is declared as plain View, the widest type in this file, in the same way as
 * rl_last_watch_layout.
 */
public val android.app.Activity.view_bottom_bg: View
  inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.view_bottom_bg, View::class.java)

public val androidx.fragment.app.Fragment.view_bottom_bg: View
  inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.view_bottom_bg, View::class.java)

/**
 * This is the last id group. A new id needs its own Activity, Fragment and private ViewContainer
 * getters built the same way.
 */
private val ViewContainer.view_bottom_bg: View
  inline get() = this.findViewByIdCached(this, R.id.view_bottom_bg, View::class.java)
