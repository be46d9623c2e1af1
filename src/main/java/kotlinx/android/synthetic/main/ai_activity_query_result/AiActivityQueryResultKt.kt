/*
 * Typed getters on Activity and Fragment for the query-result screen's views. Each one casts the
 * receiver to ViewContainer and calls its findViewByIdCached with the container, an R.id and the
 * expected class. Every id appears in three forms: public Activity and Fragment getters that cast,
 * and a private ViewContainer getter that calls directly. The public forms depend on the host
 * class also implementing ViewContainer, and nothing in this file checks that before the cast. The
 * getters keep no state of their own, so reading them in any order gives the same result here.
 */
package kotlinx.android.synthetic.main.ai_activity_query_result

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.evdanix.ai_class.R
import com.cytavel.kace.ViewContainer

/**
 * The unchecked cast throws ClassCastException on the first read if this Activity is not a ViewContainer.
 * Nothing falls back to another lookup.
 */
public val Activity.ai_ranking_share: View
  get() {
    val viewContainer = this as ViewContainer
    // The container is both the call receiver and the first argument. This mirrors the private
    // form, which passes this in that slot.
    return viewContainer.findViewByIdCached(viewContainer, R.id.ai_ranking_share, View::class.java)
  }

/**
 * Same cast for Fragments. Because the receiver type is plain Fragment, a Fragment that is not an
 * ViewContainer fails here at runtime, not at compile time.
 */
public val Fragment.ai_ranking_share: View
  get() {
    // The cast is applied to the Fragment object itself, not to its root view. A ViewContainer
    // elsewhere in the hierarchy does not satisfy it.
    val viewContainer = this as ViewContainer
    return viewContainer.findViewByIdCached(viewContainer, R.id.ai_ranking_share, View::class.java)
  }

/**
 * This is the private twin of the public getters, visible only in this file, for values already
 * typed as ViewContainer. It needs no cast.
 */
private val ViewContainer.ai_ranking_share: View
  get() {
    // Private visibility keeps this form out of other files, so outside callers always go through
    // the casting getters.
    return findViewByIdCached(this, R.id.ai_ranking_share, View::class.java)
  }

/**
 * Same three-form pattern for the back image. Changing the id or class means editing the Activity,
 * Fragment and private getters together, or they drift apart.
 */
public val Activity.iv_back: ImageView
  get() {
    val viewContainer = this as ViewContainer
    return viewContainer.findViewByIdCached(viewContainer, R.id.iv_back, ImageView::class.java)
  }

public val Fragment.iv_back: ImageView
  get() {
    val viewContainer = this as ViewContainer
    return viewContainer.findViewByIdCached(viewContainer, R.id.iv_back, ImageView::class.java)
  }

private val ViewContainer.iv_back: ImageView
  get() {
    return findViewByIdCached(this, R.id.iv_back, ImageView::class.java)
  }

/**
 * The share image in the title bar is a separate id from the ranking share view. The two can
 * differ in type as well, ImageView here and plain View there.
 */
public val Activity.iv_title_share: ImageView
  get() {
    val viewContainer = this as ViewContainer
    return viewContainer.findViewByIdCached(viewContainer, R.id.iv_title_share, ImageView::class.java)
  }

public val Fragment.iv_title_share: ImageView
  get() {
    val viewContainer = this as ViewContainer
    return viewContainer.findViewByIdCached(viewContainer, R.id.iv_title_share, ImageView::class.java)
  }

private val ViewContainer.iv_title_share: ImageView
  get() {
    return findViewByIdCached(this, R.id.iv_title_share, ImageView::class.java)
  }

/**
 * Only the class argument decides the type; this one is read as an ImageView.
 */
public val Activity.iv_top: ImageView
  get() {
    val viewContainer = this as ViewContainer
    return viewContainer.findViewByIdCached(viewContainer, R.id.iv_top, ImageView::class.java)
  }

public val Fragment.iv_top: ImageView
  get() {
    val viewContainer = this as ViewContainer
    return viewContainer.findViewByIdCached(viewContainer, R.id.iv_top, ImageView::class.java)
  }

private val ViewContainer.iv_top: ImageView
  get() {
    return findViewByIdCached(this, R.id.iv_top, ImageView::class.java)
  }

/**
 * The warning image follows the same cast-then-lookup path and fails the same way on a host that
 * is not a ViewContainer.
 */
public val Activity.iv_warn: ImageView
  get() {
    val viewContainer = this as ViewContainer
    return viewContainer.findViewByIdCached(viewContainer, R.id.iv_warn, ImageView::class.java)
  }

public val Fragment.iv_warn: ImageView
  get() {
    val viewContainer = this as ViewContainer
    return viewContainer.findViewByIdCached(viewContainer, R.id.iv_warn, ImageView::class.java)
  }

private val ViewContainer.iv_warn: ImageView
  get() {
    return findViewByIdCached(this, R.id.iv_warn, ImageView::class.java)
  }

/**
 * This id is read as a RelativeLayout, since the class argument alone fixes the returned type. A
 * mismatch with the inflated view's real class surfaces only when the getter is read.
 */
public val Activity.ll_title_layout: RelativeLayout
  get() {
    val viewContainer = this as ViewContainer
    return viewContainer.findViewByIdCached(viewContainer, R.id.ll_title_layout, RelativeLayout::class.java)
  }

public val Fragment.ll_title_layout: RelativeLayout
  get() {
    val viewContainer = this as ViewContainer
    return viewContainer.findViewByIdCached(viewContainer, R.id.ll_title_layout, RelativeLayout::class.java)
  }

private val ViewContainer.ll_title_layout: RelativeLayout
  get() {
    return findViewByIdCached(this, R.id.ll_title_layout, RelativeLayout::class.java)
  }

/**
 * The rl_content and rl_content_layout names sit one suffix apart but refer to two distinct ids.
 * Check the R.id before reusing either.
 */
public val Activity.rl_content: RelativeLayout
  get() {
    val viewContainer = this as ViewContainer
    return viewContainer.findViewByIdCached(viewContainer, R.id.rl_content, RelativeLayout::class.java)
  }

public val Fragment.rl_content: RelativeLayout
  get() {
    val viewContainer = this as ViewContainer
    return viewContainer.findViewByIdCached(viewContainer, R.id.rl_content, RelativeLayout::class.java)
  }

private val ViewContainer.rl_content: RelativeLayout
  get() {
    return findViewByIdCached(this, R.id.rl_content, RelativeLayout::class.java)
  }

/**
 * All three rl_content_layout forms must pass the same id and class. Editing only one makes
 * Activity and Fragment callers see different views.
 */
public val Activity.rl_content_layout: RelativeLayout
  get() {
    val viewContainer = this as ViewContainer
    return viewContainer.findViewByIdCached(viewContainer, R.id.rl_content_layout, RelativeLayout::class.java)
  }

public val Fragment.rl_content_layout: RelativeLayout
  get() {
    val viewContainer = this as ViewContainer
    return viewContainer.findViewByIdCached(viewContainer, R.id.rl_content_layout, RelativeLayout::class.java)
  }

private val ViewContainer.rl_content_layout: RelativeLayout
  get() {
    return findViewByIdCached(this, R.id.rl_content_layout, RelativeLayout::class.java)
  }

/**
 * This is a separate id from ll_title_layout, though both are RelativeLayout. Each has its own
 * getter trio.
 */
public val Activity.rl_title_layout: RelativeLayout
  get() {
    val viewContainer = this as ViewContainer
    return viewContainer.findViewByIdCached(viewContainer, R.id.rl_title_layout, RelativeLayout::class.java)
  }

public val Fragment.rl_title_layout: RelativeLayout
  get() {
    val viewContainer = this as ViewContainer
    return viewContainer.findViewByIdCached(viewContainer, R.id.rl_title_layout, RelativeLayout::class.java)
  }

private val ViewContainer.rl_title_layout: RelativeLayout
  get() {
    return findViewByIdCached(this, R.id.rl_title_layout, RelativeLayout::class.java)
  }

/**
 * The title text uses the same unchecked cast. On a Fragment it fails on first read, not when the
 * Fragment is created.
 */
public val Activity.tv_title: TextView
  get() {
    val viewContainer = this as ViewContainer
    return viewContainer.findViewByIdCached(viewContainer, R.id.tv_title, TextView::class.java)
  }

public val Fragment.tv_title: TextView
  get() {
    val viewContainer = this as ViewContainer
    return viewContainer.findViewByIdCached(viewContainer, R.id.tv_title, TextView::class.java)
  }

private val ViewContainer.tv_title: TextView
  get() {
    return findViewByIdCached(this, R.id.tv_title, TextView::class.java)
  }

/**
 * This id is typed as plain View, so callers get no subclass API without a cast of their own.
 */
public val Activity.view_top: View
  get() {
    val viewContainer = this as ViewContainer
    return viewContainer.findViewByIdCached(viewContainer, R.id.view_top, View::class.java)
  }

public val Fragment.view_top: View
  get() {
    val viewContainer = this as ViewContainer
    return viewContainer.findViewByIdCached(viewContainer, R.id.view_top, View::class.java)
  }

/**
 * This is the last private form. Like the others, it is reachable only from code in this file.
 */
private val ViewContainer.view_top: View
  get() {
    return findViewByIdCached(this, R.id.view_top, View::class.java)
  }
