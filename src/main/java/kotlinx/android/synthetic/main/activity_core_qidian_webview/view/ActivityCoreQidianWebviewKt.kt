/*
 * Gives any View typed getters for ids in com.evdanix.tool_core.R, one of them a WebView. Each
 * passes the receiver, the id and the expected class to ViewExtensions.findViewByIdCached and
 * returns its result.
 */
package kotlinx.android.synthetic.main.activity_core_qidian_webview.view

import android.view.View
import android.webkit.WebView
import android.widget.RelativeLayout
import android.widget.TextView
import com.evdanix.tool_core.R
import com.cytavel.kace.ViewExtensions

/**
 * This is the View-receiver form. It works from any View passed in, without the ViewContainer cast the
 * Activity and Fragment forms need.
 */
public inline fun View.getQd_webview(): WebView = ViewExtensions.findViewByIdCached(this, R.id.qd_webview, WebView::class.java)

public inline fun View.getRl_back(): RelativeLayout = ViewExtensions.findViewByIdCached(this, R.id.rl_back, RelativeLayout::class.java)

public inline fun View.getRl_content_layout(): RelativeLayout = ViewExtensions.findViewByIdCached(this, R.id.rl_content_layout, RelativeLayout::class.java)

public inline fun View.getRl_title_layout(): RelativeLayout = ViewExtensions.findViewByIdCached(this, R.id.rl_title_layout, RelativeLayout::class.java)

public inline fun View.getTv_title(): TextView = ViewExtensions.findViewByIdCached(this, R.id.tv_title, TextView::class.java)

/**
 * These ids and classes match the Activity and Fragment getters in the
 * activity_core_qidian_webview package, so a change on one side must also be made on the other.
 */
public inline fun View.getTv_title_right(): TextView = ViewExtensions.findViewByIdCached(this, R.id.tv_title_right, TextView::class.java)
