/*
 * Gives typed access to the views of the red-packet dialog layout through extension properties on
 * View, each forwarding its receiver, an R.id constant and the expected class to
 * ViewExtensions.findViewByIdCached. The ids fall into groups by prefix: living_red_packet_*,
 * red_packet_detail_*, red_packet_guys_*, red_packet_unsent_* and a few more. The properties hold
 * no state: a getter with no backing field runs again on each read, so any reuse of a found view
 * depends on the helper.
 */
package kotlinx.android.synthetic.main.living_dialog_red_packet.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.facebook.drawee.view.SimpleDraweeView
import com.cytavel.kace.ViewExtensions

import duia.living.sdk.R

import master.flame.danmaku.ui.widget.DanmakuView

/**
 * The danmaku overlay is a view from the master.flame.danmaku library, and only the lookup is done
 * here, not any setup or start of the view.
 */
val View.danmuku: DanmakuView
    get() = ViewExtensions.findViewByIdCached(this, R.id.danmuku, DanmakuView::class.java)

val View.dialog_red_packet_guys_luck_cl: ConstraintLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.dialog_red_packet_guys_luck_cl, ConstraintLayout::class.java)

val View.dialog_red_packet_parent: ConstraintLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.dialog_red_packet_parent, ConstraintLayout::class.java)

val View.living_red_packet_close: ImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.living_red_packet_close, ImageView::class.java)

/**
 * Despite the _cl suffix, this id resolves to a RelativeLayout, while red_packet_detail_cl further
 * down is a ConstraintLayout, so for each property the class token and declared type must agree
 * with the layout.
 */
val View.living_red_packet_detail_cl: RelativeLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.living_red_packet_detail_cl, RelativeLayout::class.java)

val View.living_red_packet_luck_bg_cl: ConstraintLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.living_red_packet_luck_bg_cl, ConstraintLayout::class.java)

/**
 * Lottie animation views are returned as found, so starting, stopping or choosing the animation is
 * left to the caller.
 */
val View.living_red_packet_open: LottieAnimationView
    get() = ViewExtensions.findViewByIdCached(this, R.id.living_red_packet_open, LottieAnimationView::class.java)

val View.living_red_packet_open_bg_cl: ConstraintLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.living_red_packet_open_bg_cl, ConstraintLayout::class.java)

val View.living_red_packet_top_iv: ImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.living_red_packet_top_iv, ImageView::class.java)

/**
 * The head picture is a Fresco SimpleDraweeView, which loads its image from a URI set on it rather
 * than from a bitmap.
 */
val View.living_red_packet_user_head: SimpleDraweeView
    get() = ViewExtensions.findViewByIdCached(this, R.id.living_red_packet_user_head, SimpleDraweeView::class.java)

val View.living_red_packet_user_name: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.living_red_packet_user_name, TextView::class.java)

val View.red_packet_detail_bg_cl: ConstraintLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.red_packet_detail_bg_cl, ConstraintLayout::class.java)

val View.red_packet_detail_cl: ConstraintLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.red_packet_detail_cl, ConstraintLayout::class.java)

val View.red_packet_detail_cl_luck: ConstraintLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.red_packet_detail_cl_luck, ConstraintLayout::class.java)

val View.red_packet_detail_close: ImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.red_packet_detail_close, ImageView::class.java)

val View.red_packet_detail_guys_luck: ImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.red_packet_detail_guys_luck, ImageView::class.java)

/**
 * The numbered hint properties here and reply1 to reply3 below each map to their own id, so adding
 * another one means adding both the id in the layout and a getter in this file.
 */
val View.red_packet_detail_hint1: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.red_packet_detail_hint1, TextView::class.java)

val View.red_packet_detail_hint2: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.red_packet_detail_hint2, TextView::class.java)

val View.red_packet_detail_money: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.red_packet_detail_money, TextView::class.java)

val View.red_packet_detail_money_cl: ConstraintLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.red_packet_detail_money_cl, ConstraintLayout::class.java)

/**
 * red_packet_detail_reply is an ImageView while reply1 to reply3 are TextViews, so the shared
 * prefix does not imply a shared type.
 */
val View.red_packet_detail_reply: ImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.red_packet_detail_reply, ImageView::class.java)

val View.red_packet_detail_reply1: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.red_packet_detail_reply1, TextView::class.java)

val View.red_packet_detail_reply2: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.red_packet_detail_reply2, TextView::class.java)

val View.red_packet_detail_reply3: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.red_packet_detail_reply3, TextView::class.java)

val View.red_packet_detail_top_anim: LottieAnimationView
    get() = ViewExtensions.findViewByIdCached(this, R.id.red_packet_detail_top_anim, LottieAnimationView::class.java)

val View.red_packet_detail_tv_unluck: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.red_packet_detail_tv_unluck, TextView::class.java)

val View.red_packet_detail_wallet: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.red_packet_detail_wallet, TextView::class.java)

val View.red_packet_detail_wallet_cl: ConstraintLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.red_packet_detail_wallet_cl, ConstraintLayout::class.java)

val View.red_packet_guys_back: ImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.red_packet_guys_back, ImageView::class.java)

val View.red_packet_guys_close: ImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.red_packet_guys_close, ImageView::class.java)

/**
 * The RecyclerView is only found here and gets no adapter or layout manager, and those must be set
 * before it shows any rows.
 */
val View.red_packet_guys_rv: RecyclerView
    get() = ViewExtensions.findViewByIdCached(this, R.id.red_packet_guys_rv, RecyclerView::class.java)

val View.red_packet_open_cl: ConstraintLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.red_packet_open_cl, ConstraintLayout::class.java)

/**
 * The unsent group ends the file: two ConstraintLayout containers and a close ImageView, looked up
 * in the same way as every property above.
 */
val View.red_packet_unsent_bj: ConstraintLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.red_packet_unsent_bj, ConstraintLayout::class.java)

val View.red_packet_unsent_cl: ConstraintLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.red_packet_unsent_cl, ConstraintLayout::class.java)

val View.red_packet_unsent_close: ImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.red_packet_unsent_close, ImageView::class.java)
