@file:JvmName("RecruitWebviewNonetLayoutKt")

package kotlinx.android.synthetic.main.recruit_webview_nonet_layout.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.evdanix.recruit.R
import com.cytavel.kace.ViewExtensions

/**
 * This View variant goes through ViewExtensions.findViewByIdCached instead of a ViewContainer cache, so it works on any View, such as
 * an inflated row or a custom container.
 */
public val View.bt_button: RelativeLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.bt_button, RelativeLayout::class.java)

public val View.iv_no_net: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_no_net, ImageView::class.java)

public val View.rl_nonet_layout: RelativeLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.rl_nonet_layout, RelativeLayout::class.java)
