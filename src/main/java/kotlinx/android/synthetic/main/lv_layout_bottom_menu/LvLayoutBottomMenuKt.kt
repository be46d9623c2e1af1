package kotlinx.android.synthetic.main.lv_layout_bottom_menu

import android.app.Activity
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.airbnb.lottie.LottieAnimationView
import com.cytavel.kace.a_2

import duia.living.sdk.R
import duia.living.sdk.core.menu.AllAngleExpandableButton

/**
 * Every Activity getter in this file casts the receiver to a_2. Any Activity using these must be
 * an a_2, or each read throws ClassCastException.
 */
public val Activity.ev_input_chat: EditText
  get() = (this as com.cytavel.kace.a_2).findViewByIdCached<EditText>(this,
      R.id.ev_input_chat, EditText::class.java)

/**
 * Fragment getters carry the same a_2 requirement as the Activity ones.
 */
public val Fragment.ev_input_chat: EditText
  get() = (this as com.cytavel.kace.a_2).findViewByIdCached<EditText>(this,
      R.id.ev_input_chat, EditText::class.java)

/**
 * The private a_2 variants repeat the lookup without the cast. They share names with the public
 * getters but resolve on the a_2 receiver type.
 */
private val a_2.ev_input_chat: EditText
  get() = findViewByIdCached<EditText>(this, R.id.ev_input_chat, EditText::class.java)

/**
 * The type argument and the class object must name the same type, here FrameLayout. If they
 * disagree, the value is still typed as FrameLayout to the caller.
 */
public val Activity.f_morefunction: FrameLayout
  get() = (this as com.cytavel.kace.a_2).findViewByIdCached<FrameLayout>(this,
      R.id.f_morefunction, FrameLayout::class.java)

public val Fragment.f_morefunction: FrameLayout
  get() = (this as com.cytavel.kace.a_2).findViewByIdCached<FrameLayout>(this,
      R.id.f_morefunction, FrameLayout::class.java)

private val a_2.f_morefunction: FrameLayout
  get() = findViewByIdCached<FrameLayout>(this, R.id.f_morefunction, FrameLayout::class.java)

public val Activity.iv_best_right_menu: ImageView
  get() = (this as com.cytavel.kace.a_2).findViewByIdCached<ImageView>(this,
      R.id.iv_best_right_menu, ImageView::class.java)

public val Fragment.iv_best_right_menu: ImageView
  get() = (this as com.cytavel.kace.a_2).findViewByIdCached<ImageView>(this,
      R.id.iv_best_right_menu, ImageView::class.java)

private val a_2.iv_best_right_menu: ImageView
  get() = findViewByIdCached<ImageView>(this, R.id.iv_best_right_menu, ImageView::class.java)

public val Activity.iv_gift_menu: ImageView
  get() = (this as com.cytavel.kace.a_2).findViewByIdCached<ImageView>(this,
      R.id.iv_gift_menu, ImageView::class.java)

public val Fragment.iv_gift_menu: ImageView
  get() = (this as com.cytavel.kace.a_2).findViewByIdCached<ImageView>(this,
      R.id.iv_gift_menu, ImageView::class.java)

private val a_2.iv_gift_menu: ImageView
  get() = findViewByIdCached<ImageView>(this, R.id.iv_gift_menu, ImageView::class.java)

public val Activity.iv_left_menu: ImageView
  get() = (this as com.cytavel.kace.a_2).findViewByIdCached<ImageView>(this,
      R.id.iv_left_menu, ImageView::class.java)

public val Fragment.iv_left_menu: ImageView
  get() = (this as com.cytavel.kace.a_2).findViewByIdCached<ImageView>(this,
      R.id.iv_left_menu, ImageView::class.java)

private val a_2.iv_left_menu: ImageView
  get() = findViewByIdCached<ImageView>(this, R.id.iv_left_menu, ImageView::class.java)

public val Activity.iv_right_menu: ImageView
  get() = (this as com.cytavel.kace.a_2).findViewByIdCached<ImageView>(this,
      R.id.iv_right_menu, ImageView::class.java)

public val Fragment.iv_right_menu: ImageView
  get() = (this as com.cytavel.kace.a_2).findViewByIdCached<ImageView>(this,
      R.id.iv_right_menu, ImageView::class.java)

private val a_2.iv_right_menu: ImageView
  get() = findViewByIdCached<ImageView>(this, R.id.iv_right_menu, ImageView::class.java)

public val Activity.iv_right_upemoji: ImageView
  get() = (this as com.cytavel.kace.a_2).findViewByIdCached<ImageView>(this,
      R.id.iv_right_upemoji, ImageView::class.java)

public val Fragment.iv_right_upemoji: ImageView
  get() = (this as com.cytavel.kace.a_2).findViewByIdCached<ImageView>(this,
      R.id.iv_right_upemoji, ImageView::class.java)

private val a_2.iv_right_upemoji: ImageView
  get() = findViewByIdCached<ImageView>(this, R.id.iv_right_upemoji, ImageView::class.java)

public val Activity.iv_right_upsend: ImageView
  get() = (this as com.cytavel.kace.a_2).findViewByIdCached<ImageView>(this,
      R.id.iv_right_upsend, ImageView::class.java)

public val Fragment.iv_right_upsend: ImageView
  get() = (this as com.cytavel.kace.a_2).findViewByIdCached<ImageView>(this,
      R.id.iv_right_upsend, ImageView::class.java)

private val a_2.iv_right_upsend: ImageView
  get() = findViewByIdCached<ImageView>(this, R.id.iv_right_upsend, ImageView::class.java)

/**
 * AllAngleExpandableButton is a project view class, so the layout entry for living_function_menu
 * must be that class or a subclass for the typed result to hold.
 */
public val Activity.living_function_menu: AllAngleExpandableButton
  get() = (this as com.cytavel.kace.a_2).findViewByIdCached<AllAngleExpandableButton>(this,
      R.id.living_function_menu, AllAngleExpandableButton::class.java)

public val Fragment.living_function_menu: AllAngleExpandableButton
  get() = (this as com.cytavel.kace.a_2).findViewByIdCached<AllAngleExpandableButton>(this,
      R.id.living_function_menu, AllAngleExpandableButton::class.java)

private val a_2.living_function_menu: AllAngleExpandableButton
  get() = findViewByIdCached<AllAngleExpandableButton>(this, R.id.living_function_menu,
      AllAngleExpandableButton::class.java)

/**
 * LottieAnimationView comes from the Lottie library, so that library must be on the classpath
 * wherever this package is imported.
 */
public val Activity.lottie_zx: LottieAnimationView
  get() = (this as com.cytavel.kace.a_2).findViewByIdCached<LottieAnimationView>(this,
      R.id.lottie_zx, LottieAnimationView::class.java)

public val Fragment.lottie_zx: LottieAnimationView
  get() = (this as com.cytavel.kace.a_2).findViewByIdCached<LottieAnimationView>(this,
      R.id.lottie_zx, LottieAnimationView::class.java)

private val a_2.lottie_zx: LottieAnimationView
  get() = findViewByIdCached<LottieAnimationView>(this, R.id.lottie_zx, LottieAnimationView::class.java)
