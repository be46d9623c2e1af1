/*
 * Provides typed View extension properties for the widgets of the class-list page layout. These
 * cover the app bar, coordinator and collapsing toolbar, the tab indicator and pager, the refresh
 * and progress containers, and many icon and label views. None of them stores state: every access
 * runs its getter again, calling ViewExtensions.findViewByIdCached with the receiver view, the
 * matching R.id from the ai_class module and a Class object. The lookup starts at the receiver, so
 * the view a caller reads a property on decides where the id is searched.
 */
package kotlinx.android.synthetic.main.ai_fragment_class_list_new_layout.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewpager.widget.ViewPager

import com.evdanix.ai_class.R
import com.evdanix.tool_core.view.ProgressFrameLayout
import com.evdanix.tool_core.view.collapslayout.DuiaCollapsingToolbarLayout
import com.google.android.material.appbar.AppBarLayout
import com.cytavel.kace.ViewExtensions
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.shizhefei.view.indicator.ScrollIndicatorView

/**
 * Typed as the Material AppBarLayout, so callers reach its API without casting. In every property
 * here the Class argument names the same type as the property.
 */
public val View.abl_class_list: AppBarLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.abl_class_list, AppBarLayout::class.java)

public val View.cl_class_list: CoordinatorLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.cl_class_list, CoordinatorLayout::class.java)

public val View.cl_class_list_title: ConstraintLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.cl_class_list_title, ConstraintLayout::class.java)

public val View.cl_class_noclass: ConstraintLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.cl_class_noclass, ConstraintLayout::class.java)

public val View.cl_class_nologin: ConstraintLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.cl_class_nologin, ConstraintLayout::class.java)

public val View.cl_class_title: ConstraintLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.cl_class_title, ConstraintLayout::class.java)

public val View.cl_title_toolbar: ConstraintLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.cl_title_toolbar, ConstraintLayout::class.java)

/**
 * This collapsing toolbar type comes from the tool_core view package, not from Material. Its
 * import is the line to change if the layout uses a different widget at this id.
 */
public val View.ctbl_class_list: DuiaCollapsingToolbarLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.ctbl_class_list, DuiaCollapsingToolbarLayout::class.java)

/**
 * Typed as ScrollIndicatorView from the indicator library. Any link between it and the
 * vp_class_list ViewPager is made by callers, not in this file.
 */
public val View.idx_class_list: ScrollIndicatorView
  get() = ViewExtensions.findViewByIdCached(this, R.id.idx_class_list, ScrollIndicatorView::class.java)

public val View.iv_add_list: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_add_list, ImageView::class.java)

public val View.iv_add_tip: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_add_tip, ImageView::class.java)

public val View.iv_all_list: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_all_list, ImageView::class.java)

public val View.iv_class_list_daka: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_class_list_daka, ImageView::class.java)

public val View.iv_class_noclass: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_class_noclass, ImageView::class.java)

public val View.iv_class_nologin: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_class_nologin, ImageView::class.java)

/**
 * Each property resolves on its own, and nothing in this file changes visibility. Showing one
 * group of these views and hiding another happens in the caller.
 */
public val View.iv_class_orline_login: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_class_orline_login, ImageView::class.java)

public val View.iv_free_list: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_free_list, ImageView::class.java)

public val View.iv_list_days: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_list_days, ImageView::class.java)

public val View.iv_list_more: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_list_more, ImageView::class.java)

public val View.iv_list_record: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_list_record, ImageView::class.java)

public val View.iv_list_search: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_list_search, ImageView::class.java)

public val View.iv_list_title_red: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_list_title_red, ImageView::class.java)

public val View.iv_qbank_list: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_qbank_list, ImageView::class.java)

public val View.iv_sys_list: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_sys_list, ImageView::class.java)

/**
 * SmartRefreshLayout comes from a third-party library. The getter only looks up the view; it
 * attaches no listeners and sets no refresh behavior.
 */
public val View.rfl_class_list: SmartRefreshLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.rfl_class_list, SmartRefreshLayout::class.java)

/**
 * ProgressFrameLayout is imported from the same tool_core view package as the collapsing toolbar.
 * Both properties depend on that module being available.
 */
public val View.state_class_root: ProgressFrameLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.state_class_root, ProgressFrameLayout::class.java)

public val View.tb_class_list: Toolbar
  get() = ViewExtensions.findViewByIdCached(this, R.id.tb_class_list, Toolbar::class.java)

/**
 * Declared as plain View, so callers get only base View methods unless they cast. The same holds
 * for v_idx_bar, v_place_left, v_place_right and v_replace_idx below.
 */
public val View.title_replace: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.title_replace, View::class.java)

public val View.tv_add_list: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_add_list, TextView::class.java)

/**
 * tv_aiclass_gochangecourse and tv_aiclass_lgochangecourse have near-identical names but separate
 * ids. Each maps to its own R.id, so editing one leaves the other untouched.
 */
public val View.tv_aiclass_gochangecourse: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_aiclass_gochangecourse, TextView::class.java)

public val View.tv_aiclass_lgochangecourse: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_aiclass_lgochangecourse, TextView::class.java)

public val View.tv_all_list: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_all_list, TextView::class.java)

public val View.tv_class_admin: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_class_admin, TextView::class.java)

public val View.tv_class_list_daka: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_class_list_daka, TextView::class.java)

public val View.tv_class_more_class: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_class_more_class, TextView::class.java)

public val View.tv_class_noclass: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_class_noclass, TextView::class.java)

public val View.tv_class_noclass_bt: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_class_noclass_bt, TextView::class.java)

public val View.tv_class_noclass_last_class: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_class_noclass_last_class, TextView::class.java)

public val View.tv_class_noclass_past: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_class_noclass_past, TextView::class.java)

public val View.tv_class_nologin: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_class_nologin, TextView::class.java)

public val View.tv_class_nologin_bt: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_class_nologin_bt, TextView::class.java)

/**
 * This property is typed ImageView and passes ImageView::class.java. Retyping it means changing
 * both together, in step with the widget the layout declares at this id.
 */
public val View.tv_class_orline: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_class_orline, ImageView::class.java)

public val View.tv_class_title: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_class_title, TextView::class.java)

public val View.tv_free_list: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_free_list, TextView::class.java)

public val View.tv_list_record: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_list_record, TextView::class.java)

public val View.tv_qbank_list: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_qbank_list, TextView::class.java)

public val View.tv_sys_list: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_sys_list, TextView::class.java)

public val View.v_idx_bar: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.v_idx_bar, View::class.java)

public val View.v_place_left: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.v_place_left, View::class.java)

public val View.v_place_right: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.v_place_right, View::class.java)

public val View.v_replace_idx: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.v_replace_idx, View::class.java)

/**
 * v_title_bg is typed ConstraintLayout rather than View, so callers can use ConstraintLayout
 * members on it directly.
 */
public val View.v_title_bg: ConstraintLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.v_title_bg, ConstraintLayout::class.java)

/**
 * This is the androidx.viewpager ViewPager, not ViewPager2, so any adapter a caller sets must be
 * written for this class.
 */
public val View.vp_class_list: ViewPager
  get() = ViewExtensions.findViewByIdCached(this, R.id.vp_class_list, ViewPager::class.java)
