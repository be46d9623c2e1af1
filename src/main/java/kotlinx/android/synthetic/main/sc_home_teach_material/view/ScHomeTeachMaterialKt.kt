package kotlinx.android.synthetic.main.sc_home_teach_material.view

import android.view.View

import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewExtensions

/**
 * Looks up through ViewExtensions.findViewByIdCached on the given View, not on an Activity or Fragment, so it needs no ViewContainer
 * cast and works on any inflated item or sub-layout.
 */
public val View.bottom_bg: android.view.View
 get() = ViewExtensions.findViewByIdCached(this, R.id.bottom_bg, android.view.View::class.java)

/**
 * Must name the same type as the Activity and Fragment getters for iv_icon, or the two lookups
 * would disagree on what the id holds.
 */
public val View.iv_icon: com.evdanix.ssx.lib_common.ui.widget.RoundImageView
 get() = ViewExtensions.findViewByIdCached(this, R.id.iv_icon, com.evdanix.ssx.lib_common.ui.widget.RoundImageView::class.java)

public val View.tv_buy_people_num: android.widget.TextView
 get() = ViewExtensions.findViewByIdCached(this, R.id.tv_buy_people_num, android.widget.TextView::class.java)

public val View.tv_price: android.widget.TextView
 get() = ViewExtensions.findViewByIdCached(this, R.id.tv_price, android.widget.TextView::class.java)

public val View.tv_title: android.widget.TextView
 get() = ViewExtensions.findViewByIdCached(this, R.id.tv_title, android.widget.TextView::class.java)

public val View.tv_unit: android.widget.TextView
 get() = ViewExtensions.findViewByIdCached(this, R.id.tv_unit, android.widget.TextView::class.java)
