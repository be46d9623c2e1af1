/*
 * Exposes views for the ids of this layout as read-only extension properties on View. Each getter
 * makes one call to ViewExtensions.findViewByIdCached with the receiver, one R.id constant and a
 * class object, and returns what that call gives back. The class argument always equals the
 * property's declared type, and no state or call order is kept in this file.
 */
package kotlinx.android.synthetic.main.ai_activity_course.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.evdanix.ai_class.R
import com.evdanix.tool_core.view.ProgressFrameLayout
import com.cytavel.kace.ViewExtensions

/**
 * View getters go through ViewExtensions.findViewByIdCached with the receiver view as the search root, so they only find views
 * inside that view's own subtree, unlike the Activity and Fragment forms that use
 * findViewByIdCached.
 */
val View.rl_top_layout: ConstraintLayout
    get() = ViewExtensions.findViewByIdCached(this@rl_top_layout, R.id.rl_top_layout, ConstraintLayout::class.java)

val View.fl_container: FrameLayout
    get() = ViewExtensions.findViewByIdCached(this@fl_container, R.id.fl_container, FrameLayout::class.java)

val View.iv_back_black: ImageView
    get() = ViewExtensions.findViewByIdCached(this@iv_back_black, R.id.iv_back_black, ImageView::class.java)

val View.iv_back_white: ImageView
    get() = ViewExtensions.findViewByIdCached(this@iv_back_white, R.id.iv_back_white, ImageView::class.java)

val View.iv_download_black: ImageView
    get() = ViewExtensions.findViewByIdCached(this@iv_download_black, R.id.iv_download_black, ImageView::class.java)

val View.iv_download_white: ImageView
    get() = ViewExtensions.findViewByIdCached(this@iv_download_white, R.id.iv_download_white, ImageView::class.java)

val View.tv_title: TextView
    get() = ViewExtensions.findViewByIdCached(this@tv_title, R.id.tv_title, TextView::class.java)

/**
 * progress_layout is typed as the project's ProgressFrameLayout, so its class argument must change
 * together with the property type if the layout swaps that widget.
 */
val View.progress_layout: ProgressFrameLayout
    get() = ViewExtensions.findViewByIdCached(this@progress_layout, R.id.progress_layout, ProgressFrameLayout::class.java)

/**
 * v_right_1 and v_right_2 are typed only as View, so callers see View members and need an explicit
 * cast for anything narrower.
 */
val View.v_right_1: View
    get() = ViewExtensions.findViewByIdCached(this@v_right_1, R.id.v_right_1, View::class.java)

val View.v_right_2: View
    get() = ViewExtensions.findViewByIdCached(this@v_right_2, R.id.v_right_2, View::class.java)

/**
 * sdv_red_gif returns a LottieAnimationView, so animation calls can be made on the result without
 * a cast.
 */
val View.sdv_red_gif: LottieAnimationView
    get() = ViewExtensions.findViewByIdCached(this@sdv_red_gif, R.id.sdv_red_gif, LottieAnimationView::class.java)
