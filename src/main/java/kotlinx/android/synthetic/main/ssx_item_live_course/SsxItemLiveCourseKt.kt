/*
 * Provides typed accessors for nine views of the live-course item layout, each named by an R.id
 * constant, for Activity and Fragment hosts. Every public accessor casts its receiver to
 * ViewContainer and calls findViewByIdCached with the receiver, the id and a widget class that
 * matches its declared return type. Each id also has a private overload that takes a ViewContainer
 * directly and skips the cast, and no public accessor here calls it. Because the public forms are
 * inline, their bodies are copied into callers, so an edit here reaches a caller only once that
 * caller is recompiled.
 */
package kotlinx.android.synthetic.main.ssx_item_live_course

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.evdanix.ssx.app_ssx.R
import com.evdanix.ssx.lib_common.ui.widget.CircleImageView
import com.cytavel.kace.ViewContainer

/**
 * The Suppress annotation only silences the notice that inlining gains nothing without lambda
 * parameters, so the cast and lookup still run at each call site.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun Activity.getCl_ssx_home_live_item(): ConstraintLayout = (this as ViewContainer).findViewByIdCached(this, R.id.cl_ssx_home_live_item, ConstraintLayout::class.java)

/**
 * The cast applies to the Fragment itself, not to its host Activity, so a fragment whose activity
 * implements ViewContainer still fails unless the fragment does too.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun Fragment.getCl_ssx_home_live_item(): ConstraintLayout = (this as ViewContainer).findViewByIdCached(this, R.id.cl_ssx_home_live_item, ConstraintLayout::class.java)

/**
 * No cast is needed because owner is already typed ViewContainer, and owner is passed twice, as
 * the receiver is in the public forms.
 */
private fun getCl_ssx_home_live_item(owner: ViewContainer): ConstraintLayout = owner.findViewByIdCached(owner, R.id.cl_ssx_home_live_item, ConstraintLayout::class.java)

/**
 * The class token and the return type are both CircleImageView, so changing one without the other
 * makes the requested class disagree with the declared type.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun Activity.getSsx_item_iv_live_avatar(): CircleImageView = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_item_iv_live_avatar, CircleImageView::class.java)

@Suppress("NOTHING_TO_INLINE")
inline fun Fragment.getSsx_item_iv_live_avatar(): CircleImageView = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_item_iv_live_avatar, CircleImageView::class.java)

private fun getSsx_item_iv_live_avatar(owner: ViewContainer): CircleImageView = owner.findViewByIdCached(owner, R.id.ssx_item_iv_live_avatar, CircleImageView::class.java)

/**
 * Returning LottieAnimationView rather than a plain View lets callers reach its animation API
 * without a cast of their own.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun Activity.getSsx_item_iv_live_red_packet(): LottieAnimationView = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_item_iv_live_red_packet, LottieAnimationView::class.java)

@Suppress("NOTHING_TO_INLINE")
inline fun Fragment.getSsx_item_iv_live_red_packet(): LottieAnimationView = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_item_iv_live_red_packet, LottieAnimationView::class.java)

private fun getSsx_item_iv_live_red_packet(owner: ViewContainer): LottieAnimationView = owner.findViewByIdCached(owner, R.id.ssx_item_iv_live_red_packet, LottieAnimationView::class.java)

/**
 * The id ssx_item_iv_live_state (an ImageView) is separate from ssx_item_tv_live_state (a
 * TextView, further down), so calling the wrong accessor reaches a different view.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun Activity.getSsx_item_iv_live_state(): ImageView = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_item_iv_live_state, ImageView::class.java)

@Suppress("NOTHING_TO_INLINE")
inline fun Fragment.getSsx_item_iv_live_state(): ImageView = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_item_iv_live_state, ImageView::class.java)

private fun getSsx_item_iv_live_state(owner: ViewContainer): ImageView = owner.findViewByIdCached(owner, R.id.ssx_item_iv_live_state, ImageView::class.java)

/**
 * Each Activity and Fragment accessor casts to ViewContainer on every call, so a host that drops ViewContainer fails
 * at the first use of any of these.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun Activity.getSsx_item_tv_control(): TextView = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_item_tv_control, TextView::class.java)

@Suppress("NOTHING_TO_INLINE")
inline fun Fragment.getSsx_item_tv_control(): TextView = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_item_tv_control, TextView::class.java)

private fun getSsx_item_tv_control(owner: ViewContainer): TextView = owner.findViewByIdCached(owner, R.id.ssx_item_tv_control, TextView::class.java)

/**
 * The period, state, title and subscribe-count accessors below all return TextView and differ only
 * in their id.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun Activity.getSsx_item_tv_live_period(): TextView = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_item_tv_live_period, TextView::class.java)

@Suppress("NOTHING_TO_INLINE")
inline fun Fragment.getSsx_item_tv_live_period(): TextView = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_item_tv_live_period, TextView::class.java)

private fun getSsx_item_tv_live_period(owner: ViewContainer): TextView = owner.findViewByIdCached(owner, R.id.ssx_item_tv_live_period, TextView::class.java)

@Suppress("NOTHING_TO_INLINE")
inline fun Activity.getSsx_item_tv_live_state(): TextView = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_item_tv_live_state, TextView::class.java)

@Suppress("NOTHING_TO_INLINE")
inline fun Fragment.getSsx_item_tv_live_state(): TextView = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_item_tv_live_state, TextView::class.java)

private fun getSsx_item_tv_live_state(owner: ViewContainer): TextView = owner.findViewByIdCached(owner, R.id.ssx_item_tv_live_state, TextView::class.java)

@Suppress("NOTHING_TO_INLINE")
inline fun Activity.getSsx_item_tv_live_title(): TextView = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_item_tv_live_title, TextView::class.java)

@Suppress("NOTHING_TO_INLINE")
inline fun Fragment.getSsx_item_tv_live_title(): TextView = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_item_tv_live_title, TextView::class.java)

private fun getSsx_item_tv_live_title(owner: ViewContainer): TextView = owner.findViewByIdCached(owner, R.id.ssx_item_tv_live_title, TextView::class.java)

/**
 * This is the last id, and like the others it has the Activity, Fragment and private forms, so a
 * new view in this layout needs all three to keep the pattern.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun Activity.getSsx_item_tv_subscribe_num(): TextView = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_item_tv_subscribe_num, TextView::class.java)

@Suppress("NOTHING_TO_INLINE")
inline fun Fragment.getSsx_item_tv_subscribe_num(): TextView = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_item_tv_subscribe_num, TextView::class.java)

private fun getSsx_item_tv_subscribe_num(owner: ViewContainer): TextView = owner.findViewByIdCached(owner, R.id.ssx_item_tv_subscribe_num, TextView::class.java)
