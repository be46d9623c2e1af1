/*
 * Extension getters on View for the live-class section: a container, a label, a RecyclerView and a
 * "more" text, each resolved by id and expected class through ViewExtensions. No state is kept
 * here, and every access repeats the helper call with the receiver view.
 */
package kotlinx.android.synthetic.main.sc_home_live_class.view

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewExtensions

/**
 * View-based lookups search under the given view through ViewExtensions.findViewByIdCached rather than the ViewContainer cache.
 */
val View.cl_home_live: ConstraintLayout get() = ViewExtensions.findViewByIdCached(this, R.id.cl_home_live, ConstraintLayout::class.java)

val View.ssx_home_live_label: TextView get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_home_live_label, TextView::class.java)

/**
 * This getter only looks the list up; it sets no adapter or layout manager on it.
 */
val View.ssx_rv_home_live: RecyclerView get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_rv_home_live, RecyclerView::class.java)

val View.ssx_tv_home_live_more: AppCompatTextView get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_tv_home_live_more, AppCompatTextView::class.java)
