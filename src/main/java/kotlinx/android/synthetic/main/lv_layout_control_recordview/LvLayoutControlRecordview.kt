/*
 * Exposes views of one layout as typed extension properties on Activity and Fragment, each
 * resolved by calling AndroidExtensions.findViewByIdCached with the receiver, an R.id constant and
 * a class token. Every id has three inline getters: public Activity and Fragment ones that first
 * cast their receiver to AndroidExtensions, and a private one whose receiver already has that
 * type. No state is kept here, since inline properties cannot have backing fields; each read runs
 * the getter body at the call site. Any Activity or Fragment that reads these properties must
 * implement AndroidExtensions, or the cast throws ClassCastException.
 */
package kotlinx.android.synthetic.main.lv_layout_control_recordview

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.cytavel.kace.AndroidExtensions

import duia.living.sdk.R
import duia.living.sdk.core.view.control.LivingStateLayout
import duia.living.sdk.core.widget.RePlaySeekBar

import master.flame.danmaku.ui.widget.DanmakuView

/**
 * The unchecked `as` cast is the precondition for every public getter in this file: an Activity
 * that does not implement AndroidExtensions fails with ClassCastException on the first read,
 * before any lookup happens. The receiver is passed twice, once as the call target and once as the
 * first argument, and the class token always matches the declared property type.
 */
val Activity.record_danmaku: ImageView inline get() =
        (this as AndroidExtensions).findViewByIdCached(this, R.id.record_danmaku, ImageView::class.java)

/**
 * The Fragment itself is cast, not its host Activity, so the Fragment class must implement
 * AndroidExtensions on its own; a Fragment inside a conforming Activity still throws if it does
 * not. Kotlin picks this getter over the Activity one by the static receiver type at the call
 * site.
 */
val Fragment.record_danmaku: ImageView inline get() =
        (this as AndroidExtensions).findViewByIdCached(this, R.id.record_danmaku, ImageView::class.java)

/**
 * The receiver is already AndroidExtensions, so no cast is needed and no ClassCastException can
 * arise here. Being private, it is visible only inside this file.
 */
private val AndroidExtensions.record_danmaku: ImageView inline get() =
        findViewByIdCached(this, R.id.record_danmaku, ImageView::class.java)

/**
 * Typed as LinearLayout, so callers reach LinearLayout members directly without casting; if the
 * layout changes this view's class, the property type and the class token must change together.
 */
val Activity.ll_layout_more: LinearLayout inline get() =
        (this as AndroidExtensions).findViewByIdCached(this, R.id.ll_layout_more, LinearLayout::class.java)

/**
 * Same id and type as the Activity getter above, but resolved against the Fragment receiver.
 */
val Fragment.ll_layout_more: LinearLayout inline get() =
        (this as AndroidExtensions).findViewByIdCached(this, R.id.ll_layout_more, LinearLayout::class.java)

private val AndroidExtensions.ll_layout_more: LinearLayout inline get() =
        findViewByIdCached(this, R.id.ll_layout_more, LinearLayout::class.java)

/**
 * Declared ImageView; each read calls the lookup again, because the inline getter keeps no field
 * of its own.
 */
val Activity.iv_record_l_playorpause: ImageView inline get() =
        (this as AndroidExtensions).findViewByIdCached(this, R.id.iv_record_l_playorpause, ImageView::class.java)

/**
 * Resolves the same id as the Activity getter above, with the Fragment as receiver.
 */
val Fragment.iv_record_l_playorpause: ImageView inline get() =
        (this as AndroidExtensions).findViewByIdCached(this, R.id.iv_record_l_playorpause, ImageView::class.java)

private val AndroidExtensions.iv_record_l_playorpause: ImageView inline get() =
        findViewByIdCached(this, R.id.iv_record_l_playorpause, ImageView::class.java)

/**
 * One of four distinct ids with the iv_icon_fast_back stem; each getter resolves only its own
 * R.id, so reading one never returns the view of another.
 */
val Activity.iv_icon_fast_back_15_l: ImageView inline get() =
        (this as AndroidExtensions).findViewByIdCached(this, R.id.iv_icon_fast_back_15_l, ImageView::class.java)

/**
 * Shares its id and ImageView type with the Activity getter above.
 */
val Fragment.iv_icon_fast_back_15_l: ImageView inline get() =
        (this as AndroidExtensions).findViewByIdCached(this, R.id.iv_icon_fast_back_15_l, ImageView::class.java)

private val AndroidExtensions.iv_icon_fast_back_15_l: ImageView inline get() =
        findViewByIdCached(this, R.id.iv_icon_fast_back_15_l, ImageView::class.java)

/**
 * A separate id from iv_icon_fast_back_15_l despite the shared stem; both are typed ImageView.
 */
val Activity.iv_icon_fast_back_l: ImageView inline get() =
        (this as AndroidExtensions).findViewByIdCached(this, R.id.iv_icon_fast_back_l, ImageView::class.java)

val Fragment.iv_icon_fast_back_l: ImageView inline get() =
        (this as AndroidExtensions).findViewByIdCached(this, R.id.iv_icon_fast_back_l, ImageView::class.java)

private val AndroidExtensions.iv_icon_fast_back_l: ImageView inline get() =
        findViewByIdCached(this, R.id.iv_icon_fast_back_l, ImageView::class.java)

/**
 * Declared as androidx ConstraintLayout, so the layout must use that class for this id for the
 * class token to match.
 */
val Activity.cl_record_fast_back_l: ConstraintLayout inline get() =
        (this as AndroidExtensions).findViewByIdCached(this, R.id.cl_record_fast_back_l, ConstraintLayout::class.java)

/**
 * Fragment counterpart of the ConstraintLayout getter above; the same cast precondition applies.
 */
val Fragment.cl_record_fast_back_l: ConstraintLayout inline get() =
        (this as AndroidExtensions).findViewByIdCached(this, R.id.cl_record_fast_back_l, ConstraintLayout::class.java)

private val AndroidExtensions.cl_record_fast_back_l: ConstraintLayout inline get() =
        findViewByIdCached(this, R.id.cl_record_fast_back_l, ConstraintLayout::class.java)

/**
 * LinearLayout, like ll_layout_more; the two ids are looked up independently, and neither getter
 * is derived from the other.
 */
val Activity.ll_layout_more_child: LinearLayout inline get() =
        (this as AndroidExtensions).findViewByIdCached(this, R.id.ll_layout_more_child, LinearLayout::class.java)

val Fragment.ll_layout_more_child: LinearLayout inline get() =
        (this as AndroidExtensions).findViewByIdCached(this, R.id.ll_layout_more_child, LinearLayout::class.java)

private val AndroidExtensions.ll_layout_more_child: LinearLayout inline get() =
        findViewByIdCached(this, R.id.ll_layout_more_child, LinearLayout::class.java)

/**
 * Typed TextView, so setText and the other TextView members are available directly on the result.
 */
val Activity.tv_record_sumtime: TextView inline get() =
        (this as AndroidExtensions).findViewByIdCached(this, R.id.tv_record_sumtime, TextView::class.java)

/**
 * Fragment form of the TextView getter above.
 */
val Fragment.tv_record_sumtime: TextView inline get() =
        (this as AndroidExtensions).findViewByIdCached(this, R.id.tv_record_sumtime, TextView::class.java)

private val AndroidExtensions.tv_record_sumtime: TextView inline get() =
        findViewByIdCached(this, R.id.tv_record_sumtime, TextView::class.java)

/**
 * Declared only as View, the most general type here, so just View members are reachable; a caller
 * needing a layout-specific API must cast the result itself.
 */
val Activity.rl_fast: View inline get() =
        (this as AndroidExtensions).findViewByIdCached(this, R.id.rl_fast, View::class.java)

/**
 * Also typed View; the Fragment must implement AndroidExtensions for the cast to succeed.
 */
val Fragment.rl_fast: View inline get() =
        (this as AndroidExtensions).findViewByIdCached(this, R.id.rl_fast, View::class.java)

private val AndroidExtensions.rl_fast: View inline get() =
        findViewByIdCached(this, R.id.rl_fast, View::class.java)

/**
 * ImageView getter; the class token and the declared type are kept identical.
 */
val Activity.iv_record_suitangkao: ImageView inline get() =
        (this as AndroidExtensions).findViewByIdCached(this, R.id.iv_record_suitangkao, ImageView::class.java)

val Fragment.iv_record_suitangkao: ImageView inline get() =
        (this as AndroidExtensions).findViewByIdCached(this, R.id.iv_record_suitangkao, ImageView::class.java)

private val AndroidExtensions.iv_record_suitangkao: ImageView inline get() =
        findViewByIdCached(this, R.id.iv_record_suitangkao, ImageView::class.java)

/**
 * The declared type is LinearLayout, not ImageView, so only LinearLayout members are reachable
 * through this getter.
 */
val Activity.iv_record_ratio: LinearLayout inline get() =
        (this as AndroidExtensions).findViewByIdCached(this, R.id.iv_record_ratio, LinearLayout::class.java)

/**
 * Same LinearLayout type in the Fragment form; ImageView calls on the result will not compile.
 */
val Fragment.iv_record_ratio: LinearLayout inline get() =
        (this as AndroidExtensions).findViewByIdCached(this, R.id.iv_record_ratio, LinearLayout::class.java)

private val AndroidExtensions.iv_record_ratio: LinearLayout inline get() =
        findViewByIdCached(this, R.id.iv_record_ratio, LinearLayout::class.java)

/**
 * Also declared LinearLayout rather than ImageView, matching the class token passed to the lookup.
 */
val Activity.iv_record_quiz: LinearLayout inline get() =
        (this as AndroidExtensions).findViewByIdCached(this, R.id.iv_record_quiz, LinearLayout::class.java)

val Fragment.iv_record_quiz: LinearLayout inline get() =
        (this as AndroidExtensions).findViewByIdCached(this, R.id.iv_record_quiz, LinearLayout::class.java)

private val AndroidExtensions.iv_record_quiz: LinearLayout inline get() =
        findViewByIdCached(this, R.id.iv_record_quiz, LinearLayout::class.java)

/**
 * One of four ids with the iv_icon_fast_forward stem, each with its own getter and lookup,
 * mirroring the fast_back set.
 */
val Activity.iv_icon_fast_forward_15_l: ImageView inline get() =
        (this as AndroidExtensions).findViewByIdCached(this, R.id.iv_icon_fast_forward_15_l, ImageView::class.java)

val Fragment.iv_icon_fast_forward_15_l: ImageView inline get() =
        (this as AndroidExtensions).findViewByIdCached(this, R.id.iv_icon_fast_forward_15_l, ImageView::class.java)

private val AndroidExtensions.iv_icon_fast_forward_15_l: ImageView inline get() =
        findViewByIdCached(this, R.id.iv_icon_fast_forward_15_l, ImageView::class.java)

/**
 * ImageView id distinct from iv_icon_fast_forward_15_l; the two are not interchangeable.
 */
val Activity.iv_icon_fast_forward_l: ImageView inline get() =
        (this as AndroidExtensions).findViewByIdCached(this, R.id.iv_icon_fast_forward_l, ImageView::class.java)

val Fragment.iv_icon_fast_forward_l: ImageView inline get() =
        (this as AndroidExtensions).findViewByIdCached(this, R.id.iv_icon_fast_forward_l, ImageView::class.java)

private val AndroidExtensions.iv_icon_fast_forward_l: ImageView inline get() =
        findViewByIdCached(this, R.id.iv_icon_fast_forward_l, ImageView::class.java)

/**
 * ConstraintLayout id that sits alongside cl_record_fast_forward; each resolves separately.
 */
val Activity.cl_record_fast_forward_l: ConstraintLayout inline get() =
        (this as AndroidExtensions).findViewByIdCached(this, R.id.cl_record_fast_forward_l, ConstraintLayout::class.java)

/**
 * Fragment getter for the ConstraintLayout above; a changed view class in the layout means
 * updating both the type and the token.
 */
val Fragment.cl_record_fast_forward_l: ConstraintLayout inline get() =
        (this as AndroidExtensions).findViewByIdCached(this, R.id.cl_record_fast_forward_l, ConstraintLayout::class.java)

private val AndroidExtensions.cl_record_fast_forward_l: ConstraintLayout inline get() =
        findViewByIdCached(this, R.id.cl_record_fast_forward_l, ConstraintLayout::class.java)

/**
 * Plain ImageView getter; every read casts the Activity again, because the inline body is copied
 * to each call site.
 */
val Activity.iv_record_consult_or_data: ImageView inline get() =
        (this as AndroidExtensions).findViewByIdCached(this, R.id.iv_record_consult_or_data, ImageView::class.java)

val Fragment.iv_record_consult_or_data: ImageView inline get() =
        (this as AndroidExtensions).findViewByIdCached(this, R.id.iv_record_consult_or_data, ImageView::class.java)

private val AndroidExtensions.iv_record_consult_or_data: ImageView inline get() =
        findViewByIdCached(this, R.id.iv_record_consult_or_data, ImageView::class.java)

/**
 * Another id declared LinearLayout although it carries the iv_ prefix; go by the declared type
 * when calling members.
 */
val Activity.iv_record_dagang: LinearLayout inline get() =
        (this as AndroidExtensions).findViewByIdCached(this, R.id.iv_record_dagang, LinearLayout::class.java)

val Fragment.iv_record_dagang: LinearLayout inline get() =
        (this as AndroidExtensions).findViewByIdCached(this, R.id.iv_record_dagang, LinearLayout::class.java)

private val AndroidExtensions.iv_record_dagang: LinearLayout inline get() =
        findViewByIdCached(this, R.id.iv_record_dagang, LinearLayout::class.java)

/**
 * ImageView getter; record_l_toggle and record_toggle are different ids with separate lookups.
 */
val Activity.record_l_toggle: ImageView inline get() =
        (this as AndroidExtensions).findViewByIdCached(this, R.id.record_l_toggle, ImageView::class.java)

val Fragment.record_l_toggle: ImageView inline get() =
        (this as AndroidExtensions).findViewByIdCached(this, R.id.record_l_toggle, ImageView::class.java)

private val AndroidExtensions.record_l_toggle: ImageView inline get() =
        findViewByIdCached(this, R.id.record_l_toggle, ImageView::class.java)

/**
 * LinearLayout getter; the class token restricts the result to LinearLayout members.
 */
val Activity.lin_control: LinearLayout inline get() =
        (this as AndroidExtensions).findViewByIdCached(this, R.id.lin_control, LinearLayout::class.java)

val Fragment.lin_control: LinearLayout inline get() =
        (this as AndroidExtensions).findViewByIdCached(this, R.id.lin_control, LinearLayout::class.java)

private val AndroidExtensions.lin_control: LinearLayout inline get() =
        findViewByIdCached(this, R.id.lin_control, LinearLayout::class.java)

/**
 * TextView getter for this id, typed the same way as the other tv_ ids.
 */
val Activity.tv_record_ppt_num: TextView inline get() =
        (this as AndroidExtensions).findViewByIdCached(this, R.id.tv_record_ppt_num, TextView::class.java)

val Fragment.tv_record_ppt_num: TextView inline get() =
        (this as AndroidExtensions).findViewByIdCached(this, R.id.tv_record_ppt_num, TextView::class.java)

private val AndroidExtensions.tv_record_ppt_num: TextView inline get() =
        findViewByIdCached(this, R.id.tv_record_ppt_num, TextView::class.java)

/**
 * Third member of the fast_back ImageView set, without the _15 or _l parts in its id.
 */
val Activity.iv_icon_fast_back: ImageView inline get() =
        (this as AndroidExtensions).findViewByIdCached(this, R.id.iv_icon_fast_back, ImageView::class.java)

val Fragment.iv_icon_fast_back: ImageView inline get() =
        (this as AndroidExtensions).findViewByIdCached(this, R.id.iv_icon_fast_back, ImageView::class.java)

private val AndroidExtensions.iv_icon_fast_back: ImageView inline get() =
        findViewByIdCached(this, R.id.iv_icon_fast_back, ImageView::class.java)

/**
 * TextView getter; distinct from tv_record_current, so updating one does not affect the other.
 */
val Activity.tv_record_l_current_sum: TextView inline get() =
        (this as AndroidExtensions).findViewByIdCached(this, R.id.tv_record_l_current_sum, TextView::class.java)

val Fragment.tv_record_l_current_sum: TextView inline get() =
        (this as AndroidExtensions).findViewByIdCached(this, R.id.tv_record_l_current_sum, TextView::class.java)

private val AndroidExtensions.tv_record_l_current_sum: TextView inline get() =
        findViewByIdCached(this, R.id.tv_record_l_current_sum, TextView::class.java)

/**
 * ImageView getter; the Fragment and private variants below resolve the same id.
 */
val Activity.iv_record_more: ImageView inline get() =
        (this as AndroidExtensions).findViewByIdCached(this, R.id.iv_record_more, ImageView::class.java)

val Fragment.iv_record_more: ImageView inline get() =
        (this as AndroidExtensions).findViewByIdCached(this, R.id.iv_record_more, ImageView::class.java)

private val AndroidExtensions.iv_record_more: ImageView inline get() =
        findViewByIdCached(this, R.id.iv_record_more, ImageView::class.java)

/**
 * record_float_window and record_float_window_l are two ids, each with its own ImageView getter.
 */
val Activity.record_float_window: ImageView inline get() =
        (this as AndroidExtensions).findViewByIdCached(this, R.id.record_float_window, ImageView::class.java)

val Fragment.record_float_window: ImageView inline get() =
        (this as AndroidExtensions).findViewByIdCached(this, R.id.record_float_window, ImageView::class.java)

private val AndroidExtensions.record_float_window: ImageView inline get() =
        findViewByIdCached(this, R.id.record_float_window, ImageView::class.java)

/**
 * ImageView id separate from iv_record_l_playorpause; both must be handled where both views exist.
 */
val Activity.iv_record_playorpause: ImageView inline get() =
        (this as AndroidExtensions).findViewByIdCached(this, R.id.iv_record_playorpause, ImageView::class.java)

val Fragment.iv_record_playorpause: ImageView inline get() =
        (this as AndroidExtensions).findViewByIdCached(this, R.id.iv_record_playorpause, ImageView::class.java)

private val AndroidExtensions.iv_record_playorpause: ImageView inline get() =
        findViewByIdCached(this, R.id.iv_record_playorpause, ImageView::class.java)

/**
 * ImageView getter paired by name with record_l_full_screen, though the two ids resolve
 * independently.
 */
val Activity.record_full_screen: ImageView inline get() =
        (this as AndroidExtensions).findViewByIdCached(this, R.id.record_full_screen, ImageView::class.java)

val Fragment.record_full_screen: ImageView inline get() =
        (this as AndroidExtensions).findViewByIdCached(this, R.id.record_full_screen, ImageView::class.java)

private val AndroidExtensions.record_full_screen: ImageView inline get() =
        findViewByIdCached(this, R.id.record_full_screen, ImageView::class.java)

/**
 * ConstraintLayout counterpart without the _l part; looked up on its own id.
 */
val Activity.cl_record_fast_forward: ConstraintLayout inline get() =
        (this as AndroidExtensions).findViewByIdCached(this, R.id.cl_record_fast_forward, ConstraintLayout::class.java)

val Fragment.cl_record_fast_forward: ConstraintLayout inline get() =
        (this as AndroidExtensions).findViewByIdCached(this, R.id.cl_record_fast_forward, ConstraintLayout::class.java)

private val AndroidExtensions.cl_record_fast_forward: ConstraintLayout inline get() =
        findViewByIdCached(this, R.id.cl_record_fast_forward, ConstraintLayout::class.java)

/**
 * ImageView in the fast_forward set, without the _15 or _l parts.
 */
val Activity.iv_icon_fast_forward: ImageView inline get() =
        (this as AndroidExtensions).findViewByIdCached(this, R.id.iv_icon_fast_forward, ImageView::class.java)

val Fragment.iv_icon_fast_forward: ImageView inline get() =
        (this as AndroidExtensions).findViewByIdCached(this, R.id.iv_icon_fast_forward, ImageView::class.java)

private val AndroidExtensions.iv_icon_fast_forward: ImageView inline get() =
        findViewByIdCached(this, R.id.iv_icon_fast_forward, ImageView::class.java)

/**
 * Returns the project class RePlaySeekBar rather than a platform type, so the view behind this id
 * must be that class for the token to match.
 */
val Activity.record_seekbar: RePlaySeekBar inline get() =
        (this as AndroidExtensions).findViewByIdCached(this, R.id.record_seekbar, RePlaySeekBar::class.java)

/**
 * Fragment form of the RePlaySeekBar getter; record_l_seekbar is a separate id with the same type.
 */
val Fragment.record_seekbar: RePlaySeekBar inline get() =
        (this as AndroidExtensions).findViewByIdCached(this, R.id.record_seekbar, RePlaySeekBar::class.java)

private val AndroidExtensions.record_seekbar: RePlaySeekBar inline get() =
        findViewByIdCached(this, R.id.record_seekbar, RePlaySeekBar::class.java)

/**
 * FrameLayout getter; its class token and declared type both name FrameLayout.
 */
val Activity.fl_record_l_bottom: FrameLayout inline get() =
        (this as AndroidExtensions).findViewByIdCached(this, R.id.fl_record_l_bottom, FrameLayout::class.java)

val Fragment.fl_record_l_bottom: FrameLayout inline get() =
        (this as AndroidExtensions).findViewByIdCached(this, R.id.fl_record_l_bottom, FrameLayout::class.java)

private val AndroidExtensions.fl_record_l_bottom: FrameLayout inline get() =
        findViewByIdCached(this, R.id.fl_record_l_bottom, FrameLayout::class.java)

/**
 * ConstraintLayout id for the fast_back group without the _l part.
 */
val Activity.cl_record_fast_back: ConstraintLayout inline get() =
        (this as AndroidExtensions).findViewByIdCached(this, R.id.cl_record_fast_back, ConstraintLayout::class.java)

val Fragment.cl_record_fast_back: ConstraintLayout inline get() =
        (this as AndroidExtensions).findViewByIdCached(this, R.id.cl_record_fast_back, ConstraintLayout::class.java)

private val AndroidExtensions.cl_record_fast_back: ConstraintLayout inline get() =
        findViewByIdCached(this, R.id.cl_record_fast_back, ConstraintLayout::class.java)

/**
 * ImageView in the fast_back set, distinct from iv_icon_fast_back_15_l.
 */
val Activity.iv_icon_fast_back_15: ImageView inline get() =
        (this as AndroidExtensions).findViewByIdCached(this, R.id.iv_icon_fast_back_15, ImageView::class.java)

val Fragment.iv_icon_fast_back_15: ImageView inline get() =
        (this as AndroidExtensions).findViewByIdCached(this, R.id.iv_icon_fast_back_15, ImageView::class.java)

private val AndroidExtensions.iv_icon_fast_back_15: ImageView inline get() =
        findViewByIdCached(this, R.id.iv_icon_fast_back_15, ImageView::class.java)

/**
 * Typed as the DanmakuView widget from master.flame.danmaku, so callers get that widget's API
 * directly from the lookup.
 */
val Activity.record_danmakuView: DanmakuView inline get() =
        (this as AndroidExtensions).findViewByIdCached(this, R.id.record_danmakuView, DanmakuView::class.java)

/**
 * Fragment getter for the same DanmakuView id; record_danmaku above is a different id and is typed
 * ImageView.
 */
val Fragment.record_danmakuView: DanmakuView inline get() =
        (this as AndroidExtensions).findViewByIdCached(this, R.id.record_danmakuView, DanmakuView::class.java)

private val AndroidExtensions.record_danmakuView: DanmakuView inline get() =
        findViewByIdCached(this, R.id.record_danmakuView, DanmakuView::class.java)

/**
 * ImageView in the fast_forward set, distinct from iv_icon_fast_forward_15_l.
 */
val Activity.iv_icon_fast_forward_15: ImageView inline get() =
        (this as AndroidExtensions).findViewByIdCached(this, R.id.iv_icon_fast_forward_15, ImageView::class.java)

val Fragment.iv_icon_fast_forward_15: ImageView inline get() =
        (this as AndroidExtensions).findViewByIdCached(this, R.id.iv_icon_fast_forward_15, ImageView::class.java)

private val AndroidExtensions.iv_icon_fast_forward_15: ImageView inline get() =
        findViewByIdCached(this, R.id.iv_icon_fast_forward_15, ImageView::class.java)

/**
 * ImageView getter; resolved by the same three-argument call as the others.
 */
val Activity.iv_record_beisu: ImageView inline get() =
        (this as AndroidExtensions).findViewByIdCached(this, R.id.iv_record_beisu, ImageView::class.java)

val Fragment.iv_record_beisu: ImageView inline get() =
        (this as AndroidExtensions).findViewByIdCached(this, R.id.iv_record_beisu, ImageView::class.java)

private val AndroidExtensions.iv_record_beisu: ImageView inline get() =
        findViewByIdCached(this, R.id.iv_record_beisu, ImageView::class.java)

/**
 * Typed RelativeLayout; the id has a double underscore and must be referenced exactly as written,
 * since R.id names must match.
 */
val Activity.rl_record__others: RelativeLayout inline get() =
        (this as AndroidExtensions).findViewByIdCached(this, R.id.rl_record__others, RelativeLayout::class.java)

val Fragment.rl_record__others: RelativeLayout inline get() =
        (this as AndroidExtensions).findViewByIdCached(this, R.id.rl_record__others, RelativeLayout::class.java)

private val AndroidExtensions.rl_record__others: RelativeLayout inline get() =
        findViewByIdCached(this, R.id.rl_record__others, RelativeLayout::class.java)

/**
 * ImageView getter for record_toggle, separate from record_l_toggle.
 */
val Activity.record_toggle: ImageView inline get() =
        (this as AndroidExtensions).findViewByIdCached(this, R.id.record_toggle, ImageView::class.java)

val Fragment.record_toggle: ImageView inline get() =
        (this as AndroidExtensions).findViewByIdCached(this, R.id.record_toggle, ImageView::class.java)

private val AndroidExtensions.record_toggle: ImageView inline get() =
        findViewByIdCached(this, R.id.record_toggle, ImageView::class.java)

/**
 * ImageView getter; this id is distinct from record_full_screen.
 */
val Activity.record_l_full_screen: ImageView inline get() =
        (this as AndroidExtensions).findViewByIdCached(this, R.id.record_l_full_screen, ImageView::class.java)

val Fragment.record_l_full_screen: ImageView inline get() =
        (this as AndroidExtensions).findViewByIdCached(this, R.id.record_l_full_screen, ImageView::class.java)

private val AndroidExtensions.record_l_full_screen: ImageView inline get() =
        findViewByIdCached(this, R.id.record_l_full_screen, ImageView::class.java)

/**
 * ImageView getter; the Activity must implement AndroidExtensions, as with every public getter
 * here.
 */
val Activity.record_report: ImageView inline get() =
        (this as AndroidExtensions).findViewByIdCached(this, R.id.record_report, ImageView::class.java)

val Fragment.record_report: ImageView inline get() =
        (this as AndroidExtensions).findViewByIdCached(this, R.id.record_report, ImageView::class.java)

private val AndroidExtensions.record_report: ImageView inline get() =
        findViewByIdCached(this, R.id.record_report, ImageView::class.java)

/**
 * ImageView for this id; ll_record_playonback below is a different id and is typed LinearLayout.
 */
val Activity.record_playonback: ImageView inline get() =
        (this as AndroidExtensions).findViewByIdCached(this, R.id.record_playonback, ImageView::class.java)

val Fragment.record_playonback: ImageView inline get() =
        (this as AndroidExtensions).findViewByIdCached(this, R.id.record_playonback, ImageView::class.java)

private val AndroidExtensions.record_playonback: ImageView inline get() =
        findViewByIdCached(this, R.id.record_playonback, ImageView::class.java)

/**
 * LinearLayout getter; it and record_playonback are separate lookups.
 */
val Activity.ll_record_playonback: LinearLayout inline get() =
        (this as AndroidExtensions).findViewByIdCached(this, R.id.ll_record_playonback, LinearLayout::class.java)

val Fragment.ll_record_playonback: LinearLayout inline get() =
        (this as AndroidExtensions).findViewByIdCached(this, R.id.ll_record_playonback, LinearLayout::class.java)

private val AndroidExtensions.ll_record_playonback: LinearLayout inline get() =
        findViewByIdCached(this, R.id.ll_record_playonback, LinearLayout::class.java)

/**
 * TextView getter, independent of tv_record_l_current_sum.
 */
val Activity.tv_record_current: TextView inline get() =
        (this as AndroidExtensions).findViewByIdCached(this, R.id.tv_record_current, TextView::class.java)

val Fragment.tv_record_current: TextView inline get() =
        (this as AndroidExtensions).findViewByIdCached(this, R.id.tv_record_current, TextView::class.java)

private val AndroidExtensions.tv_record_current: TextView inline get() =
        findViewByIdCached(this, R.id.tv_record_current, TextView::class.java)

/**
 * Typed as LivingStateLayout from this SDK, so the id must refer to that class in the layout.
 */
val Activity.rl_record_rootView: LivingStateLayout inline get() =
        (this as AndroidExtensions).findViewByIdCached(this, R.id.rl_record_rootView, LivingStateLayout::class.java)

/**
 * Fragment form of the LivingStateLayout getter, with the same cast precondition.
 */
val Fragment.rl_record_rootView: LivingStateLayout inline get() =
        (this as AndroidExtensions).findViewByIdCached(this, R.id.rl_record_rootView, LivingStateLayout::class.java)

private val AndroidExtensions.rl_record_rootView: LivingStateLayout inline get() =
        findViewByIdCached(this, R.id.rl_record_rootView, LivingStateLayout::class.java)

/**
 * ImageView getter; each read re-runs the inline lookup.
 */
val Activity.record_back: ImageView inline get() =
        (this as AndroidExtensions).findViewByIdCached(this, R.id.record_back, ImageView::class.java)

val Fragment.record_back: ImageView inline get() =
        (this as AndroidExtensions).findViewByIdCached(this, R.id.record_back, ImageView::class.java)

private val AndroidExtensions.record_back: ImageView inline get() =
        findViewByIdCached(this, R.id.record_back, ImageView::class.java)

/**
 * Second RePlaySeekBar id; it resolves independently of record_seekbar.
 */
val Activity.record_l_seekbar: RePlaySeekBar inline get() =
        (this as AndroidExtensions).findViewByIdCached(this, R.id.record_l_seekbar, RePlaySeekBar::class.java)

val Fragment.record_l_seekbar: RePlaySeekBar inline get() =
        (this as AndroidExtensions).findViewByIdCached(this, R.id.record_l_seekbar, RePlaySeekBar::class.java)

private val AndroidExtensions.record_l_seekbar: RePlaySeekBar inline get() =
        findViewByIdCached(this, R.id.record_l_seekbar, RePlaySeekBar::class.java)

/**
 * Declared ConstraintLayout even though its name starts with ll_; only ConstraintLayout members
 * are available on the result.
 */
val Activity.ll_record_p_bottom: ConstraintLayout inline get() =
        (this as AndroidExtensions).findViewByIdCached(this, R.id.ll_record_p_bottom, ConstraintLayout::class.java)

/**
 * Fragment form, also ConstraintLayout rather than LinearLayout.
 */
val Fragment.ll_record_p_bottom: ConstraintLayout inline get() =
        (this as AndroidExtensions).findViewByIdCached(this, R.id.ll_record_p_bottom, ConstraintLayout::class.java)

private val AndroidExtensions.ll_record_p_bottom: ConstraintLayout inline get() =
        findViewByIdCached(this, R.id.ll_record_p_bottom, ConstraintLayout::class.java)

/**
 * LinearLayout getter; record_share below is a distinct ImageView id.
 */
val Activity.ll_record_share: LinearLayout inline get() =
        (this as AndroidExtensions).findViewByIdCached(this, R.id.ll_record_share, LinearLayout::class.java)

val Fragment.ll_record_share: LinearLayout inline get() =
        (this as AndroidExtensions).findViewByIdCached(this, R.id.ll_record_share, LinearLayout::class.java)

private val AndroidExtensions.ll_record_share: LinearLayout inline get() =
        findViewByIdCached(this, R.id.ll_record_share, LinearLayout::class.java)

/**
 * ImageView getter, separate from ll_record_share.
 */
val Activity.record_share: ImageView inline get() =
        (this as AndroidExtensions).findViewByIdCached(this, R.id.record_share, ImageView::class.java)

val Fragment.record_share: ImageView inline get() =
        (this as AndroidExtensions).findViewByIdCached(this, R.id.record_share, ImageView::class.java)

private val AndroidExtensions.record_share: ImageView inline get() =
        findViewByIdCached(this, R.id.record_share, ImageView::class.java)

/**
 * ImageView getter; the receiver cast happens before the lookup on every read.
 */
val Activity.iv_record_lock: ImageView inline get() =
        (this as AndroidExtensions).findViewByIdCached(this, R.id.iv_record_lock, ImageView::class.java)

val Fragment.iv_record_lock: ImageView inline get() =
        (this as AndroidExtensions).findViewByIdCached(this, R.id.iv_record_lock, ImageView::class.java)

private val AndroidExtensions.iv_record_lock: ImageView inline get() =
        findViewByIdCached(this, R.id.iv_record_lock, ImageView::class.java)

/**
 * ImageView id distinct from record_float_window.
 */
val Activity.record_float_window_l: ImageView inline get() =
        (this as AndroidExtensions).findViewByIdCached(this, R.id.record_float_window_l, ImageView::class.java)

val Fragment.record_float_window_l: ImageView inline get() =
        (this as AndroidExtensions).findViewByIdCached(this, R.id.record_float_window_l, ImageView::class.java)

private val AndroidExtensions.record_float_window_l: ImageView inline get() =
        findViewByIdCached(this, R.id.record_float_window_l, ImageView::class.java)

/**
 * FrameLayout getter; fl_record_l_bottom is another FrameLayout id with its own lookup.
 */
val Activity.fl_record_l_function_layout: FrameLayout inline get() =
        (this as AndroidExtensions).findViewByIdCached(this, R.id.fl_record_l_function_layout, FrameLayout::class.java)

/**
 * Fragment form of the FrameLayout getter; as with every public getter here, the cast throws if
 * the Fragment does not implement AndroidExtensions.
 */
val Fragment.fl_record_l_function_layout: FrameLayout inline get() =
        (this as AndroidExtensions).findViewByIdCached(this, R.id.fl_record_l_function_layout, FrameLayout::class.java)

/**
 * Private form with an AndroidExtensions receiver, so it casts nothing and is visible only inside
 * this file.
 */
private val AndroidExtensions.fl_record_l_function_layout: FrameLayout inline get() =
        findViewByIdCached(this, R.id.fl_record_l_function_layout, FrameLayout::class.java)
