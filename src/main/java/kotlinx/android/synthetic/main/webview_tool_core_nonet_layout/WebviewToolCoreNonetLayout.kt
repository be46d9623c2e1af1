package kotlinx.android.synthetic.main.webview_tool_core_nonet_layout

import android.app.Activity
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.evdanix.tool_core.R
import com.cytavel.kace.ViewContainer

/**
 * The cast to ViewContainer throws ClassCastException if this Activity does not implement ViewContainer, so these
 * accessors only work on hosts that do.
 */
val Activity.bt_button: RelativeLayout
  get() {
    return (this as ViewContainer).bt_button
  }

/**
 * Same cast for fragments; a Fragment that is not a ViewContainer fails here rather than returning null.
 */
val Fragment.bt_button: RelativeLayout
  get() {
    return (this as ViewContainer).bt_button
  }

val Activity.iv_no_net: ImageView
  get() {
    return (this as ViewContainer).iv_no_net
  }

val Fragment.iv_no_net: ImageView
  get() {
    return (this as ViewContainer).iv_no_net
  }

val Activity.rl_nonet_layout: RelativeLayout
  get() {
    return (this as ViewContainer).rl_nonet_layout
  }

val Fragment.rl_nonet_layout: RelativeLayout
  get() {
    return (this as ViewContainer).rl_nonet_layout
  }

// Cached lookups shared by the Activity and Fragment accessors above
private inline val ViewContainer.bt_button: RelativeLayout
  get() {
    // Lookup goes through findViewByIdCached on the ViewContainer host, so the Activity and Fragment
    // accessors share one cache per host.
    return findViewByIdCached<RelativeLayout>(this, R.id.bt_button, RelativeLayout::class.java)
  }

private inline val ViewContainer.iv_no_net: ImageView
  get() {
    return findViewByIdCached<ImageView>(this, R.id.iv_no_net, ImageView::class.java)
  }

private inline val ViewContainer.rl_nonet_layout: RelativeLayout
  get() {
    return findViewByIdCached<RelativeLayout>(this, R.id.rl_nonet_layout, RelativeLayout::class.java)
  }
