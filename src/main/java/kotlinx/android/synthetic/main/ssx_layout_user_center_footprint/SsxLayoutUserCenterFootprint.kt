package kotlinx.android.synthetic.main.ssx_layout_user_center_footprint

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewContainer

// The Activity or Fragment is expected to implement the cached view lookup of ViewContainer.
private inline val ViewContainer.ssx_rv_user_center_footprint
    get() = findViewByIdCached(this, R.id.ssx_rv_user_center_footprint, RecyclerView::class.java)

/**
 * The cast to ViewContainer is unchecked, so an Activity that does not implement ViewContainer throws
 * ClassCastException here.
 */
val Activity.ssx_rv_user_center_footprint
    get() = (this as ViewContainer).ssx_rv_user_center_footprint

/**
 * The same unchecked cast applies to Fragment receivers.
 */
val Fragment.ssx_rv_user_center_footprint
    get() = (this as ViewContainer).ssx_rv_user_center_footprint

/**
 * Each private ViewContainer getter is inline, and the Activity and Fragment versions share it, so both pass
 * the same id and type.
 */
private inline val ViewContainer.ssx_cl_footprint
    get() = findViewByIdCached(this, R.id.ssx_cl_footprint, ConstraintLayout::class.java)

val Activity.ssx_cl_footprint
    get() = (this as ViewContainer).ssx_cl_footprint

val Fragment.ssx_cl_footprint
    get() = (this as ViewContainer).ssx_cl_footprint

/**
 * The type argument must match the view declared under this id, or the typed result will not fit
 * the view found.
 */
private inline val ViewContainer.ssx_iv_footprint_empty
    get() = findViewByIdCached(this, R.id.ssx_iv_footprint_empty, ImageView::class.java)

val Activity.ssx_iv_footprint_empty
    get() = (this as ViewContainer).ssx_iv_footprint_empty

val Fragment.ssx_iv_footprint_empty
    get() = (this as ViewContainer).ssx_iv_footprint_empty

private inline val ViewContainer.ssx_tv_footprint
    get() = findViewByIdCached(this, R.id.ssx_tv_footprint, TextView::class.java)

val Activity.ssx_tv_footprint
    get() = (this as ViewContainer).ssx_tv_footprint

val Fragment.ssx_tv_footprint
    get() = (this as ViewContainer).ssx_tv_footprint

private inline val ViewContainer.ssx_tv_footprint_more
    get() = findViewByIdCached(this, R.id.ssx_tv_footprint_more, TextView::class.java)

val Activity.ssx_tv_footprint_more
    get() = (this as ViewContainer).ssx_tv_footprint_more

val Fragment.ssx_tv_footprint_more
    get() = (this as ViewContainer).ssx_tv_footprint_more
