/*
 * Adds three View extension properties for ids in ai_webview_nonet_layout. Each read runs
 * ViewExtensions.findViewByIdCached with the receiver View, the id and the expected class.
 */
package kotlinx.android.synthetic.main.ai_webview_nonet_layout.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import com.evdanix.ai_class.R
import com.cytavel.kace.ViewExtensions

/**
 * There is no backing field, so every read repeats the lookup call.
 */
inline val View.bt_button: android.widget.RelativeLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.bt_button, RelativeLayout::class.java)

inline val View.iv_no_net: android.widget.ImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.iv_no_net, ImageView::class.java)

inline val View.rl_nonet_layout: android.widget.RelativeLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.rl_nonet_layout, RelativeLayout::class.java)
