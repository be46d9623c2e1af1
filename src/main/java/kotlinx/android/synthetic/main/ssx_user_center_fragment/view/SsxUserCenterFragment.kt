/*
 * Adds typed View extension properties for the user center widgets, so code holding the root view
 * can reach each widget as if it were a field. Every getter is inline and forwards the receiver,
 * an R.id value and the widget's class to ViewExtensions.findViewByIdCached, returning that result
 * as the declared type. No state lives here; any reuse of views already found is left to that
 * helper. The lookup is tied to whichever View the property is read on, so what happens on a view
 * that lacks the ID is decided by the helper, not by these getters.
 */
package kotlinx.android.synthetic.main.ssx_user_center_fragment.view

import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.constraintlayout.widget.ConstraintLayout
import com.evdanix.posters.ui.PosterBannerView
import com.evdanix.ssx.app_ssx.R
import com.evdanix.ssx.lib_common.ui.widget.CircleImageView
import com.evdanix.ssx.lib_common.ui.widget.SsxScrollView
import com.evdanix.ssx.lib_common.ui.widget.StatusView
import com.cytavel.kace.ViewExtensions

/**
 * Because the getter is public and inline, its body is copied into each caller, so a change to the
 * helper's signature needs those callers rebuilt as well.
 */
public inline val View.cl_five_coupon: ConstraintLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.cl_five_coupon, ConstraintLayout::class.java)

/**
 * Declared as RelativeLayout: the return type and the class literal are what the helper is asked
 * for, so both must match the widget under this ID.
 */
public inline val View.ll_unlock: RelativeLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.ll_unlock, RelativeLayout::class.java)

/**
 * Two StatusView properties exist, this one and status_bar further down; they read separate IDs,
 * so each returns its own view.
 */
public inline val View.null_status_bar: StatusView
  get() = ViewExtensions.findViewByIdCached(this, R.id.null_status_bar, StatusView::class.java)

/**
 * Typed as the lib_common SsxScrollView, so callers reach its own members without a cast.
 */
public inline val View.scrollView: SsxScrollView
  get() = ViewExtensions.findViewByIdCached(this, R.id.scrollView, SsxScrollView::class.java)

public inline val View.ssx_c_drawing_data: ConstraintLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_c_drawing_data, ConstraintLayout::class.java)

public inline val View.ssx_c_recommend_friend: ConstraintLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_c_recommend_friend, ConstraintLayout::class.java)

public inline val View.ssx_cache_container: ConstraintLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_cache_container, ConstraintLayout::class.java)

/**
 * Typed LinearLayout; keep this type and the class literal in step with the widget that carries
 * this ID.
 */
public inline val View.ssx_cl_plan: LinearLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_cl_plan, LinearLayout::class.java)

public inline val View.ssx_cl_top_function: ConstraintLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_cl_top_function, ConstraintLayout::class.java)

/**
 * Returns the lib_common CircleImageView type, so image-loading code gets that subclass directly.
 */
public inline val View.ssx_cv_avatar: CircleImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_cv_avatar, CircleImageView::class.java)

public inline val View.ssx_divider: ConstraintLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_divider, ConstraintLayout::class.java)

public inline val View.ssx_iv_arrow_right: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_iv_arrow_right, ImageView::class.java)

public inline val View.ssx_rl_invitation: RelativeLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_rl_invitation, RelativeLayout::class.java)

public inline val View.ssx_tv_ability_development: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_tv_ability_development, TextView::class.java)

public inline val View.ssx_tv_drawing_data: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_tv_drawing_data, TextView::class.java)

/**
 * ssx_tv_five through ssx_tv_five_use are separate TextViews, each found by its own ID; nothing
 * here ties them to cl_five_coupon beyond their names.
 */
public inline val View.ssx_tv_five: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_tv_five, TextView::class.java)

public inline val View.ssx_tv_five_date: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_tv_five_date, TextView::class.java)

public inline val View.ssx_tv_five_des: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_tv_five_des, TextView::class.java)

public inline val View.ssx_tv_five_flag: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_tv_five_flag, TextView::class.java)

public inline val View.ssx_tv_five_use: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_tv_five_use, TextView::class.java)

public inline val View.ssx_tv_invitation: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_tv_invitation, TextView::class.java)

public inline val View.ssx_tv_invitation_num: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_tv_invitation_num, TextView::class.java)

public inline val View.ssx_tv_name: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_tv_name, TextView::class.java)

public inline val View.ssx_tv_recommend_friend: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_tv_recommend_friend, TextView::class.java)

public inline val View.ssx_tv_studycontrol: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_tv_studycontrol, TextView::class.java)

public inline val View.ssx_tv_subject: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_tv_subject, TextView::class.java)

public inline val View.ssx_tv_subject_num: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_tv_subject_num, TextView::class.java)

public inline val View.ssx_tv_video: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_tv_video, TextView::class.java)

public inline val View.ssx_tv_video_num: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_tv_video_num, TextView::class.java)

public inline val View.ssx_user_set: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_user_set, ImageView::class.java)

/**
 * Distinct from null_status_bar above; both are StatusView, but each has its own ID.
 */
public inline val View.status_bar: StatusView
  get() = ViewExtensions.findViewByIdCached(this, R.id.status_bar, StatusView::class.java)

public inline val View.status_title_bar: ConstraintLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.status_title_bar, ConstraintLayout::class.java)

public inline val View.tv_course_cache: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_course_cache, TextView::class.java)

public inline val View.tv_dot_invitation: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_dot_invitation, TextView::class.java)

public inline val View.tv_question_collection: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_question_collection, TextView::class.java)

public inline val View.tv_question_error: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_question_error, TextView::class.java)

public inline val View.tv_question_record: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_question_record, TextView::class.java)

public inline val View.tv_study_report: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_study_report, TextView::class.java)

public inline val View.tv_title_bar: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_title_bar, TextView::class.java)

public inline val View.tv_unlock_count_down: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_unlock_count_down, TextView::class.java)

public inline val View.tv_user_subtitle: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_user_subtitle, TextView::class.java)

/**
 * PosterBannerView comes from the posters module, so this file depends on that module being on the
 * compile path.
 */
public inline val View.user_center_poster_banner: PosterBannerView
  get() = ViewExtensions.findViewByIdCached(this, R.id.user_center_poster_banner, PosterBannerView::class.java)

/**
 * A ViewFlipper shows one child at a time, so this returns the container whose visible child
 * changes, not a single fixed view.
 */
public inline val View.vf_user_mail: ViewFlipper
  get() = ViewExtensions.findViewByIdCached(this, R.id.vf_user_mail, ViewFlipper::class.java)

/**
 * Android removes a ViewStub from its parent when it is inflated, so read this before calling
 * inflate() and keep the view it returns rather than looking the stub up again afterwards.
 */
public inline val View.vs_flash: ViewStub
  get() = ViewExtensions.findViewByIdCached(this, R.id.vs_flash, ViewStub::class.java)
