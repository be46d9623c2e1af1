/*
 * Exposes the widgets of one layout as read-only extension properties on View, so code holding a
 * View can reach each child by name and with its declared type. Every getter passes three things
 * to ViewExtensions.findViewByIdCached: its receiver, one id from duia.living.sdk.R.id, and the
 * Class of its declared type. It returns that call's result unchanged. The getters keep no state
 * of their own, so any reuse of a found view between calls rests entirely on that helper. No call
 * order is required, but each read runs the lookup again, because none of these properties has a
 * backing field.
 */
package kotlinx.android.synthetic.main.lv_layout_control_recordview.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.cytavel.kace.ViewExtensions

import duia.living.sdk.core.view.control.LivingStateLayout
import duia.living.sdk.core.widget.RePlaySeekBar

import master.flame.danmaku.ui.widget.DanmakuView

public val View.cl_record_fast_back: ConstraintLayout
  @JvmName(name = "getCl_record_fast_back") get() =
      ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.cl_record_fast_back,
      ConstraintLayout::class.java)

/**
 * Each getter names exactly one id, so this _l getter and cl_record_fast_back resolve separately
 * even though their names differ only by the suffix; editing one id leaves the other lookup as it
 * was.
 */
public val View.cl_record_fast_back_l: ConstraintLayout
  @JvmName(name = "getCl_record_fast_back_l") get() =
      ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.cl_record_fast_back_l,
      ConstraintLayout::class.java)

public val View.cl_record_fast_forward: ConstraintLayout
  @JvmName(name = "getCl_record_fast_forward") get() =
      ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.cl_record_fast_forward,
      ConstraintLayout::class.java)

public val View.cl_record_fast_forward_l: ConstraintLayout
  @JvmName(name = "getCl_record_fast_forward_l") get() =
      ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.cl_record_fast_forward_l,
      ConstraintLayout::class.java)

/**
 * The Class argument matches the declared return type, here FrameLayout::class.java for
 * FrameLayout. The same pairing holds for every getter in this file, so a new getter should change
 * both together.
 */
public val View.fl_record_l_bottom: FrameLayout
  @JvmName(name = "getFl_record_l_bottom") get() =
      ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.fl_record_l_bottom, FrameLayout::class.java)

public val View.fl_record_l_function_layout: FrameLayout
  @JvmName(name = "getFl_record_l_function_layout") get() =
      ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.fl_record_l_function_layout, FrameLayout::class.java)

public val View.iv_icon_fast_back: ImageView
  @JvmName(name = "getIv_icon_fast_back") get() =
      ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.iv_icon_fast_back, ImageView::class.java)

public val View.iv_icon_fast_back_15: ImageView
  @JvmName(name = "getIv_icon_fast_back_15") get() =
      ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.iv_icon_fast_back_15, ImageView::class.java)

public val View.iv_icon_fast_back_15_l: ImageView
  @JvmName(name = "getIv_icon_fast_back_15_l") get() =
      ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.iv_icon_fast_back_15_l, ImageView::class.java)

public val View.iv_icon_fast_back_l: ImageView
  @JvmName(name = "getIv_icon_fast_back_l") get() =
      ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.iv_icon_fast_back_l, ImageView::class.java)

public val View.iv_icon_fast_forward: ImageView
  @JvmName(name = "getIv_icon_fast_forward") get() =
      ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.iv_icon_fast_forward, ImageView::class.java)

public val View.iv_icon_fast_forward_15: ImageView
  @JvmName(name = "getIv_icon_fast_forward_15") get() =
      ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.iv_icon_fast_forward_15, ImageView::class.java)

public val View.iv_icon_fast_forward_15_l: ImageView
  @JvmName(name = "getIv_icon_fast_forward_15_l") get() =
      ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.iv_icon_fast_forward_15_l, ImageView::class.java)

public val View.iv_icon_fast_forward_l: ImageView
  @JvmName(name = "getIv_icon_fast_forward_l") get() =
      ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.iv_icon_fast_forward_l, ImageView::class.java)

public val View.iv_record_beisu: ImageView
  @JvmName(name = "getIv_record_beisu") get() =
      ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.iv_record_beisu, ImageView::class.java)

public val View.iv_record_consult_or_data: ImageView
  @JvmName(name = "getIv_record_consult_or_data") get() =
      ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.iv_record_consult_or_data, ImageView::class.java)

/**
 * The prefix does not fix the type: this getter returns LinearLayout because
 * LinearLayout::class.java is what it passes, so callers get LinearLayout members rather than
 * ImageView ones.
 */
public val View.iv_record_dagang: LinearLayout
  @JvmName(name = "getIv_record_dagang") get() =
      ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.iv_record_dagang, LinearLayout::class.java)

public val View.iv_record_l_playorpause: ImageView
  @JvmName(name = "getIv_record_l_playorpause") get() =
      ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.iv_record_l_playorpause, ImageView::class.java)

public val View.iv_record_lock: ImageView
  @JvmName(name = "getIv_record_lock") get() =
      ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.iv_record_lock, ImageView::class.java)

public val View.iv_record_more: ImageView
  @JvmName(name = "getIv_record_more") get() =
      ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.iv_record_more, ImageView::class.java)

public val View.iv_record_playorpause: ImageView
  @JvmName(name = "getIv_record_playorpause") get() =
      ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.iv_record_playorpause, ImageView::class.java)

/**
 * Like iv_record_dagang, this iv_ getter is declared as LinearLayout, and the same holds for
 * iv_record_ratio just below.
 */
public val View.iv_record_quiz: LinearLayout
  @JvmName(name = "getIv_record_quiz") get() =
      ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.iv_record_quiz, LinearLayout::class.java)

public val View.iv_record_ratio: LinearLayout
  @JvmName(name = "getIv_record_ratio") get() =
      ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.iv_record_ratio, LinearLayout::class.java)

public val View.iv_record_suitangkao: ImageView
  @JvmName(name = "getIv_record_suitangkao") get() =
      ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.iv_record_suitangkao, ImageView::class.java)

/**
 * What comes back depends on the View used as the receiver, since that receiver is forwarded as
 * the first argument; the same id read from two different receivers goes through two separate
 * helper calls.
 */
public val View.lin_control: LinearLayout
  @JvmName(name = "getLin_control") get() =
      ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.lin_control, LinearLayout::class.java)

public val View.ll_layout_more: LinearLayout
  @JvmName(name = "getLl_layout_more") get() =
      ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.ll_layout_more, LinearLayout::class.java)

public val View.ll_layout_more_child: LinearLayout
  @JvmName(name = "getLl_layout_more_child") get() =
      ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.ll_layout_more_child, LinearLayout::class.java)

public val View.ll_record_p_bottom: ConstraintLayout
  @JvmName(name = "getLl_record_p_bottom") get() =
      ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.ll_record_p_bottom, ConstraintLayout::class.java)

public val View.ll_record_playonback: LinearLayout
  @JvmName(name = "getLl_record_playonback") get() =
      ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.ll_record_playonback, LinearLayout::class.java)

public val View.ll_record_share: LinearLayout
  @JvmName(name = "getLl_record_share") get() =
      ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.ll_record_share, LinearLayout::class.java)

/**
 * Reading this property twice runs the helper twice; the getter itself never stores the ImageView
 * it returns.
 */
public val View.record_back: ImageView
  @JvmName(name = "getRecord_back") get() =
      ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.record_back, ImageView::class.java)

public val View.record_danmaku: ImageView
  @JvmName(name = "getRecord_danmaku") get() =
      ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.record_danmaku, ImageView::class.java)

/**
 * Returns a DanmakuView from the imported master.flame.danmaku widgets. The getter does no setup,
 * so the view arrives in whatever state the layout and earlier callers left it.
 */
public val View.record_danmakuView: DanmakuView
  @JvmName(name = "getRecord_danmakuView") get() =
      ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.record_danmakuView, DanmakuView::class.java)

public val View.record_float_window: ImageView
  @JvmName(name = "getRecord_float_window") get() =
      ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.record_float_window, ImageView::class.java)

public val View.record_float_window_l: ImageView
  @JvmName(name = "getRecord_float_window_l") get() =
      ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.record_float_window_l, ImageView::class.java)

public val View.record_full_screen: ImageView
  @JvmName(name = "getRecord_full_screen") get() =
      ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.record_full_screen, ImageView::class.java)

public val View.record_l_full_screen: ImageView
  @JvmName(name = "getRecord_l_full_screen") get() =
      ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.record_l_full_screen, ImageView::class.java)

/**
 * record_l_seekbar and record_seekbar further down both return RePlaySeekBar under separate ids,
 * so code handling both must read each property on its own.
 */
public val View.record_l_seekbar: RePlaySeekBar
  @JvmName(name = "getRecord_l_seekbar") get() =
      ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.record_l_seekbar, RePlaySeekBar::class.java)

public val View.record_l_toggle: ImageView
  @JvmName(name = "getRecord_l_toggle") get() =
      ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.record_l_toggle, ImageView::class.java)

public val View.record_playonback: ImageView
  @JvmName(name = "getRecord_playonback") get() =
      ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.record_playonback, ImageView::class.java)

public val View.record_report: ImageView
  @JvmName(name = "getRecord_report") get() =
      ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.record_report, ImageView::class.java)

public val View.record_seekbar: RePlaySeekBar
  @JvmName(name = "getRecord_seekbar") get() =
      ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.record_seekbar, RePlaySeekBar::class.java)

public val View.record_share: ImageView
  @JvmName(name = "getRecord_share") get() =
      ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.record_share, ImageView::class.java)

public val View.record_toggle: ImageView
  @JvmName(name = "getRecord_toggle") get() =
      ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.record_toggle, ImageView::class.java)

/**
 * Typed as plain View, so only View members are reachable without a cast; exposing more needs the
 * return type and the Class argument changed together.
 */
public val View.rl_fast: View
  @JvmName(name = "getRl_fast") get() =
      ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.rl_fast, View::class.java)

public val View.rl_record__others: RelativeLayout
  @JvmName(name = "getRl_record__others") get() =
      ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.rl_record__others, RelativeLayout::class.java)

/**
 * Returns the LivingStateLayout from duia.living.sdk.core.view.control. Because each read repeats
 * the helper call, a loop that reads this property ten times calls the helper ten times.
 */
public val View.rl_record_rootView: LivingStateLayout
  @JvmName(name = "getRl_record_rootView") get() =
      ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.rl_record_rootView, LivingStateLayout::class.java)

public val View.tv_record_current: TextView
  @JvmName(name = "getTv_record_current") get() =
      ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.tv_record_current, TextView::class.java)

/**
 * One of four TextView getters in this file, along with tv_record_current, tv_record_ppt_num and
 * tv_record_sumtime; each is looked up by its own id.
 */
public val View.tv_record_l_current_sum: TextView
  @JvmName(name = "getTv_record_l_current_sum") get() =
      ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.tv_record_l_current_sum, TextView::class.java)

public val View.tv_record_ppt_num: TextView
  @JvmName(name = "getTv_record_ppt_num") get() =
      ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.tv_record_ppt_num, TextView::class.java)

/**
 * Text set on the returned TextView stays on that view object, not in this property, which holds
 * nothing between reads.
 */
public val View.tv_record_sumtime: TextView
  @JvmName(name = "getTv_record_sumtime") get() =
      ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.tv_record_sumtime, TextView::class.java)
