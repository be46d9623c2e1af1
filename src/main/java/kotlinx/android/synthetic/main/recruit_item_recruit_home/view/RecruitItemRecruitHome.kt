/*
 * Gives any View typed access by id to the children of this row layout, with one extension
 * property per id. Each property calls ViewExtensions.findViewByIdCached with the id and the class
 * the property declares as its type.
 */
package kotlinx.android.synthetic.main.recruit_item_recruit_home.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evdanix.recruit.R
import com.cytavel.kace.ViewExtensions

/**
 * Each accessor looks the id up under the receiver view, so it only finds children of an inflated
 * row of this layout. Every read repeats the lookup through ViewExtensions.findViewByIdCached rather than holding the result
 * in a field.
 */
val View.cl_root: ConstraintLayout get() = ViewExtensions.findViewByIdCached(this, R.id.cl_root, ConstraintLayout::class.java)

/**
 * The Class argument has to match the declared type: iv_degree passes ImageView::class.java and is
 * declared ImageView, and any new property should keep the two in step.
 */
val View.iv_degree: ImageView get() = ViewExtensions.findViewByIdCached(this, R.id.iv_degree, ImageView::class.java)

val View.iv_place: ImageView get() = ViewExtensions.findViewByIdCached(this, R.id.iv_place, ImageView::class.java)

val View.iv_top: ImageView get() = ViewExtensions.findViewByIdCached(this, R.id.iv_top, ImageView::class.java)

val View.iv_years: ImageView get() = ViewExtensions.findViewByIdCached(this, R.id.iv_years, ImageView::class.java)

/**
 * This one is a LinearLayout among TextView and ImageView properties, so both its declared type
 * and its Class argument say LinearLayout.
 */
val View.ll_type: LinearLayout get() = ViewExtensions.findViewByIdCached(this, R.id.ll_type, LinearLayout::class.java)

val View.tv_company_name: TextView get() = ViewExtensions.findViewByIdCached(this, R.id.tv_company_name, TextView::class.java)

val View.tv_degree: TextView get() = ViewExtensions.findViewByIdCached(this, R.id.tv_degree, TextView::class.java)

val View.tv_dian: TextView get() = ViewExtensions.findViewByIdCached(this, R.id.tv_dian, TextView::class.java)

val View.tv_job_name: TextView get() = ViewExtensions.findViewByIdCached(this, R.id.tv_job_name, TextView::class.java)

val View.tv_money: TextView get() = ViewExtensions.findViewByIdCached(this, R.id.tv_money, TextView::class.java)

val View.tv_place: TextView get() = ViewExtensions.findViewByIdCached(this, R.id.tv_place, TextView::class.java)

/**
 * tv_type_first, tv_type_second, tv_type_three and tv_type_four are four separate ids, so reading
 * all four makes four lookups.
 */
val View.tv_type_first: TextView get() = ViewExtensions.findViewByIdCached(this, R.id.tv_type_first, TextView::class.java)

val View.tv_type_four: TextView get() = ViewExtensions.findViewByIdCached(this, R.id.tv_type_four, TextView::class.java)

val View.tv_type_second: TextView get() = ViewExtensions.findViewByIdCached(this, R.id.tv_type_second, TextView::class.java)

val View.tv_type_three: TextView get() = ViewExtensions.findViewByIdCached(this, R.id.tv_type_three, TextView::class.java)

val View.tv_years: TextView get() = ViewExtensions.findViewByIdCached(this, R.id.tv_years, TextView::class.java)

/**
 * v_replace is typed as plain View, so callers get only View members from it unless they cast it
 * further.
 */
val View.v_replace: View get() = ViewExtensions.findViewByIdCached(this, R.id.v_replace, View::class.java)
