/*
 * Exposes the widgets of the ai_pop_video_safe layout as typed extension properties on Activity
 * and Fragment, plus private ViewContainer forms of the same properties. Every getter passes the
 * receiver, a generated R.id constant and the expected widget class to
 * ViewContainer.findViewByIdCached and returns the result directly. Eleven ids are covered, and
 * each one appears as an Activity form, a Fragment form and a private ViewContainer form, in that
 * order. Adding a widget therefore means writing all three forms with the same id, return type and
 * class literal. The file holds no state of its own, and each getter runs its lookup again on
 * every read.
 */
package kotlinx.android.synthetic.main.ai_pop_video_safe

import android.app.Activity
import android.view.TextureView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.evdanix.ai_class.R
import com.cytavel.kace.ViewContainer

/**
 * The cast to ViewContainer throws ClassCastException when this Activity does not implement ViewContainer, so only
 * activities that do may use these properties.
 */
public val Activity.core_cl_play_video: ConstraintLayout
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.core_cl_play_video, ConstraintLayout::class.java)

/**
 * The same cast applies to a Fragment: a fragment that does not implement ViewContainer throws on every
 * access here.
 */
public val Fragment.core_cl_play_video: ConstraintLayout
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.core_cl_play_video, ConstraintLayout::class.java)

/**
 * Private receiver form for code already typed as ViewContainer, so no cast is needed; it resolves the same
 * id and type as the public forms.
 */
private val ViewContainer.core_cl_play_video: ConstraintLayout
  get() = findViewByIdCached(this, R.id.core_cl_play_video, ConstraintLayout::class.java)

/**
 * Every Activity, Fragment and ViewContainer property in this file passes the receiver itself as the cache
 * owner, so lookups for one screen share one cache.
 */
public val Activity.core_fl_play: FrameLayout
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.core_fl_play, FrameLayout::class.java)

/**
 * The Fragment form passes the fragment itself, not a root view, so the fragment's own
 * ViewContainer implementation decides where the search starts.
 */
public val Fragment.core_fl_play: FrameLayout
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.core_fl_play, FrameLayout::class.java)

/**
 * This form is private, so only code in this file can reach it; outside callers must go through
 * the Activity or Fragment form and its cast.
 */
private val ViewContainer.core_fl_play: FrameLayout
  get() = findViewByIdCached(this, R.id.core_fl_play, FrameLayout::class.java)

/**
 * The declared return type and the class literal must name the same widget type. If one is changed
 * without the other, the requested class and the property's type no longer match.
 */
public val Activity.core_iv_pause: ImageView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.core_iv_pause, ImageView::class.java)

public val Fragment.core_iv_pause: ImageView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.core_iv_pause, ImageView::class.java)

private val ViewContainer.core_iv_pause: ImageView
  get() = findViewByIdCached(this, R.id.core_iv_pause, ImageView::class.java)

public val Activity.core_iv_play: ImageView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.core_iv_play, ImageView::class.java)

public val Fragment.core_iv_play: ImageView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.core_iv_play, ImageView::class.java)

private val ViewContainer.core_iv_play: ImageView
  get() = findViewByIdCached(this, R.id.core_iv_play, ImageView::class.java)

/**
 * The same id name is used on all three receivers, so renaming the id in the layout means changing
 * all three R.id references together.
 */
public val Activity.core_iv_video_replace: ImageView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.core_iv_video_replace, ImageView::class.java)

public val Fragment.core_iv_video_replace: ImageView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.core_iv_video_replace, ImageView::class.java)

private val ViewContainer.core_iv_video_replace: ImageView
  get() = findViewByIdCached(this, R.id.core_iv_video_replace, ImageView::class.java)

/**
 * core_pb_video and core_pb_wait share the ProgressBar type, so swapping their R.id constants
 * would still compile but would return the other bar.
 */
public val Activity.core_pb_video: ProgressBar
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.core_pb_video, ProgressBar::class.java)

public val Fragment.core_pb_video: ProgressBar
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.core_pb_video, ProgressBar::class.java)

private val ViewContainer.core_pb_video: ProgressBar
  get() = findViewByIdCached(this, R.id.core_pb_video, ProgressBar::class.java)

public val Activity.core_pb_wait: ProgressBar
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.core_pb_wait, ProgressBar::class.java)

public val Fragment.core_pb_wait: ProgressBar
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.core_pb_wait, ProgressBar::class.java)

private val ViewContainer.core_pb_wait: ProgressBar
  get() = findViewByIdCached(this, R.id.core_pb_wait, ProgressBar::class.java)

/**
 * TextureView comes from android.view, not android.widget. The widget under core_ttv_video must
 * therefore match this class literal, not one of the widget classes used elsewhere here.
 */
public val Activity.core_ttv_video: TextureView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.core_ttv_video, TextureView::class.java)

public val Fragment.core_ttv_video: TextureView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.core_ttv_video, TextureView::class.java)

private val ViewContainer.core_ttv_video: TextureView
  get() = findViewByIdCached(this, R.id.core_ttv_video, TextureView::class.java)

/**
 * core_tv_time_left and core_tv_time_right are both TextViews, so a swapped id here type-checks
 * without complaint and only shows up at runtime.
 */
public val Activity.core_tv_time_left: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.core_tv_time_left, TextView::class.java)

public val Fragment.core_tv_time_left: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.core_tv_time_left, TextView::class.java)

private val ViewContainer.core_tv_time_left: TextView
  get() = findViewByIdCached(this, R.id.core_tv_time_left, TextView::class.java)

public val Activity.core_tv_time_right: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.core_tv_time_right, TextView::class.java)

public val Fragment.core_tv_time_right: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.core_tv_time_right, TextView::class.java)

private val ViewContainer.core_tv_time_right: TextView
  get() = findViewByIdCached(this, R.id.core_tv_time_right, TextView::class.java)

/**
 * This is the last of the eleven ids, and it keeps the same Activity, Fragment, ViewContainer
 * order as the rest.
 */
public val Activity.core_tv_title_second: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.core_tv_title_second, TextView::class.java)

public val Fragment.core_tv_title_second: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.core_tv_title_second, TextView::class.java)

private val ViewContainer.core_tv_title_second: TextView
  get() = findViewByIdCached(this, R.id.core_tv_title_second, TextView::class.java)
