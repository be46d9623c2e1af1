package kotlinx.android.synthetic.main.ssx_activity_messageshow.view

import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewExtensions

/**
 * The lookup starts at this View rather than at an Activity, and the result goes through ViewExtensions.findViewByIdCached
 * instead of findViewByIdCached.
 */
val View.cl_ssx_web_activity: View?
  get() = ViewExtensions.findViewByIdCached(this, R.id.cl_ssx_web_activity, View::class.java)

val View.pb_ssx_web_progress: ProgressBar?
  get() = ViewExtensions.findViewByIdCached(this, R.id.pb_ssx_web_progress, ProgressBar::class.java)

val View.ssx_web_activity_content: WebView?
  get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_web_activity_content, WebView::class.java)
