package kotlinx.android.synthetic.main.ssx_web_activity.view

import android.view.View
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewExtensions

/**
 * Each getter looks the id up through ViewExtensions from the receiver view and returns it as the class
 * passed. The same four ids also have getters under other layout packages.
 */
val View.cl_ssx_web_activity: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.cl_ssx_web_activity, android.view.View::class.java)

val View.pb_ssx_web_progress: android.widget.ProgressBar
    get() = ViewExtensions.findViewByIdCached(this, R.id.pb_ssx_web_progress, android.widget.ProgressBar::class.java)

val View.ssx_fl_web_content: android.widget.FrameLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_fl_web_content, android.widget.FrameLayout::class.java)

val View.ssx_web_activity_content: android.webkit.WebView
    get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_web_activity_content, android.webkit.WebView::class.java)
