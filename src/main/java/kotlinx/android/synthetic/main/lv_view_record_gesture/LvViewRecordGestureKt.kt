/*
 * Gives typed access to the gesture views of one layout, each looked up by its R.id through
 * ViewContainer.findViewByIdCached. Every id has three getters: one on Activity, one on Fragment,
 * and a private one on ViewContainer. The Activity and Fragment getters first cast their receiver
 * to ViewContainer, throwing ClassCastException when it does not implement it. They then pass that
 * container as both the receiver and the first argument. The class token passed with each id sets
 * the returned type, so the layout must bind each id to the widget class named here.
 */
package kotlinx.android.synthetic.main.lv_view_record_gesture

import android.app.Activity
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.cytavel.kace.ViewContainer
import duia.living.sdk.R

/**
 * The getter casts the Activity to ViewContainer and throws ClassCastException otherwise; the id must name
 * an ImageView in the current content.
 */
public val Activity.gesture_iv_player_light: ImageView
  get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.gesture_iv_player_light, ImageView::class.java) }

/**
 * The Fragment is cast to ViewContainer, so only Fragments that implement it can use this getter.
 */
public val Fragment.gesture_iv_player_light: ImageView
  get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.gesture_iv_player_light, ImageView::class.java) }

/**
 * This getter is private and calls findViewByIdCached on this directly, so it needs no cast, but
 * only code in this file can reach it.
 */
private val ViewContainer.gesture_iv_player_light: ImageView
  get() = findViewByIdCached(this, R.id.gesture_iv_player_light, ImageView::class.java)

/**
 * This works like the light getter above: the Activity must implement ViewContainer and the id
 * must name an ImageView.
 */
public val Activity.gesture_iv_player_volume: ImageView
  get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.gesture_iv_player_volume, ImageView::class.java) }

public val Fragment.gesture_iv_player_volume: ImageView
  get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.gesture_iv_player_volume, ImageView::class.java) }

private val ViewContainer.gesture_iv_player_volume: ImageView
  get() = findViewByIdCached(this, R.id.gesture_iv_player_volume, ImageView::class.java)

/**
 * This returns the RelativeLayout that holds the light views, looked up by its own id rather than
 * reached through a child view.
 */
public val Activity.gesture_light_layout: RelativeLayout
  get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.gesture_light_layout, RelativeLayout::class.java) }

public val Fragment.gesture_light_layout: RelativeLayout
  get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.gesture_light_layout, RelativeLayout::class.java) }

private val ViewContainer.gesture_light_layout: RelativeLayout
  get() = findViewByIdCached(this, R.id.gesture_light_layout, RelativeLayout::class.java)

/**
 * The Activity must implement ViewContainer; otherwise the cast throws before any lookup is made.
 */
public val Activity.gesture_progress_layout: RelativeLayout
  get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.gesture_progress_layout, RelativeLayout::class.java) }

public val Fragment.gesture_progress_layout: RelativeLayout
  get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.gesture_progress_layout, RelativeLayout::class.java) }

private val ViewContainer.gesture_progress_layout: RelativeLayout
  get() = findViewByIdCached(this, R.id.gesture_progress_layout, RelativeLayout::class.java)

/**
 * This returns the RelativeLayout for the volume views, with the same ViewContainer requirement on
 * the Activity.
 */
public val Activity.gesture_volume_layout: RelativeLayout
  get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.gesture_volume_layout, RelativeLayout::class.java) }

public val Fragment.gesture_volume_layout: RelativeLayout
  get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.gesture_volume_layout, RelativeLayout::class.java) }

private val ViewContainer.gesture_volume_layout: RelativeLayout
  get() = findViewByIdCached(this, R.id.gesture_volume_layout, RelativeLayout::class.java)

/**
 * The property and the id both keep the spelling geture, so callers must use that spelling to
 * reach this TextView.
 */
public val Activity.geture_tv_light_percentage: TextView
  get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.geture_tv_light_percentage, TextView::class.java) }

public val Fragment.geture_tv_light_percentage: TextView
  get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.geture_tv_light_percentage, TextView::class.java) }

private val ViewContainer.geture_tv_light_percentage: TextView
  get() = findViewByIdCached(this, R.id.geture_tv_light_percentage, TextView::class.java)

/**
 * The Fragment getter below has the same cast and the same geture spelling.
 */
public val Activity.geture_tv_volume_percentage: TextView
  get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.geture_tv_volume_percentage, TextView::class.java) }

public val Fragment.geture_tv_volume_percentage: TextView
  get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.geture_tv_volume_percentage, TextView::class.java) }

private val ViewContainer.geture_tv_volume_percentage: TextView
  get() = findViewByIdCached(this, R.id.geture_tv_volume_percentage, TextView::class.java)

/**
 * The result is typed as ProgressBar, so callers can set its progress without casting.
 */
public val Activity.pb_light: ProgressBar
  get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.pb_light, ProgressBar::class.java) }

public val Fragment.pb_light: ProgressBar
  get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.pb_light, ProgressBar::class.java) }

private val ViewContainer.pb_light: ProgressBar
  get() = findViewByIdCached(this, R.id.pb_light, ProgressBar::class.java)

/**
 * This returns the second ProgressBar under the same Activity cast rule as pb_light.
 */
public val Activity.pb_voice: ProgressBar
  get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.pb_voice, ProgressBar::class.java) }

public val Fragment.pb_voice: ProgressBar
  get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.pb_voice, ProgressBar::class.java) }

private val ViewContainer.pb_voice: ProgressBar
  get() = findViewByIdCached(this, R.id.pb_voice, ProgressBar::class.java)

/**
 * The result is typed as TextView, looked up under the tv_geture_progress_time id.
 */
public val Activity.tv_geture_progress_time: TextView
  get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.tv_geture_progress_time, TextView::class.java) }

public val Fragment.tv_geture_progress_time: TextView
  get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.tv_geture_progress_time, TextView::class.java) }

/**
 * Like the other ViewContainer getters, this uses the receiver as its own container argument.
 */
private val ViewContainer.tv_geture_progress_time: TextView
  get() = findViewByIdCached(this, R.id.tv_geture_progress_time, TextView::class.java)
