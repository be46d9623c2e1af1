package kotlinx.android.synthetic.main.ssx_dialog_focus_on_learning_planner_b.view

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewExtensions

/**
 * Looks up the view each read with no ViewContainer host needed, so it works on any View holding this
 * layout.
 */
public val View.fl_dialog: FrameLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.fl_dialog, FrameLayout::class.java)
public val View.tv_care_btn: LottieAnimationView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_care_btn, LottieAnimationView::class.java)
public val View.tv_skip: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_skip, TextView::class.java)
