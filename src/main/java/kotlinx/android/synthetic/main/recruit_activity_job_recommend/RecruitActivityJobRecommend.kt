package kotlinx.android.synthetic.main.recruit_activity_job_recommend

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.evdanix.recruit.R
import com.evdanix.recruit.view.RefreshFooter
import com.evdanix.tool_core.view.ProgressFrameLayout
import com.evdanix.tool_core.view.TitleView
import com.cytavel.kace.ViewContainer
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * The receiver must implement ViewContainer, or this cast throws ClassCastException. The view is looked up
 * by R.id.fl_progress and returned as ProgressFrameLayout.
 */
val Activity.fl_progress: ProgressFrameLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.fl_progress, ProgressFrameLayout::class.java)

/**
 * Same lookup for a Fragment, which must also implement ViewContainer for the cast to succeed.
 */
val Fragment.fl_progress: ProgressFrameLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.fl_progress, ProgressFrameLayout::class.java)

/**
 * Private overload for code already typed as ViewContainer, so no cast is needed.
 */
private val ViewContainer.fl_progress: ProgressFrameLayout
    get() = findViewByIdCached(this, R.id.fl_progress, ProgressFrameLayout::class.java)

/**
 * All getters in this file share one pattern: cast to ViewContainer, then findViewByIdCached with the id and
 * the expected class. Renaming an id in the layout means changing it here too.
 */
val Activity.footer_job_recommend: RefreshFooter
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.footer_job_recommend, RefreshFooter::class.java)

val Fragment.footer_job_recommend: RefreshFooter
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.footer_job_recommend, RefreshFooter::class.java)

private val ViewContainer.footer_job_recommend: RefreshFooter
    get() = findViewByIdCached(this, R.id.footer_job_recommend, RefreshFooter::class.java)

/**
 * The declared type must match the view in the layout for this id, since the class passed here
 * fixes what the getter returns.
 */
val Activity.rv_job_recommend: RecyclerView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.rv_job_recommend, RecyclerView::class.java)

val Fragment.rv_job_recommend: RecyclerView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.rv_job_recommend, RecyclerView::class.java)

private val ViewContainer.rv_job_recommend: RecyclerView
    get() = findViewByIdCached(this, R.id.rv_job_recommend, RecyclerView::class.java)

/**
 * The type is SmartRefreshLayout from the smartrefresh library.
 */
val Activity.srl_job_recommend: SmartRefreshLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.srl_job_recommend, SmartRefreshLayout::class.java)

val Fragment.srl_job_recommend: SmartRefreshLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.srl_job_recommend, SmartRefreshLayout::class.java)

private val ViewContainer.srl_job_recommend: SmartRefreshLayout
    get() = findViewByIdCached(this, R.id.srl_job_recommend, SmartRefreshLayout::class.java)

/**
 * tv_title also appears in other layouts. Which one is used depends on the package imported at the
 * call site.
 */
val Activity.tv_title: TitleView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_title, TitleView::class.java)

val Fragment.tv_title: TitleView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_title, TitleView::class.java)

private val ViewContainer.tv_title: TitleView
    get() = findViewByIdCached(this, R.id.tv_title, TitleView::class.java)
