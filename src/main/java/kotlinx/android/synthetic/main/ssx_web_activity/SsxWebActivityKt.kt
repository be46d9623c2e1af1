/*
 * Typed getters for the four views of a web screen layout: a root view, a progress bar, a content
 * frame and a WebView. Each view has Activity, Fragment and file-private ViewContainer getters.
 * The Activity and Fragment variants cast to ViewContainer, then call findViewByIdCached with the
 * receiver, id and class. The ViewContainer variants skip the cast.
 */
package kotlinx.android.synthetic.main.ssx_web_activity

import android.app.Activity
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewContainer

/**
 * Typed as plain View, so callers get no layout-specific methods without a further cast.
 */
val Activity.cl_ssx_web_activity: View
	get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached(this, R.id.cl_ssx_web_activity, View::class.java)

val Fragment.cl_ssx_web_activity: View
	get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached(this, R.id.cl_ssx_web_activity, View::class.java)

private val ViewContainer.cl_ssx_web_activity: View
	get() = findViewByIdCached(this, R.id.cl_ssx_web_activity, View::class.java)

/**
 * Same ViewContainer cast rule; an Activity lacking it throws on first access.
 */
val Activity.pb_ssx_web_progress: ProgressBar
	get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached(this, R.id.pb_ssx_web_progress, ProgressBar::class.java)

val Fragment.pb_ssx_web_progress: ProgressBar
	get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached(this, R.id.pb_ssx_web_progress, ProgressBar::class.java)

private val ViewContainer.pb_ssx_web_progress: ProgressBar
	get() = findViewByIdCached(this, R.id.pb_ssx_web_progress, ProgressBar::class.java)

/**
 * FrameLayout is a ViewGroup, so callers can add child views to this container directly.
 */
val Activity.ssx_fl_web_content: FrameLayout
	get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached(this, R.id.ssx_fl_web_content, FrameLayout::class.java)

val Fragment.ssx_fl_web_content: FrameLayout
	get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached(this, R.id.ssx_fl_web_content, FrameLayout::class.java)

private val ViewContainer.ssx_fl_web_content: FrameLayout
	get() = findViewByIdCached(this, R.id.ssx_fl_web_content, FrameLayout::class.java)

/**
 * The WebView is returned as found, and this getter applies no settings or client to it.
 */
val Activity.ssx_web_activity_content: WebView
	get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached(this, R.id.ssx_web_activity_content, WebView::class.java)

/**
 * A Fragment caller must implement ViewContainer for the cast to succeed.
 */
val Fragment.ssx_web_activity_content: WebView
	get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached(this, R.id.ssx_web_activity_content, WebView::class.java)

private val ViewContainer.ssx_web_activity_content: WebView
	get() = findViewByIdCached(this, R.id.ssx_web_activity_content, WebView::class.java)
