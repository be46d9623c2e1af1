/*
 * Gives any View typed getters for three child views by resource id, each read passing the view
 * itself, the id and the expected class to ViewExtensions.findViewByIdCached.
 */
package kotlinx.android.synthetic.main.webview_tool_core_nonet_layout_y.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.evdanix.tool_core.R
import com.cytavel.kace.ViewExtensions

val View.bt_button: RelativeLayout
  get() {
    // Works on any View root without a cast, because ViewExtensions.findViewByIdCached takes the view itself.
    return ViewExtensions.findViewByIdCached<RelativeLayout>(this, R.id.bt_button, RelativeLayout::class.java)
  }

val View.iv_no_net: ImageView
  get() {
    // The class argument matches the property type, so the lookup returns an ImageView without a
    // cast at this call site.
    return ViewExtensions.findViewByIdCached<ImageView>(this, R.id.iv_no_net, ImageView::class.java)
  }

val View.rl_nonet_layout: RelativeLayout
  get() {
    return ViewExtensions.findViewByIdCached<RelativeLayout>(this, R.id.rl_nonet_layout, RelativeLayout::class.java)
  }
