/*
 * Exposes views of one layout as extension properties on Activity and Fragment. Each public getter
 * casts its receiver to ViewContainer and reads a private inline ViewContainer property of the
 * same name, which calls findViewByIdCached with the id from R.id and a class token. The private
 * getter is the only place where a name is bound to an id and a type, so the Activity form and the
 * Fragment form always resolve to the same view. The public getters are not inline, which keeps
 * ids and types out of their callers' compiled code.
 */
package kotlinx.android.synthetic.main.ai_activity_special_course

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
import com.shizhefei.view.indicator.FixedIndicatorView
import com.shizhefei.view.viewpager.SViewPager

// Activity and Fragment hosts are expected to implement the cached view lookup
public val Activity.fl_container: FrameLayout
    get() = (this as ViewContainer).fl_container

/**
 * Fragment getters depend on the host cast just like the Activity ones; a Fragment that does not
 * implement ViewContainer fails at the first access, not at compile time.
 */
public val Fragment.fl_container: FrameLayout
    get() = (this as ViewContainer).fl_container

/**
 * Being private, this getter can be reached only through the casting getters in this file, and
 * being inline, its body is compiled straight into each of them.
 */
private inline val ViewContainer.fl_container: FrameLayout
    get() = findViewByIdCached(this, R.id.fl_container, FrameLayout::class.java)

/**
 * The cast changes the static receiver to ViewContainer, which makes the call resolve to the
 * private extension; without the cast, the call would bind to this same Activity property and
 * recurse endlessly.
 */
public val Activity.iv_back_black: ImageView
    get() = (this as ViewContainer).iv_back_black

public val Fragment.iv_back_black: ImageView
    get() = (this as ViewContainer).iv_back_black

private inline val ViewContainer.iv_back_black: ImageView
    get() = findViewByIdCached(this, R.id.iv_back_black, ImageView::class.java)

public val Activity.iv_back_white: ImageView
    get() = (this as ViewContainer).iv_back_white

public val Fragment.iv_back_white: ImageView
    get() = (this as ViewContainer).iv_back_white

private inline val ViewContainer.iv_back_white: ImageView
    get() = findViewByIdCached(this, R.id.iv_back_white, ImageView::class.java)

public val Activity.iv_download_black: ImageView
    get() = (this as ViewContainer).iv_download_black

public val Fragment.iv_download_black: ImageView
    get() = (this as ViewContainer).iv_download_black

private inline val ViewContainer.iv_download_black: ImageView
    get() = findViewByIdCached(this, R.id.iv_download_black, ImageView::class.java)

/**
 * iv_download_black and iv_download_white are separate lookups with their own ids, and nothing in
 * this file links their values or visibility.
 */
public val Activity.iv_download_white: ImageView
    get() = (this as ViewContainer).iv_download_white

public val Fragment.iv_download_white: ImageView
    get() = (this as ViewContainer).iv_download_white

private inline val ViewContainer.iv_download_white: ImageView
    get() = findViewByIdCached(this, R.id.iv_download_white, ImageView::class.java)

public val Activity.iv_startkids_tip: ImageView
    get() = (this as ViewContainer).iv_startkids_tip

public val Fragment.iv_startkids_tip: ImageView
    get() = (this as ViewContainer).iv_startkids_tip

private inline val ViewContainer.iv_startkids_tip: ImageView
    get() = findViewByIdCached(this, R.id.iv_startkids_tip, ImageView::class.java)

public val Activity.iv_zx_black: ImageView
    get() = (this as ViewContainer).iv_zx_black

public val Fragment.iv_zx_black: ImageView
    get() = (this as ViewContainer).iv_zx_black

private inline val ViewContainer.iv_zx_black: ImageView
    get() = findViewByIdCached(this, R.id.iv_zx_black, ImageView::class.java)

public val Activity.iv_zx_white: ImageView
    get() = (this as ViewContainer).iv_zx_white

public val Fragment.iv_zx_white: ImageView
    get() = (this as ViewContainer).iv_zx_white

private inline val ViewContainer.iv_zx_white: ImageView
    get() = findViewByIdCached(this, R.id.iv_zx_white, ImageView::class.java)

/**
 * ProgressFrameLayout comes from the tool_core module, so the view at o_progress_layout must be
 * that class for the declared type to hold.
 */
public val Activity.o_progress_layout: ProgressFrameLayout
    get() = (this as ViewContainer).o_progress_layout

public val Fragment.o_progress_layout: ProgressFrameLayout
    get() = (this as ViewContainer).o_progress_layout

private inline val ViewContainer.o_progress_layout: ProgressFrameLayout
    get() = findViewByIdCached(this, R.id.o_progress_layout, ProgressFrameLayout::class.java)

public val Activity.rl_top_layout: ConstraintLayout
    get() = (this as ViewContainer).rl_top_layout

public val Fragment.rl_top_layout: ConstraintLayout
    get() = (this as ViewContainer).rl_top_layout

private inline val ViewContainer.rl_top_layout: ConstraintLayout
    get() = findViewByIdCached(this, R.id.rl_top_layout, ConstraintLayout::class.java)

/**
 * Typed as LottieAnimationView, so callers can drive the animation directly, and the widget
 * declared at sdv_red_gif must be that class or a subclass.
 */
public val Activity.sdv_red_gif: LottieAnimationView
    get() = (this as ViewContainer).sdv_red_gif

public val Fragment.sdv_red_gif: LottieAnimationView
    get() = (this as ViewContainer).sdv_red_gif

private inline val ViewContainer.sdv_red_gif: LottieAnimationView
    get() = findViewByIdCached(this, R.id.sdv_red_gif, LottieAnimationView::class.java)

public val Activity.tv_title: TextView
    get() = (this as ViewContainer).tv_title

public val Fragment.tv_title: TextView
    get() = (this as ViewContainer).tv_title

private inline val ViewContainer.tv_title: TextView
    get() = findViewByIdCached(this, R.id.tv_title, TextView::class.java)

/**
 * v_right_1 through v_right_3 use View::class.java, so any widget at these ids fits, but callers
 * only get the base View API.
 */
public val Activity.v_right_1: View
    get() = (this as ViewContainer).v_right_1

public val Fragment.v_right_1: View
    get() = (this as ViewContainer).v_right_1

private inline val ViewContainer.v_right_1: View
    get() = findViewByIdCached(this, R.id.v_right_1, View::class.java)

public val Activity.v_right_2: View
    get() = (this as ViewContainer).v_right_2

public val Fragment.v_right_2: View
    get() = (this as ViewContainer).v_right_2

private inline val ViewContainer.v_right_2: View
    get() = findViewByIdCached(this, R.id.v_right_2, View::class.java)

public val Activity.v_right_3: View
    get() = (this as ViewContainer).v_right_3

public val Fragment.v_right_3: View
    get() = (this as ViewContainer).v_right_3

private inline val ViewContainer.v_right_3: View
    get() = findViewByIdCached(this, R.id.v_right_3, View::class.java)

/**
 * Each property name copies its id exactly, camel case included here (R.id.viewPager), so renaming
 * the id means renaming all three getters for it.
 */
public val Activity.viewPager: SViewPager
    get() = (this as ViewContainer).viewPager

public val Fragment.viewPager: SViewPager
    get() = (this as ViewContainer).viewPager

private inline val ViewContainer.viewPager: SViewPager
    get() = findViewByIdCached(this, R.id.viewPager, SViewPager::class.java)

/**
 * FixedIndicatorView and SViewPager both come from the shizhefei indicator library, and each is
 * looked up independently; any pairing between them is done by callers.
 */
public val Activity.view_indicator: FixedIndicatorView
    get() = (this as ViewContainer).view_indicator

public val Fragment.view_indicator: FixedIndicatorView
    get() = (this as ViewContainer).view_indicator

/**
 * Adding a view follows the same three-part pattern: an Activity getter, a Fragment getter, and
 * one private ViewContainer getter holding the id and type.
 */
private inline val ViewContainer.view_indicator: FixedIndicatorView
    get() = findViewByIdCached(this, R.id.view_indicator, FixedIndicatorView::class.java)
