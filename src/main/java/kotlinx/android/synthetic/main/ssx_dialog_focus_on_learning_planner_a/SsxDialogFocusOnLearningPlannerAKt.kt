package kotlinx.android.synthetic.main.ssx_dialog_focus_on_learning_planner_a

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewContainer

/**
 * The cast to ViewContainer throws ClassCastException if the Activity does not implement ViewContainer, so only hosts
 * implementing it may use these properties.
 */
public val Activity.dialog_bg: FrameLayout
  get() = (this as ViewContainer).dialog_bg
/**
 * Same cast rule as the Activity form: a Fragment that is not a ViewContainer fails here instead of
 * returning null.
 */
public val Fragment.dialog_bg: FrameLayout
  get() = (this as ViewContainer).dialog_bg
/**
 * Both the Activity and Fragment forms end in this one cached lookup, so the id and the
 * FrameLayout type are declared only once.
 */
private inline val ViewContainer.dialog_bg: FrameLayout
  get() = findViewByIdCached(this, R.id.dialog_bg, FrameLayout::class.java)
public val Activity.iv_close: ImageView
  get() = (this as ViewContainer).iv_close
public val Fragment.iv_close: ImageView
  get() = (this as ViewContainer).iv_close
private inline val ViewContainer.iv_close: ImageView
  get() = findViewByIdCached(this, R.id.iv_close, ImageView::class.java)
/**
 * tv_care_btn is typed as LottieAnimationView, so the view under that id in the layout must be
 * one, whatever the tv_ prefix suggests.
 */
public val Activity.tv_care_btn: LottieAnimationView
  get() = (this as ViewContainer).tv_care_btn
public val Fragment.tv_care_btn: LottieAnimationView
  get() = (this as ViewContainer).tv_care_btn
private inline val ViewContainer.tv_care_btn: LottieAnimationView
  get() = findViewByIdCached(this, R.id.tv_care_btn, LottieAnimationView::class.java)
