package kotlinx.android.synthetic.main.ssx_layout_home_content.view

import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.evdanix.ssx.app_ssx.R
import com.google.android.material.tabs.TabLayout
import com.cytavel.kace.ViewExtensions

/**
 * Resolved through ViewExtensions on every read against this view's own children, so call it on the inflated
 * home content root or one of its ancestors.
 */
public inline val View.tl_ssx_tabs: TabLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.tl_ssx_tabs, TabLayout::class.java)

public inline val View.fl_ssx_pages_container: FrameLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.fl_ssx_pages_container, FrameLayout::class.java)

public inline val View.rl_main_tab_content: RelativeLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.rl_main_tab_content, RelativeLayout::class.java)

public inline val View.ssx_tv_notice_content: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_tv_notice_content, TextView::class.java)
