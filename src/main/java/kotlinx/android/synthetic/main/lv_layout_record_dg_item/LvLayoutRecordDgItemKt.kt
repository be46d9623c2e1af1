/*
 * Gives Activity and Fragment hosts typed access to the record list item's views. Each public
 * getter casts its host to ViewContainer and reads a private inline ViewContainer extension, which
 * calls findViewByIdCached with the receiver, the R.id and the expected class. The public getters
 * add only the cast and a nullable return type, so hosts must implement ViewContainer or every
 * read fails at the cast.
 */
package kotlinx.android.synthetic.main.lv_layout_record_dg_item

import android.app.Activity
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.cytavel.kace.ViewContainer

import duia.living.sdk.R

/**
 * Every Activity getter in this file casts to ViewContainer first, so a host without it fails before any
 * lookup.
 */
val Activity.tv_dg_no: TextView?
    get() = (this as ViewContainer).tv_dg_no

/**
 * Fragments follow the same rule: one that does not implement ViewContainer throws
 * ClassCastException here.
 */
val Fragment.tv_dg_no: TextView?
    get() = (this as ViewContainer).tv_dg_no

private inline val ViewContainer.tv_dg_no: TextView
    get() = findViewByIdCached(this, R.id.tv_dg_no, TextView::class.java)

val Activity.tv_record_dg_item_time: TextView?
    get() = (this as ViewContainer).tv_record_dg_item_time

val Fragment.tv_record_dg_item_time: TextView?
    get() = (this as ViewContainer).tv_record_dg_item_time

private inline val ViewContainer.tv_record_dg_item_time: TextView
    get() = findViewByIdCached(this, R.id.tv_record_dg_item_time, TextView::class.java)

val Activity.tv_record_dg_item_title: TextView?
    get() = (this as ViewContainer).tv_record_dg_item_title

val Fragment.tv_record_dg_item_title: TextView?
    get() = (this as ViewContainer).tv_record_dg_item_title

private inline val ViewContainer.tv_record_dg_item_title: TextView
    get() = findViewByIdCached(this, R.id.tv_record_dg_item_title, TextView::class.java)

val Activity.v_cutline: View?
    get() = (this as ViewContainer).v_cutline

val Fragment.v_cutline: View?
    get() = (this as ViewContainer).v_cutline

/**
 * Typed as plain View, so View::class.java is passed and the lookup asks for no narrower class for
 * this id.
 */
private inline val ViewContainer.v_cutline: View
    get() = findViewByIdCached(this, R.id.v_cutline, View::class.java)
