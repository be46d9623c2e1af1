/*
 * Exposes the fl_dialog, tv_care_btn and tv_skip views of this layout as typed properties on
 * Activity and Fragment hosts. Each public property casts its receiver to ViewContainer and hands
 * off to a private inline property, which calls the container's findViewByIdCached with the layout
 * id and the expected class.
 */
package kotlinx.android.synthetic.main.ssx_dialog_focus_on_learning_planner_b

import android.app.Activity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewContainer

/**
 * Casts the Activity to ViewContainer; a host that does not implement ViewContainer throws on first access.
 */
public val Activity.fl_dialog: FrameLayout
  get() = (this as ViewContainer).fl_dialog
/**
 * The Fragment form has the same rule: a Fragment that does not implement ViewContainer throws
 * ClassCastException on read.
 */
public val Fragment.fl_dialog: FrameLayout
  get() = (this as ViewContainer).fl_dialog
private inline val ViewContainer.fl_dialog: FrameLayout
  get() = findViewByIdCached(this, R.id.fl_dialog, FrameLayout::class.java)
public val Activity.tv_care_btn: LottieAnimationView
  get() = (this as ViewContainer).tv_care_btn
public val Fragment.tv_care_btn: LottieAnimationView
  get() = (this as ViewContainer).tv_care_btn
private inline val ViewContainer.tv_care_btn: LottieAnimationView
  get() = findViewByIdCached(this, R.id.tv_care_btn, LottieAnimationView::class.java)
public val Activity.tv_skip: TextView
  get() = (this as ViewContainer).tv_skip
public val Fragment.tv_skip: TextView
  get() = (this as ViewContainer).tv_skip
private inline val ViewContainer.tv_skip: TextView
  get() = findViewByIdCached(this, R.id.tv_skip, TextView::class.java)
