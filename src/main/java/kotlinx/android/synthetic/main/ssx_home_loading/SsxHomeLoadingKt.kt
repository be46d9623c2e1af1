package kotlinx.android.synthetic.main.ssx_home_loading

import com.cytavel.kace.a_2

/**
 * The cast to a_2 throws ClassCastException for any Activity that does not implement a_2; calling
 * this on such a host fails at runtime, not compile time.
 */
public val android.app.Activity.iv_gif_ssx_home_loading: com.airbnb.lottie.LottieAnimationView
  get() = (this as a_2).iv_gif_ssx_home_loading

public val androidx.fragment.app.Fragment.iv_gif_ssx_home_loading: com.airbnb.lottie.LottieAnimationView
  get() = (this as a_2).iv_gif_ssx_home_loading

/**
 * Both public getters route through this one private accessor, so Activity and Fragment share the
 * same cached lookup by id.
 */
private inline val a_2.iv_gif_ssx_home_loading: com.airbnb.lottie.LottieAnimationView
  get() = findViewByIdCached(this,
      com.evdanix.ssx.app_ssx.R.id.iv_gif_ssx_home_loading, com.airbnb.lottie.LottieAnimationView::class.java)

public val android.app.Activity.cl_ssx_loading: android.widget.ScrollView
  get() = (this as a_2).cl_ssx_loading

public val androidx.fragment.app.Fragment.cl_ssx_loading: android.widget.ScrollView
  get() = (this as a_2).cl_ssx_loading

private inline val a_2.cl_ssx_loading: android.widget.ScrollView
  get() = findViewByIdCached(this, com.evdanix.ssx.app_ssx.R.id.cl_ssx_loading,
      android.widget.ScrollView::class.java)
