package kotlinx.android.synthetic.main.ai_fragment_video_check_layout

import android.app.Activity
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.evdanix.ai_class.R
import com.evdanix.ai_class.ui.devicecheck.view.MySurfaceView
import com.cytavel.kace.a_2

/**
 * Activity receiver must be an a_2; otherwise the cast throws ClassCastException.
 */
val Activity.rl_no_video_permission: android.widget.RelativeLayout get() = (this as a_2).findViewByIdCached(this, R.id.rl_no_video_permission, RelativeLayout::class.java)
/**
 * The Fragment receiver is cast to a_2 the same way, so a Fragment that is not an a_2 throws.
 */
val Fragment.rl_no_video_permission: android.widget.RelativeLayout get() = (this as a_2).findViewByIdCached(this, R.id.rl_no_video_permission, RelativeLayout::class.java)
private val a_2.rl_no_video_permission: android.widget.RelativeLayout get() = findViewByIdCached(this, R.id.rl_no_video_permission, RelativeLayout::class.java)


/**
 * The requested class is the custom MySurfaceView, not a plain SurfaceView, so the view with this
 * id must be a MySurfaceView.
 */
val Activity.surfaceView: com.evdanix.ai_class.ui.devicecheck.view.MySurfaceView get() = (this as a_2).findViewByIdCached(this, R.id.surfaceView, MySurfaceView::class.java)
val Fragment.surfaceView: com.evdanix.ai_class.ui.devicecheck.view.MySurfaceView get() = (this as a_2).findViewByIdCached(this, R.id.surfaceView, MySurfaceView::class.java)
/**
 * Private a_2 overload that calls findViewByIdCached directly, with no cast.
 */
private val a_2.surfaceView: com.evdanix.ai_class.ui.devicecheck.view.MySurfaceView get() = findViewByIdCached(this, R.id.surfaceView, MySurfaceView::class.java)


/**
 * The view with this id must be a TextView, and the Activity receiver must be an a_2.
 */
val Activity.tv_go_video_setting: android.widget.TextView get() = (this as a_2).findViewByIdCached(this, R.id.tv_go_video_setting, TextView::class.java)
val Fragment.tv_go_video_setting: android.widget.TextView get() = (this as a_2).findViewByIdCached(this, R.id.tv_go_video_setting, TextView::class.java)
private val a_2.tv_go_video_setting: android.widget.TextView get() = findViewByIdCached(this, R.id.tv_go_video_setting, TextView::class.java)
