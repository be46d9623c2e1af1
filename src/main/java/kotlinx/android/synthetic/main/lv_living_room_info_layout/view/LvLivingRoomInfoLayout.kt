package kotlinx.android.synthetic.main.lv_living_room_info_layout.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView
import com.cytavel.kace.ViewExtensions

import duia.living.sdk.R
import duia.living.sdk.core.widget.LivingDancingNumberView

/**
 * A View property that you can use to find the views in a layout file.
 */
val View.iv_guanzhu: android.widget.ImageView?
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_guanzhu, ImageView::class.java)

/**
 * A View property that you can use to find the views in a layout file.
 */
val View.ll_teacher_view: android.widget.LinearLayout?
  get() = ViewExtensions.findViewByIdCached(this, R.id.ll_teacher_view, LinearLayout::class.java)

/**
 * A View property that you can use to find the views in a layout file.
 */
val View.lottie_guanzhu: com.airbnb.lottie.LottieAnimationView?
  get() = ViewExtensions.findViewByIdCached(this, R.id.lottie_guanzhu, LottieAnimationView::class.java)

/**
 * A View property that you can use to find the views in a layout file.
 */
val View.rl_room_info: android.widget.RelativeLayout?
  get() = ViewExtensions.findViewByIdCached(this, R.id.rl_room_info, RelativeLayout::class.java)

/**
 * A View property that you can use to find the views in a layout file.
 */
val View.tv_dancing_number: duia.living.sdk.core.widget.LivingDancingNumberView?
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_dancing_number, LivingDancingNumberView::class.java)

/**
 * A View property that you can use to find the views in a layout file.
 */
val View.tv_online_count: android.widget.TextView?
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_online_count, TextView::class.java)

/**
 * A View property that you can use to find the views in a layout file.
 */
val View.tv_record_stk: android.widget.TextView?
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_record_stk, TextView::class.java)

/**
 * A View property that you can use to find the views in a layout file.
 */
val View.tv_teacher_name: android.widget.TextView?
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_teacher_name, TextView::class.java)

/**
 * A View property that you can use to find the views in a layout file.
 */
val View.tv_towindow: android.widget.TextView?
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_towindow, TextView::class.java)
