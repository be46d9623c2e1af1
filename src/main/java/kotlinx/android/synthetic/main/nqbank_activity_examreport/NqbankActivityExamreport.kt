/*
 * Exposes the views of layout nqbank_activity_examreport as extension properties, one Activity
 * form and one Fragment form per view id, with the ids taken from the qbank module's R class. Each
 * getter casts its receiver to ViewContainer and asks it, through findViewByIdCached, for the view
 * with that id as the class named in the call. In every pair the declared type of the property and
 * the class argument match. The properties hold nothing themselves and repeat the lookup on each
 * read. Several view types come from other modules and libraries: a poster banner, report and
 * answer-card views from the qbank module, and an MPAndroidChart line chart.
 */
package kotlinx.android.synthetic.main.nqbank_activity_examreport

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.cytavel.kace.ViewContainer
import com.evdanix.posters.ui.PosterBannerView
import com.evdanix.qbank.R
import com.evdanix.qbank.ui.report.view.QbankCircleShadeProgressbar
import com.evdanix.qbank.ui.report.view.QbankReportGuidView
import com.evdanix.qbank.view.answercard.QbankAnswerCardView
import com.github.mikephil.charting.charts.LineChart

/**
 * View accessors of layout nqbank_activity_examreport: the receiver (an Activity or Fragment) must implement
 * com.cytavel.kace.AndroidExtensions; each lookup is cached by the kace runtime.
 */

val Activity.qbank_tv_e_a_consoult: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.qbank_tv_e_a_consoult, TextView::class.java)

/**
 * Casting the Fragment rather than its Activity means a Fragment that does not implement
 * ViewContainer throws ClassCastException here, even when its host Activity does implement it.
 */
val Fragment.qbank_tv_e_a_consoult: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.qbank_tv_e_a_consoult, TextView::class.java)

/**
 * qbank_tv_e_a_goon and qbank_tv_e_acenter_goon are distinct ids with near-identical names; since
 * both are TextView, picking the wrong one still compiles but reaches a different view.
 */
val Activity.qbank_tv_e_a_goon: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.qbank_tv_e_a_goon, TextView::class.java)

val Fragment.qbank_tv_e_a_goon: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.qbank_tv_e_a_goon, TextView::class.java)

val Activity.qbank_tv_e_acenter_goon: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.qbank_tv_e_acenter_goon, TextView::class.java)

val Fragment.qbank_tv_e_acenter_goon: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.qbank_tv_e_acenter_goon, TextView::class.java)

/**
 * Both resolution entries are TextView, so the compiler cannot catch a swap between
 * qbank_tv_e_allresolution and qbank_tv_e_wrongresolution.
 */
val Activity.qbank_tv_e_allresolution: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.qbank_tv_e_allresolution, TextView::class.java)

val Fragment.qbank_tv_e_allresolution: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.qbank_tv_e_allresolution, TextView::class.java)

val Activity.qbank_tv_e_wrongresolution: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.qbank_tv_e_wrongresolution, TextView::class.java)

val Fragment.qbank_tv_e_wrongresolution: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.qbank_tv_e_wrongresolution, TextView::class.java)

/**
 * qbank_cl_e_line is a ConstraintLayout, while qbank_lc_e_line further down is the LineChart; the
 * two names differ only in the cl and lc parts.
 */
val Activity.qbank_cl_e_line: ConstraintLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.qbank_cl_e_line, ConstraintLayout::class.java)

val Fragment.qbank_cl_e_line: ConstraintLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.qbank_cl_e_line, ConstraintLayout::class.java)

/**
 * PosterBannerView comes from the posters module, so this accessor compiles only while that module
 * is on the qbank module's classpath.
 */
val Activity.qbank_exam_report_banner: PosterBannerView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.qbank_exam_report_banner, PosterBannerView::class.java)

val Fragment.qbank_exam_report_banner: PosterBannerView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.qbank_exam_report_banner, PosterBannerView::class.java)

val Activity.qbank_examreport_iv_duia_top_img: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.qbank_examreport_iv_duia_top_img, ImageView::class.java)

val Fragment.qbank_examreport_iv_duia_top_img: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.qbank_examreport_iv_duia_top_img, ImageView::class.java)

/**
 * The getter returns QbankReportGuidView as that class, so its own members are available without a
 * cast.
 */
val Activity.qbank_gui_exam: QbankReportGuidView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.qbank_gui_exam, QbankReportGuidView::class.java)

val Fragment.qbank_gui_exam: QbankReportGuidView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.qbank_gui_exam, QbankReportGuidView::class.java)

val Activity.qbank_iv_e_s_nan: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.qbank_iv_e_s_nan, ImageView::class.java)

val Fragment.qbank_iv_e_s_nan: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.qbank_iv_e_s_nan, ImageView::class.java)

/**
 * LineChart is the MPAndroidChart chart class; data and styling are set on the returned object by
 * its caller, not here.
 */
val Activity.qbank_lc_e_line: LineChart
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.qbank_lc_e_line, LineChart::class.java)

val Fragment.qbank_lc_e_line: LineChart
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.qbank_lc_e_line, LineChart::class.java)

/**
 * qbank_ll_e_back and qbank_ll_e_share come back as LinearLayout, so callers see container members
 * rather than button ones.
 */
val Activity.qbank_ll_e_back: LinearLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.qbank_ll_e_back, LinearLayout::class.java)

val Fragment.qbank_ll_e_back: LinearLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.qbank_ll_e_back, LinearLayout::class.java)

val Activity.qbank_ll_e_share: LinearLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.qbank_ll_e_share, LinearLayout::class.java)

val Fragment.qbank_ll_e_share: LinearLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.qbank_ll_e_share, LinearLayout::class.java)

/**
 * The NestedScrollView is the androidx.core widget, and scroll calls made on it act on whatever
 * the layout nests inside that id.
 */
val Activity.qbank_nsv_report_exam: NestedScrollView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.qbank_nsv_report_exam, NestedScrollView::class.java)

val Fragment.qbank_nsv_report_exam: NestedScrollView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.qbank_nsv_report_exam, NestedScrollView::class.java)

/**
 * The property name copies the id exactly, so renaming the id in the layout removes the R.id field
 * and breaks this line at compile time.
 */
val Activity.qbank_qsp_r_score_progressbr: QbankCircleShadeProgressbar
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.qbank_qsp_r_score_progressbr, QbankCircleShadeProgressbar::class.java)

val Fragment.qbank_qsp_r_score_progressbr: QbankCircleShadeProgressbar
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.qbank_qsp_r_score_progressbr, QbankCircleShadeProgressbar::class.java)

/**
 * QbankAnswerCardView is imported from the qbank answercard package, a different package from the
 * report views above.
 */
val Activity.qbank_qv_e_cardview: QbankAnswerCardView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.qbank_qv_e_cardview, QbankAnswerCardView::class.java)

val Fragment.qbank_qv_e_cardview: QbankAnswerCardView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.qbank_qv_e_cardview, QbankAnswerCardView::class.java)

/**
 * Nothing here sets an adapter on this RecyclerView; whoever reads the property attaches one.
 */
val Activity.qbank_rv_e_knowlist: RecyclerView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.qbank_rv_e_knowlist, RecyclerView::class.java)

val Fragment.qbank_rv_e_knowlist: RecyclerView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.qbank_rv_e_knowlist, RecyclerView::class.java)

/**
 * The entries from here down to qbank_tv_e_type are all TextView, so their text is set through the
 * plain TextView API.
 */
val Activity.qbank_tv_e_ascore: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.qbank_tv_e_ascore, TextView::class.java)

val Fragment.qbank_tv_e_ascore: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.qbank_tv_e_ascore, TextView::class.java)

val Activity.qbank_tv_e_know: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.qbank_tv_e_know, TextView::class.java)

val Fragment.qbank_tv_e_know: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.qbank_tv_e_know, TextView::class.java)

val Activity.qbank_tv_e_maxscore: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.qbank_tv_e_maxscore, TextView::class.java)

val Fragment.qbank_tv_e_maxscore: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.qbank_tv_e_maxscore, TextView::class.java)

val Activity.qbank_tv_e_overstudent: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.qbank_tv_e_overstudent, TextView::class.java)

val Fragment.qbank_tv_e_overstudent: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.qbank_tv_e_overstudent, TextView::class.java)

val Activity.qbank_tv_e_s_diff: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.qbank_tv_e_s_diff, TextView::class.java)

val Fragment.qbank_tv_e_s_diff: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.qbank_tv_e_s_diff, TextView::class.java)

val Activity.qbank_tv_e_time: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.qbank_tv_e_time, TextView::class.java)

val Fragment.qbank_tv_e_time: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.qbank_tv_e_time, TextView::class.java)

val Activity.qbank_tv_e_type: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.qbank_tv_e_type, TextView::class.java)

val Fragment.qbank_tv_e_type: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.qbank_tv_e_type, TextView::class.java)

/**
 * qbank_tv_r_score, qbank_tv_r_score_decimal and qbank_tv_r_score_point are three separate
 * TextView ids, so text put into one does not reach the others.
 */
val Activity.qbank_tv_r_score: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.qbank_tv_r_score, TextView::class.java)

val Fragment.qbank_tv_r_score: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.qbank_tv_r_score, TextView::class.java)

val Activity.qbank_tv_r_score_decimal: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.qbank_tv_r_score_decimal, TextView::class.java)

val Fragment.qbank_tv_r_score_decimal: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.qbank_tv_r_score_decimal, TextView::class.java)

val Activity.qbank_tv_r_score_point: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.qbank_tv_r_score_point, TextView::class.java)

val Fragment.qbank_tv_r_score_point: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.qbank_tv_r_score_point, TextView::class.java)

/**
 * Returned as FrameLayout, whose children stack over each other, so views added to it are drawn in
 * the order they are added.
 */
val Activity.share_exam_view_content: FrameLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.share_exam_view_content, FrameLayout::class.java)

val Fragment.share_exam_view_content: FrameLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.share_exam_view_content, FrameLayout::class.java)
