/*
 * Gives any View typed access to the five children of the job recommend layout; each property
 * passes the receiver as the root, an R.id constant and the expected class to
 * ViewExtensions.findViewByIdCached. The properties hold no state, so every read makes the call
 * again.
 */
package kotlinx.android.synthetic.main.recruit_activity_job_recommend.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evdanix.recruit.R
import com.evdanix.recruit.view.RefreshFooter
import com.evdanix.tool_core.view.ProgressFrameLayout
import com.evdanix.tool_core.view.TitleView
import com.cytavel.kace.ViewExtensions
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * Looks the view up under this View through ViewExtensions.findViewByIdCached, with no ViewContainer cast, so it also works on inflated
 * item or dialog views.
 */
val View.fl_progress: ProgressFrameLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.fl_progress, ProgressFrameLayout::class.java)

/**
 * Typed as the module's own RefreshFooter, so the class passed here must stay in step with the
 * widget in the layout.
 */
val View.footer_job_recommend: RefreshFooter
    get() = ViewExtensions.findViewByIdCached(this, R.id.footer_job_recommend, RefreshFooter::class.java)

val View.rv_job_recommend: RecyclerView
    get() = ViewExtensions.findViewByIdCached(this, R.id.rv_job_recommend, RecyclerView::class.java)

val View.srl_job_recommend: SmartRefreshLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.srl_job_recommend, SmartRefreshLayout::class.java)

/**
 * The search starts from the receiver, so this must be called on the layout's root or an ancestor
 * of the title view.
 */
val View.tv_title: TitleView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_title, TitleView::class.java)
