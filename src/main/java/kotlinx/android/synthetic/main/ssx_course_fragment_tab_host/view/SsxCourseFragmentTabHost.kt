/*
 * Exposes three views of a root View (a ViewPager, a LottieAnimationView and a
 * SlidingScaleTabLayout) as properties. Each read passes the receiver, an id from
 * com.android.duia.courses.R and the expected class to ViewExtensions.findViewByIdCached.
 */
package kotlinx.android.synthetic.main.ssx_course_fragment_tab_host.view

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.airbnb.lottie.LottieAnimationView
import com.android.duia.courses.R
import com.android.duia.courses.widget.scaleTabLayout.SlidingScaleTabLayout
import com.cytavel.kace.ViewExtensions

inline val View.ssx_course_vp_tab_host: ViewPager
        get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_course_vp_tab_host, ViewPager::class.java)

inline val View.ssx_course_iv_home_consult: LottieAnimationView
    get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_course_iv_home_consult, LottieAnimationView::class.java)

inline val View.tab_layout:SlidingScaleTabLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.tab_layout, SlidingScaleTabLayout::class.java)
