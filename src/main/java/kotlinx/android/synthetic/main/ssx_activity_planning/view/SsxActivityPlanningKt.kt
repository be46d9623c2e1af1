/*
 * Gives any View two nullable ImageView getters keyed by resource ids, without the ViewContainer
 * cast the Activity and Fragment versions need.
 */
package kotlinx.android.synthetic.main.ssx_activity_planning.view

import android.view.View
import android.widget.ImageView
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewExtensions

/**
 * The search runs from this View through ViewExtensions.findViewByIdCached.
 */
val View.image_planning: ImageView?
  get() = ViewExtensions.findViewByIdCached(this, R.id.image_planning, ImageView::class.java)

/**
 * The nullable type means callers must handle a missing view.
 */
val View.planning_back: ImageView?
  get() = ViewExtensions.findViewByIdCached(this, R.id.planning_back, ImageView::class.java)
