/*
 * Gives a View typed access to the widgets of the recruit home fragment layout, one extension
 * property per ID. Code that holds the inflated view can then reach each widget without a lookup
 * and cast at every use site. Every getter calls View.findViewByIdCached on its receiver with the
 * ID and the Class that matches its declared type. No getter keeps a backing field, so each read
 * repeats that call.
 */
package kotlinx.android.synthetic.main.recruit_fragment_recruit_home.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.evdanix.recruit.R
import com.evdanix.recruit.ui.job.JobSelectorLayout
import com.evdanix.recruit.view.RefreshFooter
import com.evdanix.tool_core.view.ProgressFrameLayout
import com.evdanix.tool_core.view.PromptView
import com.google.android.material.appbar.AppBarLayout
import com.cytavel.kace.findViewByIdCached
import com.scwang.smartrefresh.layout.SmartRefreshLayout

val View.rl_recruit_title: ConstraintLayout
    get() = this.findViewByIdCached(R.id.rl_recruit_title, ConstraintLayout::class.java)

val View.iv_title_right: ImageView
    get() = this.findViewByIdCached(R.id.iv_title_right, ImageView::class.java)

/**
 * PromptView comes from the shared tool_core view package rather than the framework, so its own
 * members are reachable straight from this property.
 */
val View.view_recruit_right: PromptView
    get() = this.findViewByIdCached(R.id.view_recruit_right, PromptView::class.java)

val View.iv_title_red: ImageView
    get() = this.findViewByIdCached(R.id.iv_title_red, ImageView::class.java)

val View.tv_class_title: TextView
    get() = this.findViewByIdCached(R.id.tv_class_title, TextView::class.java)

val View.iv_back: ImageView
    get() = this.findViewByIdCached(R.id.iv_back, ImageView::class.java)

/**
 * Typed as ProgressFrameLayout, as is state_ios further down; the two differ only in the ID passed
 * to the lookup.
 */
val View.state_recruit: ProgressFrameLayout
    get() = this.findViewByIdCached(R.id.state_recruit, ProgressFrameLayout::class.java)

/**
 * Typed as the scwang SmartRefreshLayout, so that library's API is usable without a cast, while
 * footer_recruit below uses the app's own RefreshFooter type.
 */
val View.refreshLayout_recruit: SmartRefreshLayout
    get() = this.findViewByIdCached(R.id.refreshLayout_recruit, SmartRefreshLayout::class.java)

val View.rlv_recruit: RecyclerView
    get() = this.findViewByIdCached(R.id.rlv_recruit, RecyclerView::class.java)

val View.rlv_recruit_ad: RecyclerView
    get() = this.findViewByIdCached(R.id.rlv_recruit_ad, RecyclerView::class.java)

val View.footer_recruit: RefreshFooter
    get() = this.findViewByIdCached(R.id.footer_recruit, RefreshFooter::class.java)

val View.tv_ask: TextView
    get() = this.findViewByIdCached(R.id.tv_ask, TextView::class.java)

/**
 * Declared as plain View with View::class.java, so only View members are available. A caller
 * needing a subclass must cast, or change the declared type and the class argument together.
 */
val View.v_search: View
    get() = this.findViewByIdCached(R.id.v_search, View::class.java)

val View.iv_search: ImageView
    get() = this.findViewByIdCached(R.id.iv_search, ImageView::class.java)

val View.v_job: View
    get() = this.findViewByIdCached(R.id.v_job, View::class.java)

val View.v_place: View
    get() = this.findViewByIdCached(R.id.v_place, View::class.java)

val View.v_ask: View
    get() = this.findViewByIdCached(R.id.v_ask, View::class.java)

val View.v_left_line: View
    get() = this.findViewByIdCached(R.id.v_left_line, View::class.java)

/**
 * The Guideline is returned through the same lookup path as any other widget, typed so
 * ConstraintLayout guideline members need no cast.
 */
val View.g_left_line: Guideline
    get() = this.findViewByIdCached(R.id.g_left_line, Guideline::class.java)

val View.v_right_line: View
    get() = this.findViewByIdCached(R.id.v_right_line, View::class.java)

val View.g_right_line: Guideline
    get() = this.findViewByIdCached(R.id.g_right_line, Guideline::class.java)

val View.tv_job: TextView
    get() = this.findViewByIdCached(R.id.tv_job, TextView::class.java)

val View.iv_job_down: ImageView
    get() = this.findViewByIdCached(R.id.iv_job_down, ImageView::class.java)

val View.tv_city: TextView
    get() = this.findViewByIdCached(R.id.tv_city, TextView::class.java)

val View.iv_city_down: ImageView
    get() = this.findViewByIdCached(R.id.iv_city_down, ImageView::class.java)

val View.iv_ask_down: ImageView
    get() = this.findViewByIdCached(R.id.iv_ask_down, ImageView::class.java)

val View.v_title_right: View
    get() = this.findViewByIdCached(R.id.v_title_right, View::class.java)

val View.cl_choose: ConstraintLayout
    get() = this.findViewByIdCached(R.id.cl_choose, ConstraintLayout::class.java)

val View.v_choose_topline: View
    get() = this.findViewByIdCached(R.id.v_choose_topline, View::class.java)

val View.v_choose_bottomline: View
    get() = this.findViewByIdCached(R.id.v_choose_bottomline, View::class.java)

/**
 * Returned as the app's own JobSelectorLayout from the ui.job package, so its members are
 * reachable without casting.
 */
val View.layout_jobselector: JobSelectorLayout
    get() = this.findViewByIdCached(R.id.layout_jobselector, JobSelectorLayout::class.java)

/**
 * Importing another package that also declares a View property with this name into the same file
 * makes the reference ambiguous, so import these properties selectively.
 */
val View.toolbar: Toolbar
    get() = this.findViewByIdCached(R.id.toolbar, Toolbar::class.java)

val View.ai_report_al_study: AppBarLayout
    get() = this.findViewByIdCached(R.id.ai_report_al_study, AppBarLayout::class.java)

val View.cl_list: CoordinatorLayout
    get() = this.findViewByIdCached(R.id.cl_list, CoordinatorLayout::class.java)

val View.i_service: View
    get() = this.findViewByIdCached(R.id.i_service, View::class.java)

val View.i_speech: View
    get() = this.findViewByIdCached(R.id.i_speech, View::class.java)

val View.cl_header: ConstraintLayout
    get() = this.findViewByIdCached(R.id.cl_header, ConstraintLayout::class.java)

val View.state_ios: ProgressFrameLayout
    get() = this.findViewByIdCached(R.id.state_ios, ProgressFrameLayout::class.java)

/**
 * Typed as the AndroidX NestedScrollView, so that class's scrolling methods are callable directly
 * on the result.
 */
val View.nsv_l: NestedScrollView
    get() = this.findViewByIdCached(R.id.nsv_l, NestedScrollView::class.java)

val View.v_left_replace: View
    get() = this.findViewByIdCached(R.id.v_left_replace, View::class.java)
