/*
 * Gives Activity and Fragment receivers typed access to the send-records screen's views: a refresh
 * layout, a list, a footer, a state layout and a title bar. Each public getter casts its receiver
 * to ViewContainer and reads a private ViewContainer extension of the same name. That extension
 * does the id lookup with findViewByIdCached. The lookup can only succeed once the layout's views
 * exist, which for an Activity is after its content view is set and for a Fragment is after its
 * view is created.
 */
package kotlinx.android.synthetic.main.recruit_activity_recruit_sendrecords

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
 * The receiver must also implement ViewContainer; any other Activity fails this cast with
 * ClassCastException on first read.
 */
public val Activity.footer_recruit_sendrecords: RefreshFooter
  get() = (this as ViewContainer).`footer_recruit_sendrecords`

/**
 * Private on ViewContainer so the Activity and Fragment getters share one cached lookup path for this
 * id.
 */
private val ViewContainer.footer_recruit_sendrecords: RefreshFooter
  get() {
  // The call passes the container, the id and RefreshFooter's class, and the declared return type
  // makes the result non-null for callers.
  return findViewByIdCached(this, R.id.footer_recruit_sendrecords,
      RefreshFooter::class.java)
}

/**
 * Same cast rule as the Activity variant: a Fragment that does not implement ViewContainer throws
 * here.
 */
public val Fragment.footer_recruit_sendrecords: RefreshFooter
  get() = (this as ViewContainer).`footer_recruit_sendrecords`

/**
 * The backticked name on a ViewContainer receiver resolves to the private extension below, not
 * back to this Activity getter, so the call does not recurse.
 */
public val Activity.refresh_recruit_sendrecords: SmartRefreshLayout
  get() = (this as ViewContainer).`refresh_recruit_sendrecords`

private val ViewContainer.refresh_recruit_sendrecords: SmartRefreshLayout
  get() {
  return findViewByIdCached(this, R.id.refresh_recruit_sendrecords,
      SmartRefreshLayout::class.java)
}

public val Fragment.refresh_recruit_sendrecords: SmartRefreshLayout
  get() = (this as ViewContainer).`refresh_recruit_sendrecords`

public val Activity.rv_recruit_sendrecords: RecyclerView
  get() = (this as ViewContainer).`rv_recruit_sendrecords`

private val ViewContainer.rv_recruit_sendrecords: RecyclerView
  get() {
  return findViewByIdCached(this, R.id.rv_recruit_sendrecords,
      RecyclerView::class.java)
}

public val Fragment.rv_recruit_sendrecords: RecyclerView
  get() = (this as ViewContainer).`rv_recruit_sendrecords`

/**
 * state_layout is the ProgressFrameLayout for this screen, and it is read through the same
 * cast-then-lookup path as the other views.
 */
public val Activity.state_layout: ProgressFrameLayout
  get() = (this as ViewContainer).`state_layout`

private val ViewContainer.state_layout: ProgressFrameLayout
  get() {
  return findViewByIdCached(this, R.id.state_layout,
      ProgressFrameLayout::class.java)
}

public val Fragment.state_layout: ProgressFrameLayout
  get() = (this as ViewContainer).`state_layout`

/**
 * title_view is also declared for Activity in the resume layout's package, so a file importing
 * both packages has to choose one of them explicitly.
 */
public val Activity.title_view: TitleView
  get() = (this as ViewContainer).`title_view`

private val ViewContainer.title_view: TitleView
  get() = findViewByIdCached(this, R.id.title_view, TitleView::class.java)

public val Fragment.title_view: TitleView
  get() = (this as ViewContainer).`title_view`
