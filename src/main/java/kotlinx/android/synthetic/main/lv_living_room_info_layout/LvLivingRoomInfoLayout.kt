package kotlinx.android.synthetic.main.lv_living_room_info_layout

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.airbnb.lottie.LottieAnimationView
import com.cytavel.kace.ViewContainer

import duia.living.sdk.R
import duia.living.sdk.core.widget.LivingDancingNumberView

/**
 * An [Activity] property that finds the view through the activity's cached view lookup.
 */
val Activity.iv_guanzhu: android.widget.ImageView?
  get() {
    // The cast is a hard cast, not a safe one, so an Activity that does not implement ViewContainer throws
    // ClassCastException here.
    val owner = this as ViewContainer
    // The owner is passed as both receiver and first argument, so the lookup is scoped to this
    // activity.
    return owner.findViewByIdCached(owner, R.id.iv_guanzhu, ImageView::class.java)
  }

/**
 * A [Fragment] property that finds the view through the fragment's cached view lookup.
 */
val Fragment.iv_guanzhu: android.widget.ImageView?
  get() {
    // A Fragment that does not implement ViewContainer throws ClassCastException on this line, before the
    // lookup runs.
    val owner = this as ViewContainer
    // The owner here is the fragment, so results come from the fragment's lookup rather than its
    // host activity's.
    return owner.findViewByIdCached(owner, R.id.iv_guanzhu, ImageView::class.java)
  }

/**
 * The property that finds the view through the owner's cached view lookup.
 */
private val ViewContainer.iv_guanzhu: android.widget.ImageView?
  get() = findViewByIdCached(this, R.id.iv_guanzhu, ImageView::class.java)

/**
 * An [Activity] property that finds the view through the activity's cached view lookup.
 */
val Activity.ll_teacher_view: android.widget.LinearLayout?
  get() {
    // The same cast rule applies: the Activity must implement ViewContainer or this throws.
    val owner = this as ViewContainer
    // LinearLayout is passed as the expected class, so the returned type matches the declared
    // property type.
    return owner.findViewByIdCached(owner, R.id.ll_teacher_view, LinearLayout::class.java)
  }

/**
 * A [Fragment] property that finds the view through the fragment's cached view lookup.
 */
val Fragment.ll_teacher_view: android.widget.LinearLayout?
  get() {
    // The Fragment must implement ViewContainer, or this cast throws ClassCastException.
    val owner = this as ViewContainer
    return owner.findViewByIdCached(owner, R.id.ll_teacher_view, LinearLayout::class.java)
  }

/**
 * The property that finds the view through the owner's cached view lookup.
 */
private val ViewContainer.ll_teacher_view: android.widget.LinearLayout?
  get() = findViewByIdCached(this, R.id.ll_teacher_view, LinearLayout::class.java)

/**
 * An [Activity] property that finds the view through the activity's cached view lookup.
 */
val Activity.lottie_guanzhu: com.airbnb.lottie.LottieAnimationView?
  get() {
    // The Activity must implement ViewContainer for this cast to succeed.
    val owner = this as ViewContainer
    // The class token is LottieAnimationView, so the property returns that view type rather than a
    // plain View.
    return owner.findViewByIdCached(owner, R.id.lottie_guanzhu, LottieAnimationView::class.java)
  }

/**
 * A [Fragment] property that finds the view through the fragment's cached view lookup.
 */
val Fragment.lottie_guanzhu: com.airbnb.lottie.LottieAnimationView?
  get() {
    // A Fragment without ViewContainer throws ClassCastException here.
    val owner = this as ViewContainer
    // The class token and the property type must stay in step: both are LottieAnimationView.
    return owner.findViewByIdCached(owner, R.id.lottie_guanzhu, LottieAnimationView::class.java)
  }

/**
 * The property that finds the view through the owner's cached view lookup.
 */
private val ViewContainer.lottie_guanzhu: com.airbnb.lottie.LottieAnimationView?
  get() = findViewByIdCached(this, R.id.lottie_guanzhu, LottieAnimationView::class.java)

/**
 * An [Activity] property that finds the view through the activity's cached view lookup.
 */
val Activity.rl_room_info: android.widget.RelativeLayout?
  get() {
    // The cast requires the Activity to implement ViewContainer.
    val owner = this as ViewContainer
    // RelativeLayout is the expected class, matching the property's declared type.
    return owner.findViewByIdCached(owner, R.id.rl_room_info, RelativeLayout::class.java)
  }

/**
 * A [Fragment] property that finds the view through the fragment's cached view lookup.
 */
val Fragment.rl_room_info: android.widget.RelativeLayout?
  get() {
    val owner = this as ViewContainer
    return owner.findViewByIdCached(owner, R.id.rl_room_info, RelativeLayout::class.java)
  }

/**
 * The property that finds the view through the owner's cached view lookup.
 */
private val ViewContainer.rl_room_info: android.widget.RelativeLayout?
  get() = findViewByIdCached(this, R.id.rl_room_info, RelativeLayout::class.java)

/**
 * An [Activity] property that finds the view through the activity's cached view lookup.
 */
val Activity.tv_dancing_number: duia.living.sdk.core.widget.LivingDancingNumberView?
  get() {
    // The cast requires the Activity to implement ViewContainer.
    val owner = this as ViewContainer
    // LivingDancingNumberView is passed as the class, so callers get that custom view type
    // directly.
    return owner.findViewByIdCached(owner, R.id.tv_dancing_number, LivingDancingNumberView::class.java)
  }

/**
 * A [Fragment] property that finds the view through the fragment's cached view lookup.
 */
val Fragment.tv_dancing_number: duia.living.sdk.core.widget.LivingDancingNumberView?
  get() {
    // A Fragment without ViewContainer throws ClassCastException here.
    val owner = this as ViewContainer
    return owner.findViewByIdCached(owner, R.id.tv_dancing_number, LivingDancingNumberView::class.java)
  }

/**
 * The property that finds the view through the owner's cached view lookup.
 */
private val ViewContainer.tv_dancing_number: duia.living.sdk.core.widget.LivingDancingNumberView?
  get() = findViewByIdCached(this, R.id.tv_dancing_number, LivingDancingNumberView::class.java)

/**
 * An [Activity] property that finds the view through the activity's cached view lookup.
 */
val Activity.tv_online_count: android.widget.TextView?
  get() {
    // The cast requires the Activity to implement ViewContainer.
    val owner = this as ViewContainer
    // TextView is the expected class for this id.
    return owner.findViewByIdCached(owner, R.id.tv_online_count, TextView::class.java)
  }

/**
 * A [Fragment] property that finds the view through the fragment's cached view lookup.
 */
val Fragment.tv_online_count: android.widget.TextView?
  get() {
    val owner = this as ViewContainer
    return owner.findViewByIdCached(owner, R.id.tv_online_count, TextView::class.java)
  }

/**
 * The property that finds the view through the owner's cached view lookup.
 */
private val ViewContainer.tv_online_count: android.widget.TextView?
  get() = findViewByIdCached(this, R.id.tv_online_count, TextView::class.java)

/**
 * An [Activity] property that finds the view through the activity's cached view lookup.
 */
val Activity.tv_record_stk: android.widget.TextView?
  get() {
    val owner = this as ViewContainer
    return owner.findViewByIdCached(owner, R.id.tv_record_stk, TextView::class.java)
  }

/**
 * A [Fragment] property that finds the view through the fragment's cached view lookup.
 */
val Fragment.tv_record_stk: android.widget.TextView?
  get() {
    val owner = this as ViewContainer
    return owner.findViewByIdCached(owner, R.id.tv_record_stk, TextView::class.java)
  }

/**
 * The property that finds the view through the owner's cached view lookup.
 */
private val ViewContainer.tv_record_stk: android.widget.TextView?
  get() = findViewByIdCached(this, R.id.tv_record_stk, TextView::class.java)

/**
 * An [Activity] property that finds the view through the activity's cached view lookup.
 */
val Activity.tv_teacher_name: android.widget.TextView?
  get() {
    // The cast requires the Activity to implement ViewContainer.
    val owner = this as ViewContainer
    return owner.findViewByIdCached(owner, R.id.tv_teacher_name, TextView::class.java)
  }

/**
 * A [Fragment] property that finds the view through the fragment's cached view lookup.
 */
val Fragment.tv_teacher_name: android.widget.TextView?
  get() {
    val owner = this as ViewContainer
    return owner.findViewByIdCached(owner, R.id.tv_teacher_name, TextView::class.java)
  }

/**
 * The property that finds the view through the owner's cached view lookup.
 */
private val ViewContainer.tv_teacher_name: android.widget.TextView?
  get() = findViewByIdCached(this, R.id.tv_teacher_name, TextView::class.java)

/**
 * An [Activity] property that finds the view through the activity's cached view lookup.
 */
val Activity.tv_towindow: android.widget.TextView?
  get() {
    // The cast requires the Activity to implement ViewContainer.
    val owner = this as ViewContainer
    return owner.findViewByIdCached(owner, R.id.tv_towindow, TextView::class.java)
  }

/**
 * A [Fragment] property that finds the view through the fragment's cached view lookup.
 */
val Fragment.tv_towindow: android.widget.TextView?
  get() {
    // A Fragment without ViewContainer throws ClassCastException here, as with every Fragment property in
    // this file.
    val owner = this as ViewContainer
    return owner.findViewByIdCached(owner, R.id.tv_towindow, TextView::class.java)
  }

/**
 * The property that finds the view through the owner's cached view lookup.
 */
private val ViewContainer.tv_towindow: android.widget.TextView?
  get() = findViewByIdCached(this, R.id.tv_towindow, TextView::class.java)
