package kotlinx.android.synthetic.main.sc_home_live_class

import android.app.Activity
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewContainer

/**
 * Cast to ViewContainer is unchecked, so the Activity must implement it before this property is read.
 */
val Activity.cl_home_live: ConstraintLayout get() = (this as ViewContainer).findViewByIdCached(this, R.id.cl_home_live, ConstraintLayout::class.java)

/**
 * Same cached lookup for a Fragment; reading it when the Fragment does not implement ViewContainer throws
 * ClassCastException.
 */
val Fragment.cl_home_live: ConstraintLayout get() = (this as ViewContainer).findViewByIdCached(this, R.id.cl_home_live, ConstraintLayout::class.java)

private val ViewContainer.cl_home_live: ConstraintLayout get() = findViewByIdCached(this, R.id.cl_home_live, ConstraintLayout::class.java)

/**
 * The label is typed as TextView, so any TextView subclass at this id also satisfies the cast.
 */
val Activity.ssx_home_live_label: TextView get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_home_live_label, TextView::class.java)

val Fragment.ssx_home_live_label: TextView get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_home_live_label, TextView::class.java)

private val ViewContainer.ssx_home_live_label: TextView get() = findViewByIdCached(this, R.id.ssx_home_live_label, TextView::class.java)

/**
 * The RecyclerView comes from the same cache as its siblings, keyed by id on the ViewContainer receiver.
 */
val Activity.ssx_rv_home_live: RecyclerView get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_rv_home_live, RecyclerView::class.java)

val Fragment.ssx_rv_home_live: RecyclerView get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_rv_home_live, RecyclerView::class.java)

private val ViewContainer.ssx_rv_home_live: RecyclerView get() = findViewByIdCached(this, R.id.ssx_rv_home_live, RecyclerView::class.java)

/**
 * Typed as AppCompatTextView, narrower than the label, so a plain TextView at this id would fail
 * the cast.
 */
val Activity.ssx_tv_home_live_more: AppCompatTextView get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_tv_home_live_more, AppCompatTextView::class.java)

val Fragment.ssx_tv_home_live_more: AppCompatTextView get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_tv_home_live_more, AppCompatTextView::class.java)

private val ViewContainer.ssx_tv_home_live_more: AppCompatTextView get() = findViewByIdCached(this, R.id.ssx_tv_home_live_more, AppCompatTextView::class.java)
