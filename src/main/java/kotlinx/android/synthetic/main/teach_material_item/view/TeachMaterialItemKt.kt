/*
 * Six extension properties on View give typed access to views of the teach material item layout.
 * No getter has a backing field, so every read passes the receiver, an id from the teach_material
 * R class and the expected class to ViewExtensions.findViewByIdCached.
 */
package kotlinx.android.synthetic.main.teach_material_item.view

import android.view.View
import android.widget.TextView
import com.evdanix.teach_material.R
import com.evdanix.teach_material.view.RoundImageView
import com.cytavel.kace.ViewExtensions

/**
 * Typed as plain View, so the helper is asked for no narrower class.
 */
val View.bottom_bg: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.bottom_bg, View::class.java)

val View.iv_icon: RoundImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.iv_icon, RoundImageView::class.java)

val View.tv_buy_people_num: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_buy_people_num, TextView::class.java)

val View.tv_price: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_price, TextView::class.java)

val View.tv_title: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_title, TextView::class.java)

val View.tv_unit: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_unit, TextView::class.java)
