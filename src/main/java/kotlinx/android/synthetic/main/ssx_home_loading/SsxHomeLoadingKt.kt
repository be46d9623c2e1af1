package kotlinx.android.synthetic.main.ssx_home_loading

import com.cytavel.kace.ViewContainer

/**
 * The cast to ViewContainer throws ClassCastException for any Activity that does not implement ViewContainer; calling
 * this on such a host fails at runtime, not compile time.
 */
public val android.app.Activity.iv_gif_ssx_home_loading: com.airbnb.lottie.LottieAnimationView
  get() = (this as ViewContainer).iv_gif_ssx_home_loading

public val androidx.fragment.app.Fragment.iv_gif_ssx_home_loading: com.airbnb.lottie.LottieAnimationView
  get() = (this as ViewContainer).iv_gif_ssx_home_loading

/**
 * Both public getters route through this one private accessor, so Activity and Fragment share the
 * same cached lookup by id.
 */
private inline val ViewContainer.iv_gif_ssx_home_loading: com.airbnb.lottie.LottieAnimationView
  get() = findViewByIdCached(this,
      com.evdanix.ssx.app_ssx.R.id.iv_gif_ssx_home_loading, com.airbnb.lottie.LottieAnimationView::class.java)

public val android.app.Activity.cl_ssx_loading: android.widget.ScrollView
  get() = (this as ViewContainer).cl_ssx_loading

public val androidx.fragment.app.Fragment.cl_ssx_loading: android.widget.ScrollView
  get() = (this as ViewContainer).cl_ssx_loading

private inline val ViewContainer.cl_ssx_loading: android.widget.ScrollView
  get() = findViewByIdCached(this, com.evdanix.ssx.app_ssx.R.id.cl_ssx_loading,
      android.widget.ScrollView::class.java)
