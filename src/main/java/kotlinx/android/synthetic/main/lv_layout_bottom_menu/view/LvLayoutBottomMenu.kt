/*
 * Exposes the bottom-menu widgets as nullable, typed extension properties on any View. Each getter
 * passes the receiver, an R.id value and the expected class to ViewExtensions.findViewByIdCached
 * and returns its result, so callers read a widget like a field. No state is kept in this file;
 * whatever the lookup holds between calls belongs to ViewExtensions.
 */
package kotlinx.android.synthetic.main.lv_layout_bottom_menu.view

import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import com.cytavel.kace.ViewExtensions
import duia.living.sdk.R
import duia.living.sdk.core.menu.AllAngleExpandableButton

/**
 * The result is typed EditText?, so code that reads or sets the input text must handle a view tree
 * that lacks this id.
 */
val View.ev_input_chat: EditText?
    get() = ViewExtensions.findViewByIdCached(this, R.id.ev_input_chat, EditText::class.java)

val View.f_morefunction: FrameLayout?
    get() = ViewExtensions.findViewByIdCached(this, R.id.f_morefunction, FrameLayout::class.java)

val View.iv_best_right_menu: ImageView?
    get() = ViewExtensions.findViewByIdCached(this, R.id.iv_best_right_menu, ImageView::class.java)

val View.iv_gift_menu: ImageView?
    get() = ViewExtensions.findViewByIdCached(this, R.id.iv_gift_menu, ImageView::class.java)

val View.iv_left_menu: ImageView?
    get() = ViewExtensions.findViewByIdCached(this, R.id.iv_left_menu, ImageView::class.java)

val View.iv_right_menu: ImageView?
    get() = ViewExtensions.findViewByIdCached(this, R.id.iv_right_menu, ImageView::class.java)

val View.iv_right_upemoji: ImageView?
    get() = ViewExtensions.findViewByIdCached(this, R.id.iv_right_upemoji, ImageView::class.java)

val View.iv_right_upsend: ImageView?
    get() = ViewExtensions.findViewByIdCached(this, R.id.iv_right_upsend, ImageView::class.java)

/**
 * The expected class here is the SDK's own AllAngleExpandableButton rather than a plain platform
 * widget.
 */
val View.living_function_menu: AllAngleExpandableButton?
    get() = ViewExtensions.findViewByIdCached(this, R.id.living_function_menu, AllAngleExpandableButton::class.java)

val View.lottie_zx: LottieAnimationView?
    get() = ViewExtensions.findViewByIdCached(this, R.id.lottie_zx, LottieAnimationView::class.java)
