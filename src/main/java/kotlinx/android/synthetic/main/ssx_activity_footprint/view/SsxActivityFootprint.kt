package kotlinx.android.synthetic.main.ssx_activity_footprint.view

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewExtensions
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader

/**
 * Unlike the Activity and Fragment forms, these need no ViewContainer owner and search from whichever view
 * they are called on, so the ids must sit in its subtree.
 */
val View.ssx_fl_content: FrameLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_fl_content, FrameLayout::class.java)
val View.ssx_foot_print: SmartRefreshLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_foot_print, SmartRefreshLayout::class.java)
val View.ssx_footer: ClassicsFooter
  get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_footer, ClassicsFooter::class.java)
val View.ssx_header: ClassicsHeader
  get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_header, ClassicsHeader::class.java)
/**
 * Reading this on a view outside the inflated layout finds nothing under that id.
 */
val View.ssx_rv_footprint: RecyclerView
  get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_rv_footprint, RecyclerView::class.java)
