/*
 * Lets an Activity or Fragment reach the widgets of the bottom menu layout by id as extension
 * properties. These are an EditText input, a FrameLayout, several ImageView icons, an
 * AllAngleExpandableButton and a LottieAnimationView. Every public getter casts its receiver to
 * ViewContainer and passes the receiver, an R.id value and the expected widget class to
 * findViewByIdCached. Each id gets three getters with identical lookups: one for Activity, one for
 * Fragment and a private one for ViewContainer. None of these properties holds state, and the
 * lookup runs again on every read.
 */
package kotlinx.android.synthetic.main.lv_layout_bottom_menu

import android.app.Activity
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.airbnb.lottie.LottieAnimationView
import com.cytavel.kace.ViewContainer

import duia.living.sdk.R
import duia.living.sdk.core.menu.AllAngleExpandableButton

/**
 * Every Activity getter in this file casts the receiver to ViewContainer. Any Activity using these must be
 * a ViewContainer, or each read throws ClassCastException.
 */
public val Activity.ev_input_chat: EditText
  get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached<EditText>(this,
      R.id.ev_input_chat, EditText::class.java)

/**
 * Fragment getters carry the same ViewContainer requirement as the Activity ones.
 */
public val Fragment.ev_input_chat: EditText
  get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached<EditText>(this,
      R.id.ev_input_chat, EditText::class.java)

/**
 * The private ViewContainer variants repeat the lookup without the cast. They share names with the public
 * getters but resolve on the ViewContainer receiver type.
 */
private val ViewContainer.ev_input_chat: EditText
  get() = findViewByIdCached<EditText>(this, R.id.ev_input_chat, EditText::class.java)

/**
 * The type argument and the class token both name FrameLayout. Keep them the same if the widget
 * type changes, or the two will disagree.
 */
public val Activity.f_morefunction: FrameLayout
  get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached<FrameLayout>(this,
      R.id.f_morefunction, FrameLayout::class.java)

/**
 * Mirrors the Activity getter with the same id and class. An edit to one belongs in the other and
 * in the private form below as well.
 */
public val Fragment.f_morefunction: FrameLayout
  get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached<FrameLayout>(this,
      R.id.f_morefunction, FrameLayout::class.java)

private val ViewContainer.f_morefunction: FrameLayout
  get() = findViewByIdCached<FrameLayout>(this, R.id.f_morefunction, FrameLayout::class.java)

/**
 * This getter and the ImageView getters after it all pass ImageView::class.java. Only the R.id
 * constant differs from one to the next.
 */
public val Activity.iv_best_right_menu: ImageView
  get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached<ImageView>(this,
      R.id.iv_best_right_menu, ImageView::class.java)

public val Fragment.iv_best_right_menu: ImageView
  get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached<ImageView>(this,
      R.id.iv_best_right_menu, ImageView::class.java)

private val ViewContainer.iv_best_right_menu: ImageView
  get() = findViewByIdCached<ImageView>(this, R.id.iv_best_right_menu, ImageView::class.java)

public val Activity.iv_gift_menu: ImageView
  get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached<ImageView>(this,
      R.id.iv_gift_menu, ImageView::class.java)

public val Fragment.iv_gift_menu: ImageView
  get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached<ImageView>(this,
      R.id.iv_gift_menu, ImageView::class.java)

private val ViewContainer.iv_gift_menu: ImageView
  get() = findViewByIdCached<ImageView>(this, R.id.iv_gift_menu, ImageView::class.java)

public val Activity.iv_left_menu: ImageView
  get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached<ImageView>(this,
      R.id.iv_left_menu, ImageView::class.java)

public val Fragment.iv_left_menu: ImageView
  get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached<ImageView>(this,
      R.id.iv_left_menu, ImageView::class.java)

private val ViewContainer.iv_left_menu: ImageView
  get() = findViewByIdCached<ImageView>(this, R.id.iv_left_menu, ImageView::class.java)

public val Activity.iv_right_menu: ImageView
  get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached<ImageView>(this,
      R.id.iv_right_menu, ImageView::class.java)

public val Fragment.iv_right_menu: ImageView
  get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached<ImageView>(this,
      R.id.iv_right_menu, ImageView::class.java)

private val ViewContainer.iv_right_menu: ImageView
  get() = findViewByIdCached<ImageView>(this, R.id.iv_right_menu, ImageView::class.java)

/**
 * iv_right_upemoji and iv_right_upsend follow the same pattern, and the R.id constant is all that
 * tells them apart. A copied getter that keeps a stale id would return the wrong icon.
 */
public val Activity.iv_right_upemoji: ImageView
  get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached<ImageView>(this,
      R.id.iv_right_upemoji, ImageView::class.java)

public val Fragment.iv_right_upemoji: ImageView
  get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached<ImageView>(this,
      R.id.iv_right_upemoji, ImageView::class.java)

private val ViewContainer.iv_right_upemoji: ImageView
  get() = findViewByIdCached<ImageView>(this, R.id.iv_right_upemoji, ImageView::class.java)

public val Activity.iv_right_upsend: ImageView
  get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached<ImageView>(this,
      R.id.iv_right_upsend, ImageView::class.java)

public val Fragment.iv_right_upsend: ImageView
  get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached<ImageView>(this,
      R.id.iv_right_upsend, ImageView::class.java)

private val ViewContainer.iv_right_upsend: ImageView
  get() = findViewByIdCached<ImageView>(this, R.id.iv_right_upsend, ImageView::class.java)

/**
 * AllAngleExpandableButton comes from duia.living.sdk.core.menu, so this class token ties the
 * lookup to that type rather than to a platform widget.
 */
public val Activity.living_function_menu: AllAngleExpandableButton
  get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached<AllAngleExpandableButton>(this,
      R.id.living_function_menu, AllAngleExpandableButton::class.java)

/**
 * The cast is applied to the Fragment itself, not to its host Activity, so the Fragment class must
 * be the ViewContainer.
 */
public val Fragment.living_function_menu: AllAngleExpandableButton
  get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached<AllAngleExpandableButton>(this,
      R.id.living_function_menu, AllAngleExpandableButton::class.java)

private val ViewContainer.living_function_menu: AllAngleExpandableButton
  get() = findViewByIdCached<AllAngleExpandableButton>(this, R.id.living_function_menu,
      AllAngleExpandableButton::class.java)

/**
 * lottie_zx returns a LottieAnimationView from the com.airbnb.lottie library. Like the other
 * getters, it is fetched by R.id.lottie_zx on each read.
 */
public val Activity.lottie_zx: LottieAnimationView
  get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached<LottieAnimationView>(this,
      R.id.lottie_zx, LottieAnimationView::class.java)

public val Fragment.lottie_zx: LottieAnimationView
  get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached<LottieAnimationView>(this,
      R.id.lottie_zx, LottieAnimationView::class.java)

/**
 * This is the last of the private ViewContainer forms. Like every getter here, it passes this both
 * as the receiver and as the first argument.
 */
private val ViewContainer.lottie_zx: LottieAnimationView
  get() = findViewByIdCached<LottieAnimationView>(this, R.id.lottie_zx, LottieAnimationView::class.java)
