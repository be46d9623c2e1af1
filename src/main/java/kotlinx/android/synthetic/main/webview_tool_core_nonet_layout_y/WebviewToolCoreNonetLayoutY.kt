package kotlinx.android.synthetic.main.webview_tool_core_nonet_layout_y

import android.app.Activity
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.evdanix.tool_core.R
import com.cytavel.kace.ViewContainer

/**
 * Same accessors as the non-y layout, using identical ids; importing both packages in one file
 * clashes on these names.
 */
val Activity.bt_button: RelativeLayout
  get() {
    return (this as ViewContainer).bt_button
  }

/**
 * Fragments must also implement ViewContainer, or this cast throws ClassCastException.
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
    // The lookup is cached per ViewContainer host, so repeated reads of the same id share one result.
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
