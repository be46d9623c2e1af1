package kotlinx.android.synthetic.main.ai_fragment_class_list_new_layout.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewpager.widget.ViewPager

import com.evdanix.ai_class.R.id as ViewIds
import com.evdanix.tool_core.view.ProgressFrameLayout
import com.evdanix.tool_core.view.collapslayout.DuiaCollapsingToolbarLayout
import com.google.android.material.appbar.AppBarLayout
import com.cytavel.kace.c_2
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.shizhefei.view.indicator.ScrollIndicatorView

/**
 * Each getter here performs a lookup on every read, as in the other layout's accessors. The
 * receiver must be the inflated root of this layout or an ancestor holding it.
 */
public val View.abl_class_list: AppBarLayout
  get() = c_2.a(this, ViewIds.abl_class_list, AppBarLayout::class.java)

public val View.cl_class_list: CoordinatorLayout
  get() = c_2.a(this, ViewIds.cl_class_list, CoordinatorLayout::class.java)

public val View.cl_class_list_title: ConstraintLayout
  get() = c_2.a(this, ViewIds.cl_class_list_title, ConstraintLayout::class.java)

public val View.cl_class_noclass: ConstraintLayout
  get() = c_2.a(this, ViewIds.cl_class_noclass, ConstraintLayout::class.java)

public val View.cl_class_nologin: ConstraintLayout
  get() = c_2.a(this, ViewIds.cl_class_nologin, ConstraintLayout::class.java)

public val View.cl_class_title: ConstraintLayout
  get() = c_2.a(this, ViewIds.cl_class_title, ConstraintLayout::class.java)

public val View.cl_title_toolbar: ConstraintLayout
  get() = c_2.a(this, ViewIds.cl_title_toolbar, ConstraintLayout::class.java)

/**
 * The project's own collapsing toolbar type is requested instead of the material one. Swapping the
 * layout element back to a plain CollapsingToolbarLayout would no longer match this type.
 */
public val View.ctbl_class_list: DuiaCollapsingToolbarLayout
  get() = c_2.a(this, ViewIds.ctbl_class_list, DuiaCollapsingToolbarLayout::class.java)

/**
 * The indicator is requested as ScrollIndicatorView, which callers are expected to pair with
 * vp_class_list for page tabs.
 */
public val View.idx_class_list: ScrollIndicatorView
  get() = c_2.a(this, ViewIds.idx_class_list, ScrollIndicatorView::class.java)

public val View.iv_add_list: ImageView
  get() = c_2.a(this, ViewIds.iv_add_list, ImageView::class.java)

public val View.iv_add_tip: ImageView
  get() = c_2.a(this, ViewIds.iv_add_tip, ImageView::class.java)

public val View.iv_all_list: ImageView
  get() = c_2.a(this, ViewIds.iv_all_list, ImageView::class.java)

public val View.iv_class_list_daka: ImageView
  get() = c_2.a(this, ViewIds.iv_class_list_daka, ImageView::class.java)

public val View.iv_class_noclass: ImageView
  get() = c_2.a(this, ViewIds.iv_class_noclass, ImageView::class.java)

public val View.iv_class_nologin: ImageView
  get() = c_2.a(this, ViewIds.iv_class_nologin, ImageView::class.java)

public val View.iv_class_orline_login: ImageView
  get() = c_2.a(this, ViewIds.iv_class_orline_login, ImageView::class.java)

public val View.iv_free_list: ImageView
  get() = c_2.a(this, ViewIds.iv_free_list, ImageView::class.java)

public val View.iv_list_days: ImageView
  get() = c_2.a(this, ViewIds.iv_list_days, ImageView::class.java)

public val View.iv_list_more: ImageView
  get() = c_2.a(this, ViewIds.iv_list_more, ImageView::class.java)

public val View.iv_list_record: ImageView
  get() = c_2.a(this, ViewIds.iv_list_record, ImageView::class.java)

public val View.iv_list_search: ImageView
  get() = c_2.a(this, ViewIds.iv_list_search, ImageView::class.java)

public val View.iv_list_title_red: ImageView
  get() = c_2.a(this, ViewIds.iv_list_title_red, ImageView::class.java)

public val View.iv_qbank_list: ImageView
  get() = c_2.a(this, ViewIds.iv_qbank_list, ImageView::class.java)

public val View.iv_sys_list: ImageView
  get() = c_2.a(this, ViewIds.iv_sys_list, ImageView::class.java)

/**
 * The refresh container is requested as SmartRefreshLayout. Refresh listeners attached through
 * this property depend on that library type being kept in the layout.
 */
public val View.rfl_class_list: SmartRefreshLayout
  get() = c_2.a(this, ViewIds.rfl_class_list, SmartRefreshLayout::class.java)

/**
 * The project's own ProgressFrameLayout type is requested. Callers use it as the root whose state
 * is switched, so the layout element under this id must stay that class.
 */
public val View.state_class_root: ProgressFrameLayout
  get() = c_2.a(this, ViewIds.state_class_root, ProgressFrameLayout::class.java)

public val View.tb_class_list: Toolbar
  get() = c_2.a(this, ViewIds.tb_class_list, Toolbar::class.java)

/**
 * Only the base View type is requested, so callers can change visibility or size but nothing type
 * specific. This leaves the layout free to use any view class under this id.
 */
public val View.title_replace: View
  get() = c_2.a(this, ViewIds.title_replace, View::class.java)

public val View.tv_add_list: TextView
  get() = c_2.a(this, ViewIds.tv_add_list, TextView::class.java)

public val View.tv_aiclass_gochangecourse: TextView
  get() = c_2.a(this, ViewIds.tv_aiclass_gochangecourse, TextView::class.java)

public val View.tv_aiclass_lgochangecourse: TextView
  get() = c_2.a(this, ViewIds.tv_aiclass_lgochangecourse, TextView::class.java)

public val View.tv_all_list: TextView
  get() = c_2.a(this, ViewIds.tv_all_list, TextView::class.java)

public val View.tv_class_admin: TextView
  get() = c_2.a(this, ViewIds.tv_class_admin, TextView::class.java)

public val View.tv_class_list_daka: TextView
  get() = c_2.a(this, ViewIds.tv_class_list_daka, TextView::class.java)

public val View.tv_class_more_class: TextView
  get() = c_2.a(this, ViewIds.tv_class_more_class, TextView::class.java)

public val View.tv_class_noclass: TextView
  get() = c_2.a(this, ViewIds.tv_class_noclass, TextView::class.java)

public val View.tv_class_noclass_bt: TextView
  get() = c_2.a(this, ViewIds.tv_class_noclass_bt, TextView::class.java)

public val View.tv_class_noclass_last_class: TextView
  get() = c_2.a(this, ViewIds.tv_class_noclass_last_class, TextView::class.java)

public val View.tv_class_noclass_past: TextView
  get() = c_2.a(this, ViewIds.tv_class_noclass_past, TextView::class.java)

public val View.tv_class_nologin: TextView
  get() = c_2.a(this, ViewIds.tv_class_nologin, TextView::class.java)

public val View.tv_class_nologin_bt: TextView
  get() = c_2.a(this, ViewIds.tv_class_nologin_bt, TextView::class.java)

/**
 * Despite the tv_ prefix, this id is requested as ImageView. Callers get no TextView methods here,
 * and the layout entry for this id must stay an ImageView.
 */
public val View.tv_class_orline: ImageView
  get() = c_2.a(this, ViewIds.tv_class_orline, ImageView::class.java)

public val View.tv_class_title: TextView
  get() = c_2.a(this, ViewIds.tv_class_title, TextView::class.java)

public val View.tv_free_list: TextView
  get() = c_2.a(this, ViewIds.tv_free_list, TextView::class.java)

public val View.tv_list_record: TextView
  get() = c_2.a(this, ViewIds.tv_list_record, TextView::class.java)

public val View.tv_qbank_list: TextView
  get() = c_2.a(this, ViewIds.tv_qbank_list, TextView::class.java)

public val View.tv_sys_list: TextView
  get() = c_2.a(this, ViewIds.tv_sys_list, TextView::class.java)

/**
 * Only the base View type is requested here, as with the other v_ placeholders below, so callers
 * can change visibility or layout parameters but nothing type specific.
 */
public val View.v_idx_bar: View
  get() = c_2.a(this, ViewIds.v_idx_bar, View::class.java)

public val View.v_place_left: View
  get() = c_2.a(this, ViewIds.v_place_left, View::class.java)

public val View.v_place_right: View
  get() = c_2.a(this, ViewIds.v_place_right, View::class.java)

public val View.v_replace_idx: View
  get() = c_2.a(this, ViewIds.v_replace_idx, View::class.java)

/**
 * Despite the v_ prefix, this id is requested as ConstraintLayout rather than plain View, so child
 * layout parameters and constraint calls are available to callers. The layout entry must stay a
 * ConstraintLayout.
 */
public val View.v_title_bg: ConstraintLayout
  get() = c_2.a(this, ViewIds.v_title_bg, ConstraintLayout::class.java)

public val View.vp_class_list: ViewPager
  get() = c_2.a(this, ViewIds.vp_class_list, ViewPager::class.java)
