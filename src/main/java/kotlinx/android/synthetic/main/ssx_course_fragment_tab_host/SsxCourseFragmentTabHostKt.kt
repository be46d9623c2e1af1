/*
 * Lets an Activity or Fragment read three views by id: a Lottie animation view, a ViewPager and a
 * SlidingScaleTabLayout. Each public getter casts its receiver to ViewContainer and forwards to a
 * private getter, which calls findViewByIdCached with the id and the expected class.
 */
package kotlinx.android.synthetic.main.ssx_course_fragment_tab_host

import android.app.Activity

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.airbnb.lottie.LottieAnimationView
import com.android.duia.courses.R
import com.android.duia.courses.widget.scaleTabLayout.SlidingScaleTabLayout
import com.cytavel.kace.ViewContainer

public val Activity.ssx_course_iv_home_consult: LottieAnimationView
  get() = (this as ViewContainer).ssx_course_iv_home_consult

public val Fragment.ssx_course_iv_home_consult: LottieAnimationView
  get() = (this as ViewContainer).ssx_course_iv_home_consult

/**
 * Activity and Fragment receivers reach this getter only through the ViewContainer cast, which throws
 * ClassCastException for any other type.
 */
private inline val ViewContainer.ssx_course_iv_home_consult: LottieAnimationView
  get() = findViewByIdCached(this, R.id.ssx_course_iv_home_consult, LottieAnimationView::class.java)

/**
 * The Activity and Fragment versions have identical bodies and differ only in receiver type, so
 * both reach the same private getter below.
 */
public val Activity.ssx_course_vp_tab_host: ViewPager
  get() = (this as ViewContainer).ssx_course_vp_tab_host

public val Fragment.ssx_course_vp_tab_host: ViewPager
  get() = (this as ViewContainer).ssx_course_vp_tab_host

private inline val ViewContainer.ssx_course_vp_tab_host: ViewPager
  get() = findViewByIdCached(this, R.id.ssx_course_vp_tab_host, ViewPager::class.java)

public val Activity.tab_layout: SlidingScaleTabLayout
  get() = (this as ViewContainer).tab_layout

public val Fragment.tab_layout: SlidingScaleTabLayout
  get() = (this as ViewContainer).tab_layout

/**
 * Because this getter is private and inline, it is visible only in this file and its body is
 * copied into the two public getters above.
 */
private inline val ViewContainer.tab_layout: SlidingScaleTabLayout
  get() = findViewByIdCached(this, R.id.tab_layout, SlidingScaleTabLayout::class.java)
