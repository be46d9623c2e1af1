package kotlinx.android.synthetic.main.ssx_layout_home_content

import android.app.Activity
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.evdanix.ssx.app_ssx.R
import com.google.android.material.tabs.TabLayout
import com.cytavel.kace.ViewContainer

/**
 * The Activity must implement ViewContainer; the unchecked `as` cast throws ClassCastException otherwise, at
 * the first read rather than at compile time.
 */
public val Activity.fl_ssx_pages_container: FrameLayout
  inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.fl_ssx_pages_container, FrameLayout::class.java)

/**
 * Private and file-local, so it serves only receivers already typed as ViewContainer and skips the cast.
 */
private val ViewContainer.fl_ssx_pages_container: FrameLayout
  inline get() = this.findViewByIdCached(this, R.id.fl_ssx_pages_container, FrameLayout::class.java)

/**
 * A Fragment host must also be a ViewContainer, or this cast fails at runtime.
 */
public val Fragment.fl_ssx_pages_container: FrameLayout
  inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.fl_ssx_pages_container, FrameLayout::class.java)

/**
 * Inline getter: the lookup runs again at each use site, so hold the result in a local when
 * reading it often.
 */
public val Activity.rl_main_tab_content: RelativeLayout
  inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.rl_main_tab_content, RelativeLayout::class.java)

private val ViewContainer.rl_main_tab_content: RelativeLayout
  inline get() = this.findViewByIdCached(this, R.id.rl_main_tab_content, RelativeLayout::class.java)

public val Fragment.rl_main_tab_content: RelativeLayout
  inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.rl_main_tab_content, RelativeLayout::class.java)

public val Activity.ssx_tv_notice_content: TextView
  inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_tv_notice_content, TextView::class.java)

private val ViewContainer.ssx_tv_notice_content: TextView
  inline get() = this.findViewByIdCached(this, R.id.ssx_tv_notice_content, TextView::class.java)

public val Fragment.ssx_tv_notice_content: TextView
  inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_tv_notice_content, TextView::class.java)

/**
 * TabLayout comes from the Material library, so the view under this id must be that class for the
 * lookup to match.
 */
public val Activity.tl_ssx_tabs: TabLayout
  inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.tl_ssx_tabs, TabLayout::class.java)

private val ViewContainer.tl_ssx_tabs: TabLayout
  inline get() = this.findViewByIdCached(this, R.id.tl_ssx_tabs, TabLayout::class.java)

public val Fragment.tl_ssx_tabs: TabLayout
  inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.tl_ssx_tabs, TabLayout::class.java)
