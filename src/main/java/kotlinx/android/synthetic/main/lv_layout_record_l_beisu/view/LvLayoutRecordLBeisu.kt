/*
 * Exposes the views of the speed-choice layout as typed properties on any View. Each getter passes
 * the View, the matching R.id and the widget class to ViewExtensions.findViewByIdCached and
 * returns the result as that class. No ViewContainer cast is involved.
 */
package kotlinx.android.synthetic.main.lv_layout_record_l_beisu.view

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.cytavel.kace.ViewExtensions

import duia.living.sdk.R

val View.rl_beisu_l_rootview: LinearLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.rl_beisu_l_rootview, LinearLayout::class.java)

/**
 * The five speed TextViews differ only in their R.id, so adding a speed option means adding one
 * more property of this same shape.
 */
val View.tv_record_l_125_speed: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_record_l_125_speed, TextView::class.java)

val View.tv_record_l_150_speed: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_record_l_150_speed, TextView::class.java)

val View.tv_record_l_175_speed: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_record_l_175_speed, TextView::class.java)

val View.tv_record_l_200_speed: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_record_l_200_speed, TextView::class.java)

val View.tv_record_l_normal_speed: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_record_l_normal_speed, TextView::class.java)
