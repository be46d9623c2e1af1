@file:JvmName("RecruitWebviewNonetLayoutKt")

package kotlinx.android.synthetic.main.recruit_webview_nonet_layout

import android.app.Activity
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.evdanix.recruit.R
import com.cytavel.kace.ViewContainer

/**
 * The receiver is cast to ViewContainer without a check, so an Activity that does not implement ViewContainer throws
 * ClassCastException on first access.
 */
public val Activity.bt_button: RelativeLayout
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.bt_button, RelativeLayout::class.java)

/**
 * Same unchecked cast for a Fragment; a Fragment not implementing ViewContainer fails here rather than
 * returning null.
 */
public val Fragment.bt_button: RelativeLayout
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.bt_button, RelativeLayout::class.java)

/**
 * The private ViewContainer receiver version skips the cast, so it only resolves where the static type is
 * already ViewContainer.
 */
private val ViewContainer.bt_button: RelativeLayout
  get() = findViewByIdCached(this, R.id.bt_button, RelativeLayout::class.java)

public val Activity.iv_no_net: ImageView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_no_net, ImageView::class.java)

public val Fragment.iv_no_net: ImageView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_no_net, ImageView::class.java)

private val ViewContainer.iv_no_net: ImageView
  get() = findViewByIdCached(this, R.id.iv_no_net, ImageView::class.java)

public val Activity.rl_nonet_layout: RelativeLayout
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.rl_nonet_layout, RelativeLayout::class.java)

public val Fragment.rl_nonet_layout: RelativeLayout
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.rl_nonet_layout, RelativeLayout::class.java)

private val ViewContainer.rl_nonet_layout: RelativeLayout
  get() = findViewByIdCached(this, R.id.rl_nonet_layout, RelativeLayout::class.java)
