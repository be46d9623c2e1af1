/*
 * Exposes the views of one screen as typed extension properties on Activity and Fragment, each
 * looked up by resource id through findViewByIdCached. A read such as activity.ai_report_tv_name
 * first casts the receiver to ViewContainer. It then reads the file-private ViewContainer property
 * of the same name, which passes the receiver, the R.id constant and the expected Java class to
 * findViewByIdCached. No property has a backing field, so nothing is stored in this file, and
 * every read repeats that call. Whether a found view is reused depends on findViewByIdCached.
 */
package kotlinx.android.synthetic.main.ai_activity_banji_report

import android.app.Activity
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.evdanix.ai_class.R
import com.evdanix.ai_class.ui_new.report.view.MyScrollIndicatorView
import com.evdanix.ai_class.view.CircularProgressView
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.appbar.AppBarLayout
import com.cytavel.kace.ViewContainer

/**
 * The private `ViewContainer` getters are the only place that looks views up. The public Activity and
 * Fragment accessors below all delegate here, so each id and class pairing lives in one spot.
 * Change an id or view type here, not in the wrappers.
 */
private val ViewContainer.ai_Report_tv_rank: TextView
  get() = findViewByIdCached(this, R.id.ai_Report_tv_rank, TextView::class.java)

/**
 * The class argument must name the same type as the declared property. Changing a view's type in
 * the layout means editing both the property type and the ::class.java argument together.
 */
private val ViewContainer.ai_report_al_study: AppBarLayout
  get() = findViewByIdCached(this, R.id.ai_report_al_study, AppBarLayout::class.java)

/**
 * Being private and top-level, this getter is visible only inside this file. Code elsewhere
 * reaches the view only through the public Activity or Fragment wrapper of the same name.
 */
private val ViewContainer.ai_report_cl_progress: ConstraintLayout
  get() = findViewByIdCached(this, R.id.ai_report_cl_progress, ConstraintLayout::class.java)

/**
 * Each property name here matches its R.id name exactly, including case. ai_Report_tv_rank, with a
 * capital R, and ai_report_tv_ranknum are separate views with separate ids.
 */
private val ViewContainer.ai_report_cl_rank: ConstraintLayout
  get() = findViewByIdCached(this, R.id.ai_report_cl_rank, ConstraintLayout::class.java)

/**
 * The cl_ prefix does not fix the type. This view is a CoordinatorLayout, while the other cl_
 * views are ConstraintLayout, so read the declared type rather than the name.
 */
private val ViewContainer.ai_report_cl_study: CoordinatorLayout
  get() = findViewByIdCached(this, R.id.ai_report_cl_study, CoordinatorLayout::class.java)

private val ViewContainer.ai_report_cl_title: ConstraintLayout
  get() = findViewByIdCached(this, R.id.ai_report_cl_title, ConstraintLayout::class.java)

private val ViewContainer.ai_report_cl_userinfo: ConstraintLayout
  get() = findViewByIdCached(this, R.id.ai_report_cl_userinfo, ConstraintLayout::class.java)

/**
 * Typed as the project's CircularProgressView, so callers get its own members without casting.
 */
private val ViewContainer.ai_report_cp_progress: CircularProgressView
  get() = findViewByIdCached(this, R.id.ai_report_cp_progress, CircularProgressView::class.java)

/**
 * With no backing field, reading ai_report_img_back twice calls findViewByIdCached twice with the
 * same three arguments.
 */
private val ViewContainer.ai_report_img_back: ImageView
  get() = findViewByIdCached(this, R.id.ai_report_img_back, ImageView::class.java)

private val ViewContainer.ai_report_img_linerecord: ImageView
  get() = findViewByIdCached(this, R.id.ai_report_img_linerecord, ImageView::class.java)

private val ViewContainer.ai_report_img_linetime: ImageView
  get() = findViewByIdCached(this, R.id.ai_report_img_linetime, ImageView::class.java)

private val ViewContainer.ai_report_img_rank: ImageView
  get() = findViewByIdCached(this, R.id.ai_report_img_rank, ImageView::class.java)

private val ViewContainer.ai_report_img_share: ImageView
  get() = findViewByIdCached(this, R.id.ai_report_img_share, ImageView::class.java)

/**
 * Shares the moretab_ prefix with ai_report_moretab_viewPager, but the two are looked up
 * independently. Nothing in this file connects the indicator to the pager.
 */
private val ViewContainer.ai_report_moretab_indicator: MyScrollIndicatorView
  get() = findViewByIdCached(this, R.id.ai_report_moretab_indicator,
      MyScrollIndicatorView::class.java)

/**
 * This is the androidx.viewpager ViewPager imported above, so the view at this id has to be of
 * that class for the typed result to match.
 */
private val ViewContainer.ai_report_moretab_viewPager: ViewPager
  get() = findViewByIdCached(this, R.id.ai_report_moretab_viewPager, ViewPager::class.java)

private val ViewContainer.ai_report_rl_indicator: RelativeLayout
  get() = findViewByIdCached(this, R.id.ai_report_rl_indicator, RelativeLayout::class.java)

/**
 * SimpleDraweeView comes from the Fresco drawee library. This getter only returns the view, and
 * any image loading into it is left to callers.
 */
private val ViewContainer.ai_report_sd_head: SimpleDraweeView
  get() = findViewByIdCached(this, R.id.ai_report_sd_head, SimpleDraweeView::class.java)

private val ViewContainer.ai_report_tv_bjp: TextView
  get() = findViewByIdCached(this, R.id.ai_report_tv_bjp, TextView::class.java)

/**
 * The t-suffixed ids (bjpt, skpt, wxpt) are views separate from bjp, skp and wxp, each with its
 * own id, so renaming one does not rename its partner.
 */
private val ViewContainer.ai_report_tv_bjpt: TextView
  get() = findViewByIdCached(this, R.id.ai_report_tv_bjpt, TextView::class.java)

private val ViewContainer.ai_report_tv_name: TextView
  get() = findViewByIdCached(this, R.id.ai_report_tv_name, TextView::class.java)

private val ViewContainer.ai_report_tv_ranknum: TextView
  get() = findViewByIdCached(this, R.id.ai_report_tv_ranknum, TextView::class.java)

private val ViewContainer.ai_report_tv_skp: TextView
  get() = findViewByIdCached(this, R.id.ai_report_tv_skp, TextView::class.java)

private val ViewContainer.ai_report_tv_skpt: TextView
  get() = findViewByIdCached(this, R.id.ai_report_tv_skpt, TextView::class.java)

private val ViewContainer.ai_report_tv_studyrecord: TextView
  get() = findViewByIdCached(this, R.id.ai_report_tv_studyrecord, TextView::class.java)

private val ViewContainer.ai_report_tv_studytime: TextView
  get() = findViewByIdCached(this, R.id.ai_report_tv_studytime, TextView::class.java)

private val ViewContainer.ai_report_tv_time: TextView
  get() = findViewByIdCached(this, R.id.ai_report_tv_time, TextView::class.java)

private val ViewContainer.ai_report_tv_title: TextView
  get() = findViewByIdCached(this, R.id.ai_report_tv_title, TextView::class.java)

private val ViewContainer.ai_report_tv_totaltime: TextView
  get() = findViewByIdCached(this, R.id.ai_report_tv_totaltime, TextView::class.java)

private val ViewContainer.ai_report_tv_totaltimeu: TextView
  get() = findViewByIdCached(this, R.id.ai_report_tv_totaltimeu, TextView::class.java)

private val ViewContainer.ai_report_tv_wxp: TextView
  get() = findViewByIdCached(this, R.id.ai_report_tv_wxp, TextView::class.java)

private val ViewContainer.ai_report_tv_wxpt: TextView
  get() = findViewByIdCached(this, R.id.ai_report_tv_wxpt, TextView::class.java)

/**
 * Unlike most names here, this one starts with ai_sdv rather than ai_report. Its public wrappers
 * use the same name, so search by the exact name when renaming.
 */
private val ViewContainer.ai_sdv_rlevel_biaoshi: SimpleDraweeView
  get() = findViewByIdCached(this, R.id.ai_sdv_rlevel_biaoshi, SimpleDraweeView::class.java)

/**
 * cl_03 and rlv_num_info carry no ai_ prefix, yet they are resolved against the same receiver and
 * in the same way as every other view here.
 */
private val ViewContainer.cl_03: ConstraintLayout
  get() = findViewByIdCached(this, R.id.cl_03, ConstraintLayout::class.java)

/**
 * The RecyclerView is returned as found. Nothing here attaches an adapter or layout manager, so
 * callers must do that.
 */
private val ViewContainer.rlv_num_info: RecyclerView
  get() = findViewByIdCached(this, R.id.rlv_num_info, RecyclerView::class.java)

/**
 * Each public accessor casts its receiver with `as`, so an Activity or Fragment that is not an
 * `ViewContainer` throws ClassCastException on first access rather than returning null. Only types that are
 * also `ViewContainer` can use these properties safely.
 */
val Activity.ai_Report_tv_rank: TextView
  get() = (this as ViewContainer).ai_Report_tv_rank

/**
 * The Fragment variants use the same `as ViewContainer` cast as the Activity ones. A Fragment that is not an
 * `ViewContainer` fails the same way, and each pair must be kept in step when a view is added or removed.
 */
val Fragment.ai_Report_tv_rank: TextView
  get() = (this as ViewContainer).ai_Report_tv_rank

/**
 * The cast to ViewContainer is what selects the private getter. Without it,
 * this.ai_report_al_study would resolve to this Activity extension itself and recurse until the
 * stack overflows.
 */
val Activity.ai_report_al_study: AppBarLayout
  get() = (this as ViewContainer).ai_report_al_study

/**
 * Activity and Fragment are unrelated classes, so the two same-named extensions never clash.
 * Kotlin picks one from the static type of the receiver at the call site.
 */
val Fragment.ai_report_al_study: AppBarLayout
  get() = (this as ViewContainer).ai_report_al_study

/**
 * Inside an Activity subclass, a bare ai_report_cl_progress resolves through the implicit this to
 * this Activity extension.
 */
val Activity.ai_report_cl_progress: ConstraintLayout
  get() = (this as ViewContainer).ai_report_cl_progress

/**
 * A Fragment passes itself, not its host Activity, to the cast, so the Fragment class itself has
 * to implement ViewContainer.
 */
val Fragment.ai_report_cl_progress: ConstraintLayout
  get() = (this as ViewContainer).ai_report_cl_progress

val Activity.ai_report_cl_rank: ConstraintLayout
  get() = (this as ViewContainer).ai_report_cl_rank

val Fragment.ai_report_cl_rank: ConstraintLayout
  get() = (this as ViewContainer).ai_report_cl_rank

/**
 * The public type must equal the private getter's type or be a supertype of it. Otherwise this
 * file fails to compile.
 */
val Activity.ai_report_cl_study: CoordinatorLayout
  get() = (this as ViewContainer).ai_report_cl_study

val Fragment.ai_report_cl_study: CoordinatorLayout
  get() = (this as ViewContainer).ai_report_cl_study

val Activity.ai_report_cl_title: ConstraintLayout
  get() = (this as ViewContainer).ai_report_cl_title

val Fragment.ai_report_cl_title: ConstraintLayout
  get() = (this as ViewContainer).ai_report_cl_title

val Activity.ai_report_cl_userinfo: ConstraintLayout
  get() = (this as ViewContainer).ai_report_cl_userinfo

val Fragment.ai_report_cl_userinfo: ConstraintLayout
  get() = (this as ViewContainer).ai_report_cl_userinfo

/**
 * Extensions are resolved statically, so this compiles on any Activity-typed value. The
 * ViewContainer check happens only at run time, through the cast.
 */
val Activity.ai_report_cp_progress: CircularProgressView
  get() = (this as ViewContainer).ai_report_cp_progress

val Fragment.ai_report_cp_progress: CircularProgressView
  get() = (this as ViewContainer).ai_report_cp_progress

/**
 * A failed cast throws before findViewByIdCached is reached, so no lookup is attempted for a
 * receiver that is not a ViewContainer.
 */
val Activity.ai_report_img_back: ImageView
  get() = (this as ViewContainer).ai_report_img_back

val Fragment.ai_report_img_back: ImageView
  get() = (this as ViewContainer).ai_report_img_back

val Activity.ai_report_img_linerecord: ImageView
  get() = (this as ViewContainer).ai_report_img_linerecord

val Fragment.ai_report_img_linerecord: ImageView
  get() = (this as ViewContainer).ai_report_img_linerecord

val Activity.ai_report_img_linetime: ImageView
  get() = (this as ViewContainer).ai_report_img_linetime

val Fragment.ai_report_img_linetime: ImageView
  get() = (this as ViewContainer).ai_report_img_linetime

val Activity.ai_report_img_rank: ImageView
  get() = (this as ViewContainer).ai_report_img_rank

val Fragment.ai_report_img_rank: ImageView
  get() = (this as ViewContainer).ai_report_img_rank

val Activity.ai_report_img_share: ImageView
  get() = (this as ViewContainer).ai_report_img_share

val Fragment.ai_report_img_share: ImageView
  get() = (this as ViewContainer).ai_report_img_share

/**
 * Returns MyScrollIndicatorView rather than a platform base class, so callers can use its own
 * members directly.
 */
val Activity.ai_report_moretab_indicator: MyScrollIndicatorView
  get() = (this as ViewContainer).ai_report_moretab_indicator

val Fragment.ai_report_moretab_indicator: MyScrollIndicatorView
  get() = (this as ViewContainer).ai_report_moretab_indicator

val Activity.ai_report_moretab_viewPager: ViewPager
  get() = (this as ViewContainer).ai_report_moretab_viewPager

val Fragment.ai_report_moretab_viewPager: ViewPager
  get() = (this as ViewContainer).ai_report_moretab_viewPager

val Activity.ai_report_rl_indicator: RelativeLayout
  get() = (this as ViewContainer).ai_report_rl_indicator

val Fragment.ai_report_rl_indicator: RelativeLayout
  get() = (this as ViewContainer).ai_report_rl_indicator

/**
 * Every wrapper is a single-expression getter with no side effect of its own. Any state behind a
 * lookup lives in findViewByIdCached.
 */
val Activity.ai_report_sd_head: SimpleDraweeView
  get() = (this as ViewContainer).ai_report_sd_head

val Fragment.ai_report_sd_head: SimpleDraweeView
  get() = (this as ViewContainer).ai_report_sd_head

val Activity.ai_report_tv_bjp: TextView
  get() = (this as ViewContainer).ai_report_tv_bjp

val Fragment.ai_report_tv_bjp: TextView
  get() = (this as ViewContainer).ai_report_tv_bjp

val Activity.ai_report_tv_bjpt: TextView
  get() = (this as ViewContainer).ai_report_tv_bjpt

val Fragment.ai_report_tv_bjpt: TextView
  get() = (this as ViewContainer).ai_report_tv_bjpt

/**
 * The cast and the lookup run on each access. A method that touches this view many times can hold
 * it in a local val instead.
 */
val Activity.ai_report_tv_name: TextView
  get() = (this as ViewContainer).ai_report_tv_name

val Fragment.ai_report_tv_name: TextView
  get() = (this as ViewContainer).ai_report_tv_name

/**
 * The capital R in ai_Report_tv_rank must be typed exactly. The compiler treats it and this
 * ai_report_tv_ranknum as unrelated names.
 */
val Activity.ai_report_tv_ranknum: TextView
  get() = (this as ViewContainer).ai_report_tv_ranknum

val Fragment.ai_report_tv_ranknum: TextView
  get() = (this as ViewContainer).ai_report_tv_ranknum

val Activity.ai_report_tv_skp: TextView
  get() = (this as ViewContainer).ai_report_tv_skp

val Fragment.ai_report_tv_skp: TextView
  get() = (this as ViewContainer).ai_report_tv_skp

val Activity.ai_report_tv_skpt: TextView
  get() = (this as ViewContainer).ai_report_tv_skpt

val Fragment.ai_report_tv_skpt: TextView
  get() = (this as ViewContainer).ai_report_tv_skpt

val Activity.ai_report_tv_studyrecord: TextView
  get() = (this as ViewContainer).ai_report_tv_studyrecord

val Fragment.ai_report_tv_studyrecord: TextView
  get() = (this as ViewContainer).ai_report_tv_studyrecord

val Activity.ai_report_tv_studytime: TextView
  get() = (this as ViewContainer).ai_report_tv_studytime

val Fragment.ai_report_tv_studytime: TextView
  get() = (this as ViewContainer).ai_report_tv_studytime

val Activity.ai_report_tv_time: TextView
  get() = (this as ViewContainer).ai_report_tv_time

val Fragment.ai_report_tv_time: TextView
  get() = (this as ViewContainer).ai_report_tv_time

val Activity.ai_report_tv_title: TextView
  get() = (this as ViewContainer).ai_report_tv_title

val Fragment.ai_report_tv_title: TextView
  get() = (this as ViewContainer).ai_report_tv_title

/**
 * ai_report_tv_totaltime and ai_report_tv_totaltimeu map to two different ids. Each needs its own
 * private getter and its own pair of wrappers.
 */
val Activity.ai_report_tv_totaltime: TextView
  get() = (this as ViewContainer).ai_report_tv_totaltime

val Fragment.ai_report_tv_totaltime: TextView
  get() = (this as ViewContainer).ai_report_tv_totaltime

val Activity.ai_report_tv_totaltimeu: TextView
  get() = (this as ViewContainer).ai_report_tv_totaltimeu

val Fragment.ai_report_tv_totaltimeu: TextView
  get() = (this as ViewContainer).ai_report_tv_totaltimeu

val Activity.ai_report_tv_wxp: TextView
  get() = (this as ViewContainer).ai_report_tv_wxp

val Fragment.ai_report_tv_wxp: TextView
  get() = (this as ViewContainer).ai_report_tv_wxp

val Activity.ai_report_tv_wxpt: TextView
  get() = (this as ViewContainer).ai_report_tv_wxpt

val Fragment.ai_report_tv_wxpt: TextView
  get() = (this as ViewContainer).ai_report_tv_wxpt

/**
 * The name ai_sdv_rlevel_biaoshi is declared three times, on ViewContainer, Activity and Fragment.
 * The receiver's static type alone decides which of them runs.
 */
val Activity.ai_sdv_rlevel_biaoshi: SimpleDraweeView
  get() = (this as ViewContainer).ai_sdv_rlevel_biaoshi

val Fragment.ai_sdv_rlevel_biaoshi: SimpleDraweeView
  get() = (this as ViewContainer).ai_sdv_rlevel_biaoshi

val Activity.cl_03: ConstraintLayout
  get() = (this as ViewContainer).cl_03

val Fragment.cl_03: ConstraintLayout
  get() = (this as ViewContainer).cl_03

/**
 * Adding a new view means three edits: a private `ViewContainer` getter, then matching Activity and Fragment
 * wrappers, each following the cast pattern above.
 */
val Activity.rlv_num_info: RecyclerView
  get() = (this as ViewContainer).rlv_num_info

/**
 * This Fragment wrapper reads the same private getter as the Activity one. A RecyclerView obtained
 * here therefore comes through the same findViewByIdCached path with the same id and class.
 */
val Fragment.rlv_num_info: RecyclerView
  get() = (this as ViewContainer).rlv_num_info
