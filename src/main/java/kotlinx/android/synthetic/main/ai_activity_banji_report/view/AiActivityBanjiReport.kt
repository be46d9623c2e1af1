/*
 * Gives any View typed properties for the child views of one report layout: text views, images,
 * layout containers, an app bar, a pager with a scroll indicator, a progress view and a list. Each
 * getter calls ViewExtensions.findViewByIdCached with the receiver, a resource ID from R.id and
 * the Java class of the declared type. No result is stored in the property, so reading one twice
 * makes two calls. The receiver decides which view hierarchy is searched.
 */
package kotlinx.android.synthetic.main.ai_activity_banji_report.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.evdanix.ai_class.R
import com.evdanix.ai_class.ui_new.report.view.MyScrollIndicatorView
import com.evdanix.ai_class.view.CircularProgressView
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.appbar.AppBarLayout
import com.cytavel.kace.ViewExtensions

/** AndroidSynthetics Auto Binding */
val View.ai_Report_tv_rank: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.ai_Report_tv_rank, TextView::class.java)

/**
 * Declared as the Material AppBarLayout. If the layout element changes, the class argument must
 * change together with the property type.
 */
val View.ai_report_al_study: AppBarLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.ai_report_al_study, AppBarLayout::class.java)

val View.ai_report_cl_progress: ConstraintLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.ai_report_cl_progress, ConstraintLayout::class.java)

val View.ai_report_cl_rank: ConstraintLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.ai_report_cl_rank, ConstraintLayout::class.java)

/**
 * Unlike the neighbouring cl-prefixed properties, this one is typed and looked up as
 * CoordinatorLayout, so code that reads it gets CoordinatorLayout members, not ConstraintLayout
 * ones.
 */
val View.ai_report_cl_study: CoordinatorLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.ai_report_cl_study, CoordinatorLayout::class.java)

val View.ai_report_cl_title: ConstraintLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.ai_report_cl_title, ConstraintLayout::class.java)

val View.ai_report_cl_userinfo: ConstraintLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.ai_report_cl_userinfo, ConstraintLayout::class.java)

/**
 * CircularProgressView comes from this module's own view package, not from the Android framework.
 */
val View.ai_report_cp_progress: CircularProgressView
    get() = ViewExtensions.findViewByIdCached(this, R.id.ai_report_cp_progress, CircularProgressView::class.java)

val View.ai_report_img_back: ImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.ai_report_img_back, ImageView::class.java)

val View.ai_report_img_linerecord: ImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.ai_report_img_linerecord, ImageView::class.java)

val View.ai_report_img_linetime: ImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.ai_report_img_linetime, ImageView::class.java)

val View.ai_report_img_rank: ImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.ai_report_img_rank, ImageView::class.java)

val View.ai_report_img_share: ImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.ai_report_img_share, ImageView::class.java)

/**
 * The indicator's type is the project's MyScrollIndicatorView. This file only finds it and does
 * not connect it to ai_report_moretab_viewPager or to any adapter.
 */
val View.ai_report_moretab_indicator: MyScrollIndicatorView
    get() = ViewExtensions.findViewByIdCached(this, R.id.ai_report_moretab_indicator, MyScrollIndicatorView::class.java)
/**
 * The ViewPager and its indicator are separate lookups, and each read of either property makes its
 * own call.
 */
val View.ai_report_moretab_viewPager: ViewPager
    get() = ViewExtensions.findViewByIdCached(this, R.id.ai_report_moretab_viewPager, ViewPager::class.java)
val View.ai_report_rl_indicator: RelativeLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.ai_report_rl_indicator, RelativeLayout::class.java)

/**
 * SimpleDraweeView is Fresco's image view, distinct from the plain ImageView properties in this
 * file.
 */
val View.ai_report_sd_head: SimpleDraweeView
    get() = ViewExtensions.findViewByIdCached(this, R.id.ai_report_sd_head, SimpleDraweeView::class.java)

val View.ai_report_tv_bjp: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.ai_report_tv_bjp, TextView::class.java)

val View.ai_report_tv_bjpt: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.ai_report_tv_bjpt, TextView::class.java)

val View.ai_report_tv_name: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.ai_report_tv_name, TextView::class.java)

/**
 * Property names copy resource IDs exactly, including case, as with ai_Report_tv_rank. Renaming an
 * ID in the layout requires renaming the matching property and its R.id reference.
 */
val View.ai_report_tv_ranknum: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.ai_report_tv_ranknum, TextView::class.java)

val View.ai_report_tv_skp: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.ai_report_tv_skp, TextView::class.java)

val View.ai_report_tv_skpt: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.ai_report_tv_skpt, TextView::class.java)

val View.ai_report_tv_studyrecord: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.ai_report_tv_studyrecord, TextView::class.java)

val View.ai_report_tv_studytime: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.ai_report_tv_studytime, TextView::class.java)

val View.ai_report_tv_time: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.ai_report_tv_time, TextView::class.java)

val View.ai_report_tv_title: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.ai_report_tv_title, TextView::class.java)

val View.ai_report_tv_totaltime: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.ai_report_tv_totaltime, TextView::class.java)

val View.ai_report_tv_totaltimeu: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.ai_report_tv_totaltimeu, TextView::class.java)

val View.ai_report_tv_wxp: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.ai_report_tv_wxp, TextView::class.java)

val View.ai_report_tv_wxpt: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.ai_report_tv_wxpt, TextView::class.java)

/**
 * Its name breaks the ai_report_ prefix pattern, but the lookup works the same way, through
 * R.id.ai_sdv_rlevel_biaoshi.
 */
val View.ai_sdv_rlevel_biaoshi: SimpleDraweeView
    get() = ViewExtensions.findViewByIdCached(this, R.id.ai_sdv_rlevel_biaoshi, SimpleDraweeView::class.java)

val View.cl_03: ConstraintLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.cl_03, ConstraintLayout::class.java)

/**
 * A RecyclerView found here still needs a layout manager and an adapter set elsewhere before it
 * shows items; this getter only returns the view.
 */
val View.rlv_num_info: RecyclerView
    get() = ViewExtensions.findViewByIdCached(this, R.id.rlv_num_info, RecyclerView::class.java)
