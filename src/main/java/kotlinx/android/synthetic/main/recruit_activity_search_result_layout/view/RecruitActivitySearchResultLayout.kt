/*
 * Gives any View seventeen read-only typed properties, one per id in R, each passing the receiver,
 * its id and the expected class to ViewExtensions.findViewByIdCached. The properties share no
 * state here and need no call order. Every accessor follows the same three-line pattern.
 */
package kotlinx.android.synthetic.main.recruit_activity_search_result_layout.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evdanix.recruit.R
import com.evdanix.recruit.view.RefreshFooter
import com.evdanix.tool_core.view.ProgressFrameLayout
import com.cytavel.kace.ViewExtensions
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * Each accessor looks the id up under the receiver view through ViewExtensions.findViewByIdCached on every read, and the
 * result is typed as the declared widget class. Callers that read a property often should keep it
 * in a local to avoid repeated lookups.
 */
@Suppress("NOTHING_TO_INLINE")
val View.smart_refresh: SmartRefreshLayout
  /**
   * The getter is inline, so the lookup call with this id and class literal is copied into each
   * Kotlin caller instead of being reached through an accessor method.
   */
  inline get() = ViewExtensions.findViewByIdCached(this, R.id.smart_refresh, SmartRefreshLayout::class.java)

/**
 * The suppression silences the compiler warning that inlining gains little when the getter takes
 * no lambda; without it each accessor here would warn.
 */
@Suppress("NOTHING_TO_INLINE")
val View.footer_recruit: RefreshFooter
  /**
   * RefreshFooter::class.java fixes the declared result type, so the call site gets a
   * RefreshFooter without a cast of its own.
   */
  inline get() = ViewExtensions.findViewByIdCached(this, R.id.footer_recruit, RefreshFooter::class.java)

@Suppress("NOTHING_TO_INLINE")
val View.rlv_recruit: RecyclerView
  inline get() = ViewExtensions.findViewByIdCached(this, R.id.rlv_recruit, RecyclerView::class.java)

@Suppress("NOTHING_TO_INLINE")
val View.loading_layout: ProgressFrameLayout
  inline get() = ViewExtensions.findViewByIdCached(this, R.id.loading_layout, ProgressFrameLayout::class.java)

@Suppress("NOTHING_TO_INLINE")
val View.ll_top: LinearLayout
  inline get() = ViewExtensions.findViewByIdCached(this, R.id.ll_top, LinearLayout::class.java)

@Suppress("NOTHING_TO_INLINE")
val View.view_top_bg: View
  /**
   * view_top_bg is typed as plain View, so callers see only View members and must cast for
   * anything narrower.
   */
  inline get() = ViewExtensions.findViewByIdCached(this, R.id.view_top_bg, View::class.java)

@Suppress("NOTHING_TO_INLINE")
val View.iv_back: ImageView
  inline get() = ViewExtensions.findViewByIdCached(this, R.id.iv_back, ImageView::class.java)

@Suppress("NOTHING_TO_INLINE")
val View.rl_choose_city: RelativeLayout
  inline get() = ViewExtensions.findViewByIdCached(this, R.id.rl_choose_city, RelativeLayout::class.java)

@Suppress("NOTHING_TO_INLINE")
val View.tv_city: TextView
  inline get() = ViewExtensions.findViewByIdCached(this, R.id.tv_city, TextView::class.java)

@Suppress("NOTHING_TO_INLINE")
val View.iv_city_down: ImageView
  inline get() = ViewExtensions.findViewByIdCached(this, R.id.iv_city_down, ImageView::class.java)

@Suppress("NOTHING_TO_INLINE")
val View.view_top_line: View
  /**
   * R.id.view_top_line is the same id the webview layout accessors use; this accessor keys only on
   * the id and the receiver and does not check which layout the receiver was inflated from.
   */
  inline get() = ViewExtensions.findViewByIdCached(this, R.id.view_top_line, View::class.java)

@Suppress("NOTHING_TO_INLINE")
val View.rl_title: RelativeLayout
  inline get() = ViewExtensions.findViewByIdCached(this, R.id.rl_title, RelativeLayout::class.java)

@Suppress("NOTHING_TO_INLINE")
val View.rl_choose_ask: RelativeLayout
  inline get() = ViewExtensions.findViewByIdCached(this, R.id.rl_choose_ask, RelativeLayout::class.java)

@Suppress("NOTHING_TO_INLINE")
val View.tv_ask: TextView
  inline get() = ViewExtensions.findViewByIdCached(this, R.id.tv_ask, TextView::class.java)

@Suppress("NOTHING_TO_INLINE")
val View.iv_ask_down: ImageView
  inline get() = ViewExtensions.findViewByIdCached(this, R.id.iv_ask_down, ImageView::class.java)

@Suppress("NOTHING_TO_INLINE")
val View.tv_search_key: TextView
  inline get() = ViewExtensions.findViewByIdCached(this, R.id.tv_search_key, TextView::class.java)

@Suppress("NOTHING_TO_INLINE")
val View.iv_search: ImageView
  /**
   * A new accessor for this layout copies the same pattern with its own id and widget class;
   * nothing else needs to change.
   */
  inline get() = ViewExtensions.findViewByIdCached(this, R.id.iv_search, ImageView::class.java)
