/*
 * Exposes views for the ids of this layout as typed extension properties on any View. Each getter
 * is a single call to ViewExtensions.findViewByIdCached with the receiver as the starting view,
 * one R.id constant and the class that matches the declared return type. The getters share no
 * state with each other and need no call order. Their types mix framework widgets, AndroidX and
 * Material containers, third-party views and project classes such as DuiaCollapsingToolbarLayout
 * and CourseHomeLeftView.
 */
package kotlinx.android.synthetic.main.ai_activity_course_home.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.evdanix.ai_class.R
import com.evdanix.ai_class.ui_new.course_home.other.CourseHomeLeftView
import com.evdanix.tool_core.view.collapslayout.DuiaCollapsingToolbarLayout
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.appbar.AppBarLayout
import com.cytavel.kace.ViewExtensions
import com.shizhefei.view.indicator.FixedIndicatorView

/**
 * Every getter here looks up from the receiver view through ViewExtensions.findViewByIdCached; calling one on a view whose
 * subtree does not contain the id cannot produce that view.
 */
val View.cl_course_home: CoordinatorLayout
    get() = ViewExtensions.findViewByIdCached(this@cl_course_home, R.id.cl_course_home, CoordinatorLayout::class.java)

/**
 * cl_unbind and cl_wx_bind spell out androidx.constraintlayout.widget.ConstraintLayout in full.
 * That is the same class as the imported ConstraintLayout used by cl_title_toolbar and
 * cl_course_home_nest, so the two spellings are interchangeable.
 */
val View.cl_unbind: androidx.constraintlayout.widget.ConstraintLayout
    get() = ViewExtensions.findViewByIdCached(this@cl_unbind, R.id.cl_unbind, androidx.constraintlayout.widget.ConstraintLayout::class.java)

val View.cl_wx_bind: androidx.constraintlayout.widget.ConstraintLayout
    get() = ViewExtensions.findViewByIdCached(this@cl_wx_bind, R.id.cl_wx_bind, androidx.constraintlayout.widget.ConstraintLayout::class.java)

/**
 * abl_course_home and ctbl_course_home return AppBarLayout and DuiaCollapsingToolbarLayout. Keep
 * each class argument equal to its property type if either widget is replaced in the layout.
 */
val View.abl_course_home: AppBarLayout
    get() = ViewExtensions.findViewByIdCached(this@abl_course_home, R.id.abl_course_home, AppBarLayout::class.java)

val View.ctbl_course_home: DuiaCollapsingToolbarLayout
    get() = ViewExtensions.findViewByIdCached(this@ctbl_course_home, R.id.ctbl_course_home, DuiaCollapsingToolbarLayout::class.java)

/**
 * rlv_course_home is typed RecyclerView, so an adapter or layout manager can be set on the result
 * without a cast.
 */
val View.rlv_course_home: RecyclerView
    get() = ViewExtensions.findViewByIdCached(this@rlv_course_home, R.id.rlv_course_home, RecyclerView::class.java)

val View.tb_course_home_title: Toolbar
    get() = ViewExtensions.findViewByIdCached(this@tb_course_home_title, R.id.tb_course_home_title, Toolbar::class.java)

/**
 * view_indicator uses FixedIndicatorView from the shizhefei indicator library, while
 * viewPager_middle is the androidx.viewpager ViewPager rather than ViewPager2.
 */
val View.view_indicator: FixedIndicatorView
    get() = ViewExtensions.findViewByIdCached(this@view_indicator, R.id.view_indicator, FixedIndicatorView::class.java)

val View.viewPager_middle: ViewPager
    get() = ViewExtensions.findViewByIdCached(this@viewPager_middle, R.id.viewPager_middle, ViewPager::class.java)

/**
 * Every tv_ getter resolves to TextView, so text and text styling can be set directly on any of
 * them.
 */
val View.tv_title_name: TextView
    get() = ViewExtensions.findViewByIdCached(this@tv_title_name, R.id.tv_title_name, TextView::class.java)

val View.tv_title_name_fl: TextView
    get() = ViewExtensions.findViewByIdCached(this@tv_title_name_fl, R.id.tv_title_name_fl, TextView::class.java)

val View.tv_title_num: TextView
    get() = ViewExtensions.findViewByIdCached(this@tv_title_num, R.id.tv_title_num, TextView::class.java)

val View.tv_cancel: TextView
    get() = ViewExtensions.findViewByIdCached(this@tv_cancel, R.id.tv_cancel, TextView::class.java)

val View.tv_title_tip: TextView
    get() = ViewExtensions.findViewByIdCached(this@tv_title_tip, R.id.tv_title_tip, TextView::class.java)

val View.iv_wx_bdc: ImageView
    get() = ViewExtensions.findViewByIdCached(this@iv_wx_bdc, R.id.iv_wx_bdc, ImageView::class.java)

/**
 * tv_title_anchor_1 to tv_title_anchor_4 and v_anchor_cursor_1 to v_anchor_cursor_4 form two
 * numbered runs of four. Adding a fifth entry to either run needs its own getter written in the
 * same one-call form.
 */
val View.tv_title_anchor_1: TextView
    get() = ViewExtensions.findViewByIdCached(this@tv_title_anchor_1, R.id.tv_title_anchor_1, TextView::class.java)

val View.tv_title_anchor_2: TextView
    get() = ViewExtensions.findViewByIdCached(this@tv_title_anchor_2, R.id.tv_title_anchor_2, TextView::class.java)

val View.tv_title_anchor_3: TextView
    get() = ViewExtensions.findViewByIdCached(this@tv_title_anchor_3, R.id.tv_title_anchor_3, TextView::class.java)

val View.tv_title_anchor_4: TextView
    get() = ViewExtensions.findViewByIdCached(this@tv_title_anchor_4, R.id.tv_title_anchor_4, TextView::class.java)

/**
 * The cursor getters are typed as plain View only, so changes beyond View members need an explicit
 * cast.
 */
val View.v_anchor_cursor_1: View
    get() = ViewExtensions.findViewByIdCached(this@v_anchor_cursor_1, R.id.v_anchor_cursor_1, View::class.java)

val View.v_anchor_cursor_2: View
    get() = ViewExtensions.findViewByIdCached(this@v_anchor_cursor_2, R.id.v_anchor_cursor_2, View::class.java)

val View.v_anchor_cursor_3: View
    get() = ViewExtensions.findViewByIdCached(this@v_anchor_cursor_3, R.id.v_anchor_cursor_3, View::class.java)

val View.v_anchor_cursor_4: View
    get() = ViewExtensions.findViewByIdCached(this@v_anchor_cursor_4, R.id.v_anchor_cursor_4, View::class.java)

val View.iv_unbind_wx_bg: ImageView
    get() = ViewExtensions.findViewByIdCached(this@iv_unbind_wx_bg, R.id.iv_unbind_wx_bg, ImageView::class.java)

val View.iv_bind_wx_bg: ImageView
    get() = ViewExtensions.findViewByIdCached(this@iv_bind_wx_bg, R.id.iv_bind_wx_bg, ImageView::class.java)

/**
 * sdv_bind_face and sdv_unbind_face return Fresco's SimpleDraweeView, which extends ImageView.
 * ImageView members are therefore available on them too.
 */
val View.sdv_bind_face: SimpleDraweeView
    get() = ViewExtensions.findViewByIdCached(this@sdv_bind_face, R.id.sdv_bind_face, SimpleDraweeView::class.java)

val View.sdv_unbind_face: SimpleDraweeView
    get() = ViewExtensions.findViewByIdCached(this@sdv_unbind_face, R.id.sdv_unbind_face, SimpleDraweeView::class.java)

val View.rl_other_layout: RelativeLayout
    get() = ViewExtensions.findViewByIdCached(this@rl_other_layout, R.id.rl_other_layout, RelativeLayout::class.java)

val View.v_other_shadow: View
    get() = ViewExtensions.findViewByIdCached(this@v_other_shadow, R.id.v_other_shadow, View::class.java)

/**
 * iv_title_bg is typed as plain View with View as its class argument, unlike the ImageView getters
 * around it. ImageView members therefore need a cast here.
 */
val View.iv_title_bg: View
    get() = ViewExtensions.findViewByIdCached(this@iv_title_bg, R.id.iv_title_bg, View::class.java)

val View.v_title_anchor: View
    get() = ViewExtensions.findViewByIdCached(this@v_title_anchor, R.id.v_title_anchor, View::class.java)

val View.cl_title_toolbar: ConstraintLayout
    get() = ViewExtensions.findViewByIdCached(this@cl_title_toolbar, R.id.cl_title_toolbar, ConstraintLayout::class.java)

/**
 * gl_mid names Guideline by its full androidx path while gl_left and gl_right use the import. Both
 * forms refer to androidx.constraintlayout.widget.Guideline.
 */
val View.gl_mid: androidx.constraintlayout.widget.Guideline
    get() = ViewExtensions.findViewByIdCached(this@gl_mid, R.id.gl_mid, androidx.constraintlayout.widget.Guideline::class.java)

val View.iv_title_back_black: ImageView
    get() = ViewExtensions.findViewByIdCached(this@iv_title_back_black, R.id.iv_title_back_black, ImageView::class.java)

val View.iv_title_back_white: ImageView
    get() = ViewExtensions.findViewByIdCached(this@iv_title_back_white, R.id.iv_title_back_white, ImageView::class.java)

val View.iv_title_tip: ImageView
    get() = ViewExtensions.findViewByIdCached(this@iv_title_tip, R.id.iv_title_tip, ImageView::class.java)

val View.gl_left: Guideline
    get() = ViewExtensions.findViewByIdCached(this@gl_left, R.id.gl_left, Guideline::class.java)

val View.gl_right: Guideline
    get() = ViewExtensions.findViewByIdCached(this@gl_right, R.id.gl_right, Guideline::class.java)

/**
 * cl_course_home_root returns FrameLayout, although other cl_ ids here are constraint or
 * coordinator layouts. The property type follows the class argument, not the id prefix.
 */
val View.cl_course_home_root: FrameLayout
    get() = ViewExtensions.findViewByIdCached(this@cl_course_home_root, R.id.cl_course_home_root, FrameLayout::class.java)

/**
 * iv_title_left_bg is typed as the project's CourseHomeLeftView, so that class's own members are
 * reachable without a cast.
 */
val View.iv_title_left_bg: CourseHomeLeftView
    get() = ViewExtensions.findViewByIdCached(this@iv_title_left_bg, R.id.iv_title_left_bg, CourseHomeLeftView::class.java)

val View.view_bottom_line: View
    get() = ViewExtensions.findViewByIdCached(this@view_bottom_line, R.id.view_bottom_line, View::class.java)

val View.cl_course_home_nest: ConstraintLayout
    get() = ViewExtensions.findViewByIdCached(this@cl_course_home_nest, R.id.cl_course_home_nest, ConstraintLayout::class.java)

val View.cl_course_home_title: androidx.constraintlayout.widget.ConstraintLayout
    get() = ViewExtensions.findViewByIdCached(this@cl_course_home_title, R.id.cl_course_home_title, androidx.constraintlayout.widget.ConstraintLayout::class.java)

/**
 * The v_replace_ getters all return plain View, so callers see only View members through them.
 */
val View.v_replace_vx_dialog: View
    get() = ViewExtensions.findViewByIdCached(this@v_replace_vx_dialog, R.id.v_replace_vx_dialog, View::class.java)

val View.v_replace_unbind_bt: View
    get() = ViewExtensions.findViewByIdCached(this@v_replace_unbind_bt, R.id.v_replace_unbind_bt, View::class.java)

val View.v_replace_unbind_close: View
    get() = ViewExtensions.findViewByIdCached(this@v_replace_unbind_close, R.id.v_replace_unbind_close, View::class.java)

val View.v_replace_bind_close: View
    get() = ViewExtensions.findViewByIdCached(this@v_replace_bind_close, R.id.v_replace_bind_close, View::class.java)

val View.v_replace_bind_first: View
    get() = ViewExtensions.findViewByIdCached(this@v_replace_bind_first, R.id.v_replace_bind_first, View::class.java)

val View.v_replace_bind_second: View
    get() = ViewExtensions.findViewByIdCached(this@v_replace_bind_second, R.id.v_replace_bind_second, View::class.java)

/**
 * v_replace_bind_three is the last getter in this file. Any new id from the layout needs its own
 * getter here, with a matching type and class argument.
 */
val View.v_replace_bind_three: View
    get() = ViewExtensions.findViewByIdCached(this@v_replace_bind_three, R.id.v_replace_bind_three, View::class.java)
