/*
 * Gives Activity and Fragment code typed access to nineteen widgets by id, each offered through
 * three extension properties: public ones on Activity and on Fragment, and a private one on
 * ViewContainer. The public getters cast the receiver to ViewContainer and then call its
 * findViewByIdCached member with the receiver, the R.id constant and the widget Class. The private
 * getters call that member directly. No getter stores anything itself; every read repeats the call
 * through ViewContainer, so a host type must implement ViewContainer before any of these
 * properties is read.
 */
@file:JvmName("SsxDialogNewRegisterBenefitKt")

package kotlinx.android.synthetic.main.ssx_dialog_new_register_benefit

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewContainer

/**
 * The Activity is cast to ViewContainer, so any Activity without that type throws ClassCastException here
 * instead of returning a view.
 */
public val Activity.fl_ssx_benefit_01: FrameLayout
    inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.fl_ssx_benefit_01, FrameLayout::class.java)

/**
 * The Fragment is cast to ViewContainer the same way, so a Fragment without that type fails with
 * ClassCastException on first access.
 */
public val Fragment.fl_ssx_benefit_01: FrameLayout
    inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.fl_ssx_benefit_01, FrameLayout::class.java)

/**
 * Private ViewContainer receiver variant, reachable only from this file; it skips the cast because the
 * receiver already has the ViewContainer type.
 */
private val ViewContainer.fl_ssx_benefit_01: FrameLayout
    inline get() = findViewByIdCached(this, R.id.fl_ssx_benefit_01, FrameLayout::class.java)

/**
 * Ids 01 through 05 follow one pattern, so adding another means three new properties, one per
 * receiver, each with the same id and the same Class.
 */
public val Activity.fl_ssx_benefit_02: FrameLayout
    inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.fl_ssx_benefit_02, FrameLayout::class.java)

/**
 * The Fragment itself, not its host Activity, must be the ViewContainer, since the cast applies to
 * the Fragment receiver.
 */
public val Fragment.fl_ssx_benefit_02: FrameLayout
    inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.fl_ssx_benefit_02, FrameLayout::class.java)

/**
 * Being private and inline, this variant can be used only inside this source unit and is invisible
 * elsewhere, including other code in the same package.
 */
private val ViewContainer.fl_ssx_benefit_02: FrameLayout
    inline get() = findViewByIdCached(this, R.id.fl_ssx_benefit_02, FrameLayout::class.java)

public val Activity.fl_ssx_benefit_03: FrameLayout
    inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.fl_ssx_benefit_03, FrameLayout::class.java)

public val Fragment.fl_ssx_benefit_03: FrameLayout
    inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.fl_ssx_benefit_03, FrameLayout::class.java)

private val ViewContainer.fl_ssx_benefit_03: FrameLayout
    inline get() = findViewByIdCached(this, R.id.fl_ssx_benefit_03, FrameLayout::class.java)

/**
 * Because the getter is inline, its body, cast included, is copied into each caller at compile
 * time; a change to the id or Class here reaches a call site only after that caller is recompiled.
 */
public val Activity.fl_ssx_benefit_04: FrameLayout
    inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.fl_ssx_benefit_04, FrameLayout::class.java)

public val Fragment.fl_ssx_benefit_04: FrameLayout
    inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.fl_ssx_benefit_04, FrameLayout::class.java)

private val ViewContainer.fl_ssx_benefit_04: FrameLayout
    inline get() = findViewByIdCached(this, R.id.fl_ssx_benefit_04, FrameLayout::class.java)

public val Activity.fl_ssx_benefit_05: FrameLayout
    inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.fl_ssx_benefit_05, FrameLayout::class.java)

public val Fragment.fl_ssx_benefit_05: FrameLayout
    inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.fl_ssx_benefit_05, FrameLayout::class.java)

private val ViewContainer.fl_ssx_benefit_05: FrameLayout
    inline get() = findViewByIdCached(this, R.id.fl_ssx_benefit_05, FrameLayout::class.java)

/**
 * Keep the declared FrameLayout type and the FrameLayout::class.java argument the same, so the
 * value the call is asked for matches what the getter declares.
 */
public val Activity.fl_ssx_register_benefit: FrameLayout
    inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.fl_ssx_register_benefit, FrameLayout::class.java)

public val Fragment.fl_ssx_register_benefit: FrameLayout
    inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.fl_ssx_register_benefit, FrameLayout::class.java)

private val ViewContainer.fl_ssx_register_benefit: FrameLayout
    inline get() = findViewByIdCached(this, R.id.fl_ssx_register_benefit, FrameLayout::class.java)

/**
 * Each read runs the lookup again instead of returning a stored field, so a caller that touches
 * this view many times can keep the result in a local value.
 */
public val Activity.iv_ssx_benefit_close: ImageView
    inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_ssx_benefit_close, ImageView::class.java)

public val Fragment.iv_ssx_benefit_close: ImageView
    inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_ssx_benefit_close, ImageView::class.java)

private val ViewContainer.iv_ssx_benefit_close: ImageView
    inline get() = findViewByIdCached(this, R.id.iv_ssx_benefit_close, ImageView::class.java)

/**
 * The unlock ids run from unlock01 to unlock05 with a leading zero, like the frame ids, while the
 * text ids further down run from tv_ssx_benefit_fix1 to tv_ssx_benefit_fix5 without one; each
 * property name must match its R.id name exactly.
 */
public val Activity.iv_ssx_register_benefit_unlock01: ImageView
    inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_ssx_register_benefit_unlock01, ImageView::class.java)

public val Fragment.iv_ssx_register_benefit_unlock01: ImageView
    inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_ssx_register_benefit_unlock01, ImageView::class.java)

private val ViewContainer.iv_ssx_register_benefit_unlock01: ImageView
    inline get() = findViewByIdCached(this, R.id.iv_ssx_register_benefit_unlock01, ImageView::class.java)

public val Activity.iv_ssx_register_benefit_unlock02: ImageView
    inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_ssx_register_benefit_unlock02, ImageView::class.java)

public val Fragment.iv_ssx_register_benefit_unlock02: ImageView
    inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_ssx_register_benefit_unlock02, ImageView::class.java)

private val ViewContainer.iv_ssx_register_benefit_unlock02: ImageView
    inline get() = findViewByIdCached(this, R.id.iv_ssx_register_benefit_unlock02, ImageView::class.java)

public val Activity.iv_ssx_register_benefit_unlock03: ImageView
    inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_ssx_register_benefit_unlock03, ImageView::class.java)

public val Fragment.iv_ssx_register_benefit_unlock03: ImageView
    inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_ssx_register_benefit_unlock03, ImageView::class.java)

private val ViewContainer.iv_ssx_register_benefit_unlock03: ImageView
    inline get() = findViewByIdCached(this, R.id.iv_ssx_register_benefit_unlock03, ImageView::class.java)

public val Activity.iv_ssx_register_benefit_unlock04: ImageView
    inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_ssx_register_benefit_unlock04, ImageView::class.java)

public val Fragment.iv_ssx_register_benefit_unlock04: ImageView
    inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_ssx_register_benefit_unlock04, ImageView::class.java)

private val ViewContainer.iv_ssx_register_benefit_unlock04: ImageView
    inline get() = findViewByIdCached(this, R.id.iv_ssx_register_benefit_unlock04, ImageView::class.java)

/**
 * The same id is reachable from an Activity and from a Fragment; which view comes back depends on
 * the receiver's ViewContainer implementation, since the receiver itself is passed as the first
 * argument.
 */
public val Activity.iv_ssx_register_benefit_unlock05: ImageView
    inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_ssx_register_benefit_unlock05, ImageView::class.java)

public val Fragment.iv_ssx_register_benefit_unlock05: ImageView
    inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_ssx_register_benefit_unlock05, ImageView::class.java)

private val ViewContainer.iv_ssx_register_benefit_unlock05: ImageView
    inline get() = findViewByIdCached(this, R.id.iv_ssx_register_benefit_unlock05, ImageView::class.java)

/**
 * For text ids the call is asked for TextView::class.java, so the result can be used for setText
 * and similar calls without a further cast.
 */
public val Activity.tv_ssx_benefit_fix1: TextView
    inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_ssx_benefit_fix1, TextView::class.java)

public val Fragment.tv_ssx_benefit_fix1: TextView
    inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_ssx_benefit_fix1, TextView::class.java)

private val ViewContainer.tv_ssx_benefit_fix1: TextView
    inline get() = findViewByIdCached(this, R.id.tv_ssx_benefit_fix1, TextView::class.java)

public val Activity.tv_ssx_benefit_fix2: TextView
    inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_ssx_benefit_fix2, TextView::class.java)

public val Fragment.tv_ssx_benefit_fix2: TextView
    inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_ssx_benefit_fix2, TextView::class.java)

private val ViewContainer.tv_ssx_benefit_fix2: TextView
    inline get() = findViewByIdCached(this, R.id.tv_ssx_benefit_fix2, TextView::class.java)

public val Activity.tv_ssx_benefit_fix3: TextView
    inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_ssx_benefit_fix3, TextView::class.java)

public val Fragment.tv_ssx_benefit_fix3: TextView
    inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_ssx_benefit_fix3, TextView::class.java)

private val ViewContainer.tv_ssx_benefit_fix3: TextView
    inline get() = findViewByIdCached(this, R.id.tv_ssx_benefit_fix3, TextView::class.java)

public val Activity.tv_ssx_benefit_fix4: TextView
    inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_ssx_benefit_fix4, TextView::class.java)

public val Fragment.tv_ssx_benefit_fix4: TextView
    inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_ssx_benefit_fix4, TextView::class.java)

private val ViewContainer.tv_ssx_benefit_fix4: TextView
    inline get() = findViewByIdCached(this, R.id.tv_ssx_benefit_fix4, TextView::class.java)

/**
 * Property names match their R.id names one for one, which lets each getter's id be checked
 * against the layout resource at a glance.
 */
public val Activity.tv_ssx_benefit_fix5: TextView
    inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_ssx_benefit_fix5, TextView::class.java)

public val Fragment.tv_ssx_benefit_fix5: TextView
    inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_ssx_benefit_fix5, TextView::class.java)

private val ViewContainer.tv_ssx_benefit_fix5: TextView
    inline get() = findViewByIdCached(this, R.id.tv_ssx_benefit_fix5, TextView::class.java)

/**
 * Activity and Fragment go through the same cached lookup, so both receivers see one view per id
 * for as long as the ViewContainer cache holds it.
 */
public val Activity.tv_ssx_benefit_go_register: TextView
    inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_ssx_benefit_go_register, TextView::class.java)

/**
 * The Fragment variant goes through the same member call with the Fragment as first argument, so
 * what happens when the Fragment's views do not exist yet depends wholly on that ViewContainer
 * code.
 */
public val Fragment.tv_ssx_benefit_go_register: TextView
    inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_ssx_benefit_go_register, TextView::class.java)

private val ViewContainer.tv_ssx_benefit_go_register: TextView
    inline get() = findViewByIdCached(this, R.id.tv_ssx_benefit_go_register, TextView::class.java)

/**
 * When the Activity or Fragment is not a ViewContainer, the failure comes from the cast, before any lookup
 * runs.
 */
public val Activity.tv_ssx_register_benefit: TextView
    inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_ssx_register_benefit, TextView::class.java)

/**
 * tv_ssx_register_benefit and fl_ssx_register_benefit are separate ids with separate types, a
 * TextView here and a FrameLayout above, despite their near-identical names.
 */
public val Fragment.tv_ssx_register_benefit: TextView
    inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_ssx_register_benefit, TextView::class.java)

/**
 * This private variant completes the set of three for the last id; a new id added after it should
 * follow the same Activity, Fragment, ViewContainer order.
 */
private val ViewContainer.tv_ssx_register_benefit: TextView
    inline get() = findViewByIdCached(this, R.id.tv_ssx_register_benefit, TextView::class.java)
