/*
 * Gives plain View receivers typed access to the same five send-records views, by id, through
 * ViewExtensions.findViewByIdCached. Use it with a view inflated from this layout, such as a
 * Fragment's root. It works on any View with no ViewContainer requirement, but it searches only
 * under the receiver.
 */
package kotlinx.android.synthetic.main.recruit_activity_recruit_sendrecords.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evdanix.recruit.R
import com.evdanix.recruit.view.RefreshFooter
import com.evdanix.tool_core.view.ProgressFrameLayout
import com.evdanix.tool_core.view.TitleView
import com.cytavel.kace.ViewExtensions
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * Unlike the Activity and Fragment getters, this uses ViewExtensions.findViewByIdCached on the given view
 * and needs no ViewContainer cast.
 */
public val View.footer_recruit_sendrecords: RefreshFooter
  get() = ViewExtensions.findViewByIdCached(this, R.id.footer_recruit_sendrecords, RefreshFooter::class.java)

public val View.refresh_recruit_sendrecords: SmartRefreshLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.refresh_recruit_sendrecords, SmartRefreshLayout::class.java)

public val View.rv_recruit_sendrecords: RecyclerView
  get() = ViewExtensions.findViewByIdCached(this, R.id.rv_recruit_sendrecords, RecyclerView::class.java)

/**
 * This has the same name and id as the Activity and Fragment state_layout, but it resolves from
 * this view instead of from a container.
 */
public val View.state_layout: ProgressFrameLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.state_layout, ProgressFrameLayout::class.java)

public val View.title_view: TitleView
  get() = ViewExtensions.findViewByIdCached(this, R.id.title_view, TitleView::class.java)
