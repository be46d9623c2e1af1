/*
 * Exposes each view of one layout as read-only extension properties on Activity, Fragment and
 * ViewContainer, so callers write iv_top instead of a manual lookup. Every getter has no backing
 * field and runs again on each read. Each getter passes the receiver, an R.id constant and a Class
 * token to findViewByIdCached, and returns the result as the declared type. The Activity and
 * Fragment forms first cast the receiver to ViewContainer, while the ViewContainer forms call it
 * directly. No state lives in this file, and any reuse of found views is left to
 * findViewByIdCached.
 */
package kotlinx.android.synthetic.main.recruit_item_recruit_home

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.evdanix.recruit.R
import com.cytavel.kace.ViewContainer

// Activities and fragments are cast to ViewContainer, which looks the views up through its cached finder.

val Activity.cl_root: ConstraintLayout get() = (this as ViewContainer).findViewByIdCached(this, R.id.cl_root, ConstraintLayout::class.java)

/**
 * The cast is unchecked, so reading this from a fragment that is not a ViewContainer throws
 * ClassCastException at the call site rather than returning null. The same holds for every
 * Activity and Fragment property below.
 */
val Fragment.cl_root: ConstraintLayout get() = (this as ViewContainer).findViewByIdCached(this, R.id.cl_root, ConstraintLayout::class.java)

/**
 * When the receiver is already a ViewContainer, no cast is needed, so this form cannot fail on the receiver
 * type. Being private, it is visible only inside this file.
 */
private val ViewContainer.cl_root: ConstraintLayout get() = findViewByIdCached(this, R.id.cl_root, ConstraintLayout::class.java)

/**
 * The receiver is used twice: it is the object the call is made on, after the cast, and it is also
 * the first argument, so findViewByIdCached sees the host itself. This Activity form and the
 * Fragment form below differ only in receiver type.
 */
val Activity.iv_degree: ImageView get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_degree, ImageView::class.java)

val Fragment.iv_degree: ImageView get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_degree, ImageView::class.java)

/**
 * Uses the same id and class token as the two public forms above. A call inside this file on a
 * value whose static type is ViewContainer reaches this form.
 */
private val ViewContainer.iv_degree: ImageView get() = findViewByIdCached(this, R.id.iv_degree, ImageView::class.java)

val Activity.iv_place: ImageView get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_place, ImageView::class.java)

val Fragment.iv_place: ImageView get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_place, ImageView::class.java)

private val ViewContainer.iv_place: ImageView get() = findViewByIdCached(this, R.id.iv_place, ImageView::class.java)

val Activity.iv_top: ImageView get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_top, ImageView::class.java)

val Fragment.iv_top: ImageView get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_top, ImageView::class.java)

private val ViewContainer.iv_top: ImageView get() = findViewByIdCached(this, R.id.iv_top, ImageView::class.java)

val Activity.iv_years: ImageView get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_years, ImageView::class.java)

val Fragment.iv_years: ImageView get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_years, ImageView::class.java)

private val ViewContainer.iv_years: ImageView get() = findViewByIdCached(this, R.id.iv_years, ImageView::class.java)

/**
 * The class token here is LinearLayout, unlike the ImageView and TextView entries around it. The
 * token and the declared property type name the same class, so changing a view's kind in the
 * layout means editing both, in all three accessors.
 */
val Activity.ll_type: LinearLayout get() = (this as ViewContainer).findViewByIdCached(this, R.id.ll_type, LinearLayout::class.java)

val Fragment.ll_type: LinearLayout get() = (this as ViewContainer).findViewByIdCached(this, R.id.ll_type, LinearLayout::class.java)

private val ViewContainer.ll_type: LinearLayout get() = findViewByIdCached(this, R.id.ll_type, LinearLayout::class.java)

/**
 * Because there is no backing field, each read of tv_company_name runs the lookup again. Holding
 * the returned TextView in a local variable avoids repeated calls within one method.
 */
val Activity.tv_company_name: TextView get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_company_name, TextView::class.java)

val Fragment.tv_company_name: TextView get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_company_name, TextView::class.java)

private val ViewContainer.tv_company_name: TextView get() = findViewByIdCached(this, R.id.tv_company_name, TextView::class.java)

/**
 * tv_degree and iv_degree are separate ids with separate types. Picking the wrong accessor yields
 * a TextView where an ImageView was meant, and the compiler then rejects ImageView-only calls on
 * it.
 */
val Activity.tv_degree: TextView get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_degree, TextView::class.java)

val Fragment.tv_degree: TextView get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_degree, TextView::class.java)

private val ViewContainer.tv_degree: TextView get() = findViewByIdCached(this, R.id.tv_degree, TextView::class.java)

/**
 * Each id has exactly three accessors: Activity, Fragment and ViewContainer. Adding a view to the layout
 * means adding all three so that callers in either host keep working.
 */
val Activity.tv_dian: TextView get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_dian, TextView::class.java)

val Fragment.tv_dian: TextView get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_dian, TextView::class.java)

private val ViewContainer.tv_dian: TextView get() = findViewByIdCached(this, R.id.tv_dian, TextView::class.java)

/**
 * The Activity and Fragment properties share a name, so the static receiver type at the call site
 * decides which one runs. Inside a Fragment subclass, an unqualified tv_job_name uses the Fragment
 * form below, and calling it on an Activity reference uses this one.
 */
val Activity.tv_job_name: TextView get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_job_name, TextView::class.java)

val Fragment.tv_job_name: TextView get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_job_name, TextView::class.java)

private val ViewContainer.tv_job_name: TextView get() = findViewByIdCached(this, R.id.tv_job_name, TextView::class.java)

val Activity.tv_money: TextView get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_money, TextView::class.java)

val Fragment.tv_money: TextView get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_money, TextView::class.java)

private val ViewContainer.tv_money: TextView get() = findViewByIdCached(this, R.id.tv_money, TextView::class.java)

val Activity.tv_place: TextView get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_place, TextView::class.java)

val Fragment.tv_place: TextView get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_place, TextView::class.java)

private val ViewContainer.tv_place: TextView get() = findViewByIdCached(this, R.id.tv_place, TextView::class.java)

/**
 * tv_type_first, tv_type_second, tv_type_three and tv_type_four are four separate ids with
 * separate accessors. Nothing here groups them, so code that fills them in sequence must name each
 * one.
 */
val Activity.tv_type_first: TextView get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_type_first, TextView::class.java)

val Fragment.tv_type_first: TextView get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_type_first, TextView::class.java)

private val ViewContainer.tv_type_first: TextView get() = findViewByIdCached(this, R.id.tv_type_first, TextView::class.java)

val Activity.tv_type_four: TextView get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_type_four, TextView::class.java)

val Fragment.tv_type_four: TextView get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_type_four, TextView::class.java)

private val ViewContainer.tv_type_four: TextView get() = findViewByIdCached(this, R.id.tv_type_four, TextView::class.java)

val Activity.tv_type_second: TextView get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_type_second, TextView::class.java)

val Fragment.tv_type_second: TextView get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_type_second, TextView::class.java)

private val ViewContainer.tv_type_second: TextView get() = findViewByIdCached(this, R.id.tv_type_second, TextView::class.java)

val Activity.tv_type_three: TextView get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_type_three, TextView::class.java)

val Fragment.tv_type_three: TextView get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_type_three, TextView::class.java)

private val ViewContainer.tv_type_three: TextView get() = findViewByIdCached(this, R.id.tv_type_three, TextView::class.java)

val Activity.tv_years: TextView get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_years, TextView::class.java)

val Fragment.tv_years: TextView get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_years, TextView::class.java)

private val ViewContainer.tv_years: TextView get() = findViewByIdCached(this, R.id.tv_years, TextView::class.java)

/**
 * Declared as plain View, the widest type, so callers get only View members. The View::class.java
 * token matches that declared type.
 */
val Activity.v_replace: View get() = (this as ViewContainer).findViewByIdCached(this, R.id.v_replace, View::class.java)

val Fragment.v_replace: View get() = (this as ViewContainer).findViewByIdCached(this, R.id.v_replace, View::class.java)

/**
 * Like the other ViewContainer forms, this one skips the cast. Its View result already supports
 * calls such as setVisibility without further casting.
 */
private val ViewContainer.v_replace: View get() = findViewByIdCached(this, R.id.v_replace, View::class.java)
