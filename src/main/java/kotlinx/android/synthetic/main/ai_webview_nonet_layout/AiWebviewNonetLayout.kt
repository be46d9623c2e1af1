package kotlinx.android.synthetic.main.ai_webview_nonet_layout

import android.app.Activity
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment

import com.cytavel.kace.ViewContainer

/**
 * The unchecked cast throws ClassCastException when this Activity is not a ViewContainer, so call it only
 * from screens that are.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun Activity.getBt_button(): android.widget.RelativeLayout
    = (this as ViewContainer).let { it.findViewByIdCached(it, com.evdanix.ai_class.R.id.bt_button, RelativeLayout::class.java) }

/**
 * Same cast rule as the Activity form. A Fragment that is not a ViewContainer fails here at the call, not
 * at lookup.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun Fragment.getBt_button(): android.widget.RelativeLayout
    = (this as ViewContainer).let { it.findViewByIdCached(it, com.evdanix.ai_class.R.id.bt_button, RelativeLayout::class.java) }

/**
 * Private, so it can only be called in this file. On a ViewContainer receiver it skips the cast that the
 * public forms need.
 */
private inline fun ViewContainer.getBt_button(): android.widget.RelativeLayout
    = findViewByIdCached(this, com.evdanix.ai_class.R.id.bt_button, RelativeLayout::class.java)

/**
 * The declared type is ImageView, so the layout's iv_no_net must stay an ImageView or the class
 * argument and the return type no longer match.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun Activity.getIv_no_net(): android.widget.ImageView
    = (this as ViewContainer).let { it.findViewByIdCached(it, com.evdanix.ai_class.R.id.iv_no_net, ImageView::class.java) }

@Suppress("NOTHING_TO_INLINE")
inline fun Fragment.getIv_no_net(): android.widget.ImageView
    = (this as ViewContainer).let { it.findViewByIdCached(it, com.evdanix.ai_class.R.id.iv_no_net, ImageView::class.java) }

private inline fun ViewContainer.getIv_no_net(): android.widget.ImageView
    = findViewByIdCached(this, com.evdanix.ai_class.R.id.iv_no_net, ImageView::class.java)

/**
 * The id comes from the com.evdanix.ai_class module's R, so a rename there breaks this accessor.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun Activity.getRl_nonet_layout(): android.widget.RelativeLayout
    = (this as ViewContainer).let { it.findViewByIdCached(it, com.evdanix.ai_class.R.id.rl_nonet_layout, RelativeLayout::class.java) }

@Suppress("NOTHING_TO_INLINE")
inline fun Fragment.getRl_nonet_layout(): android.widget.RelativeLayout
    = (this as ViewContainer).let { it.findViewByIdCached(it, com.evdanix.ai_class.R.id.rl_nonet_layout, RelativeLayout::class.java) }

private inline fun ViewContainer.getRl_nonet_layout(): android.widget.RelativeLayout
    = findViewByIdCached(this, com.evdanix.ai_class.R.id.rl_nonet_layout, RelativeLayout::class.java)
