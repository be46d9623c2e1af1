/*
 * Defines extension properties on View for the ids of the ssx_fragment_new_homepage layout, one
 * property per id. Each getter passes its receiver, an R.id constant and the expected widget class
 * to ViewExtensions.findViewByIdCached. The lookup runs on every read, so the receiver must be a
 * view whose subtree holds that id. The getter itself does no type check; the class argument sets
 * the result type.
 */
package kotlinx.android.synthetic.main.ssx_fragment_new_homepage.view

import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.evdanix.ssx.app_ssx.R
import com.evdanix.ssx.app_ssx.ui.home.HomeNewHeadView
import com.evdanix.ssx.lib_common.ui.widget.CircleImageView
import com.evdanix.ssx.lib_common.ui.widget.StatusView
import com.cytavel.kace.ViewExtensions
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader

val View.tv_count_down: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_count_down, TextView::class.java)

val View.tv_ask_teacher: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_ask_teacher, ImageView::class.java)

/**
 * ClassicsHeader is the SmartRefreshLayout library's text-and-arrow header, returned here apart
 * from the refresh layout below.
 */
val View.ssx_home_header: ClassicsHeader
  get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_home_header, ClassicsHeader::class.java)

val View.ssx_home_refresh: SmartRefreshLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_home_refresh, SmartRefreshLayout::class.java)

val View.home_new_head: HomeNewHeadView
  get() = ViewExtensions.findViewByIdCached(this, R.id.home_new_head, HomeNewHeadView::class.java)

/**
 * Android removes a ViewStub from its parent when the stub inflates. A read after inflation
 * therefore depends on what findViewByIdCached gives for an id no longer in the tree.
 */
val View.ssx_vs_login_hint: ViewStub
  get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_vs_login_hint, ViewStub::class.java)

val View.ssx_vs_recordTip_hint: ViewStub
  get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_vs_recordTip_hint, ViewStub::class.java)

val View.ssx_civ_home_jump_wxp_dialog: CircleImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_civ_home_jump_wxp_dialog, CircleImageView::class.java)

val View.fl_main_container: FrameLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.fl_main_container, FrameLayout::class.java)

val View.status_bar: StatusView
  get() = ViewExtensions.findViewByIdCached(this, R.id.status_bar, StatusView::class.java)
