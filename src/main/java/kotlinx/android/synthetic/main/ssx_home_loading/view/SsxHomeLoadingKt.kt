package kotlinx.android.synthetic.main.ssx_home_loading.view

import com.cytavel.kace.ViewExtensions

/**
 * This variant works on any View, such as an inflated item root, without requiring the host to
 * implement ViewContainer.
 */
public val android.view.View.iv_gif_ssx_home_loading: com.airbnb.lottie.LottieAnimationView
  get() = ViewExtensions.findViewByIdCached(this,
      com.evdanix.ssx.app_ssx.R.id.iv_gif_ssx_home_loading, com.airbnb.lottie.LottieAnimationView::class.java)

public val android.view.View.cl_ssx_loading: android.widget.ScrollView
  get() = ViewExtensions.findViewByIdCached(this,
      com.evdanix.ssx.app_ssx.R.id.cl_ssx_loading, android.widget.ScrollView::class.java)
