package kotlinx.android.synthetic.main.ssx_layout_user_center_footprint

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.a_2

// The Activity or Fragment is expected to implement the cached view lookup of a_2.
private inline val a_2.ssx_rv_user_center_footprint
    get() = findViewByIdCached(this, R.id.ssx_rv_user_center_footprint, RecyclerView::class.java)

/**
 * The cast to a_2 is unchecked, so an Activity that does not implement a_2 throws
 * ClassCastException here.
 */
val Activity.ssx_rv_user_center_footprint
    get() = (this as a_2).ssx_rv_user_center_footprint

/**
 * The same unchecked cast applies to Fragment receivers.
 */
val Fragment.ssx_rv_user_center_footprint
    get() = (this as a_2).ssx_rv_user_center_footprint

/**
 * Each private a_2 getter is inline, and the Activity and Fragment versions share it, so both pass
 * the same id and type.
 */
private inline val a_2.ssx_cl_footprint
    get() = findViewByIdCached(this, R.id.ssx_cl_footprint, ConstraintLayout::class.java)

val Activity.ssx_cl_footprint
    get() = (this as a_2).ssx_cl_footprint

val Fragment.ssx_cl_footprint
    get() = (this as a_2).ssx_cl_footprint

/**
 * The type argument must match the view declared under this id, or the typed result will not fit
 * the view found.
 */
private inline val a_2.ssx_iv_footprint_empty
    get() = findViewByIdCached(this, R.id.ssx_iv_footprint_empty, ImageView::class.java)

val Activity.ssx_iv_footprint_empty
    get() = (this as a_2).ssx_iv_footprint_empty

val Fragment.ssx_iv_footprint_empty
    get() = (this as a_2).ssx_iv_footprint_empty

private inline val a_2.ssx_tv_footprint
    get() = findViewByIdCached(this, R.id.ssx_tv_footprint, TextView::class.java)

val Activity.ssx_tv_footprint
    get() = (this as a_2).ssx_tv_footprint

val Fragment.ssx_tv_footprint
    get() = (this as a_2).ssx_tv_footprint

private inline val a_2.ssx_tv_footprint_more
    get() = findViewByIdCached(this, R.id.ssx_tv_footprint_more, TextView::class.java)

val Activity.ssx_tv_footprint_more
    get() = (this as a_2).ssx_tv_footprint_more

val Fragment.ssx_tv_footprint_more
    get() = (this as a_2).ssx_tv_footprint_more
