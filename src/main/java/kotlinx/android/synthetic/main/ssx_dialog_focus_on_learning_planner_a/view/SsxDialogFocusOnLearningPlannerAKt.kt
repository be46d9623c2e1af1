package kotlinx.android.synthetic.main.ssx_dialog_focus_on_learning_planner_a.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewExtensions

/**
 * View form for an inflated dialog root; it uses ViewExtensions.findViewByIdCached rather than the ViewContainer cache, so it needs no
 * host cast.
 */
public val View.dialog_bg: FrameLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.dialog_bg, FrameLayout::class.java)
public val View.iv_close: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_close, ImageView::class.java)
/**
 * The requested class must match the inflated view under tv_care_btn, here a LottieAnimationView.
 */
public val View.tv_care_btn: LottieAnimationView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_care_btn, LottieAnimationView::class.java)
