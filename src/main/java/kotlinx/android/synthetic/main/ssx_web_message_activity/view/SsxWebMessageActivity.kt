/*
 * Gives any View six typed properties that delegate to ViewExtensions.findViewByIdCached with the
 * view as receiver, an id and the expected class. This set adds ssx_welcome_content_placeholder
 * and ssx_xn_consult to the four ids that the ssx_web_activity view package offers.
 */
package kotlinx.android.synthetic.main.ssx_web_message_activity.view

import android.view.View
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewExtensions

val View.cl_ssx_web_activity: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.cl_ssx_web_activity, android.view.View::class.java)

val View.pb_ssx_web_progress: android.widget.ProgressBar
    get() = ViewExtensions.findViewByIdCached(this, R.id.pb_ssx_web_progress, android.widget.ProgressBar::class.java)

val View.ssx_fl_web_content: android.widget.FrameLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_fl_web_content, android.widget.FrameLayout::class.java)

val View.ssx_web_activity_content: android.webkit.WebView
    get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_web_activity_content, android.webkit.WebView::class.java)

/**
 * No cast is involved here, so unlike the Activity getters any View receiver is accepted.
 */
val View.ssx_welcome_content_placeholder: android.widget.FrameLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_welcome_content_placeholder, android.widget.FrameLayout::class.java)

val View.ssx_xn_consult: android.widget.Button
    get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_xn_consult, android.widget.Button::class.java)
