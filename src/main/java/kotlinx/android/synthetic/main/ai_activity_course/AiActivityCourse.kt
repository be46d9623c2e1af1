package kotlinx.android.synthetic.main.ai_activity_course

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.evdanix.ai_class.R
import com.evdanix.tool_core.view.ProgressFrameLayout
import com.cytavel.kace.ViewContainer

/**
 * Activity getters cast the receiver to ViewContainer, so calling one on an Activity that does not implement
 * ViewContainer throws ClassCastException instead of returning null or falling back to a plain lookup.
 */
val Activity.rl_top_layout: ConstraintLayout
    get() = (this@rl_top_layout as ViewContainer).findViewByIdCached(this@rl_top_layout, R.id.rl_top_layout, ConstraintLayout::class.java)

/**
 * The Fragment form needs the same cast, so the Fragment itself, not its host Activity, must
 * implement ViewContainer; the receiver is passed as the first argument so the lookup is scoped to that
 * Fragment.
 */
val Fragment.rl_top_layout: ConstraintLayout
    get() = (this@rl_top_layout as ViewContainer).findViewByIdCached(this@rl_top_layout, R.id.rl_top_layout, ConstraintLayout::class.java)

/**
 * Private getters apply only where the receiver is already typed as ViewContainer, so they skip the cast;
 * being private, they are reachable from this file only.
 */
private val ViewContainer.rl_top_layout: ConstraintLayout
    get() = findViewByIdCached(this@rl_top_layout, R.id.rl_top_layout, ConstraintLayout::class.java)

/**
 * Each id gets three getters (Activity, Fragment and ViewContainer) that all resolve through
 * findViewByIdCached with the same id and class, so renaming an id in the layout means changing
 * all three.
 */
val Activity.fl_container: FrameLayout
    get() = (this@fl_container as ViewContainer).findViewByIdCached(this@fl_container, R.id.fl_container, FrameLayout::class.java)

val Fragment.fl_container: FrameLayout
    get() = (this@fl_container as ViewContainer).findViewByIdCached(this@fl_container, R.id.fl_container, FrameLayout::class.java)

private val ViewContainer.fl_container: FrameLayout
    get() = findViewByIdCached(this@fl_container, R.id.fl_container, FrameLayout::class.java)

val Activity.iv_back_black: ImageView
    get() = (this@iv_back_black as ViewContainer).findViewByIdCached(this@iv_back_black, R.id.iv_back_black, ImageView::class.java)

val Fragment.iv_back_black: ImageView
    get() = (this@iv_back_black as ViewContainer).findViewByIdCached(this@iv_back_black, R.id.iv_back_black, ImageView::class.java)

private val ViewContainer.iv_back_black: ImageView
    get() = findViewByIdCached(this@iv_back_black, R.id.iv_back_black, ImageView::class.java)

val Activity.iv_back_white: ImageView
    get() = (this@iv_back_white as ViewContainer).findViewByIdCached(this@iv_back_white, R.id.iv_back_white, ImageView::class.java)

val Fragment.iv_back_white: ImageView
    get() = (this@iv_back_white as ViewContainer).findViewByIdCached(this@iv_back_white, R.id.iv_back_white, ImageView::class.java)

private val ViewContainer.iv_back_white: ImageView
    get() = findViewByIdCached(this@iv_back_white, R.id.iv_back_white, ImageView::class.java)

val Activity.iv_download_black: ImageView
    get() = (this@iv_download_black as ViewContainer).findViewByIdCached(this@iv_download_black, R.id.iv_download_black, ImageView::class.java)

val Fragment.iv_download_black: ImageView
    get() = (this@iv_download_black as ViewContainer).findViewByIdCached(this@iv_download_black, R.id.iv_download_black, ImageView::class.java)

private val ViewContainer.iv_download_black: ImageView
    get() = findViewByIdCached(this@iv_download_black, R.id.iv_download_black, ImageView::class.java)

val Activity.iv_download_white: ImageView
    get() = (this@iv_download_white as ViewContainer).findViewByIdCached(this@iv_download_white, R.id.iv_download_white, ImageView::class.java)

val Fragment.iv_download_white: ImageView
    get() = (this@iv_download_white as ViewContainer).findViewByIdCached(this@iv_download_white, R.id.iv_download_white, ImageView::class.java)

private val ViewContainer.iv_download_white: ImageView
    get() = findViewByIdCached(this@iv_download_white, R.id.iv_download_white, ImageView::class.java)

val Activity.tv_title: TextView
    get() = (this@tv_title as ViewContainer).findViewByIdCached(this@tv_title, R.id.tv_title, TextView::class.java)

val Fragment.tv_title: TextView
    get() = (this@tv_title as ViewContainer).findViewByIdCached(this@tv_title, R.id.tv_title, TextView::class.java)

private val ViewContainer.tv_title: TextView
    get() = findViewByIdCached(this@tv_title, R.id.tv_title, TextView::class.java)

/**
 * The declared type is a view class from another module; if the layout puts a different class
 * under progress_layout, the typed result cannot hold it.
 */
val Activity.progress_layout: ProgressFrameLayout
    get() = (this@progress_layout as ViewContainer).findViewByIdCached(this@progress_layout, R.id.progress_layout, ProgressFrameLayout::class.java)

val Fragment.progress_layout: ProgressFrameLayout
    get() = (this@progress_layout as ViewContainer).findViewByIdCached(this@progress_layout, R.id.progress_layout, ProgressFrameLayout::class.java)

private val ViewContainer.progress_layout: ProgressFrameLayout
    get() = findViewByIdCached(this@progress_layout, R.id.progress_layout, ProgressFrameLayout::class.java)

/**
 * v_right_1 and v_right_2 are typed only as View, so callers get no subclass methods without their
 * own cast.
 */
val Activity.v_right_1: View
    get() = (this@v_right_1 as ViewContainer).findViewByIdCached(this@v_right_1, R.id.v_right_1, View::class.java)

val Fragment.v_right_1: View
    get() = (this@v_right_1 as ViewContainer).findViewByIdCached(this@v_right_1, R.id.v_right_1, View::class.java)

private val ViewContainer.v_right_1: View
    get() = findViewByIdCached(this@v_right_1, R.id.v_right_1, View::class.java)

val Activity.v_right_2: View
    get() = (this@v_right_2 as ViewContainer).findViewByIdCached(this@v_right_2, R.id.v_right_2, View::class.java)

val Fragment.v_right_2: View
    get() = (this@v_right_2 as ViewContainer).findViewByIdCached(this@v_right_2, R.id.v_right_2, View::class.java)

private val ViewContainer.v_right_2: View
    get() = findViewByIdCached(this@v_right_2, R.id.v_right_2, View::class.java)

/**
 * The id starts with sdv but the property is typed LottieAnimationView; the class argument must
 * match the view the layout really inflates under this id.
 */
val Activity.sdv_red_gif: LottieAnimationView
    get() = (this@sdv_red_gif as ViewContainer).findViewByIdCached(this@sdv_red_gif, R.id.sdv_red_gif, LottieAnimationView::class.java)

val Fragment.sdv_red_gif: LottieAnimationView
    get() = (this@sdv_red_gif as ViewContainer).findViewByIdCached(this@sdv_red_gif, R.id.sdv_red_gif, LottieAnimationView::class.java)

private val ViewContainer.sdv_red_gif: LottieAnimationView
    get() = findViewByIdCached(this@sdv_red_gif, R.id.sdv_red_gif, LottieAnimationView::class.java)
