/*
 * Gives any View typed access to the children of the base-class fragment layout. Each extension
 * property pairs one R.id with the class the caller expects. It passes both, with the receiver
 * View, to ViewExtensions.findViewByIdCached. Every getter is inline, so each property read is
 * expanded at its call site into that single call. The receiver should be a view whose hierarchy
 * holds these ids, and the properties keep no state of their own.
 */
package kotlinx.android.synthetic.main.ai_fragment_base_class.view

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
import com.cytavel.kace.ViewExtensions
import com.shizhefei.view.indicator.ScrollIndicatorView

/**
 * The class literal passed here matches the declared property type. If the layout element's type
 * changes, the return type and the class literal must be changed together.
 */
public val View.ab_top_layout: AppBarLayout
	inline get() = ViewExtensions.findViewByIdCached(this, R.id.ab_top_layout, AppBarLayout::class.java)

public val View.cl_content_layout: CoordinatorLayout
	inline get() = ViewExtensions.findViewByIdCached(this, R.id.cl_content_layout, CoordinatorLayout::class.java)

public val View.fl_top_layout: FrameLayout
	inline get() = ViewExtensions.findViewByIdCached(this, R.id.fl_top_layout, FrameLayout::class.java)

public val View.iv_more_chapter: ImageView
	inline get() = ViewExtensions.findViewByIdCached(this, R.id.iv_more_chapter, ImageView::class.java)

public val View.iv_special_left: ImageView
	inline get() = ViewExtensions.findViewByIdCached(this, R.id.iv_special_left, ImageView::class.java)

public val View.iv_special_right: ImageView
	inline get() = ViewExtensions.findViewByIdCached(this, R.id.iv_special_right, ImageView::class.java)

/**
 * ScrollIndicatorView comes from the com.shizhefei indicator library rather than the Android SDK,
 * but it is looked up the same way as the SDK widgets.
 */
public val View.moretab_indicator: ScrollIndicatorView
	inline get() = ViewExtensions.findViewByIdCached(this, R.id.moretab_indicator, ScrollIndicatorView::class.java)

public val View.moretab_viewPager: ViewPager
	inline get() = ViewExtensions.findViewByIdCached(this, R.id.moretab_viewPager, ViewPager::class.java)

public val View.progress_layout: ProgressFrameLayout
	inline get() = ViewExtensions.findViewByIdCached(this, R.id.progress_layout, ProgressFrameLayout::class.java)

public val View.rl_interview_layout: RelativeLayout
	inline get() = ViewExtensions.findViewByIdCached(this, R.id.rl_interview_layout, RelativeLayout::class.java)

/**
 * This is typed only as View, so callers get just the base View API here. A narrower type would
 * need both the declared type and the class literal changed.
 */
public val View.rl_last_watch_layout: View
	inline get() = ViewExtensions.findViewByIdCached(this, R.id.rl_last_watch_layout, View::class.java)

public val View.rl_share_top: RelativeLayout
	inline get() = ViewExtensions.findViewByIdCached(this, R.id.rl_share_top, RelativeLayout::class.java)

public val View.sv_single_chapter: HorizontalScrollView
	inline get() = ViewExtensions.findViewByIdCached(this, R.id.sv_single_chapter, HorizontalScrollView::class.java)

public val View.tool_bar: Toolbar
	inline get() = ViewExtensions.findViewByIdCached(this, R.id.tool_bar, Toolbar::class.java)

public val View.tv_order_placement: TextView
	inline get() = ViewExtensions.findViewByIdCached(this, R.id.tv_order_placement, TextView::class.java)

public val View.tv_single_chapter: TextView
	inline get() = ViewExtensions.findViewByIdCached(this, R.id.tv_single_chapter, TextView::class.java)

/**
 * Like rl_last_watch_layout, this is read as a plain View, whatever element the layout declares.
 */
public val View.view_bottom_bg: View
	inline get() = ViewExtensions.findViewByIdCached(this, R.id.view_bottom_bg, View::class.java)
