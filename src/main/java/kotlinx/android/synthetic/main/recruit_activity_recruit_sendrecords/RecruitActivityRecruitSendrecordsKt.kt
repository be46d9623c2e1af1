package kotlinx.android.synthetic.main.recruit_activity_recruit_sendrecords

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.evdanix.recruit.R
import com.evdanix.recruit.view.RefreshFooter
import com.evdanix.tool_core.view.ProgressFrameLayout
import com.evdanix.tool_core.view.TitleView
import com.cytavel.kace.AppConfig
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * The receiver must also implement AppConfig; any other Activity fails this cast with
 * ClassCastException on first read.
 */
public val Activity.footer_recruit_sendrecords: RefreshFooter
  get() = (this as AppConfig).`footer_recruit_sendrecords`

/**
 * Private on AppConfig so the Activity and Fragment getters share one cached lookup path for this
 * id.
 */
private val AppConfig.footer_recruit_sendrecords: RefreshFooter
  get() {
  return findViewByIdCached(this, R.id.footer_recruit_sendrecords,
      RefreshFooter::class.java)
}

/**
 * Same cast rule as the Activity variant: a Fragment that does not implement AppConfig throws
 * here.
 */
public val Fragment.footer_recruit_sendrecords: RefreshFooter
  get() = (this as AppConfig).`footer_recruit_sendrecords`

public val Activity.refresh_recruit_sendrecords: SmartRefreshLayout
  get() = (this as AppConfig).`refresh_recruit_sendrecords`

private val AppConfig.refresh_recruit_sendrecords: SmartRefreshLayout
  get() {
  return findViewByIdCached(this, R.id.refresh_recruit_sendrecords,
      SmartRefreshLayout::class.java)
}

public val Fragment.refresh_recruit_sendrecords: SmartRefreshLayout
  get() = (this as AppConfig).`refresh_recruit_sendrecords`

public val Activity.rv_recruit_sendrecords: RecyclerView
  get() = (this as AppConfig).`rv_recruit_sendrecords`

private val AppConfig.rv_recruit_sendrecords: RecyclerView
  get() {
  return findViewByIdCached(this, R.id.rv_recruit_sendrecords,
      RecyclerView::class.java)
}

public val Fragment.rv_recruit_sendrecords: RecyclerView
  get() = (this as AppConfig).`rv_recruit_sendrecords`

/**
 * state_layout and title_view also exist in other layout packages, so importing two of these files
 * together makes the names clash.
 */
public val Activity.state_layout: ProgressFrameLayout
  get() = (this as AppConfig).`state_layout`

private val AppConfig.state_layout: ProgressFrameLayout
  get() {
  return findViewByIdCached(this, R.id.state_layout,
      ProgressFrameLayout::class.java)
}

public val Fragment.state_layout: ProgressFrameLayout
  get() = (this as AppConfig).`state_layout`

public val Activity.title_view: TitleView
  get() = (this as AppConfig).`title_view`

/**
 * Lookup goes through findViewByIdCached, so repeated reads are meant to avoid a fresh tree
 * search.
 */
private val AppConfig.title_view: TitleView
  get() = findViewByIdCached(this, R.id.title_view, TitleView::class.java)

public val Fragment.title_view: TitleView
  get() = (this as AppConfig).`title_view`
