/*
 * Exposes six view ids as typed properties on Activity, Fragment and ViewContainer receivers.
 * Every getter calls ViewContainer.findViewByIdCached with the receiver itself, an id from R and
 * the class that fixes the property's type. Activity and Fragment getters cast the receiver first,
 * so their host class must implement ViewContainer. The private ViewContainer getters make the
 * same call without the cast. Nothing is stored here, so each access repeats the call.
 */
package kotlinx.android.synthetic.main.ssx_web_message_activity

import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewContainer

/**
 * The cast is unchecked. An Activity that is not a ViewContainer throws ClassCastException on first access,
 * so these getters only work on activities implementing ViewContainer.
 */
val android.app.Activity.cl_ssx_web_activity: View
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.cl_ssx_web_activity, android.view.View::class.java)

/**
 * The class argument and the declared type must name the same widget, here ProgressBar, or the
 * property no longer matches what the call returns.
 */
val android.app.Activity.pb_ssx_web_progress: android.widget.ProgressBar
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.pb_ssx_web_progress, android.widget.ProgressBar::class.java)

val android.app.Activity.ssx_fl_web_content: android.widget.FrameLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_fl_web_content, android.widget.FrameLayout::class.java)

val android.app.Activity.ssx_web_activity_content: android.webkit.WebView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_web_activity_content, android.webkit.WebView::class.java)

/**
 * The ssx_web_activity view getters stop at four ids, so this one and ssx_xn_consult are reachable
 * only through the ssx_web_message_activity getters.
 */
val android.app.Activity.ssx_welcome_content_placeholder: android.widget.FrameLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_welcome_content_placeholder, android.widget.FrameLayout::class.java)

val android.app.Activity.ssx_xn_consult: android.widget.Button
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_xn_consult, android.widget.Button::class.java)

/**
 * Fragments get the same cast rule. A Fragment that is not a ViewContainer fails with ClassCastException
 * rather than returning null.
 */
val androidx.fragment.app.Fragment.cl_ssx_web_activity: View
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.cl_ssx_web_activity, android.view.View::class.java)

/**
 * The fragment is both the cast target and the container argument, matching the Activity getters
 * line for line.
 */
val androidx.fragment.app.Fragment.pb_ssx_web_progress: android.widget.ProgressBar
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.pb_ssx_web_progress, android.widget.ProgressBar::class.java)

val androidx.fragment.app.Fragment.ssx_fl_web_content: android.widget.FrameLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_fl_web_content, android.widget.FrameLayout::class.java)

val androidx.fragment.app.Fragment.ssx_web_activity_content: android.webkit.WebView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_web_activity_content, android.webkit.WebView::class.java)

val androidx.fragment.app.Fragment.ssx_welcome_content_placeholder: android.widget.FrameLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_welcome_content_placeholder, android.widget.FrameLayout::class.java)

val androidx.fragment.app.Fragment.ssx_xn_consult: android.widget.Button
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_xn_consult, android.widget.Button::class.java)

/**
 * These private receivers skip the cast because the type is already ViewContainer. They are visible only
 * inside this file.
 */
private val ViewContainer.cl_ssx_web_activity: View
    get() = findViewByIdCached(this, R.id.cl_ssx_web_activity, View::class.java)

/**
 * These pass the same id and class as the public getters, so both paths make the same
 * findViewByIdCached request.
 */
private val ViewContainer.pb_ssx_web_progress: ProgressBar
    get() = findViewByIdCached(this, R.id.pb_ssx_web_progress, ProgressBar::class.java)

private val ViewContainer.ssx_fl_web_content: FrameLayout
    get() = findViewByIdCached(this, R.id.ssx_fl_web_content, FrameLayout::class.java)

private val ViewContainer.ssx_web_activity_content: WebView
    get() = findViewByIdCached(this, R.id.ssx_web_activity_content, WebView::class.java)

private val ViewContainer.ssx_welcome_content_placeholder: FrameLayout
    get() = findViewByIdCached(this, R.id.ssx_welcome_content_placeholder, FrameLayout::class.java)

/**
 * Each of the six ids appears once per receiver group, so adding an id means adding three getters
 * here and one in the matching view package.
 */
private val ViewContainer.ssx_xn_consult: Button
    get() = findViewByIdCached(this, R.id.ssx_xn_consult, Button::class.java)
