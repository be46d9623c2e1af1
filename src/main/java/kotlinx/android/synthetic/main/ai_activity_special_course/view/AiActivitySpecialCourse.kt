/*
 * Exposes the views of one layout as read-only extension properties on any View, so code that
 * holds the inflated view can write view.tv_title instead of looking the view up by hand. Each
 * getter passes its receiver, an R.id constant and a Class object to
 * ViewExtensions.findViewByIdCached, and returns the result typed as the property. None of the
 * getters has a backing field, so every read runs the lookup again, and any reuse of found views
 * is up to ViewExtensions.
 */
package kotlinx.android.synthetic.main.ai_activity_special_course.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.evdanix.ai_class.R
import com.evdanix.tool_core.view.ProgressFrameLayout
import com.cytavel.kace.ViewExtensions
import com.shizhefei.view.indicator.FixedIndicatorView
import com.shizhefei.view.viewpager.SViewPager

public val View.fl_container: FrameLayout
  get() {
    // In this getter and in every getter below, the type argument, the class literal and the
    // declared property type name the same class. If the layout element changes type, all three
    // must change together.
    return ViewExtensions.findViewByIdCached<android.widget.FrameLayout>(this, R.id.fl_container, FrameLayout::class.java)
  }

public val View.iv_back_black: ImageView
  get() {
    return ViewExtensions.findViewByIdCached<android.widget.ImageView>(this, R.id.iv_back_black, ImageView::class.java)
  }

public val View.iv_back_white: ImageView
  get() {
    return ViewExtensions.findViewByIdCached<android.widget.ImageView>(this, R.id.iv_back_white, ImageView::class.java)
  }

public val View.iv_download_black: ImageView
  get() {
    return ViewExtensions.findViewByIdCached<android.widget.ImageView>(this, R.id.iv_download_black, ImageView::class.java)
  }

public val View.iv_download_white: ImageView
  get() {
    return ViewExtensions.findViewByIdCached<android.widget.ImageView>(this, R.id.iv_download_white, ImageView::class.java)
  }

public val View.iv_startkids_tip: ImageView
  get() {
    return ViewExtensions.findViewByIdCached<android.widget.ImageView>(this, R.id.iv_startkids_tip, ImageView::class.java)
  }

public val View.iv_zx_black: ImageView
  get() {
    return ViewExtensions.findViewByIdCached<android.widget.ImageView>(this, R.id.iv_zx_black, ImageView::class.java)
  }

public val View.iv_zx_white: ImageView
  get() {
    return ViewExtensions.findViewByIdCached<android.widget.ImageView>(this, R.id.iv_zx_white, ImageView::class.java)
  }

public val View.o_progress_layout: ProgressFrameLayout
  get() {
    // The declared type is ProgressFrameLayout rather than FrameLayout, so callers can use its own
    // methods without a cast.
    return ViewExtensions.findViewByIdCached<com.evdanix.tool_core.view.ProgressFrameLayout>(this, R.id.o_progress_layout, ProgressFrameLayout::class.java)
  }

public val View.rl_top_layout: ConstraintLayout
  get() {
    return ViewExtensions.findViewByIdCached<androidx.constraintlayout.widget.ConstraintLayout>(this, R.id.rl_top_layout, ConstraintLayout::class.java)
  }

public val View.sdv_red_gif: LottieAnimationView
  get() {
    return ViewExtensions.findViewByIdCached<com.airbnb.lottie.LottieAnimationView>(this, R.id.sdv_red_gif, LottieAnimationView::class.java)
  }

public val View.tv_title: TextView
  get() {
    return ViewExtensions.findViewByIdCached<android.widget.TextView>(this, R.id.tv_title, TextView::class.java)
  }

public val View.v_right_1: View
  get() {
    // The getters v_right_1 to v_right_3 are typed as plain View, so callers get only View methods
    // on them unless they cast.
    return ViewExtensions.findViewByIdCached<android.view.View>(this, R.id.v_right_1, View::class.java)
  }

public val View.v_right_2: View
  get() {
    return ViewExtensions.findViewByIdCached<android.view.View>(this, R.id.v_right_2, View::class.java)
  }

public val View.v_right_3: View
  get() {
    return ViewExtensions.findViewByIdCached<android.view.View>(this, R.id.v_right_3, View::class.java)
  }

public val View.viewPager: SViewPager
  get() {
    // The name viewPager is not in the snake_case style of the names around it, but it matches its
    // R.id constant, as every getter's name here does.
    return ViewExtensions.findViewByIdCached<com.shizhefei.view.viewpager.SViewPager>(this, R.id.viewPager, SViewPager::class.java)
  }

public val View.view_indicator: FixedIndicatorView
  get() {
    return ViewExtensions.findViewByIdCached<com.shizhefei.view.indicator.FixedIndicatorView>(this, R.id.view_indicator, FixedIndicatorView::class.java)
  }
