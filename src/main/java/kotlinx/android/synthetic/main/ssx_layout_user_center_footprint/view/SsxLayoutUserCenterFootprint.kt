/*
 * Exposes the child views of the user-center footprint layout as extension properties on any View.
 * Each one passes the receiver View as the lookup root to ViewExtensions.findViewByIdCached, along
 * with the view's R.id and its expected class.
 */
package kotlinx.android.synthetic.main.ssx_layout_user_center_footprint.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewExtensions

val View.ssx_rv_user_center_footprint
    get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_rv_user_center_footprint, RecyclerView::class.java)

val View.ssx_cl_footprint
    get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_cl_footprint, ConstraintLayout::class.java)

val View.ssx_iv_footprint_empty
    get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_iv_footprint_empty, ImageView::class.java)

/**
 * ssx_tv_footprint and ssx_tv_footprint_more are both typed TextView but pass different ids.
 */
val View.ssx_tv_footprint
    get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_tv_footprint, TextView::class.java)

val View.ssx_tv_footprint_more
    get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_tv_footprint_more, TextView::class.java)
