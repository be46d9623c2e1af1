/*
 * Exposes the views of the mine flash layout as properties on an Activity or a Fragment. Each view
 * has a private inline ViewContainer getter that passes the layout id and the expected class to
 * findViewByIdCached, plus public Activity and Fragment getters that cast the receiver and
 * delegate to it. A read on the host thus becomes one lookup through the ViewContainer, and this
 * file keeps no state of its own. The public getters are not inline while the private ones are, so
 * each public getter is a real function with the lookup compiled into its body.
 */
package kotlinx.android.synthetic.main.ssx_layout_mine_flash

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewContainer

// Cached lookups through the owner, which the Activity or Fragment must implement
private inline val ViewContainer.ssx_cl_flash: ConstraintLayout
    get() = findViewByIdCached(this, R.id.ssx_cl_flash, ConstraintLayout::class.java)

/**
 * Every property in this file casts its receiver to ViewContainer, and all of them fail the same way on a
 * host that does not implement it.
 */
public val Activity.ssx_cl_flash: ConstraintLayout
    get() = (this as ViewContainer).ssx_cl_flash

/**
 * The Fragment form goes through the same private getter as the Activity form, so both hosts
 * resolve ssx_cl_flash by the same id and the same class.
 */
public val Fragment.ssx_cl_flash: ConstraintLayout
    get() = (this as ViewContainer).ssx_cl_flash

/**
 * The id and the class literal must agree with the declared type: the class passed here is the
 * type the property promises, so changing this view's type in the layout means changing both the
 * property type and the class argument.
 */
private inline val ViewContainer.ssx_tv_flash_goods_type: TextView
    get() = findViewByIdCached(this, R.id.ssx_tv_flash_goods_type, TextView::class.java)

public val Activity.ssx_tv_flash_goods_type: TextView
    get() = (this as ViewContainer).ssx_tv_flash_goods_type

public val Fragment.ssx_tv_flash_goods_type: TextView
    get() = (this as ViewContainer).ssx_tv_flash_goods_type

private inline val ViewContainer.ssx_tv_flash_count_down: TextView
    get() = findViewByIdCached(this, R.id.ssx_tv_flash_count_down, TextView::class.java)

public val Activity.ssx_tv_flash_count_down: TextView
    get() = (this as ViewContainer).ssx_tv_flash_count_down

public val Fragment.ssx_tv_flash_count_down: TextView
    get() = (this as ViewContainer).ssx_tv_flash_count_down

private inline val ViewContainer.ssx_tv_flash_save: TextView
    get() = findViewByIdCached(this, R.id.ssx_tv_flash_save, TextView::class.java)

public val Activity.ssx_tv_flash_save: TextView
    get() = (this as ViewContainer).ssx_tv_flash_save

public val Fragment.ssx_tv_flash_save: TextView
    get() = (this as ViewContainer).ssx_tv_flash_save

/**
 * This property is declared as a TextView, so callers get TextView members for this id on every
 * host form.
 */
private inline val ViewContainer.ssx_iv_flash_jump_2_buy: TextView
    get() = findViewByIdCached(this, R.id.ssx_iv_flash_jump_2_buy, TextView::class.java)

public val Activity.ssx_iv_flash_jump_2_buy: TextView
    get() = (this as ViewContainer).ssx_iv_flash_jump_2_buy

public val Fragment.ssx_iv_flash_jump_2_buy: TextView
    get() = (this as ViewContainer).ssx_iv_flash_jump_2_buy

private inline val ViewContainer.ssx_iv_flash_label: ImageView
    get() = findViewByIdCached(this, R.id.ssx_iv_flash_label, ImageView::class.java)

public val Activity.ssx_iv_flash_label: ImageView
    get() = (this as ViewContainer).ssx_iv_flash_label

public val Fragment.ssx_iv_flash_label: ImageView
    get() = (this as ViewContainer).ssx_iv_flash_label

/**
 * Returned as a plain View, so callers see only base View members and must cast for anything more
 * specific.
 */
private inline val ViewContainer.ssx_v_flash_bg: View
    get() = findViewByIdCached(this, R.id.ssx_v_flash_bg, View::class.java)

public val Activity.ssx_v_flash_bg: View
    get() = (this as ViewContainer).ssx_v_flash_bg

public val Fragment.ssx_v_flash_bg: View
    get() = (this as ViewContainer).ssx_v_flash_bg

private inline val ViewContainer.ssx_v_flash_divider: View
    get() = findViewByIdCached(this, R.id.ssx_v_flash_divider, View::class.java)

public val Activity.ssx_v_flash_divider: View
    get() = (this as ViewContainer).ssx_v_flash_divider

public val Fragment.ssx_v_flash_divider: View
    get() = (this as ViewContainer).ssx_v_flash_divider
