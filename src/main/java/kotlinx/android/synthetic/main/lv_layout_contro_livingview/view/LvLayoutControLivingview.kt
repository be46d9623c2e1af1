/*
 * Adds typed View extension properties for the ids of the lv_layout_contro_livingview layout, so
 * code holding an inflated view can reach its children without an Activity or Fragment host. Every
 * getter makes one call to ViewExtensions.findViewByIdCached with the receiver, one R.id constant
 * and the Class of the property's declared type, and does nothing else. Declared types follow the
 * Class argument, not the id prefix, so several iv_ and rl_ ids are not ImageView or
 * RelativeLayout.
 */
package kotlinx.android.synthetic.main.lv_layout_contro_livingview.view

import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.cytavel.kace.ViewExtensions
import duia.living.sdk.core.view.control.LivingStateLayout
import master.flame.danmaku.ui.widget.DanmakuView

/**
 * Typed as EditText, so callers can read and set its text without casting.
 */
@Suppress("IMPLICIT_CAST_TO_ANY", "UNCHECKED_CAST")
val View.et_living_l_speak: EditText
  get() = ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.et_living_l_speak, EditText::class.java)

/**
 * Passes FrameLayout::class.java, matching the declared type, as each getter here does for its own
 * type.
 */
@Suppress("IMPLICIT_CAST_TO_ANY", "UNCHECKED_CAST")
val View.fl_living_l_function_layout: FrameLayout
  get() = ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.fl_living_l_function_layout, FrameLayout::class.java)

/**
 * This getter and iv_control_kou2_face differ only in the R.id constant they pass.
 */
@Suppress("IMPLICIT_CAST_TO_ANY", "UNCHECKED_CAST")
val View.iv_control_kou1_face: ImageView
  get() = ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.iv_control_kou1_face, ImageView::class.java)

@Suppress("IMPLICIT_CAST_TO_ANY", "UNCHECKED_CAST")
val View.iv_control_kou2_face: ImageView
  get() = ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.iv_control_kou2_face, ImageView::class.java)

@Suppress("IMPLICIT_CAST_TO_ANY", "UNCHECKED_CAST")
val View.iv_control_right_upemoji: ImageView
  get() = ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.iv_control_right_upemoji, ImageView::class.java)

/**
 * ImageView type, so image calls such as setImageResource work directly.
 */
@Suppress("IMPLICIT_CAST_TO_ANY", "UNCHECKED_CAST")
val View.iv_living_consult_or_data: ImageView
  get() = ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.iv_living_consult_or_data, ImageView::class.java)

@Suppress("IMPLICIT_CAST_TO_ANY", "UNCHECKED_CAST")
val View.iv_living_danmaku: ImageView
  get() = ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.iv_living_danmaku, ImageView::class.java)

/**
 * Despite the iv_ prefix, the declared type and Class argument are LinearLayout, so ImageView
 * members like setImageResource are not reachable here.
 */
@Suppress("IMPLICIT_CAST_TO_ANY", "UNCHECKED_CAST")
val View.iv_living_gift_funtion: LinearLayout
  get() = ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.iv_living_gift_funtion, LinearLayout::class.java)

@Suppress("IMPLICIT_CAST_TO_ANY", "UNCHECKED_CAST")
val View.iv_living_lock: ImageView
  get() = ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.iv_living_lock, ImageView::class.java)

/**
 * iv_living_more and ll_living_layout_more are distinct ids with different types, ImageView and
 * LinearLayout.
 */
@Suppress("IMPLICIT_CAST_TO_ANY", "UNCHECKED_CAST")
val View.iv_living_more: ImageView
  get() = ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.iv_living_more, ImageView::class.java)

@Suppress("IMPLICIT_CAST_TO_ANY", "UNCHECKED_CAST")
val View.iv_living_ppt_left_click_l: ImageView
  get() = ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.iv_living_ppt_left_click_l, ImageView::class.java)

@Suppress("IMPLICIT_CAST_TO_ANY", "UNCHECKED_CAST")
val View.iv_living_ppt_location: ImageView
  get() = ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.iv_living_ppt_location, ImageView::class.java)

@Suppress("IMPLICIT_CAST_TO_ANY", "UNCHECKED_CAST")
val View.iv_living_ppt_right_click_l: ImageView
  get() = ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.iv_living_ppt_right_click_l, ImageView::class.java)

/**
 * Also a LinearLayout under an iv_ name; handle it as a container, not an image.
 */
@Suppress("IMPLICIT_CAST_TO_ANY", "UNCHECKED_CAST")
val View.iv_living_quiz: LinearLayout
  get() = ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.iv_living_quiz, LinearLayout::class.java)

/**
 * Third iv_ id resolved as LinearLayout rather than ImageView.
 */
@Suppress("IMPLICIT_CAST_TO_ANY", "UNCHECKED_CAST")
val View.iv_living_ratio: LinearLayout
  get() = ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.iv_living_ratio, LinearLayout::class.java)

@Suppress("IMPLICIT_CAST_TO_ANY", "UNCHECKED_CAST")
val View.iv_living_upmic: ImageView
  get() = ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.iv_living_upmic, ImageView::class.java)

@Suppress("IMPLICIT_CAST_TO_ANY", "UNCHECKED_CAST")
val View.living_back: ImageView
  get() = ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.living_back, ImageView::class.java)

@Suppress("IMPLICIT_CAST_TO_ANY", "UNCHECKED_CAST")
val View.living_contro_bottom_layout: RelativeLayout
  get() = ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.living_contro_bottom_layout, RelativeLayout::class.java)

@Suppress("IMPLICIT_CAST_TO_ANY", "UNCHECKED_CAST")
val View.living_control_guide_ppt_location: ImageView
  get() = ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.living_control_guide_ppt_location, ImageView::class.java)

/**
 * Resolved as RelativeLayout, the same type as living_contro_bottom_layout above.
 */
@Suppress("IMPLICIT_CAST_TO_ANY", "UNCHECKED_CAST")
val View.living_control_top_rl: RelativeLayout
  get() = ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.living_control_top_rl, RelativeLayout::class.java)

/**
 * DanmakuView comes from the imported master.flame.danmaku library, so this getter is what ties
 * the file to that dependency.
 */
@Suppress("IMPLICIT_CAST_TO_ANY", "UNCHECKED_CAST")
val View.living_danmakuView: DanmakuView
  get() = ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.living_danmakuView, DanmakuView::class.java)

@Suppress("IMPLICIT_CAST_TO_ANY", "UNCHECKED_CAST")
val View.living_float_window: ImageView
  get() = ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.living_float_window, ImageView::class.java)

@Suppress("IMPLICIT_CAST_TO_ANY", "UNCHECKED_CAST")
val View.living_full_screen: ImageView
  get() = ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.living_full_screen, ImageView::class.java)

@Suppress("IMPLICIT_CAST_TO_ANY", "UNCHECKED_CAST")
val View.living_report: ImageView
  get() = ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.living_report, ImageView::class.java)

@Suppress("IMPLICIT_CAST_TO_ANY", "UNCHECKED_CAST")
val View.living_share: ImageView
  get() = ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.living_share, ImageView::class.java)

@Suppress("IMPLICIT_CAST_TO_ANY", "UNCHECKED_CAST")
val View.living_toggle: ImageView
  get() = ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.living_toggle, ImageView::class.java)

/**
 * ll_living_layout_more and ll_living_layout_more_child are separate ids, each resolved on its own
 * as LinearLayout.
 */
@Suppress("IMPLICIT_CAST_TO_ANY", "UNCHECKED_CAST")
val View.ll_living_layout_more: LinearLayout
  get() = ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.ll_living_layout_more, LinearLayout::class.java)

@Suppress("IMPLICIT_CAST_TO_ANY", "UNCHECKED_CAST")
val View.ll_living_layout_more_child: LinearLayout
  get() = ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.ll_living_layout_more_child, LinearLayout::class.java)

@Suppress("IMPLICIT_CAST_TO_ANY", "UNCHECKED_CAST")
val View.ll_living_share: LinearLayout
  get() = ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.ll_living_share, LinearLayout::class.java)

/**
 * rl_fast is declared as plain View with View::class.java, so only View members are available
 * without a further cast by the caller.
 */
@Suppress("IMPLICIT_CAST_TO_ANY", "UNCHECKED_CAST")
val View.rl_fast: View
  get() = ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.rl_fast, View::class.java)

@Suppress("IMPLICIT_CAST_TO_ANY", "UNCHECKED_CAST")
val View.rl_livingcontrol_others: RelativeLayout
  get() = ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.rl_livingcontrol_others, RelativeLayout::class.java)

/**
 * LivingStateLayout is the project's own class from duia.living.sdk.core.view.control, returned
 * with that type so its members need no cast.
 */
@Suppress("IMPLICIT_CAST_TO_ANY", "UNCHECKED_CAST")
val View.rl_livingcontrol_rootview: LivingStateLayout
  get() = ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.rl_livingcontrol_rootview, LivingStateLayout::class.java)

/**
 * TextView type, so callers set its text directly.
 */
@Suppress("IMPLICIT_CAST_TO_ANY", "UNCHECKED_CAST")
val View.tv_living_ppt_num: TextView
  get() = ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.tv_living_ppt_num, TextView::class.java)

/**
 * tv_send_chat is resolved as TextView, not Button, though it can still take click listeners as
 * any View can.
 */
@Suppress("IMPLICIT_CAST_TO_ANY", "UNCHECKED_CAST")
val View.tv_send_chat: TextView
  get() = ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.tv_send_chat, TextView::class.java)
