/*
 * Getters on Activity and Fragment for the head view's robot animation, robot message, SKU text
 * and switch controls. Each one casts the receiver to ViewContainer and asks it for the widget by
 * id and expected class. Every public pair has a private ViewContainer twin that skips the cast.
 * The twins share names with the public getters, so a call inside this file picks its getter by
 * the receiver's static type.
 */
package kotlinx.android.synthetic.main.sc_home_new_head_view

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.airbnb.lottie.LottieAnimationView
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewContainer

/**
 * Although named with an iv prefix, the id is requested as a LottieAnimationView, and that is the
 * type callers get back.
 */
val Activity.iv_robot: LottieAnimationView get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_robot, LottieAnimationView::class.java)

/**
 * In the Fragment form, the Fragment is both the cast receiver and the first argument passed to
 * the finder.
 */
val Fragment.iv_robot: LottieAnimationView get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_robot, LottieAnimationView::class.java)

private val ViewContainer.iv_robot: LottieAnimationView get() = findViewByIdCached(this, R.id.iv_robot, LottieAnimationView::class.java)

/**
 * The switch container is a LinearLayout; the cast to ViewContainer fails if the Activity lacks that type.
 */
val Activity.lv_sku_switch: LinearLayout get() = (this as ViewContainer).findViewByIdCached(this, R.id.lv_sku_switch, LinearLayout::class.java)

/**
 * Same switch container for a Fragment; reading it from a Fragment that does not implement
 * ViewContainer throws ClassCastException.
 */
val Fragment.lv_sku_switch: LinearLayout get() = (this as ViewContainer).findViewByIdCached(this, R.id.lv_sku_switch, LinearLayout::class.java)

private val ViewContainer.lv_sku_switch: LinearLayout get() = findViewByIdCached(this, R.id.lv_sku_switch, LinearLayout::class.java)

val Activity.tv_robot_msg: TextView get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_robot_msg, TextView::class.java)

val Fragment.tv_robot_msg: TextView get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_robot_msg, TextView::class.java)

private val ViewContainer.tv_robot_msg: TextView get() = findViewByIdCached(this, R.id.tv_robot_msg, TextView::class.java)

val Activity.tv_sku: TextView get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_sku, TextView::class.java)

val Fragment.tv_sku: TextView get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_sku, TextView::class.java)

private val ViewContainer.tv_sku: TextView get() = findViewByIdCached(this, R.id.tv_sku, TextView::class.java)

/**
 * Despite the tv prefix, this id is requested as an ImageView, so the returned object offers image
 * methods, not text ones.
 */
val Activity.tv_switch_icon: ImageView get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_switch_icon, ImageView::class.java)

val Fragment.tv_switch_icon: ImageView get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_switch_icon, ImageView::class.java)

private val ViewContainer.tv_switch_icon: ImageView get() = findViewByIdCached(this, R.id.tv_switch_icon, ImageView::class.java)
