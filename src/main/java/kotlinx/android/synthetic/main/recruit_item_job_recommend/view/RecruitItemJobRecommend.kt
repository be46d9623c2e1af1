/*
 * Gives any View typed access to the job recommendation item views by id, searching from that View
 * rather than from an Activity or Fragment. Each getter passes the receiver, the R.id constant and
 * a class literal matching the declared type to ViewExtensions.findViewByIdCached. A caller gets
 * these properties by importing this .view package.
 */
package kotlinx.android.synthetic.main.recruit_item_job_recommend.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evdanix.recruit.R
import com.facebook.drawee.view.SimpleDraweeView
import com.cytavel.kace.ViewExtensions

/**
 * View accessors search from the receiver View through ViewExtensions.findViewByIdCached, so they suit an inflated item layout
 * such as a list row, where no Activity or Fragment owns the views.
 */
val View.cl_job_bg: ConstraintLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.cl_job_bg, ConstraintLayout::class.java)
/**
 * Like every property here, this must be read on a View whose hierarchy holds the id, such as the
 * item's inflated root.
 */
val View.fl_job_divider: FrameLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.fl_job_divider, FrameLayout::class.java)
val View.iv_job_feedback: ImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.iv_job_feedback, ImageView::class.java)
val View.ll_job_info: LinearLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.ll_job_info, LinearLayout::class.java)
val View.sdv_job_photo: SimpleDraweeView
    get() = ViewExtensions.findViewByIdCached(this, R.id.sdv_job_photo, SimpleDraweeView::class.java)
val View.tv_job_name: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_job_name, TextView::class.java)
val View.tv_job_push_time: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_job_push_time, TextView::class.java)
val View.tv_job_salary_scope: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_job_salary_scope, TextView::class.java)
val View.tv_job_status: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_job_status, TextView::class.java)
/**
 * Typed as plain View, so only View members are available without a cast.
 */
val View.v_job_bottom_empty: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.v_job_bottom_empty, View::class.java)
val View.v_photo_bg: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.v_photo_bg, View::class.java)
