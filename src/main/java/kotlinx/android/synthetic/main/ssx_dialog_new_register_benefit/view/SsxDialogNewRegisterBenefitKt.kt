/*
 * Gives any View typed access to the child views of the register-benefit dialog layout. Each
 * extension property passes its receiver, one R.id constant and a class token to
 * ViewExtensions.findViewByIdCached, and returns that result as the declared type. Kotlin
 * extension properties cannot have backing fields, so none of these keeps state, and every read
 * makes a fresh call. No property depends on another, and they can be read in any order.
 */
package kotlinx.android.synthetic.main.ssx_dialog_new_register_benefit.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewExtensions

/**
 * The id and the class token passed to ViewExtensions.findViewByIdCached must agree with the declared FrameLayout type.
 * Changing the view's type in the layout needs the same change here and in the class argument.
 */
public val View.fl_ssx_benefit_01: FrameLayout
    get() =
        ViewExtensions.findViewByIdCached(this, R.id.fl_ssx_benefit_01, FrameLayout::class.java)

/**
 * This is the second of five parallel benefit frames, numbered 01 to 05. Another slot in the
 * layout needs its own property here, with a matching id and class token.
 */
public val View.fl_ssx_benefit_02: FrameLayout
    get() =
        ViewExtensions.findViewByIdCached(this, R.id.fl_ssx_benefit_02, FrameLayout::class.java)

public val View.fl_ssx_benefit_03: FrameLayout
    get() =
        ViewExtensions.findViewByIdCached(this, R.id.fl_ssx_benefit_03, FrameLayout::class.java)

public val View.fl_ssx_benefit_04: FrameLayout
    get() =
        ViewExtensions.findViewByIdCached(this, R.id.fl_ssx_benefit_04, FrameLayout::class.java)

public val View.fl_ssx_benefit_05: FrameLayout
    get() =
        ViewExtensions.findViewByIdCached(this, R.id.fl_ssx_benefit_05, FrameLayout::class.java)

/**
 * This is the one unnumbered frame. It uses the same FrameLayout class token as the numbered ones.
 */
public val View.fl_ssx_register_benefit: FrameLayout
    get() =
        ViewExtensions.findViewByIdCached(this, R.id.fl_ssx_register_benefit, FrameLayout::class.java)

/**
 * Because it is declared as ImageView, the layout entry for this id has to be an ImageView or a
 * subclass of it.
 */
public val View.iv_ssx_benefit_close: ImageView
    get() =
        ViewExtensions.findViewByIdCached(this, R.id.iv_ssx_benefit_close, ImageView::class.java)

/**
 * This is the first of five unlock images, unlock01 to unlock05, and each reads its own id. The
 * call is wrapped across two lines only because of its length.
 */
public val View.iv_ssx_register_benefit_unlock01: ImageView
    get() =
        ViewExtensions.findViewByIdCached(this, R.id.iv_ssx_register_benefit_unlock01,
        ImageView::class.java)

public val View.iv_ssx_register_benefit_unlock02: ImageView
    get() =
        ViewExtensions.findViewByIdCached(this, R.id.iv_ssx_register_benefit_unlock02,
        ImageView::class.java)

public val View.iv_ssx_register_benefit_unlock03: ImageView
    get() =
        ViewExtensions.findViewByIdCached(this, R.id.iv_ssx_register_benefit_unlock03,
        ImageView::class.java)

public val View.iv_ssx_register_benefit_unlock04: ImageView
    get() =
        ViewExtensions.findViewByIdCached(this, R.id.iv_ssx_register_benefit_unlock04,
        ImageView::class.java)

public val View.iv_ssx_register_benefit_unlock05: ImageView
    get() =
        ViewExtensions.findViewByIdCached(this, R.id.iv_ssx_register_benefit_unlock05,
        ImageView::class.java)

/**
 * The declared type is TextView, and the class token passed to ViewExtensions.findViewByIdCached must stay TextView to match
 * it.
 */
public val View.tv_ssx_benefit_fix1: TextView
    get() =
        ViewExtensions.findViewByIdCached(this, R.id.tv_ssx_benefit_fix1, TextView::class.java)

/**
 * This continues the five-member numbered TextView series, from 1 to 5. Each member reads exactly
 * one id.
 */
public val View.tv_ssx_benefit_fix2: TextView
    get() =
        ViewExtensions.findViewByIdCached(this, R.id.tv_ssx_benefit_fix2, TextView::class.java)

public val View.tv_ssx_benefit_fix3: TextView
    get() =
        ViewExtensions.findViewByIdCached(this, R.id.tv_ssx_benefit_fix3, TextView::class.java)

public val View.tv_ssx_benefit_fix4: TextView
    get() =
        ViewExtensions.findViewByIdCached(this, R.id.tv_ssx_benefit_fix4, TextView::class.java)

public val View.tv_ssx_benefit_fix5: TextView
    get() =
        ViewExtensions.findViewByIdCached(this, R.id.tv_ssx_benefit_fix5, TextView::class.java)

/**
 * Callers get a TextView here, so they can use TextView methods on it without a cast.
 */
public val View.tv_ssx_benefit_go_register: TextView
    get() =
        ViewExtensions.findViewByIdCached(this, R.id.tv_ssx_benefit_go_register, TextView::class.java)

public val View.tv_ssx_register_benefit: TextView
    get() =
        ViewExtensions.findViewByIdCached(this, R.id.tv_ssx_register_benefit, TextView::class.java)
