/*
 * Exposes a fixed set of views, identified by R.id constants from duia.living.sdk.R, as typed
 * extension properties on Activity and Fragment, so callers can write
 * activity.red_packet_detail_money instead of doing a manual lookup. Each read goes from the
 * public receiver, through an unchecked cast to ViewContainer, into a private inline ViewContainer
 * getter. That getter calls findViewByIdCached with the container, one id constant and the
 * widget's Class object. Kotlin extension properties cannot have backing fields, so this file
 * stores no state; every read calls findViewByIdCached again, and any reuse of views happens
 * behind that call.
 */
package kotlinx.android.synthetic.main.living_dialog_red_packet

import android.app.Activity
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.facebook.drawee.view.SimpleDraweeView
import com.cytavel.kace.ViewContainer
import duia.living.sdk.R
import master.flame.danmaku.ui.widget.DanmakuView

/**
 * Every Activity and Fragment getter casts the receiver to ViewContainer without checking, so calling any of
 * these on a host that does not implement ViewContainer throws ClassCastException at the call site rather
 * than returning null.
 */
val Activity.danmuku: DanmakuView
    get() = (this as ViewContainer).danmuku

/**
 * The Fragment form goes through the same ViewContainer cast as the Activity form, so a Fragment receiver
 * must itself implement ViewContainer; the view is not resolved through the Fragment's host Activity.
 */
val Fragment.danmuku: DanmakuView
    get() = (this as ViewContainer).danmuku

/**
 * The ViewContainer getters are private and inline, so the lookup call is copied into each public getter;
 * only the two public receivers (Activity and Fragment) can reach a view, and they share the same
 * lookup path.
 */
private inline val ViewContainer.danmuku: DanmakuView
    get() = findViewByIdCached(this, R.id.danmuku, DanmakuView::class.java)

/**
 * Kotlin properties are public by default, so entries written with the public modifier and entries
 * written without it are equally visible. Mixing the two styles has no effect on callers or on the
 * lookup path.
 */
public val Activity.dialog_red_packet_guys_luck_cl: ConstraintLayout
    get() = (this as ViewContainer).dialog_red_packet_guys_luck_cl

/**
 * For a Fragment f, reading f.dialog_red_packet_guys_luck_cl first casts f to ViewContainer. The
 * inline body below then expands to findViewByIdCached(f, R.id.dialog_red_packet_guys_luck_cl,
 * ConstraintLayout::class.java), and the result is returned typed as ConstraintLayout.
 */
public val Fragment.dialog_red_packet_guys_luck_cl: ConstraintLayout
    get() = (this as ViewContainer).dialog_red_packet_guys_luck_cl

/**
 * The third argument is the Class object of the property's declared type, and every entry in the
 * file keeps the two the same. Changing a widget's type therefore means editing both the property
 * type and this argument, and the same edit is needed in the Activity and Fragment getters.
 */
private inline val ViewContainer.dialog_red_packet_guys_luck_cl: ConstraintLayout
    get() = findViewByIdCached(this, R.id.dialog_red_packet_guys_luck_cl, ConstraintLayout::class.java)

val Activity.dialog_red_packet_parent: ConstraintLayout
    get() = (this as ViewContainer).dialog_red_packet_parent

val Fragment.dialog_red_packet_parent: ConstraintLayout
    get() = (this as ViewContainer).dialog_red_packet_parent

/**
 * dialog_red_packet_parent and dialog_red_packet_guys_luck_cl use separate id constants even
 * though both are ConstraintLayout. Reading one never resolves the other, and their parent or
 * child relationship is not expressed anywhere in this file.
 */
private inline val ViewContainer.dialog_red_packet_parent: ConstraintLayout
    get() = findViewByIdCached(this, R.id.dialog_red_packet_parent, ConstraintLayout::class.java)

/**
 * Each view exposes three declarations in a fixed pattern: an Activity getter, a Fragment getter,
 * and a private ViewContainer getter holding the single lookup. Adding a view means adding all three with
 * the same R.id and widget type.
 */
val Activity.living_red_packet_close: ImageView
    get() = (this as ViewContainer).living_red_packet_close

val Fragment.living_red_packet_close: ImageView
    get() = (this as ViewContainer).living_red_packet_close

/**
 * The getter has no backing field, so code that reads the same property many times in a row
 * repeats the findViewByIdCached call each time. Storing the result in a local variable limits
 * this to one call.
 */
private inline val ViewContainer.living_red_packet_close: ImageView
    get() = findViewByIdCached(this, R.id.living_red_packet_close, ImageView::class.java)

public val Activity.living_red_packet_detail_cl: RelativeLayout
    get() = (this as ViewContainer).living_red_packet_detail_cl

public val Fragment.living_red_packet_detail_cl: RelativeLayout
    get() = (this as ViewContainer).living_red_packet_detail_cl

/**
 * Unlike the other entries whose names end in _cl, this one is declared and looked up as
 * RelativeLayout. Callers get RelativeLayout APIs from it, and casting it to ConstraintLayout
 * would not match the class passed to the lookup.
 */
private inline val ViewContainer.living_red_packet_detail_cl: RelativeLayout
    get() = findViewByIdCached(this, R.id.living_red_packet_detail_cl, RelativeLayout::class.java)

val Activity.living_red_packet_luck_bg_cl: ConstraintLayout
    get() = (this as ViewContainer).living_red_packet_luck_bg_cl

val Fragment.living_red_packet_luck_bg_cl: ConstraintLayout
    get() = (this as ViewContainer).living_red_packet_luck_bg_cl

private inline val ViewContainer.living_red_packet_luck_bg_cl: ConstraintLayout
    get() = findViewByIdCached(this, R.id.living_red_packet_luck_bg_cl, ConstraintLayout::class.java)

public val Activity.living_red_packet_open: LottieAnimationView
    get() = (this as ViewContainer).living_red_packet_open

public val Fragment.living_red_packet_open: LottieAnimationView
    get() = (this as ViewContainer).living_red_packet_open

/**
 * LottieAnimationView comes from the Lottie library, which these properties import directly.
 * Callers receive the animation view itself; nothing in this file loads, starts or stops an
 * animation.
 */
private inline val ViewContainer.living_red_packet_open: LottieAnimationView
    get() = findViewByIdCached(this, R.id.living_red_packet_open, LottieAnimationView::class.java)

public val Activity.living_red_packet_open_bg_cl: ConstraintLayout
    get() = (this as ViewContainer).living_red_packet_open_bg_cl

public val Fragment.living_red_packet_open_bg_cl: ConstraintLayout
    get() = (this as ViewContainer).living_red_packet_open_bg_cl

private inline val ViewContainer.living_red_packet_open_bg_cl: ConstraintLayout
    get() = findViewByIdCached(this, R.id.living_red_packet_open_bg_cl, ConstraintLayout::class.java)

val Activity.living_red_packet_top_iv: ImageView
    get() = (this as ViewContainer).living_red_packet_top_iv

val Fragment.living_red_packet_top_iv: ImageView
    get() = (this as ViewContainer).living_red_packet_top_iv

private inline val ViewContainer.living_red_packet_top_iv: ImageView
    get() = findViewByIdCached(this, R.id.living_red_packet_top_iv, ImageView::class.java)

public val Activity.living_red_packet_user_head: SimpleDraweeView
    get() = (this as ViewContainer).living_red_packet_user_head

public val Fragment.living_red_packet_user_head: SimpleDraweeView
    get() = (this as ViewContainer).living_red_packet_user_head

/**
 * SimpleDraweeView comes from Fresco. The getter only returns the view, so setting an image URI on
 * it is left to the caller.
 */
private inline val ViewContainer.living_red_packet_user_head: SimpleDraweeView
    get() = findViewByIdCached(this, R.id.living_red_packet_user_head, SimpleDraweeView::class.java)

val Activity.living_red_packet_user_name: TextView
    get() = (this as ViewContainer).living_red_packet_user_name

val Fragment.living_red_packet_user_name: TextView
    get() = (this as ViewContainer).living_red_packet_user_name

private inline val ViewContainer.living_red_packet_user_name: TextView
    get() = findViewByIdCached(this, R.id.living_red_packet_user_name, TextView::class.java)

val Activity.red_packet_detail_bg_cl: ConstraintLayout
    get() = (this as ViewContainer).red_packet_detail_bg_cl

val Fragment.red_packet_detail_bg_cl: ConstraintLayout
    get() = (this as ViewContainer).red_packet_detail_bg_cl

private inline val ViewContainer.red_packet_detail_bg_cl: ConstraintLayout
    get() = findViewByIdCached(this, R.id.red_packet_detail_bg_cl, ConstraintLayout::class.java)

val Activity.red_packet_detail_cl: ConstraintLayout
    get() = (this as ViewContainer).red_packet_detail_cl

val Fragment.red_packet_detail_cl: ConstraintLayout
    get() = (this as ViewContainer).red_packet_detail_cl

/**
 * red_packet_detail_cl and red_packet_detail_cl_luck (below) have distinct ids and are resolved
 * independently. A rename in the layout resources must update the R.id reference in the matching
 * private getter, and both public getters follow from it.
 */
private inline val ViewContainer.red_packet_detail_cl: ConstraintLayout
    get() = findViewByIdCached(this, R.id.red_packet_detail_cl, ConstraintLayout::class.java)

val Activity.red_packet_detail_cl_luck: ConstraintLayout
    get() = (this as ViewContainer).red_packet_detail_cl_luck

val Fragment.red_packet_detail_cl_luck: ConstraintLayout
    get() = (this as ViewContainer).red_packet_detail_cl_luck

private inline val ViewContainer.red_packet_detail_cl_luck: ConstraintLayout
    get() = findViewByIdCached(this, R.id.red_packet_detail_cl_luck, ConstraintLayout::class.java)

val Activity.red_packet_detail_close: ImageView
    get() = (this as ViewContainer).red_packet_detail_close

val Fragment.red_packet_detail_close: ImageView
    get() = (this as ViewContainer).red_packet_detail_close

private inline val ViewContainer.red_packet_detail_close: ImageView
    get() = findViewByIdCached(this, R.id.red_packet_detail_close, ImageView::class.java)

val Activity.red_packet_detail_guys_luck: ImageView
    get() = (this as ViewContainer).red_packet_detail_guys_luck

val Fragment.red_packet_detail_guys_luck: ImageView
    get() = (this as ViewContainer).red_packet_detail_guys_luck

/**
 * red_packet_detail_guys_luck is an ImageView, while the similarly named
 * dialog_red_packet_guys_luck_cl is a ConstraintLayout. The shared name fragment implies no type
 * relationship, so each is cast according to its own declaration.
 */
private inline val ViewContainer.red_packet_detail_guys_luck: ImageView
    get() = findViewByIdCached(this, R.id.red_packet_detail_guys_luck, ImageView::class.java)

val Activity.red_packet_detail_hint1: TextView
    get() = (this as ViewContainer).red_packet_detail_hint1

val Fragment.red_packet_detail_hint1: TextView
    get() = (this as ViewContainer).red_packet_detail_hint1

/**
 * red_packet_detail_hint1 and red_packet_detail_hint2 are separate id constants with separate
 * getters. The numeric suffix is part of the name, not an index, so the file offers no way to
 * iterate over them.
 */
private inline val ViewContainer.red_packet_detail_hint1: TextView
    get() = findViewByIdCached(this, R.id.red_packet_detail_hint1, TextView::class.java)

val Activity.red_packet_detail_hint2: TextView
    get() = (this as ViewContainer).red_packet_detail_hint2

val Fragment.red_packet_detail_hint2: TextView
    get() = (this as ViewContainer).red_packet_detail_hint2

private inline val ViewContainer.red_packet_detail_hint2: TextView
    get() = findViewByIdCached(this, R.id.red_packet_detail_hint2, TextView::class.java)

val Activity.red_packet_detail_money: TextView
    get() = (this as ViewContainer).red_packet_detail_money

val Fragment.red_packet_detail_money: TextView
    get() = (this as ViewContainer).red_packet_detail_money

private inline val ViewContainer.red_packet_detail_money: TextView
    get() = findViewByIdCached(this, R.id.red_packet_detail_money, TextView::class.java)

val Activity.red_packet_detail_money_cl: ConstraintLayout
    get() = (this as ViewContainer).red_packet_detail_money_cl

val Fragment.red_packet_detail_money_cl: ConstraintLayout
    get() = (this as ViewContainer).red_packet_detail_money_cl

private inline val ViewContainer.red_packet_detail_money_cl: ConstraintLayout
    get() = findViewByIdCached(this, R.id.red_packet_detail_money_cl, ConstraintLayout::class.java)

val Activity.red_packet_detail_reply: ImageView
    get() = (this as ViewContainer).red_packet_detail_reply

val Fragment.red_packet_detail_reply: ImageView
    get() = (this as ViewContainer).red_packet_detail_reply

/**
 * red_packet_detail_reply is an ImageView, while reply1, reply2 and reply3 below are TextView.
 * Code that handles them as a group must treat the unnumbered one differently.
 */
private inline val ViewContainer.red_packet_detail_reply: ImageView
    get() = findViewByIdCached(this, R.id.red_packet_detail_reply, ImageView::class.java)

val Activity.red_packet_detail_reply1: TextView
    get() = (this as ViewContainer).red_packet_detail_reply1

val Fragment.red_packet_detail_reply1: TextView
    get() = (this as ViewContainer).red_packet_detail_reply1

private inline val ViewContainer.red_packet_detail_reply1: TextView
    get() = findViewByIdCached(this, R.id.red_packet_detail_reply1, TextView::class.java)

val Activity.red_packet_detail_reply2: TextView
    get() = (this as ViewContainer).red_packet_detail_reply2

val Fragment.red_packet_detail_reply2: TextView
    get() = (this as ViewContainer).red_packet_detail_reply2

/**
 * reply2 follows the same three-declaration pattern as reply1 and reply3. Removing one of the
 * numbered views means deleting its Activity getter, its Fragment getter and this private getter
 * together, or the public getters will no longer compile.
 */
private inline val ViewContainer.red_packet_detail_reply2: TextView
    get() = findViewByIdCached(this, R.id.red_packet_detail_reply2, TextView::class.java)

val Activity.red_packet_detail_reply3: TextView
    get() = (this as ViewContainer).red_packet_detail_reply3

val Fragment.red_packet_detail_reply3: TextView
    get() = (this as ViewContainer).red_packet_detail_reply3

private inline val ViewContainer.red_packet_detail_reply3: TextView
    get() = findViewByIdCached(this, R.id.red_packet_detail_reply3, TextView::class.java)

public val Activity.red_packet_detail_top_anim: LottieAnimationView
    get() = (this as ViewContainer).red_packet_detail_top_anim

public val Fragment.red_packet_detail_top_anim: LottieAnimationView
    get() = (this as ViewContainer).red_packet_detail_top_anim

private inline val ViewContainer.red_packet_detail_top_anim: LottieAnimationView
    get() = findViewByIdCached(this, R.id.red_packet_detail_top_anim, LottieAnimationView::class.java)

public val Activity.red_packet_detail_tv_unluck: TextView
    get() = (this as ViewContainer).red_packet_detail_tv_unluck

public val Fragment.red_packet_detail_tv_unluck: TextView
    get() = (this as ViewContainer).red_packet_detail_tv_unluck

/**
 * red_packet_detail_tv_unluck is a plain TextView. Whether it is shown, and what it says, is
 * decided entirely by callers, since the getter performs only the lookup.
 */
private inline val ViewContainer.red_packet_detail_tv_unluck: TextView
    get() = findViewByIdCached(this, R.id.red_packet_detail_tv_unluck, TextView::class.java)

val Activity.red_packet_detail_wallet: TextView
    get() = (this as ViewContainer).red_packet_detail_wallet

val Fragment.red_packet_detail_wallet: TextView
    get() = (this as ViewContainer).red_packet_detail_wallet

private inline val ViewContainer.red_packet_detail_wallet: TextView
    get() = findViewByIdCached(this, R.id.red_packet_detail_wallet, TextView::class.java)

val Activity.red_packet_detail_wallet_cl: ConstraintLayout
    get() = (this as ViewContainer).red_packet_detail_wallet_cl

val Fragment.red_packet_detail_wallet_cl: ConstraintLayout
    get() = (this as ViewContainer).red_packet_detail_wallet_cl

/**
 * red_packet_detail_wallet (a TextView) and red_packet_detail_wallet_cl (a ConstraintLayout) are
 * looked up independently. Reading the layout does not give access to the text view through this
 * file.
 */
private inline val ViewContainer.red_packet_detail_wallet_cl: ConstraintLayout
    get() = findViewByIdCached(this, R.id.red_packet_detail_wallet_cl, ConstraintLayout::class.java)

val Activity.red_packet_guys_back: ImageView
    get() = (this as ViewContainer).red_packet_guys_back

val Fragment.red_packet_guys_back: ImageView
    get() = (this as ViewContainer).red_packet_guys_back

private inline val ViewContainer.red_packet_guys_back: ImageView
    get() = findViewByIdCached(this, R.id.red_packet_guys_back, ImageView::class.java)

val Activity.red_packet_guys_close: ImageView
    get() = (this as ViewContainer).red_packet_guys_close

val Fragment.red_packet_guys_close: ImageView
    get() = (this as ViewContainer).red_packet_guys_close

private inline val ViewContainer.red_packet_guys_close: ImageView
    get() = findViewByIdCached(this, R.id.red_packet_guys_close, ImageView::class.java)

val Activity.red_packet_guys_rv: RecyclerView
    get() = (this as ViewContainer).red_packet_guys_rv

val Fragment.red_packet_guys_rv: RecyclerView
    get() = (this as ViewContainer).red_packet_guys_rv

/**
 * Only the RecyclerView itself is returned here. Nothing in this file attaches an adapter or a
 * layout manager, so callers must set both before items can appear.
 */
private inline val ViewContainer.red_packet_guys_rv: RecyclerView
    get() = findViewByIdCached(this, R.id.red_packet_guys_rv, RecyclerView::class.java)

val Activity.red_packet_open_cl: ConstraintLayout
    get() = (this as ViewContainer).red_packet_open_cl

val Fragment.red_packet_open_cl: ConstraintLayout
    get() = (this as ViewContainer).red_packet_open_cl

/**
 * red_packet_open_cl, living_red_packet_open_bg_cl and living_red_packet_open are three different
 * ids resolving to two different widget types. Each access goes through its own private getter.
 */
private inline val ViewContainer.red_packet_open_cl: ConstraintLayout
    get() = findViewByIdCached(this, R.id.red_packet_open_cl, ConstraintLayout::class.java)

public val Activity.red_packet_unsent_bj: ConstraintLayout
    get() = (this as ViewContainer).red_packet_unsent_bj

public val Fragment.red_packet_unsent_bj: ConstraintLayout
    get() = (this as ViewContainer).red_packet_unsent_bj

/**
 * red_packet_unsent_bj is declared as ConstraintLayout, the same as red_packet_unsent_cl. The two
 * have different ids and share no lookup.
 */
private inline val ViewContainer.red_packet_unsent_bj: ConstraintLayout
    get() = findViewByIdCached(this, R.id.red_packet_unsent_bj, ConstraintLayout::class.java)

public val Activity.red_packet_unsent_cl: ConstraintLayout
    get() = (this as ViewContainer).red_packet_unsent_cl

public val Fragment.red_packet_unsent_cl: ConstraintLayout
    get() = (this as ViewContainer).red_packet_unsent_cl

private inline val ViewContainer.red_packet_unsent_cl: ConstraintLayout
    get() = findViewByIdCached(this, R.id.red_packet_unsent_cl, ConstraintLayout::class.java)

val Activity.red_packet_unsent_close: ImageView
    get() = (this as ViewContainer).red_packet_unsent_close

val Fragment.red_packet_unsent_close: ImageView
    get() = (this as ViewContainer).red_packet_unsent_close

/**
 * This is the last private getter in the file. A new view can be added here by following the same
 * pattern: a public Activity getter, a public Fragment getter, and a private inline ViewContainer
 * getter that passes the new id and matching Class object.
 */
private inline val ViewContainer.red_packet_unsent_close: ImageView
    get() = findViewByIdCached(this, R.id.red_packet_unsent_close, ImageView::class.java)
