package kotlinx.android.synthetic.main.sc_home_new_head_view.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewExtensions

/**
 * Each access runs the lookup through ViewExtensions.findViewByIdCached on this view, so the receiver must be a view whose
 * subtree holds iv_robot.
 */
public val View.iv_robot: LottieAnimationView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_robot, LottieAnimationView::class.java)

public val View.lv_sku_switch: LinearLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.lv_sku_switch, LinearLayout::class.java)

public val View.tv_robot_msg: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_robot_msg, TextView::class.java)

/**
 * The TextView type given here must match the widget declared under R.id.tv_sku, or the typed
 * lookup cannot return it.
 */
public val View.tv_sku: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_sku, TextView::class.java)

public val View.tv_switch_icon: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_switch_icon, ImageView::class.java)
