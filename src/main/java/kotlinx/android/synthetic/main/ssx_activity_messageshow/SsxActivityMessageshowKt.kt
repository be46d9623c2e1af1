package kotlinx.android.synthetic.main.ssx_activity_messageshow

import android.app.Activity
import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.a_2

/**
 * The cast to a_2 is unchecked, so an Activity that is not an a_2 throws ClassCastException here.
 * The result is null when the view is not found.
 */
val Activity.cl_ssx_web_activity: View?
  get() = (this as a_2).findViewByIdCached(this, R.id.cl_ssx_web_activity, View::class.java)

/**
 * The getter returns null when the layout has no view with this id.
 */
val Activity.pb_ssx_web_progress: ProgressBar?
  get() = (this as a_2).findViewByIdCached(this, R.id.pb_ssx_web_progress, ProgressBar::class.java)

val Activity.ssx_web_activity_content: WebView?
  get() = (this as a_2).findViewByIdCached(this, R.id.ssx_web_activity_content, WebView::class.java)

/**
 * This is the same lookup as the Activity version, but the receiver is a Fragment. It throws
 * ClassCastException if the Fragment is not an a_2.
 */
val Fragment.cl_ssx_web_activity: View?
  get() = (this as a_2).findViewByIdCached(this, R.id.cl_ssx_web_activity, View::class.java)

val Fragment.pb_ssx_web_progress: ProgressBar?
  get() = (this as a_2).findViewByIdCached(this, R.id.pb_ssx_web_progress, ProgressBar::class.java)

val Fragment.ssx_web_activity_content: WebView?
  get() = (this as a_2).findViewByIdCached(this, R.id.ssx_web_activity_content, WebView::class.java)

/**
 * This private overload takes an a_2 receiver directly and needs no cast. It shadows the public
 * getters inside this file when the receiver is statically an a_2.
 */
private val a_2.cl_ssx_web_activity: View?
  get() = this.findViewByIdCached(this, R.id.cl_ssx_web_activity, View::class.java)

private val a_2.pb_ssx_web_progress: ProgressBar?
  get() = this.findViewByIdCached(this, R.id.pb_ssx_web_progress, ProgressBar::class.java)

private val a_2.ssx_web_activity_content: WebView?
  get() = this.findViewByIdCached(this, R.id.ssx_web_activity_content, WebView::class.java)
