/*
 * Gives Activity and Fragment typed access to the footprint screen's views: a content frame, a
 * SmartRefreshLayout with its classic header and footer, and a RecyclerView. Each public getter
 * casts its receiver to ViewContainer. It then calls that container's findViewByIdCached with
 * itself, the R.id constant and the expected class. Private ViewContainer forms with the same
 * names make the same call directly, since their receiver already has that type.
 */
package kotlinx.android.synthetic.main.ssx_activity_footprint

import android.app.Activity
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewContainer
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader

// The owner must implement the cached lookup; the view is found through its cache.
val Activity.ssx_fl_content: FrameLayout
  get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.ssx_fl_content, FrameLayout::class.java) }
/**
 * The cast to ViewContainer is unchecked, so a Fragment that does not implement the cached lookup fails here
 * with a ClassCastException.
 */
val Fragment.ssx_fl_content: FrameLayout
  get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.ssx_fl_content, FrameLayout::class.java) }
/**
 * Its receiver is already a ViewContainer, so no cast can fail here, and being private it is
 * visible only in this file.
 */
private val ViewContainer.ssx_fl_content: FrameLayout
  get() = findViewByIdCached(this, R.id.ssx_fl_content, FrameLayout::class.java)
/**
 * Same cast as the other Activity getters, so the activity must implement ViewContainer or the
 * read throws a ClassCastException.
 */
val Activity.ssx_foot_print: SmartRefreshLayout
  get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.ssx_foot_print, SmartRefreshLayout::class.java) }
/**
 * Same unchecked cast as ssx_fl_content for Fragment.
 */
val Fragment.ssx_foot_print: SmartRefreshLayout
  get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.ssx_foot_print, SmartRefreshLayout::class.java) }
private val ViewContainer.ssx_foot_print: SmartRefreshLayout
  get() = findViewByIdCached(this, R.id.ssx_foot_print, SmartRefreshLayout::class.java)
/**
 * Typed as ClassicsFooter, so the layout's view under this id must be of that class.
 */
val Activity.ssx_footer: ClassicsFooter
  get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.ssx_footer, ClassicsFooter::class.java) }
val Fragment.ssx_footer: ClassicsFooter
  get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.ssx_footer, ClassicsFooter::class.java) }
private val ViewContainer.ssx_footer: ClassicsFooter
  get() = findViewByIdCached(this, R.id.ssx_footer, ClassicsFooter::class.java)
/**
 * Typed as ClassicsHeader, so the view under this id must match that class.
 */
val Activity.ssx_header: ClassicsHeader
  get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.ssx_header, ClassicsHeader::class.java) }
val Fragment.ssx_header: ClassicsHeader
  get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.ssx_header, ClassicsHeader::class.java) }
private val ViewContainer.ssx_header: ClassicsHeader
  get() = findViewByIdCached(this, R.id.ssx_header, ClassicsHeader::class.java)
/**
 * Each read goes through the cast and lookup again, so callers setting up the list should keep the
 * result in a local.
 */
val Activity.ssx_rv_footprint: RecyclerView
  get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.ssx_rv_footprint, RecyclerView::class.java) }
val Fragment.ssx_rv_footprint: RecyclerView
  get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.ssx_rv_footprint, RecyclerView::class.java) }
private val ViewContainer.ssx_rv_footprint: RecyclerView
  get() = findViewByIdCached(this, R.id.ssx_rv_footprint, RecyclerView::class.java)
