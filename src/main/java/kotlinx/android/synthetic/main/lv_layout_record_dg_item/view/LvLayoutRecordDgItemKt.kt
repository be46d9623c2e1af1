/*
 * Offers the same record list item views as View extensions, for use on an inflated item view
 * without a ViewContainer host. Each getter delegates to ViewExtensions.findViewByIdCached.
 */
package kotlinx.android.synthetic.main.lv_layout_record_dg_item.view

import android.view.View
import android.widget.TextView

import com.cytavel.kace.ViewExtensions

import duia.living.sdk.R

val View.tv_dg_no: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_dg_no, TextView::class.java)

val View.tv_record_dg_item_time: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_record_dg_item_time, TextView::class.java)

val View.tv_record_dg_item_title: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_record_dg_item_title, TextView::class.java)

val View.v_cutline: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.v_cutline, View::class.java)
