package kotlinx.android.synthetic.main.recruit_item_recruit_sendrecords.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evdanix.recruit.R
import com.cytavel.kace.ViewExtensions

/**
 * Extension properties on a View for the views of the recruit_item_recruit_sendrecords layout.
 * Each getter calls ViewExtensions.findViewByIdCached with the receiver, an R.id constant and the expected class on every
 * access, so the result is not stored in the property itself.
 */
val View.ll_record_msg: LinearLayout
    inline get() = ViewExtensions.findViewByIdCached(this, R.id.ll_record_msg, LinearLayout::class.java)

/**
 * The class passed to ViewExtensions.findViewByIdCached must match the view type declared in the layout for this id. Change
 * both together if the layout widget changes.
 */
val View.iv_readstatus: ImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.iv_readstatus, ImageView::class.java)

val View.tv_readstatus: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_readstatus, TextView::class.java)

/**
 * The receiver is the View that is searched, for example a list item's root, and not an Activity.
 */
val View.cl_root: ConstraintLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.cl_root, ConstraintLayout::class.java)

val View.v_replace: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.v_replace, View::class.java)

val View.tv_job_name: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_job_name, TextView::class.java)

val View.tv_money: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_money, TextView::class.java)

val View.tv_company_name: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_company_name, TextView::class.java)

val View.tv_place: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_place, TextView::class.java)

val View.tv_degree: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_degree, TextView::class.java)

val View.tv_years: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_years, TextView::class.java)
