/*
 * Gives an Activity or Fragment typed access to this layout's views, with three properties per id.
 * The public Activity and Fragment getters cast the receiver to ViewContainer. They then read a
 * private inline ViewContainer property of the same name, which calls findViewByIdCached on the
 * container with the id and the expected class. Every read of a public property calls
 * findViewByIdCached again.
 */
package kotlinx.android.synthetic.main.recruit_item_recruit_sendrecords

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.evdanix.recruit.R
import com.cytavel.kace.ViewContainer

/**
 * After the cast the static receiver is ViewContainer, so .cl_root resolves to the private
 * ViewContainer property below rather than back into this getter.
 */
val Activity.cl_root: ConstraintLayout
	get() = (this as ViewContainer).cl_root

/**
 * A Fragment that does not implement ViewContainer fails this cast at runtime. The view can only be found
 * once the Fragment's view exists.
 */
val Fragment.cl_root: ConstraintLayout
	get() = (this as ViewContainer).cl_root

/**
 * This getter is private and inline, so it can only be used in this file and its body is copied
 * into the two public getters. It passes the container both as the receiver and as the first
 * argument.
 */
private inline val ViewContainer.cl_root: ConstraintLayout
	get() = this.findViewByIdCached(this, R.id.cl_root, ConstraintLayout::class.java)

val Activity.iv_readstatus: ImageView
	get() = (this as ViewContainer).iv_readstatus

val Fragment.iv_readstatus: ImageView
	get() = (this as ViewContainer).iv_readstatus

/**
 * iv_readstatus is the ImageView id, and the TextView tv_readstatus further down is a separate id
 * with its own lookup.
 */
private inline val ViewContainer.iv_readstatus: ImageView
	get() = this.findViewByIdCached(this, R.id.iv_readstatus, ImageView::class.java)

val Activity.ll_record_msg: LinearLayout
	get() = (this as ViewContainer).ll_record_msg

val Fragment.ll_record_msg: LinearLayout
	get() = (this as ViewContainer).ll_record_msg

private inline val ViewContainer.ll_record_msg: LinearLayout
	get() = this.findViewByIdCached(this, R.id.ll_record_msg, LinearLayout::class.java)

/**
 * These Activity and Fragment receivers do not clash with View.tv_company_name from the home row
 * package, because the receiver types differ.
 */
val Activity.tv_company_name: TextView
	get() = (this as ViewContainer).tv_company_name

val Fragment.tv_company_name: TextView
	get() = (this as ViewContainer).tv_company_name

private inline val ViewContainer.tv_company_name: TextView
	get() = this.findViewByIdCached(this, R.id.tv_company_name, TextView::class.java)

val Activity.tv_degree: TextView
	get() = (this as ViewContainer).tv_degree

val Fragment.tv_degree: TextView
	get() = (this as ViewContainer).tv_degree

private inline val ViewContainer.tv_degree: TextView
	get() = this.findViewByIdCached(this, R.id.tv_degree, TextView::class.java)

val Activity.tv_job_name: TextView
	get() = (this as ViewContainer).tv_job_name

val Fragment.tv_job_name: TextView
	get() = (this as ViewContainer).tv_job_name

private inline val ViewContainer.tv_job_name: TextView
	get() = this.findViewByIdCached(this, R.id.tv_job_name, TextView::class.java)

val Activity.tv_money: TextView
	get() = (this as ViewContainer).tv_money

val Fragment.tv_money: TextView
	get() = (this as ViewContainer).tv_money

private inline val ViewContainer.tv_money: TextView
	get() = this.findViewByIdCached(this, R.id.tv_money, TextView::class.java)

val Activity.tv_place: TextView
	get() = (this as ViewContainer).tv_place

val Fragment.tv_place: TextView
	get() = (this as ViewContainer).tv_place

private inline val ViewContainer.tv_place: TextView
	get() = this.findViewByIdCached(this, R.id.tv_place, TextView::class.java)

val Activity.tv_readstatus: TextView
	get() = (this as ViewContainer).tv_readstatus

val Fragment.tv_readstatus: TextView
	get() = (this as ViewContainer).tv_readstatus

private inline val ViewContainer.tv_readstatus: TextView
	get() = this.findViewByIdCached(this, R.id.tv_readstatus, TextView::class.java)

val Activity.tv_years: TextView
	get() = (this as ViewContainer).tv_years

val Fragment.tv_years: TextView
	get() = (this as ViewContainer).tv_years

private inline val ViewContainer.tv_years: TextView
	get() = this.findViewByIdCached(this, R.id.tv_years, TextView::class.java)

val Activity.v_replace: View
	get() = (this as ViewContainer).v_replace

val Fragment.v_replace: View
	get() = (this as ViewContainer).v_replace

/**
 * v_replace is declared as plain View, so callers that need a subtype's members must cast it
 * themselves.
 */
private inline val ViewContainer.v_replace: View
	get() = this.findViewByIdCached(this, R.id.v_replace, View::class.java)
