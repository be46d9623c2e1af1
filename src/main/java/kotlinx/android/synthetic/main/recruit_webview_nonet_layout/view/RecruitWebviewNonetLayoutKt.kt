@file:JvmName("RecruitWebviewNonetLayoutKt")

package kotlinx.android.synthetic.main.recruit_webview_nonet_layout.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.evdanix.recruit.R
import com.cytavel.kace.c_2

/**
 * This View variant goes through c_2.a instead of an a_2 cache, so it works on any View, such as
 * an inflated row or a custom container.
 */
public val View.bt_button: RelativeLayout
  get() = c_2.a(this, R.id.bt_button, RelativeLayout::class.java)

public val View.iv_no_net: ImageView
  get() = c_2.a(this, R.id.iv_no_net, ImageView::class.java)

public val View.rl_nonet_layout: RelativeLayout
  get() = c_2.a(this, R.id.rl_nonet_layout, RelativeLayout::class.java)
