/*
 * Exposes three views of the float-window layout as extension properties on any View; each getter
 * looks up its id through ViewExtensions.findViewByIdCached with a fixed widget class.
 */
package kotlinx.android.synthetic.main.lv_layout_float_window.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.cytavel.kace.ViewExtensions

import duia.living.sdk.R

val View.rl_play_container
  inline get() = ViewExtensions.findViewByIdCached(this, R.id.rl_play_container, FrameLayout::class.java)

val View.iv_fl_end
  /**
   * This lookup is typed as TextView.
   */
  inline get() = ViewExtensions.findViewByIdCached(this, R.id.iv_fl_end, TextView::class.java)

val View.iv_fl_close
  inline get() = ViewExtensions.findViewByIdCached(this, R.id.iv_fl_close, ImageView::class.java)
