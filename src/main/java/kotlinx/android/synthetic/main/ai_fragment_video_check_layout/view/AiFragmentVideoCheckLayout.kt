/*
 * View extension properties for the video-check layout's widgets, so any View can act as the
 * lookup root. Each getter hands the receiver, an R.id constant and the widget class to
 * ViewExtensions.findViewByIdCached and returns its result.
 */
package kotlinx.android.synthetic.main.ai_fragment_video_check_layout.view

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.evdanix.ai_class.R
import com.evdanix.ai_class.ui.devicecheck.view.MySurfaceView
import com.cytavel.kace.ViewExtensions

/**
 * Looks up under the receiver View through ViewExtensions.findViewByIdCached; the result type is non-null.
 */
val View.rl_no_video_permission: android.widget.RelativeLayout get() = ViewExtensions.findViewByIdCached(this, R.id.rl_no_video_permission, RelativeLayout::class.java)

/**
 * The requested class is MySurfaceView from the app's devicecheck package, not a framework widget.
 */
val View.surfaceView: com.evdanix.ai_class.ui.devicecheck.view.MySurfaceView get() = ViewExtensions.findViewByIdCached(this, R.id.surfaceView, MySurfaceView::class.java)

/**
 * Same lookup, using the tv_go_video_setting id and requesting a TextView.
 */
val View.tv_go_video_setting: android.widget.TextView get() = ViewExtensions.findViewByIdCached(this, R.id.tv_go_video_setting, TextView::class.java)
