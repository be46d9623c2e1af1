package kotlinx.android.synthetic.main.ssx_course_fragment_recycler

import android.app.Activity
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.android.duia.courses.R
import com.cytavel.kace.ViewContainer
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader

/**
 * The Activity and Fragment versions share one private ViewContainer getter, so both resolve the same id
 * through findViewByIdCached on that receiver.
 */
public val Activity.course_container: ConstraintLayout
  get() = (this as ViewContainer).course_container

public val Fragment.course_container: ConstraintLayout
  get() = (this as ViewContainer).course_container

/**
 * The public Activity and Fragment getters cast the receiver to ViewContainer, so any Activity or Fragment
 * that is not a ViewContainer throws ClassCastException here instead of returning null.
 */
private inline val ViewContainer.course_container: ConstraintLayout
  get() = findViewByIdCached(this, R.id.course_container, ConstraintLayout::class.java)

public val Activity.course_header: ClassicsHeader
  get() = (this as ViewContainer).course_header

public val Fragment.course_header: ClassicsHeader
  get() = (this as ViewContainer).course_header

/**
 * Each private getter passes the id together with the expected class, so the declared type here
 * must match the layout view type.
 */
private inline val ViewContainer.course_header: ClassicsHeader
  get() = findViewByIdCached(this, R.id.course_header, ClassicsHeader::class.java)

public val Activity.course_refresh_layout: SmartRefreshLayout
  get() = (this as ViewContainer).course_refresh_layout

public val Fragment.course_refresh_layout: SmartRefreshLayout
  get() = (this as ViewContainer).course_refresh_layout

private inline val ViewContainer.course_refresh_layout: SmartRefreshLayout
  get() = findViewByIdCached(this, R.id.course_refresh_layout, SmartRefreshLayout::class.java)

public val Activity.ll_rooter: FrameLayout
  get() = (this as ViewContainer).ll_rooter

public val Fragment.ll_rooter: FrameLayout
  get() = (this as ViewContainer).ll_rooter

private inline val ViewContainer.ll_rooter: FrameLayout
  get() = findViewByIdCached(this, R.id.ll_rooter, FrameLayout::class.java)

public val Activity.ssx_course_recycler: RecyclerView
  get() = (this as ViewContainer).ssx_course_recycler

public val Fragment.ssx_course_recycler: RecyclerView
  get() = (this as ViewContainer).ssx_course_recycler

private inline val ViewContainer.ssx_course_recycler: RecyclerView
  get() = findViewByIdCached(this, R.id.ssx_course_recycler, RecyclerView::class.java)
