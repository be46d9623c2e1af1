package kotlinx.android.synthetic.main.webview_tool_core_nonet_layout.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.evdanix.tool_core.R
import com.cytavel.kace.ViewExtensions

val View.bt_button: RelativeLayout
  get() {
    // Unlike the Activity and Fragment accessors, this needs no cast: any View works, and the
    // lookup is handed to ViewExtensions.findViewByIdCached with the view as root.
    return ViewExtensions.findViewByIdCached<RelativeLayout>(this, R.id.bt_button, RelativeLayout::class.java)
  }

val View.iv_no_net: ImageView
  get() {
    // The ImageView class is passed so the result is typed by the caller's expected view type.
    return ViewExtensions.findViewByIdCached<ImageView>(this, R.id.iv_no_net, ImageView::class.java)
  }

val View.rl_nonet_layout: RelativeLayout
  get() {
    return ViewExtensions.findViewByIdCached<RelativeLayout>(this, R.id.rl_nonet_layout, RelativeLayout::class.java)
  }
