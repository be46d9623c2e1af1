package kotlinx.android.synthetic.main.activity_core_qidian_webview

import android.app.Activity
import android.webkit.WebView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.tool_core.R
import com.cytavel.kace.ViewContainer

// The host Activity/Fragment is expected to implement the cached view lookup.
public inline fun Activity.getQd_webview(): WebView = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.qd_webview, WebView::class.java) }

/**
 * A Fragment receiver goes through the same cast as an Activity, so the Fragment must also be an
 * ViewContainer, or the cast throws ClassCastException.
 */
public inline fun Fragment.getQd_webview(): WebView = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.qd_webview, WebView::class.java) }

/**
 * This overload is private, so callers outside this file holding a ViewContainer cannot use it. The public
 * Activity and Fragment versions repeat the lookup inline rather than calling it.
 */
private inline fun ViewContainer.getQd_webview(): WebView = findViewByIdCached(this, R.id.qd_webview, WebView::class.java); 

/**
 * The `as` cast is unchecked at compile time. An Activity that does not implement ViewContainer compiles
 * fine and fails only at run time.
 */
public inline fun Activity.getRl_back(): RelativeLayout = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.rl_back, RelativeLayout::class.java) }

public inline fun Fragment.getRl_back(): RelativeLayout = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.rl_back, RelativeLayout::class.java) }

private inline fun ViewContainer.getRl_back(): RelativeLayout = findViewByIdCached(this, R.id.rl_back, RelativeLayout::class.java); 

/**
 * The id comes from com.evdanix.tool_core.R, so it only matches a layout in that module's resources.
 */
public inline fun Activity.getRl_content_layout(): RelativeLayout = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.rl_content_layout, RelativeLayout::class.java) }

public inline fun Fragment.getRl_content_layout(): RelativeLayout = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.rl_content_layout, RelativeLayout::class.java) }

private inline fun ViewContainer.getRl_content_layout(): RelativeLayout = findViewByIdCached(this, R.id.rl_content_layout, RelativeLayout::class.java); 

public inline fun Activity.getRl_title_layout(): RelativeLayout = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.rl_title_layout, RelativeLayout::class.java) }

public inline fun Fragment.getRl_title_layout(): RelativeLayout = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.rl_title_layout, RelativeLayout::class.java) }

private inline fun ViewContainer.getRl_title_layout(): RelativeLayout = findViewByIdCached(this, R.id.rl_title_layout, RelativeLayout::class.java); 

/**
 * The return type is non-null TextView, so the declared type is the only contract the caller gets.
 */
public inline fun Activity.getTv_title(): TextView = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.tv_title, TextView::class.java) }

public inline fun Fragment.getTv_title(): TextView = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.tv_title, TextView::class.java) }

private inline fun ViewContainer.getTv_title(): TextView = findViewByIdCached(this, R.id.tv_title, TextView::class.java); 

public inline fun Activity.getTv_title_right(): TextView = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.tv_title_right, TextView::class.java) }

public inline fun Fragment.getTv_title_right(): TextView = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.tv_title_right, TextView::class.java) }

private inline fun ViewContainer.getTv_title_right(): TextView = findViewByIdCached(this, R.id.tv_title_right, TextView::class.java);
