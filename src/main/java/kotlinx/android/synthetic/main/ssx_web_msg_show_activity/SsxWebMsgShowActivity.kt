package kotlinx.android.synthetic.main.ssx_web_msg_show_activity

import android.app.Activity
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewContainer

/**
 * The receiver is cast to ViewContainer without a check. Accessing these getters from an Activity that does
 * not implement it throws ClassCastException.
 */
val Activity.bt_webmessage: Button
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.bt_webmessage, Button::class.java)

val Activity.fl_messagebt: FrameLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.fl_messagebt, FrameLayout::class.java)

val Activity.layout_action_bar: View
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.layout_action_bar, View::class.java)

val Activity.msgwebView: WebView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.msgwebView, WebView::class.java)

/**
 * Fragments follow the same rule. They must implement ViewContainer or the cast fails at first access.
 */
val Fragment.bt_webmessage: Button
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.bt_webmessage, Button::class.java)

val Fragment.fl_messagebt: FrameLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.fl_messagebt, FrameLayout::class.java)

val Fragment.layout_action_bar: View
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.layout_action_bar, View::class.java)

val Fragment.msgwebView: WebView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.msgwebView, WebView::class.java)

/**
 * These are private, already-typed ViewContainer variants with no cast. They cannot be used outside this
 * file.
 */
private val ViewContainer.bt_webmessage: Button
    get() = findViewByIdCached(this, R.id.bt_webmessage, Button::class.java)

private val ViewContainer.fl_messagebt: FrameLayout
    get() = findViewByIdCached(this, R.id.fl_messagebt, FrameLayout::class.java)

private val ViewContainer.layout_action_bar: View
    get() = findViewByIdCached(this, R.id.layout_action_bar, View::class.java)

private val ViewContainer.msgwebView: WebView
    get() = findViewByIdCached(this, R.id.msgwebView, WebView::class.java)
