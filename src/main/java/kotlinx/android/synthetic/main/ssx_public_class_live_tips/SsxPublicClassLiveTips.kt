/*
 * Exposes six views of the live-tips layout as extension properties on Activity and Fragment, each
 * looked up by an id from the courses module's R. Every public getter casts its receiver to
 * ViewContainer and passes that receiver, the id and the expected class to findViewByIdCached, so
 * the host must implement ViewContainer before any property is read. Extension properties have no
 * backing field, so each read makes a fresh call. The sibling view package offers the same names
 * on a View receiver.
 */
package kotlinx.android.synthetic.main.ssx_public_class_live_tips

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.android.duia.courses.R
import com.cytavel.kace.ViewContainer

/**
 * Casts the Activity to ViewContainer with an unchecked "as", so an Activity that does not implement ViewContainer
 * throws ClassCastException on first access rather than returning null.
 */
@Suppress("NOTHING_TO_INLINE")
inline val Activity.cl_home_live_tips: ConstraintLayout
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.cl_home_live_tips, ConstraintLayout::class.java)

/**
 * Casts the Fragment itself, not its host Activity, so the Fragment class must implement
 * ViewContainer.
 */
@Suppress("NOTHING_TO_INLINE")
inline val Fragment.cl_home_live_tips: ConstraintLayout
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.cl_home_live_tips, ConstraintLayout::class.java)

/**
 * Private ViewContainer receiver variant skips the cast; being private and inline it is only usable inside
 * this file.
 */
private inline val ViewContainer.cl_home_live_tips: ConstraintLayout
  get() = findViewByIdCached(this, R.id.cl_home_live_tips, ConstraintLayout::class.java)

/**
 * Follows the same cast-then-lookup steps as cl_home_live_tips, but with R.id.iv_live_tag and
 * ImageView as the expected class.
 */
@Suppress("NOTHING_TO_INLINE")
inline val Activity.iv_live_tag: ImageView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_live_tag, ImageView::class.java)

@Suppress("NOTHING_TO_INLINE")
inline val Fragment.iv_live_tag: ImageView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_live_tag, ImageView::class.java)

private inline val ViewContainer.iv_live_tag: ImageView
  get() = findViewByIdCached(this, R.id.iv_live_tag, ImageView::class.java)

/**
 * Declared as LottieAnimationView rather than ImageView, so callers reach the animation API
 * directly without a further cast.
 */
@Suppress("NOTHING_TO_INLINE")
inline val Activity.iv_red_package: LottieAnimationView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_red_package, LottieAnimationView::class.java)

/**
 * Like every Fragment form here, this throws ClassCastException when the Fragment does not
 * implement ViewContainer.
 */
@Suppress("NOTHING_TO_INLINE")
inline val Fragment.iv_red_package: LottieAnimationView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_red_package, LottieAnimationView::class.java)

private inline val ViewContainer.iv_red_package: LottieAnimationView
  get() = findViewByIdCached(this, R.id.iv_red_package, LottieAnimationView::class.java)

/**
 * Only the id and name change from the properties above; the TextView class token must agree with
 * the declared type.
 */
@Suppress("NOTHING_TO_INLINE")
inline val Activity.tv_content: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_content, TextView::class.java)

@Suppress("NOTHING_TO_INLINE")
inline val Fragment.tv_content: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_content, TextView::class.java)

private inline val ViewContainer.tv_content: TextView
  get() = findViewByIdCached(this, R.id.tv_content, TextView::class.java)

/**
 * Same lookup pattern, for R.id.tv_people_num.
 */
@Suppress("NOTHING_TO_INLINE")
inline val Activity.tv_people_num: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_people_num, TextView::class.java)

@Suppress("NOTHING_TO_INLINE")
inline val Fragment.tv_people_num: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_people_num, TextView::class.java)

private inline val ViewContainer.tv_people_num: TextView
  get() = findViewByIdCached(this, R.id.tv_people_num, TextView::class.java)

/**
 * Same lookup pattern, for R.id.tv_time.
 */
@Suppress("NOTHING_TO_INLINE")
inline val Activity.tv_time: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_time, TextView::class.java)

@Suppress("NOTHING_TO_INLINE")
inline val Fragment.tv_time: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_time, TextView::class.java)

private inline val ViewContainer.tv_time: TextView
  get() = findViewByIdCached(this, R.id.tv_time, TextView::class.java)
