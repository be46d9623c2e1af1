/*
 * Exposes views of the ssx_home_functions_item layout as extension properties on Activity and
 * Fragment, for eight ids: two ImageViews, two TextViews, a LottieAnimationView and three
 * ConstraintLayouts. Each public getter first casts its receiver to ViewContainer, then calls
 * findViewByIdCached on that same object with the id and the expected class. The private
 * ViewContainer versions make the identical call without a cast. Because nothing is stored here,
 * each read repeats the cast and the call.
 */
package kotlinx.android.synthetic.main.ssx_home_functions_item

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewContainer

/**
 * Each id in this file has three getters: Activity and Fragment ones that cast to ViewContainer, and a
 * private ViewContainer one, all sharing one cache lookup.
 */
val Activity.ssx_iv_home_fun_icon: ImageView
  get() {
    // An Activity that does not implement ViewContainer fails this cast with ClassCastException
    // before any lookup runs.
    val owner = this as ViewContainer
    // owner is both the receiver of the call and its first argument. Only the id and the class
    // change from one getter to the next.
    return owner.findViewByIdCached(owner, R.id.ssx_iv_home_fun_icon, ImageView::class.java)
  }

/**
 * A Fragment that is not a ViewContainer throws here on the cast; the lookup depends on the fragment's view
 * being created.
 */
val Fragment.ssx_iv_home_fun_icon: ImageView
  get() {
    val owner = this as ViewContainer
    return owner.findViewByIdCached(owner, R.id.ssx_iv_home_fun_icon, ImageView::class.java)
  }

/**
 * Makes the same call with no cast. Being private to the file, it is reachable only from code here
 * whose receiver is already typed as ViewContainer.
 */
private val ViewContainer.ssx_iv_home_fun_icon: ImageView
  get() = findViewByIdCached(this, R.id.ssx_iv_home_fun_icon, ImageView::class.java)

val Activity.ssx_home_fun_tv_state: TextView
  get() {
    val owner = this as ViewContainer
    // The TextView class passed here must match the widget behind this id, since this getter adds
    // no check of its own.
    return owner.findViewByIdCached(owner, R.id.ssx_home_fun_tv_state, TextView::class.java)
  }

val Fragment.ssx_home_fun_tv_state: TextView
  get() {
    val owner = this as ViewContainer
    return owner.findViewByIdCached(owner, R.id.ssx_home_fun_tv_state, TextView::class.java)
  }

private val ViewContainer.ssx_home_fun_tv_state: TextView
  get() = findViewByIdCached(this, R.id.ssx_home_fun_tv_state, TextView::class.java)

val Activity.ssx_tv_home_fun: TextView
  get() {
    // Has the same TextView type as ssx_home_fun_tv_state but a different id, so the two resolve
    // separate views.
    val owner = this as ViewContainer
    return owner.findViewByIdCached(owner, R.id.ssx_tv_home_fun, TextView::class.java)
  }

val Fragment.ssx_tv_home_fun: TextView
  get() {
    val owner = this as ViewContainer
    return owner.findViewByIdCached(owner, R.id.ssx_tv_home_fun, TextView::class.java)
  }

private val ViewContainer.ssx_tv_home_fun: TextView
  get() = findViewByIdCached(this, R.id.ssx_tv_home_fun, TextView::class.java)

/**
 * Declared as ImageView, so callers see only ImageView members even if the layout places a
 * subclass under this id.
 */
val Activity.sdv_teacher_photo: ImageView
  get() {
    val owner = this as ViewContainer
    return owner.findViewByIdCached(owner, R.id.sdv_teacher_photo, ImageView::class.java)
  }

val Fragment.sdv_teacher_photo: ImageView
  get() {
    val owner = this as ViewContainer
    return owner.findViewByIdCached(owner, R.id.sdv_teacher_photo, ImageView::class.java)
  }

private val ViewContainer.sdv_teacher_photo: ImageView
  get() = findViewByIdCached(this, R.id.sdv_teacher_photo, ImageView::class.java)

/**
 * LottieAnimationView is the Lottie library's view for playing JSON-described animations. Only the
 * view is returned here, and nothing in this getter starts or stops playback.
 */
val Activity.lav_teacher_photo_news: LottieAnimationView
  get() {
    val owner = this as ViewContainer
    return owner.findViewByIdCached(owner, R.id.lav_teacher_photo_news, LottieAnimationView::class.java)
  }

val Fragment.lav_teacher_photo_news: LottieAnimationView
  get() {
    val owner = this as ViewContainer
    return owner.findViewByIdCached(owner, R.id.lav_teacher_photo_news, LottieAnimationView::class.java)
  }

private val ViewContainer.lav_teacher_photo_news: LottieAnimationView
  get() = findViewByIdCached(this, R.id.lav_teacher_photo_news, LottieAnimationView::class.java)

/**
 * cl_top, cl_normal and cl_remindable are three separate ConstraintLayouts, each resolved by its
 * own id.
 */
val Activity.cl_top: ConstraintLayout
  get() {
    val owner = this as ViewContainer
    return owner.findViewByIdCached(owner, R.id.cl_top, ConstraintLayout::class.java)
  }

val Fragment.cl_top: ConstraintLayout
  get() {
    val owner = this as ViewContainer
    return owner.findViewByIdCached(owner, R.id.cl_top, ConstraintLayout::class.java)
  }

private val ViewContainer.cl_top: ConstraintLayout
  get() = findViewByIdCached(this, R.id.cl_top, ConstraintLayout::class.java)

val Activity.cl_normal: ConstraintLayout
  get() {
    val owner = this as ViewContainer
    return owner.findViewByIdCached(owner, R.id.cl_normal, ConstraintLayout::class.java)
  }

val Fragment.cl_normal: ConstraintLayout
  get() {
    val owner = this as ViewContainer
    return owner.findViewByIdCached(owner, R.id.cl_normal, ConstraintLayout::class.java)
  }

private val ViewContainer.cl_normal: ConstraintLayout
  get() = findViewByIdCached(this, R.id.cl_normal, ConstraintLayout::class.java)

val Activity.cl_remindable: ConstraintLayout
  get() {
    val owner = this as ViewContainer
    return owner.findViewByIdCached(owner, R.id.cl_remindable, ConstraintLayout::class.java)
  }

val Fragment.cl_remindable: ConstraintLayout
  get() {
    val owner = this as ViewContainer
    return owner.findViewByIdCached(owner, R.id.cl_remindable, ConstraintLayout::class.java)
  }

/**
 * Last of the private ViewContainer getters. Like the others, it passes this object as both
 * receiver and container argument.
 */
private val ViewContainer.cl_remindable: ConstraintLayout
  get() = findViewByIdCached(this, R.id.cl_remindable, ConstraintLayout::class.java)
