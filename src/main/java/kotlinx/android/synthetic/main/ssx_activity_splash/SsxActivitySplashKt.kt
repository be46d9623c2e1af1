package kotlinx.android.synthetic.main.ssx_activity_splash

import android.app.Activity
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewContainer

/**
 * The banner container is looked up through findViewByIdCached on the ViewContainer receiver, so the
 * Activity must implement ViewContainer or the cast fails.
 */
val Activity.ssx_banner_content: FrameLayout
        get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_banner_content, FrameLayout::class.java)

val Fragment.ssx_banner_content: FrameLayout
        get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_banner_content, FrameLayout::class.java)

private val ViewContainer.ssx_banner_content: FrameLayout
        get() = findViewByIdCached(this, R.id.ssx_banner_content, FrameLayout::class.java)

val Activity.ssx_splash_image: ImageView
        get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_splash_image, ImageView::class.java)

/**
 * The Fragment receiver is cast to ViewContainer the same way, so only fragments implementing ViewContainer can use
 * these splash accessors.
 */
val Fragment.ssx_splash_image: ImageView
        get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_splash_image, ImageView::class.java)

private val ViewContainer.ssx_splash_image: ImageView
        get() = findViewByIdCached(this, R.id.ssx_splash_image, ImageView::class.java)

/**
 * The WebView is typed as WebView, so the web_temp id in the splash layout must be a WebView or a
 * subclass for the typed lookup to match.
 */
val Activity.web_temp: WebView
        get() = (this as ViewContainer).findViewByIdCached(this, R.id.web_temp, WebView::class.java)

val Fragment.web_temp: WebView
        get() = (this as ViewContainer).findViewByIdCached(this, R.id.web_temp, WebView::class.java)

private val ViewContainer.web_temp: WebView
        get() = findViewByIdCached(this, R.id.web_temp, WebView::class.java)
