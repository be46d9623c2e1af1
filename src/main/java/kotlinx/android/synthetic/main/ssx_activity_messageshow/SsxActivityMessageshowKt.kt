package kotlinx.android.synthetic.main.ssx_activity_messageshow

import android.app.Activity
import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewContainer

/**
 * The cast to ViewContainer is unchecked, so an Activity that is not a ViewContainer throws ClassCastException here.
 * The result is null when the view is not found.
 */
val Activity.cl_ssx_web_activity: View?
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.cl_ssx_web_activity, View::class.java)

/**
 * The getter returns null when the layout has no view with this id.
 */
val Activity.pb_ssx_web_progress: ProgressBar?
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.pb_ssx_web_progress, ProgressBar::class.java)

val Activity.ssx_web_activity_content: WebView?
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_web_activity_content, WebView::class.java)

/**
 * This is the same lookup as the Activity version, but the receiver is a Fragment. It throws
 * ClassCastException if the Fragment is not a ViewContainer.
 */
val Fragment.cl_ssx_web_activity: View?
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.cl_ssx_web_activity, View::class.java)

val Fragment.pb_ssx_web_progress: ProgressBar?
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.pb_ssx_web_progress, ProgressBar::class.java)

val Fragment.ssx_web_activity_content: WebView?
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_web_activity_content, WebView::class.java)

/**
 * This private overload takes a ViewContainer receiver directly and needs no cast. It shadows the public
 * getters inside this file when the receiver is statically a ViewContainer.
 */
private val ViewContainer.cl_ssx_web_activity: View?
  get() = this.findViewByIdCached(this, R.id.cl_ssx_web_activity, View::class.java)

private val ViewContainer.pb_ssx_web_progress: ProgressBar?
  get() = this.findViewByIdCached(this, R.id.pb_ssx_web_progress, ProgressBar::class.java)

private val ViewContainer.ssx_web_activity_content: WebView?
  get() = this.findViewByIdCached(this, R.id.ssx_web_activity_content, WebView::class.java)
