/*
 * Gives the same eight mine flash views as extension properties on any View, so code holding the
 * inflated layout or one of its ancestors can reach them without a ViewContainer host. Each getter
 * is inline and forwards the receiver, the layout id and the expected class to
 * ViewExtensions.findViewByIdCached.
 */
package kotlinx.android.synthetic.main.ssx_layout_mine_flash.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewExtensions

/**
 * The View forms in this file read from the receiver's subtree through ViewExtensions, without the ViewContainer cache.
 */
public inline val View.ssx_cl_flash: ConstraintLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_cl_flash, ConstraintLayout::class.java)

public inline val View.ssx_tv_flash_goods_type: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_tv_flash_goods_type, TextView::class.java)

public inline val View.ssx_tv_flash_count_down: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_tv_flash_count_down, TextView::class.java)

public inline val View.ssx_tv_flash_save: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_tv_flash_save, TextView::class.java)

/**
 * Typed as TextView here as in the Activity and Fragment forms, so both routes hand callers the
 * same type for this id.
 */
public inline val View.ssx_iv_flash_jump_2_buy: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_iv_flash_jump_2_buy, TextView::class.java)

public inline val View.ssx_iv_flash_label: ImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_iv_flash_label, ImageView::class.java)

public inline val View.ssx_v_flash_bg: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_v_flash_bg, View::class.java)

/**
 * Like ssx_v_flash_bg, this is typed as a plain View, so only base View members are available
 * without a cast.
 */
public inline val View.ssx_v_flash_divider: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_v_flash_divider, View::class.java)
