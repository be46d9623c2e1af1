/*
 * Exposes the rows of the user-center functions layout as extension properties on Activity and
 * Fragment. For each id, a private inline ViewContainer getter calls findViewByIdCached with the
 * receiver, the R.id and LinearLayout::class.java. The public getters cast their receiver to
 * ViewContainer and delegate to that getter. All ten properties here are typed LinearLayout, and
 * none of the getters keeps state of its own.
 */
package kotlinx.android.synthetic.main.ssx_layout_user_center_functions

import android.app.Activity
import android.widget.LinearLayout

import androidx.fragment.app.Fragment

import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewContainer

// The Activity or Fragment is expected to implement the cached view lookup of ViewContainer.
private inline val ViewContainer.llv_wallet
    get() = findViewByIdCached(this, R.id.llv_wallet, LinearLayout::class.java)

/**
 * The cast to ViewContainer is unchecked, so an Activity that does not implement ViewContainer throws
 * ClassCastException.
 */
val Activity.llv_wallet
    get() = (this as ViewContainer).llv_wallet

/**
 * Fragment receivers need ViewContainer in the same way.
 */
val Fragment.llv_wallet
    get() = (this as ViewContainer).llv_wallet

/**
 * Each id below follows the same three-getter pattern, a private ViewContainer lookup with Activity and
 * Fragment wrappers.
 */
private inline val ViewContainer.ll_agreement
    get() = findViewByIdCached(this, R.id.ll_agreement, LinearLayout::class.java)

/**
 * Because the private getter is inline, this wrapper compiles down to the cast followed directly
 * by the findViewByIdCached call.
 */
val Activity.ll_agreement
    get() = (this as ViewContainer).ll_agreement

/**
 * On a Fragment, the receiver handed to findViewByIdCached is the Fragment itself, not the
 * Fragment's root View.
 */
val Fragment.ll_agreement
    get() = (this as ViewContainer).ll_agreement

private inline val ViewContainer.ll_collect
    get() = findViewByIdCached(this, R.id.ll_collect, LinearLayout::class.java)

/**
 * The cast is what selects the ViewContainer getter; without it, ll_collect here would resolve
 * back to this Activity getter and call itself.
 */
val Activity.ll_collect
    get() = (this as ViewContainer).ll_collect

val Fragment.ll_collect
    get() = (this as ViewContainer).ll_collect

private inline val ViewContainer.ll_comment
    get() = findViewByIdCached(this, R.id.ll_comment, LinearLayout::class.java)

val Activity.ll_comment
    get() = (this as ViewContainer).ll_comment

val Fragment.ll_comment
    get() = (this as ViewContainer).ll_comment

/**
 * Every read of ll_coupons makes a new findViewByIdCached call; the getter stores nothing itself.
 */
private inline val ViewContainer.ll_coupons
    get() = findViewByIdCached(this, R.id.ll_coupons, LinearLayout::class.java)

val Activity.ll_coupons
    get() = (this as ViewContainer).ll_coupons

val Fragment.ll_coupons
    get() = (this as ViewContainer).ll_coupons

private inline val ViewContainer.ll_feedback
    get() = findViewByIdCached(this, R.id.ll_feedback, LinearLayout::class.java)

val Activity.ll_feedback
    get() = (this as ViewContainer).ll_feedback

val Fragment.ll_feedback
    get() = (this as ViewContainer).ll_feedback

private inline val ViewContainer.ll_invitation
    get() = findViewByIdCached(this, R.id.ll_invitation, LinearLayout::class.java)

val Activity.ll_invitation
    get() = (this as ViewContainer).ll_invitation

val Fragment.ll_invitation
    get() = (this as ViewContainer).ll_invitation

private inline val ViewContainer.ll_news
    get() = findViewByIdCached(this, R.id.ll_news, LinearLayout::class.java)

val Activity.ll_news
    get() = (this as ViewContainer).ll_news

val Fragment.ll_news
    get() = (this as ViewContainer).ll_news

private inline val ViewContainer.ll_order
    get() = findViewByIdCached(this, R.id.ll_order, LinearLayout::class.java)

val Activity.ll_order
    get() = (this as ViewContainer).ll_order

val Fragment.ll_order
    get() = (this as ViewContainer).ll_order

/**
 * Adding another row means adding all three getters with the same R.id and class in each.
 */
private inline val ViewContainer.ll_resume
    get() = findViewByIdCached(this, R.id.ll_resume, LinearLayout::class.java)

val Activity.ll_resume
    get() = (this as ViewContainer).ll_resume

val Fragment.ll_resume
    get() = (this as ViewContainer).ll_resume
