/*
 * Gives any View typed getters for five ids: a container, a header, a refresh layout, a root frame
 * and a RecyclerView. Each read calls the lookup again because no getter holds a field.
 */
package kotlinx.android.synthetic.main.ssx_course_fragment_recycler.view

import android.view.View
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.android.duia.courses.R
import com.cytavel.kace.ViewExtensions
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader

/**
 * This view-scoped getter searches from the given view via ViewExtensions.findViewByIdCached, not through the ViewContainer cast used
 * for Activity and Fragment receivers.
 */
public val View.course_container: ConstraintLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.course_container, ConstraintLayout::class.java)

public val View.course_header: ClassicsHeader
  get() = ViewExtensions.findViewByIdCached(this, R.id.course_header, ClassicsHeader::class.java)

/**
 * The refresh layout and header have separate ids and separate classes, so reading one does not
 * resolve the other.
 */
public val View.course_refresh_layout: SmartRefreshLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.course_refresh_layout, SmartRefreshLayout::class.java)

public val View.ll_rooter: FrameLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.ll_rooter, FrameLayout::class.java)

/**
 * This is resolved on every access, so code that touches the RecyclerView many times can keep the
 * result in a local.
 */
public val View.ssx_course_recycler: RecyclerView
  get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_course_recycler, RecyclerView::class.java)
