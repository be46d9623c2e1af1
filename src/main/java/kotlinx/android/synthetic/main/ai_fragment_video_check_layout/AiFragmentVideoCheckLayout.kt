package kotlinx.android.synthetic.main.ai_fragment_video_check_layout

import android.app.Activity
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.evdanix.ai_class.R
import com.evdanix.ai_class.ui.devicecheck.view.MySurfaceView
import com.cytavel.kace.ViewContainer

/**
 * Activity receiver must be a ViewContainer; otherwise the cast throws ClassCastException.
 */
val Activity.rl_no_video_permission: android.widget.RelativeLayout get() = (this as ViewContainer).findViewByIdCached(this, R.id.rl_no_video_permission, RelativeLayout::class.java)
/**
 * The Fragment receiver is cast to ViewContainer the same way, so a Fragment that is not a ViewContainer throws.
 */
val Fragment.rl_no_video_permission: android.widget.RelativeLayout get() = (this as ViewContainer).findViewByIdCached(this, R.id.rl_no_video_permission, RelativeLayout::class.java)
private val ViewContainer.rl_no_video_permission: android.widget.RelativeLayout get() = findViewByIdCached(this, R.id.rl_no_video_permission, RelativeLayout::class.java)


/**
 * The requested class is the custom MySurfaceView, not a plain SurfaceView, so the view with this
 * id must be a MySurfaceView.
 */
val Activity.surfaceView: com.evdanix.ai_class.ui.devicecheck.view.MySurfaceView get() = (this as ViewContainer).findViewByIdCached(this, R.id.surfaceView, MySurfaceView::class.java)
val Fragment.surfaceView: com.evdanix.ai_class.ui.devicecheck.view.MySurfaceView get() = (this as ViewContainer).findViewByIdCached(this, R.id.surfaceView, MySurfaceView::class.java)
/**
 * Private ViewContainer overload that calls findViewByIdCached directly, with no cast.
 */
private val ViewContainer.surfaceView: com.evdanix.ai_class.ui.devicecheck.view.MySurfaceView get() = findViewByIdCached(this, R.id.surfaceView, MySurfaceView::class.java)


/**
 * The view with this id must be a TextView, and the Activity receiver must be a ViewContainer.
 */
val Activity.tv_go_video_setting: android.widget.TextView get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_go_video_setting, TextView::class.java)
val Fragment.tv_go_video_setting: android.widget.TextView get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_go_video_setting, TextView::class.java)
private val ViewContainer.tv_go_video_setting: android.widget.TextView get() = findViewByIdCached(this, R.id.tv_go_video_setting, TextView::class.java)
