/*
 * Exposes the child views of one layout as extension properties on View, each found by its R.id
 * through findViewByIdCached together with the class it is read as. No state is kept here. Every
 * read calls the lookup again on the receiving view, so the receiver must be a view whose
 * hierarchy holds these ids.
 */
package kotlinx.android.synthetic.main.ai_view_learnreport_share.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.evdanix.ai_class.R
import com.evdanix.ai_class.view.CircularProgressView
import com.facebook.drawee.view.SimpleDraweeView
import com.cytavel.kace.findViewByIdCached

/**
 * The class passed as the second argument must match the declared property type, so changing a
 * widget's type in the layout means changing both here.
 */
val View.ai_report_share: ConstraintLayout
    get() = findViewByIdCached(R.id.ai_report_share, ConstraintLayout::class.java)

val View.ai_v_cl_progress: ConstraintLayout
    get() = findViewByIdCached(R.id.ai_v_cl_progress, ConstraintLayout::class.java)

val View.ai_v_cl_rank: ConstraintLayout
    get() = findViewByIdCached(R.id.ai_v_cl_rank, ConstraintLayout::class.java)

val View.ai_v_cl_userinfo: ConstraintLayout
    get() = findViewByIdCached(R.id.ai_v_cl_userinfo, ConstraintLayout::class.java)

/**
 * Read as the app's own CircularProgressView, not a platform widget, so the layout element with
 * this id must be of that class.
 */
val View.ai_v_cp_progress: CircularProgressView
    get() = findViewByIdCached(R.id.ai_v_cp_progress, CircularProgressView::class.java)

val View.ai_v_img_linetime: ImageView
    get() = findViewByIdCached(R.id.ai_v_img_linetime, ImageView::class.java)

val View.ai_v_img_rank: ImageView
    get() = findViewByIdCached(R.id.ai_v_img_rank, ImageView::class.java)

val View.ai_v_sd_head1: SimpleDraweeView
    get() = findViewByIdCached(R.id.ai_v_sd_head1, SimpleDraweeView::class.java)

/**
 * The text views below come in pairs whose names differ only by a trailing t (bjp/bjpt, skp/skpt,
 * wxp/wxpt). Each has its own id, so setting one never updates its partner.
 */
val View.ai_v_tv_bjp: TextView
    get() = findViewByIdCached(R.id.ai_v_tv_bjp, TextView::class.java)

val View.ai_v_tv_bjpt: TextView
    get() = findViewByIdCached(R.id.ai_v_tv_bjpt, TextView::class.java)

val View.ai_v_tv_name: TextView
    get() = findViewByIdCached(R.id.ai_v_tv_name, TextView::class.java)

val View.ai_v_tv_rank: TextView
    get() = findViewByIdCached(R.id.ai_v_tv_rank, TextView::class.java)

val View.ai_v_tv_ranknum: TextView
    get() = findViewByIdCached(R.id.ai_v_tv_ranknum, TextView::class.java)

val View.ai_v_tv_skp: TextView
    get() = findViewByIdCached(R.id.ai_v_tv_skp, TextView::class.java)

val View.ai_v_tv_skpt: TextView
    get() = findViewByIdCached(R.id.ai_v_tv_skpt, TextView::class.java)

val View.ai_v_tv_studytime: TextView
    get() = findViewByIdCached(R.id.ai_v_tv_studytime, TextView::class.java)

val View.ai_v_tv_time: TextView
    get() = findViewByIdCached(R.id.ai_v_tv_time, TextView::class.java)

val View.ai_v_tv_totaltime: TextView
    get() = findViewByIdCached(R.id.ai_v_tv_totaltime, TextView::class.java)

val View.ai_v_tv_totaltimeu: TextView
    get() = findViewByIdCached(R.id.ai_v_tv_totaltimeu, TextView::class.java)

val View.ai_v_tv_wxp: TextView
    get() = findViewByIdCached(R.id.ai_v_tv_wxp, TextView::class.java)

val View.ai_v_tv_wxpt: TextView
    get() = findViewByIdCached(R.id.ai_v_tv_wxpt, TextView::class.java)

/**
 * This getter only returns the RecyclerView and attaches no adapter or layout manager, so whoever
 * reads it must set those.
 */
val View.rlv_share_num_info: RecyclerView
    get() = findViewByIdCached(R.id.rlv_share_num_info, RecyclerView::class.java)

val View.view_lr_cl_time: ConstraintLayout
    get() = findViewByIdCached(R.id.view_lr_cl_time, ConstraintLayout::class.java)
