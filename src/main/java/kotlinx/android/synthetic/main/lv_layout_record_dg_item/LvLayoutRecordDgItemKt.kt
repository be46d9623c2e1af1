package kotlinx.android.synthetic.main.lv_layout_record_dg_item

import android.app.Activity
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.cytavel.kace.a_2

import duia.living.sdk.R.id as ViewIds

/**
 * Every Activity getter in this file casts to a_2 first, so a host without it fails before any
 * lookup.
 */
val Activity.tv_dg_no: TextView?
    get() = (this as a_2).tv_dg_no

val Fragment.tv_dg_no: TextView?
    get() = (this as a_2).tv_dg_no

private inline val a_2.tv_dg_no: TextView
    get() = findViewByIdCached(this, ViewIds.tv_dg_no, TextView::class.java)

val Activity.tv_record_dg_item_time: TextView?
    get() = (this as a_2).tv_record_dg_item_time

val Fragment.tv_record_dg_item_time: TextView?
    get() = (this as a_2).tv_record_dg_item_time

private inline val a_2.tv_record_dg_item_time: TextView
    get() = findViewByIdCached(this, ViewIds.tv_record_dg_item_time, TextView::class.java)

val Activity.tv_record_dg_item_title: TextView?
    get() = (this as a_2).tv_record_dg_item_title

val Fragment.tv_record_dg_item_title: TextView?
    get() = (this as a_2).tv_record_dg_item_title

private inline val a_2.tv_record_dg_item_title: TextView
    get() = findViewByIdCached(this, ViewIds.tv_record_dg_item_title, TextView::class.java)

/**
 * v_cutline is typed as plain View, so callers get only View methods without casting.
 */
val Activity.v_cutline: View?
    get() = (this as a_2).v_cutline

val Fragment.v_cutline: View?
    get() = (this as a_2).v_cutline

/**
 * The plain View class is passed here, so whatever widget holds this id in the layout is accepted.
 */
private inline val a_2.v_cutline: View
    get() = findViewByIdCached(this, ViewIds.v_cutline, View::class.java)
