/*
 * Maps view ids from the recruit home layout to typed extension properties on Activity and
 * androidx Fragment, so callers read a widget by property name instead of calling findViewById.
 * Each public getter casts its receiver to ViewContainer and passes that owner, an R.id constant
 * and the Class of the property's type to findViewByIdCached, then returns the result as that
 * type. The Activity and Fragment versions of a name use the same id and class and differ only in
 * which object acts as owner. The properties hold no state of their own, so anything kept between
 * reads can only live in the owner, which must implement ViewContainer before any property is
 * read.
 */
package kotlinx.android.synthetic.main.recruit_fragment_recruit_home

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.evdanix.recruit.R
import com.evdanix.recruit.ui.job.JobSelectorLayout
import com.evdanix.recruit.view.RefreshFooter
import com.evdanix.tool_core.view.ProgressFrameLayout
import com.evdanix.tool_core.view.PromptView
import com.google.android.material.appbar.AppBarLayout
import com.cytavel.kace.ViewContainer
import com.scwang.smartrefresh.layout.SmartRefreshLayout

// Synthetic view accessors for the recruit home layout; each lookup goes through the owner's view cache.

private fun ViewContainer.getAi_report_al_study(): AppBarLayout =
		findViewByIdCached(this, R.id.ai_report_al_study, AppBarLayout::class.java)

/**
 * Kotlin extension properties cannot have backing fields, so this getter runs again on every read.
 * Each use of activity.ai_report_al_study repeats the cast and the findViewByIdCached call instead
 * of reading a stored reference.
 */
val Activity.ai_report_al_study: AppBarLayout
	get() {
		// The cast is unchecked. Any Activity that does not implement ViewContainer fails here with a
		// ClassCastException on first access, before any view lookup runs.
		val owner = this as ViewContainer
		// The owner appears twice, as receiver and as first argument, and the class argument
		// matches the declared type AppBarLayout. Every getter below keeps that pairing, so
		// changing a property's type means changing its class argument in the same getter.
		return owner.findViewByIdCached(owner, R.id.ai_report_al_study, AppBarLayout::class.java)
	}

/**
 * This Fragment variant resolves the same id against the fragment as owner, not its host Activity.
 * Both receivers must implement ViewContainer.
 */
val Fragment.ai_report_al_study: AppBarLayout
	get() {
		// The same unchecked cast applies as for Activity. A Fragment subclass outside ViewContainer throws
		// here on first access.
		val owner = this as ViewContainer
		// Because the owner is the fragment object itself, this lookup never goes through the host
		// Activity. Reading ai_report_al_study from a fragment and then from its activity makes
		// two separate calls on two different ViewContainer objects.
		return owner.findViewByIdCached(owner, R.id.ai_report_al_study, AppBarLayout::class.java)
	}

private fun ViewContainer.getCl_choose(): ConstraintLayout =
		findViewByIdCached(this, R.id.cl_choose, ConstraintLayout::class.java)

/**
 * cl_choose, cl_header and rl_recruit_title all resolve to ConstraintLayout, so passing the wrong
 * one of these ids still type-checks. Only the R.id constant tells them apart.
 */
val Activity.cl_choose: ConstraintLayout
	get() {
		val owner = this as ViewContainer
		return owner.findViewByIdCached(owner, R.id.cl_choose, ConstraintLayout::class.java)
	}

/**
 * The Fragment receiver is androidx.fragment.app.Fragment, so a fragment that extends the platform
 * android.app.Fragment does not see these properties at all.
 */
val Fragment.cl_choose: ConstraintLayout
	get() {
		val owner = this as ViewContainer
		return owner.findViewByIdCached(owner, R.id.cl_choose, ConstraintLayout::class.java)
	}

private fun ViewContainer.getCl_header(): ConstraintLayout =
		findViewByIdCached(this, R.id.cl_header, ConstraintLayout::class.java)

/**
 * The receiver is android.app.Activity, so the property is visible on any subclass, including
 * AppCompat activities. The ViewContainer cast still decides at run time whether a read succeeds.
 */
val Activity.cl_header: ConstraintLayout
	get() {
		val owner = this as ViewContainer
		return owner.findViewByIdCached(owner, R.id.cl_header, ConstraintLayout::class.java)
	}

val Fragment.cl_header: ConstraintLayout
	get() {
		val owner = this as ViewContainer
		return owner.findViewByIdCached(owner, R.id.cl_header, ConstraintLayout::class.java)
	}

private fun ViewContainer.getCl_list(): CoordinatorLayout =
		findViewByIdCached(this, R.id.cl_list, CoordinatorLayout::class.java)

val Activity.cl_list: CoordinatorLayout
	get() {
		val owner = this as ViewContainer
		return owner.findViewByIdCached(owner, R.id.cl_list, CoordinatorLayout::class.java)
	}

val Fragment.cl_list: CoordinatorLayout
	get() {
		val owner = this as ViewContainer
		return owner.findViewByIdCached(owner, R.id.cl_list, CoordinatorLayout::class.java)
	}

private fun ViewContainer.getFooter_recruit(): RefreshFooter =
		findViewByIdCached(this, R.id.footer_recruit, RefreshFooter::class.java)

/**
 * RefreshFooter comes from the app's own view package, not from the SmartRefreshLayout library
 * imported for refreshLayout_recruit. The two are looked up by separate ids, and nothing here
 * links them.
 */
val Activity.footer_recruit: RefreshFooter
	get() {
		val owner = this as ViewContainer
		return owner.findViewByIdCached(owner, R.id.footer_recruit, RefreshFooter::class.java)
	}

val Fragment.footer_recruit: RefreshFooter
	get() {
		val owner = this as ViewContainer
		return owner.findViewByIdCached(owner, R.id.footer_recruit, RefreshFooter::class.java)
	}

private fun ViewContainer.getG_left_line(): Guideline =
		findViewByIdCached(this, R.id.g_left_line, Guideline::class.java)

/**
 * g_left_line and g_right_line share the Guideline type, so a caller gets the ConstraintLayout
 * Guideline API, such as setGuidelineBegin, without an extra cast.
 */
val Activity.g_left_line: Guideline
	get() {
		val owner = this as ViewContainer
		return owner.findViewByIdCached(owner, R.id.g_left_line, Guideline::class.java)
	}

val Fragment.g_left_line: Guideline
	get() {
		val owner = this as ViewContainer
		return owner.findViewByIdCached(owner, R.id.g_left_line, Guideline::class.java)
	}

private fun ViewContainer.getG_right_line(): Guideline =
		findViewByIdCached(this, R.id.g_right_line, Guideline::class.java)

val Activity.g_right_line: Guideline
	get() {
		val owner = this as ViewContainer
		return owner.findViewByIdCached(owner, R.id.g_right_line, Guideline::class.java)
	}

val Fragment.g_right_line: Guideline
	get() {
		val owner = this as ViewContainer
		return owner.findViewByIdCached(owner, R.id.g_right_line, Guideline::class.java)
	}

private fun ViewContainer.getI_service(): View =
		findViewByIdCached(this, R.id.i_service, View::class.java)

/**
 * i_service, i_speech and every v_ accessor are typed as plain View. Callers get only View members
 * and must cast the result themselves if they need a subclass API.
 */
val Activity.i_service: View
	get() {
		val owner = this as ViewContainer
		return owner.findViewByIdCached(owner, R.id.i_service, View::class.java)
	}

val Fragment.i_service: View
	get() {
		val owner = this as ViewContainer
		return owner.findViewByIdCached(owner, R.id.i_service, View::class.java)
	}

private fun ViewContainer.getI_speech(): View =
		findViewByIdCached(this, R.id.i_speech, View::class.java)

val Activity.i_speech: View
	get() {
		val owner = this as ViewContainer
		return owner.findViewByIdCached(owner, R.id.i_speech, View::class.java)
	}

val Fragment.i_speech: View
	get() {
		val owner = this as ViewContainer
		return owner.findViewByIdCached(owner, R.id.i_speech, View::class.java)
	}

/**
 * The seven iv_ accessors all return ImageView. With identical types, a mistyped id among them
 * compiles and only shows up at run time, when the wrong image changes.
 */
private fun ViewContainer.getIv_ask_down(): ImageView =
		findViewByIdCached(this, R.id.iv_ask_down, ImageView::class.java)

val Activity.iv_ask_down: ImageView
	get() {
		val owner = this as ViewContainer
		return owner.findViewByIdCached(owner, R.id.iv_ask_down, ImageView::class.java)
	}

/**
 * Reading fragment.iv_ask_down twice calls findViewByIdCached twice with R.id.iv_ask_down and
 * ImageView::class.java. Whether the second call reuses the first result is decided inside
 * ViewContainer, not here.
 */
val Fragment.iv_ask_down: ImageView
	get() {
		val owner = this as ViewContainer
		return owner.findViewByIdCached(owner, R.id.iv_ask_down, ImageView::class.java)
	}

private fun ViewContainer.getIv_back(): ImageView =
		findViewByIdCached(this, R.id.iv_back, ImageView::class.java)

val Activity.iv_back: ImageView
	get() {
		val owner = this as ViewContainer
		return owner.findViewByIdCached(owner, R.id.iv_back, ImageView::class.java)
	}

val Fragment.iv_back: ImageView
	get() {
		val owner = this as ViewContainer
		return owner.findViewByIdCached(owner, R.id.iv_back, ImageView::class.java)
	}

private fun ViewContainer.getIv_city_down(): ImageView =
		findViewByIdCached(this, R.id.iv_city_down, ImageView::class.java)

val Activity.iv_city_down: ImageView
	get() {
		val owner = this as ViewContainer
		return owner.findViewByIdCached(owner, R.id.iv_city_down, ImageView::class.java)
	}

val Fragment.iv_city_down: ImageView
	get() {
		val owner = this as ViewContainer
		return owner.findViewByIdCached(owner, R.id.iv_city_down, ImageView::class.java)
	}

private fun ViewContainer.getIv_job_down(): ImageView =
		findViewByIdCached(this, R.id.iv_job_down, ImageView::class.java)

val Activity.iv_job_down: ImageView
	get() {
		val owner = this as ViewContainer
		return owner.findViewByIdCached(owner, R.id.iv_job_down, ImageView::class.java)
	}

val Fragment.iv_job_down: ImageView
	get() {
		val owner = this as ViewContainer
		return owner.findViewByIdCached(owner, R.id.iv_job_down, ImageView::class.java)
	}

private fun ViewContainer.getIv_search(): ImageView =
		findViewByIdCached(this, R.id.iv_search, ImageView::class.java)

val Activity.iv_search: ImageView
	get() {
		val owner = this as ViewContainer
		return owner.findViewByIdCached(owner, R.id.iv_search, ImageView::class.java)
	}

val Fragment.iv_search: ImageView
	get() {
		val owner = this as ViewContainer
		return owner.findViewByIdCached(owner, R.id.iv_search, ImageView::class.java)
	}

private fun ViewContainer.getIv_title_red(): ImageView =
		findViewByIdCached(this, R.id.iv_title_red, ImageView::class.java)

val Activity.iv_title_red: ImageView
	get() {
		val owner = this as ViewContainer
		return owner.findViewByIdCached(owner, R.id.iv_title_red, ImageView::class.java)
	}

val Fragment.iv_title_red: ImageView
	get() {
		val owner = this as ViewContainer
		return owner.findViewByIdCached(owner, R.id.iv_title_red, ImageView::class.java)
	}

private fun ViewContainer.getIv_title_right(): ImageView =
		findViewByIdCached(this, R.id.iv_title_right, ImageView::class.java)

val Activity.iv_title_right: ImageView
	get() {
		val owner = this as ViewContainer
		return owner.findViewByIdCached(owner, R.id.iv_title_right, ImageView::class.java)
	}

val Fragment.iv_title_right: ImageView
	get() {
		val owner = this as ViewContainer
		return owner.findViewByIdCached(owner, R.id.iv_title_right, ImageView::class.java)
	}

private fun ViewContainer.getLayout_jobselector(): JobSelectorLayout =
		findViewByIdCached(this, R.id.layout_jobselector, JobSelectorLayout::class.java)

/**
 * The class token here is JobSelectorLayout::class.java, an app type. The view under
 * layout_jobselector must be that class or a subclass for the declared return type to hold.
 */
val Activity.layout_jobselector: JobSelectorLayout
	get() {
		val owner = this as ViewContainer
		return owner.findViewByIdCached(owner, R.id.layout_jobselector, JobSelectorLayout::class.java)
	}

val Fragment.layout_jobselector: JobSelectorLayout
	get() {
		val owner = this as ViewContainer
		return owner.findViewByIdCached(owner, R.id.layout_jobselector, JobSelectorLayout::class.java)
	}

private fun ViewContainer.getNsv_l(): NestedScrollView =
		findViewByIdCached(this, R.id.nsv_l, NestedScrollView::class.java)

val Activity.nsv_l: NestedScrollView
	get() {
		val owner = this as ViewContainer
		return owner.findViewByIdCached(owner, R.id.nsv_l, NestedScrollView::class.java)
	}

val Fragment.nsv_l: NestedScrollView
	get() {
		val owner = this as ViewContainer
		return owner.findViewByIdCached(owner, R.id.nsv_l, NestedScrollView::class.java)
	}

private fun ViewContainer.getRefreshLayout_recruit(): SmartRefreshLayout =
		findViewByIdCached(this, R.id.refreshLayout_recruit, SmartRefreshLayout::class.java)

/**
 * SmartRefreshLayout comes from the widely used third-party refresh library. This accessor only
 * hands the view back; it sets no listener or state on it.
 */
val Activity.refreshLayout_recruit: SmartRefreshLayout
	get() {
		val owner = this as ViewContainer
		return owner.findViewByIdCached(owner, R.id.refreshLayout_recruit, SmartRefreshLayout::class.java)
	}

val Fragment.refreshLayout_recruit: SmartRefreshLayout
	get() {
		val owner = this as ViewContainer
		return owner.findViewByIdCached(owner, R.id.refreshLayout_recruit, SmartRefreshLayout::class.java)
	}

private fun ViewContainer.getRl_recruit_title(): ConstraintLayout =
		findViewByIdCached(this, R.id.rl_recruit_title, ConstraintLayout::class.java)

val Activity.rl_recruit_title: ConstraintLayout
	get() {
		val owner = this as ViewContainer
		return owner.findViewByIdCached(owner, R.id.rl_recruit_title, ConstraintLayout::class.java)
	}

val Fragment.rl_recruit_title: ConstraintLayout
	get() {
		val owner = this as ViewContainer
		return owner.findViewByIdCached(owner, R.id.rl_recruit_title, ConstraintLayout::class.java)
	}

private fun ViewContainer.getRlv_recruit(): RecyclerView =
		findViewByIdCached(this, R.id.rlv_recruit, RecyclerView::class.java)

/**
 * rlv_recruit and rlv_recruit_ad are distinct ids that both return RecyclerView. Setting an
 * adapter through the wrong accessor would compile, so check the id when editing either getter.
 */
val Activity.rlv_recruit: RecyclerView
	get() {
		val owner = this as ViewContainer
		return owner.findViewByIdCached(owner, R.id.rlv_recruit, RecyclerView::class.java)
	}

val Fragment.rlv_recruit: RecyclerView
	get() {
		val owner = this as ViewContainer
		return owner.findViewByIdCached(owner, R.id.rlv_recruit, RecyclerView::class.java)
	}

private fun ViewContainer.getRlv_recruit_ad(): RecyclerView =
		findViewByIdCached(this, R.id.rlv_recruit_ad, RecyclerView::class.java)

val Activity.rlv_recruit_ad: RecyclerView
	get() {
		val owner = this as ViewContainer
		return owner.findViewByIdCached(owner, R.id.rlv_recruit_ad, RecyclerView::class.java)
	}

val Fragment.rlv_recruit_ad: RecyclerView
	get() {
		val owner = this as ViewContainer
		return owner.findViewByIdCached(owner, R.id.rlv_recruit_ad, RecyclerView::class.java)
	}

private fun ViewContainer.getState_ios(): ProgressFrameLayout =
		findViewByIdCached(this, R.id.state_ios, ProgressFrameLayout::class.java)

/**
 * state_ios and state_recruit also share ProgressFrameLayout and differ only in R.id. Each getter
 * pair must keep its own constant in both the Activity and the Fragment version.
 */
val Activity.state_ios: ProgressFrameLayout
	get() {
		val owner = this as ViewContainer
		return owner.findViewByIdCached(owner, R.id.state_ios, ProgressFrameLayout::class.java)
	}

val Fragment.state_ios: ProgressFrameLayout
	get() {
		val owner = this as ViewContainer
		return owner.findViewByIdCached(owner, R.id.state_ios, ProgressFrameLayout::class.java)
	}

private fun ViewContainer.getState_recruit(): ProgressFrameLayout =
		findViewByIdCached(this, R.id.state_recruit, ProgressFrameLayout::class.java)

val Activity.state_recruit: ProgressFrameLayout
	get() {
		val owner = this as ViewContainer
		return owner.findViewByIdCached(owner, R.id.state_recruit, ProgressFrameLayout::class.java)
	}

val Fragment.state_recruit: ProgressFrameLayout
	get() {
		val owner = this as ViewContainer
		return owner.findViewByIdCached(owner, R.id.state_recruit, ProgressFrameLayout::class.java)
	}

private fun ViewContainer.getToolbar(): Toolbar =
		findViewByIdCached(this, R.id.toolbar, Toolbar::class.java)

/**
 * A property named toolbar on every Activity and Fragment can clash with another imported
 * extension of the same name and receiver. Kotlin then reports an ambiguity at the call site
 * unless one import is aliased or the call is qualified.
 */
val Activity.toolbar: Toolbar
	get() {
		val owner = this as ViewContainer
		return owner.findViewByIdCached(owner, R.id.toolbar, Toolbar::class.java)
	}

val Fragment.toolbar: Toolbar
	get() {
		val owner = this as ViewContainer
		return owner.findViewByIdCached(owner, R.id.toolbar, Toolbar::class.java)
	}

private fun ViewContainer.getTv_ask(): TextView =
		findViewByIdCached(this, R.id.tv_ask, TextView::class.java)

/**
 * tv_ask, tv_city, tv_class_title and tv_job all return TextView, so calling setText on the wrong
 * one compiles without warning.
 */
val Activity.tv_ask: TextView
	get() {
		val owner = this as ViewContainer
		return owner.findViewByIdCached(owner, R.id.tv_ask, TextView::class.java)
	}

val Fragment.tv_ask: TextView
	get() {
		val owner = this as ViewContainer
		return owner.findViewByIdCached(owner, R.id.tv_ask, TextView::class.java)
	}

private fun ViewContainer.getTv_city(): TextView =
		findViewByIdCached(this, R.id.tv_city, TextView::class.java)

val Activity.tv_city: TextView
	get() {
		val owner = this as ViewContainer
		return owner.findViewByIdCached(owner, R.id.tv_city, TextView::class.java)
	}

val Fragment.tv_city: TextView
	get() {
		val owner = this as ViewContainer
		return owner.findViewByIdCached(owner, R.id.tv_city, TextView::class.java)
	}

private fun ViewContainer.getTv_class_title(): TextView =
		findViewByIdCached(this, R.id.tv_class_title, TextView::class.java)

val Activity.tv_class_title: TextView
	get() {
		val owner = this as ViewContainer
		return owner.findViewByIdCached(owner, R.id.tv_class_title, TextView::class.java)
	}

val Fragment.tv_class_title: TextView
	get() {
		val owner = this as ViewContainer
		return owner.findViewByIdCached(owner, R.id.tv_class_title, TextView::class.java)
	}

private fun ViewContainer.getTv_job(): TextView =
		findViewByIdCached(this, R.id.tv_job, TextView::class.java)

val Activity.tv_job: TextView
	get() {
		val owner = this as ViewContainer
		return owner.findViewByIdCached(owner, R.id.tv_job, TextView::class.java)
	}

val Fragment.tv_job: TextView
	get() {
		val owner = this as ViewContainer
		return owner.findViewByIdCached(owner, R.id.tv_job, TextView::class.java)
	}

private fun ViewContainer.getV_ask(): View =
		findViewByIdCached(this, R.id.v_ask, View::class.java)

/**
 * v_ask is a separate id from tv_ask and is typed only as View. Text on that row changes through
 * tv_ask, while v_ask exposes only View members.
 */
val Activity.v_ask: View
	get() {
		val owner = this as ViewContainer
		return owner.findViewByIdCached(owner, R.id.v_ask, View::class.java)
	}

val Fragment.v_ask: View
	get() {
		val owner = this as ViewContainer
		return owner.findViewByIdCached(owner, R.id.v_ask, View::class.java)
	}

private fun ViewContainer.getV_choose_bottomline(): View =
		findViewByIdCached(this, R.id.v_choose_bottomline, View::class.java)

/**
 * The choose top-line and bottom-line views share the View type and differ only in id, like the
 * left and right line pairs below.
 */
val Activity.v_choose_bottomline: View
	get() {
		val owner = this as ViewContainer
		return owner.findViewByIdCached(owner, R.id.v_choose_bottomline, View::class.java)
	}

val Fragment.v_choose_bottomline: View
	get() {
		val owner = this as ViewContainer
		return owner.findViewByIdCached(owner, R.id.v_choose_bottomline, View::class.java)
	}

private fun ViewContainer.getV_choose_topline(): View =
		findViewByIdCached(this, R.id.v_choose_topline, View::class.java)

val Activity.v_choose_topline: View
	get() {
		val owner = this as ViewContainer
		return owner.findViewByIdCached(owner, R.id.v_choose_topline, View::class.java)
	}

val Fragment.v_choose_topline: View
	get() {
		val owner = this as ViewContainer
		return owner.findViewByIdCached(owner, R.id.v_choose_topline, View::class.java)
	}

private fun ViewContainer.getV_job(): View =
		findViewByIdCached(this, R.id.v_job, View::class.java)

val Activity.v_job: View
	get() {
		val owner = this as ViewContainer
		return owner.findViewByIdCached(owner, R.id.v_job, View::class.java)
	}

val Fragment.v_job: View
	get() {
		val owner = this as ViewContainer
		return owner.findViewByIdCached(owner, R.id.v_job, View::class.java)
	}

private fun ViewContainer.getV_left_line(): View =
		findViewByIdCached(this, R.id.v_left_line, View::class.java)

/**
 * v_left_line and v_right_line are View accessors, separate from g_left_line and g_right_line,
 * which are Guidelines. The names are close, but the ids and types differ.
 */
val Activity.v_left_line: View
	get() {
		val owner = this as ViewContainer
		return owner.findViewByIdCached(owner, R.id.v_left_line, View::class.java)
	}

val Fragment.v_left_line: View
	get() {
		val owner = this as ViewContainer
		return owner.findViewByIdCached(owner, R.id.v_left_line, View::class.java)
	}

private fun ViewContainer.getV_left_replace(): View =
		findViewByIdCached(this, R.id.v_left_replace, View::class.java)

val Activity.v_left_replace: View
	get() {
		val owner = this as ViewContainer
		return owner.findViewByIdCached(owner, R.id.v_left_replace, View::class.java)
	}

val Fragment.v_left_replace: View
	get() {
		val owner = this as ViewContainer
		return owner.findViewByIdCached(owner, R.id.v_left_replace, View::class.java)
	}

private fun ViewContainer.getV_place(): View =
		findViewByIdCached(this, R.id.v_place, View::class.java)

/**
 * Every View-typed getter passes View::class.java, the widest class token. The declared type adds
 * no requirement beyond the id resolving to some View.
 */
val Activity.v_place: View
	get() {
		val owner = this as ViewContainer
		return owner.findViewByIdCached(owner, R.id.v_place, View::class.java)
	}

val Fragment.v_place: View
	get() {
		val owner = this as ViewContainer
		return owner.findViewByIdCached(owner, R.id.v_place, View::class.java)
	}

private fun ViewContainer.getV_right_line(): View =
		findViewByIdCached(this, R.id.v_right_line, View::class.java)

val Activity.v_right_line: View
	get() {
		val owner = this as ViewContainer
		return owner.findViewByIdCached(owner, R.id.v_right_line, View::class.java)
	}

val Fragment.v_right_line: View
	get() {
		val owner = this as ViewContainer
		return owner.findViewByIdCached(owner, R.id.v_right_line, View::class.java)
	}

private fun ViewContainer.getV_search(): View =
		findViewByIdCached(this, R.id.v_search, View::class.java)

val Activity.v_search: View
	get() {
		val owner = this as ViewContainer
		return owner.findViewByIdCached(owner, R.id.v_search, View::class.java)
	}

val Fragment.v_search: View
	get() {
		val owner = this as ViewContainer
		return owner.findViewByIdCached(owner, R.id.v_search, View::class.java)
	}

private fun ViewContainer.getV_title_right(): View =
		findViewByIdCached(this, R.id.v_title_right, View::class.java)

/**
 * v_title_right and iv_title_right are two different ids: the first returns View and the second
 * ImageView.
 */
val Activity.v_title_right: View
	get() {
		val owner = this as ViewContainer
		return owner.findViewByIdCached(owner, R.id.v_title_right, View::class.java)
	}

val Fragment.v_title_right: View
	get() {
		val owner = this as ViewContainer
		return owner.findViewByIdCached(owner, R.id.v_title_right, View::class.java)
	}

private fun ViewContainer.getView_recruit_right(): PromptView =
		findViewByIdCached(this, R.id.view_recruit_right, PromptView::class.java)

/**
 * PromptView comes from the shared tool_core module, like ProgressFrameLayout. As with every
 * Activity accessor here, a Fragment version with the same id and class follows it.
 */
val Activity.view_recruit_right: PromptView
	get() {
		val owner = this as ViewContainer
		return owner.findViewByIdCached(owner, R.id.view_recruit_right, PromptView::class.java)
	}

/**
 * The last Fragment accessor follows the same rule as the rest: the fragment must implement ViewContainer,
 * or the cast throws before the lookup.
 */
val Fragment.view_recruit_right: PromptView
	get() {
		val owner = this as ViewContainer
		return owner.findViewByIdCached(owner, R.id.view_recruit_right, PromptView::class.java)
	}
