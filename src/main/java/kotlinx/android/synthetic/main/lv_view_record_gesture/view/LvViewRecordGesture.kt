/*
 * Exposes widgets of one layout as extension properties on any View. Each getter resolves a fixed
 * R.id through ViewExtensions.findViewByIdCached, using the receiver View as the lookup root and a
 * Class argument that fixes the returned type. Nothing is stored here, so every read calls the
 * helper again.
 */
package kotlinx.android.synthetic.main.lv_view_record_gesture.view

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import com.cytavel.kace.ViewExtensions
import duia.living.sdk.R

/**
 * Because this getter is inline, its body is copied into each call site, so a change to the id or
 * the type here reaches callers only after they are recompiled.
 */
public inline val View.gesture_iv_player_light: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.gesture_iv_player_light, ImageView::class.java)

public inline val View.gesture_iv_player_volume: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.gesture_iv_player_volume, ImageView::class.java)

public inline val View.gesture_light_layout: RelativeLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.gesture_light_layout, RelativeLayout::class.java)

public inline val View.gesture_progress_layout: RelativeLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.gesture_progress_layout, RelativeLayout::class.java)

public inline val View.gesture_volume_layout: RelativeLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.gesture_volume_layout, RelativeLayout::class.java)

/**
 * The property name and the R.id name are kept identical, so both must change together if the
 * layout id is renamed.
 */
public inline val View.geture_tv_light_percentage: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.geture_tv_light_percentage, TextView::class.java)

public inline val View.geture_tv_volume_percentage: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.geture_tv_volume_percentage, TextView::class.java)

public inline val View.pb_light: ProgressBar
  get() = ViewExtensions.findViewByIdCached(this, R.id.pb_light, ProgressBar::class.java)

public inline val View.pb_voice: ProgressBar
  get() = ViewExtensions.findViewByIdCached(this, R.id.pb_voice, ProgressBar::class.java)

public inline val View.tv_geture_progress_time: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_geture_progress_time, TextView::class.java)
