/*
 * Provides the same four ids as typed properties on any View, calling
 * ViewExtensions.findViewByIdCached with the receiver view itself. No ViewContainer cast is
 * involved, so the lookup runs against whichever view the caller holds.
 */
package kotlinx.android.synthetic.main.ssx_course_fragment_banner_recycler.view

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.android.duia.courses.R
import com.evdanix.posters.ui.PosterBannerView
import com.cytavel.kace.ViewExtensions
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * Shares its name with the Activity and Fragment accessors in the non-view package, and the View
 * receiver keeps them from clashing when both are imported.
 */
public inline val View.poster_banner: PosterBannerView
  	get() = ViewExtensions.findViewByIdCached(this, R.id.poster_banner, PosterBannerView::class.java)

public inline val View.ssx_course_cl_content: ConstraintLayout
  	get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_course_cl_content,
  ConstraintLayout::class.java)

public inline val View.ssx_course_refresh: SmartRefreshLayout
  	get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_course_refresh,
  SmartRefreshLayout::class.java)

public inline val View.ssx_course_rv: RecyclerView
  	get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_course_rv, RecyclerView::class.java)
