/*
 * Typed accessors on any View for one layout's frame, image and text. Each passes the receiver, id
 * and class to ViewExtensions.findViewByIdCached, needing no ViewContainer owner.
 */
package kotlinx.android.synthetic.main.ssx_activity_learning_planner.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewExtensions

val View.fl_page: FrameLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.fl_page, FrameLayout::class.java)
val View.iv_ad: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_ad, ImageView::class.java)
val View.tv_skip: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_skip, TextView::class.java)
