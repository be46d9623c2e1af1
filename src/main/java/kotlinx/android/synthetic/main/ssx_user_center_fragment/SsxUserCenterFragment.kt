/*
 * Provides typed extension properties that look up the views of one layout by their R.id
 * constants, for an Activity, a Fragment or a ViewContainer receiver. Each getter hands the
 * receiver, the id and the expected view class to ViewContainer.findViewByIdCached, so every
 * lookup in this file goes through that one method. The Activity and Fragment getters first cast
 * their receiver to ViewContainer, so the host class must implement that interface. No state is
 * kept here, and each property read calls the lookup again.
 */
package kotlinx.android.synthetic.main.ssx_user_center_fragment

import android.app.Activity
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.ViewFlipper

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.evdanix.posters.ui.PosterBannerView
import com.evdanix.ssx.app_ssx.R
import com.evdanix.ssx.lib_common.ui.widget.CircleImageView
import com.evdanix.ssx.lib_common.ui.widget.SsxScrollView
import com.evdanix.ssx.lib_common.ui.widget.StatusView
import com.cytavel.kace.ViewContainer

/**
 * Each public accessor casts its receiver to ViewContainer, so calling it on an Activity that does not
 * implement ViewContainer throws ClassCastException before any lookup happens. The view type passed as the
 * last argument must match the declared property type, here ConstraintLayout.
 */
public val Activity.cl_five_coupon: ConstraintLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.cl_five_coupon,
            ConstraintLayout::class.java)

/**
 * The Fragment variant follows the same rule as the Activity one. The Fragment itself must
 * implement ViewContainer, and the receiver handed to the lookup is the Fragment, not its host Activity.
 */
public val Fragment.cl_five_coupon: ConstraintLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.cl_five_coupon,
            ConstraintLayout::class.java)

/**
 * This overload applies when the receiver is already statically typed as ViewContainer, so it needs no cast.
 * Because it is private, only code in this file can resolve it.
 */
private val ViewContainer.cl_five_coupon: ConstraintLayout
    get() = findViewByIdCached(this, R.id.cl_five_coupon, ConstraintLayout::class.java)

/**
 * The declared type is RelativeLayout, so callers get RelativeLayout members directly; the view
 * carrying R.id.ll_unlock in the layout has to be a RelativeLayout or a subclass for the class
 * literal handed to findViewByIdCached to fit.
 */
public val Activity.ll_unlock: RelativeLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ll_unlock,
            RelativeLayout::class.java)

/**
 * The id constant is the same as in the Activity getter, but the first argument is the receiver
 * itself. A Fragment and its host Activity that both implement ViewContainer therefore each look
 * up through their own implementation.
 */
public val Fragment.ll_unlock: RelativeLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ll_unlock,
            RelativeLayout::class.java)

/**
 * Outside this file, a receiver that is a ViewContainer but neither an Activity nor a Fragment has
 * no accessor for ll_unlock, since only the cast-based public getters are visible there.
 */
private val ViewContainer.ll_unlock: RelativeLayout
    get() = findViewByIdCached(this, R.id.ll_unlock, RelativeLayout::class.java)

/**
 * Returns a StatusView under R.id.null_status_bar, which is a different id from R.id.status_bar
 * further down. Both getters share a type, so swapping their names would still compile and would
 * hand back the other view.
 */
public val Activity.null_status_bar: StatusView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.null_status_bar,
            StatusView::class.java)

/**
 * A Fragment's layout views exist only while the Fragment's own view exists, so read this property
 * within that span. What findViewByIdCached returns outside it is up to the ViewContainer
 * implementation.
 */
public val Fragment.null_status_bar: StatusView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.null_status_bar,
            StatusView::class.java)

private val ViewContainer.null_status_bar: StatusView
    get() = findViewByIdCached(this, R.id.null_status_bar, StatusView::class.java)

/**
 * The property name mirrors the id constant, but only the R.id value and the class literal decide
 * which view comes back. Renaming the property alone leaves the lookup unchanged.
 */
public val Activity.scrollView: SsxScrollView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.scrollView,
            SsxScrollView::class.java)

/**
 * The result is declared as SsxScrollView from the common widget package, so members of that class
 * are available without a further cast.
 */
public val Fragment.scrollView: SsxScrollView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.scrollView,
            SsxScrollView::class.java)

private val ViewContainer.scrollView: SsxScrollView
    get() = findViewByIdCached(this, R.id.scrollView, SsxScrollView::class.java)

/**
 * ssx_c_drawing_data and ssx_tv_drawing_data are separate views of different types. This one is
 * returned as a ConstraintLayout, and the text view has its own accessor further down.
 */
public val Activity.ssx_c_drawing_data: ConstraintLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_c_drawing_data,
            ConstraintLayout::class.java)

public val Fragment.ssx_c_drawing_data: ConstraintLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_c_drawing_data,
            ConstraintLayout::class.java)

private val ViewContainer.ssx_c_drawing_data: ConstraintLayout
    get() = findViewByIdCached(this, R.id.ssx_c_drawing_data,
            ConstraintLayout::class.java)

/**
 * Like the drawing-data pair, ssx_c_recommend_friend is a ConstraintLayout whose text is a
 * separate TextView under ssx_tv_recommend_friend, so each needs its own lookup.
 */
public val Activity.ssx_c_recommend_friend: ConstraintLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_c_recommend_friend,
            ConstraintLayout::class.java)

public val Fragment.ssx_c_recommend_friend: ConstraintLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_c_recommend_friend,
            ConstraintLayout::class.java)

private val ViewContainer.ssx_c_recommend_friend: ConstraintLayout
    get() = findViewByIdCached(this, R.id.ssx_c_recommend_friend,
            ConstraintLayout::class.java)

/**
 * Returns a ConstraintLayout under R.id.ssx_cache_container. The TextView under
 * R.id.tv_course_cache is a separate id with its own accessor.
 */
public val Activity.ssx_cache_container: ConstraintLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_cache_container,
            ConstraintLayout::class.java)

public val Fragment.ssx_cache_container: ConstraintLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_cache_container,
            ConstraintLayout::class.java)

private val ViewContainer.ssx_cache_container: ConstraintLayout
    get() = findViewByIdCached(this, R.id.ssx_cache_container,
            ConstraintLayout::class.java)

/**
 * The class literal and return type say LinearLayout, and they follow the layout element rather
 * than any prefix in the id. If the element changes in the layout, both must change here together.
 */
public val Activity.ssx_cl_plan: LinearLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_cl_plan, LinearLayout::class.java)

public val Fragment.ssx_cl_plan: LinearLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_cl_plan, LinearLayout::class.java)

private val ViewContainer.ssx_cl_plan: LinearLayout
    get() = findViewByIdCached(this, R.id.ssx_cl_plan, LinearLayout::class.java)

/**
 * Returned as ConstraintLayout, so constraint-specific layout params apply to its children when
 * callers change them.
 */
public val Activity.ssx_cl_top_function: ConstraintLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_cl_top_function,
            ConstraintLayout::class.java)

public val Fragment.ssx_cl_top_function: ConstraintLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_cl_top_function,
            ConstraintLayout::class.java)

private val ViewContainer.ssx_cl_top_function: ConstraintLayout
    get() = findViewByIdCached(this, R.id.ssx_cl_top_function,
            ConstraintLayout::class.java)

/**
 * CircleImageView comes from the shared common widget package. Declaring that type lets callers
 * use its own members on the result without casting.
 */
public val Activity.ssx_cv_avatar: CircleImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_cv_avatar,
            CircleImageView::class.java)

public val Fragment.ssx_cv_avatar: CircleImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_cv_avatar,
            CircleImageView::class.java)

private val ViewContainer.ssx_cv_avatar: CircleImageView
    get() = findViewByIdCached(this, R.id.ssx_cv_avatar, CircleImageView::class.java)

/**
 * Even though the id names a divider, the code returns a ConstraintLayout, so the layout element
 * under R.id.ssx_divider must be one.
 */
public val Activity.ssx_divider: ConstraintLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_divider,
            ConstraintLayout::class.java)

public val Fragment.ssx_divider: ConstraintLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_divider,
            ConstraintLayout::class.java)

private val ViewContainer.ssx_divider: ConstraintLayout
    get() = findViewByIdCached(this, R.id.ssx_divider, ConstraintLayout::class.java)

/**
 * Returned as a plain ImageView, so only ImageView members are available without a cast.
 */
public val Activity.ssx_iv_arrow_right: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_iv_arrow_right,
            ImageView::class.java)

public val Fragment.ssx_iv_arrow_right: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_iv_arrow_right,
            ImageView::class.java)

private val ViewContainer.ssx_iv_arrow_right: ImageView
    get() = findViewByIdCached(this, R.id.ssx_iv_arrow_right, ImageView::class.java)

/**
 * ssx_rl_invitation, ssx_tv_invitation, ssx_tv_invitation_num and tv_dot_invitation are four
 * separate ids. Only this one is a RelativeLayout; the other three are TextViews.
 */
public val Activity.ssx_rl_invitation: RelativeLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_rl_invitation,
            RelativeLayout::class.java)

public val Fragment.ssx_rl_invitation: RelativeLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_rl_invitation,
            RelativeLayout::class.java)

private val ViewContainer.ssx_rl_invitation: RelativeLayout
    get() = findViewByIdCached(this, R.id.ssx_rl_invitation,
            RelativeLayout::class.java)

/**
 * Called on an Activity that implements ViewContainer, this runs findViewByIdCached(activity,
 * R.id.ssx_tv_ability_development, TextView::class.java) and types the result as TextView.
 */
public val Activity.ssx_tv_ability_development: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_tv_ability_development,
            TextView::class.java)

public val Fragment.ssx_tv_ability_development: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_tv_ability_development,
            TextView::class.java)

private val ViewContainer.ssx_tv_ability_development: TextView
    get() = findViewByIdCached(this, R.id.ssx_tv_ability_development,
            TextView::class.java)

/**
 * This is the TextView half of the drawing-data pair. Its container is ssx_c_drawing_data, which
 * is looked up separately.
 */
public val Activity.ssx_tv_drawing_data: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_tv_drawing_data, TextView::class.java)

public val Fragment.ssx_tv_drawing_data: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_tv_drawing_data, TextView::class.java)

private val ViewContainer.ssx_tv_drawing_data: TextView
    get() = findViewByIdCached(this, R.id.ssx_tv_drawing_data, TextView::class.java)

/**
 * ssx_tv_five, ssx_tv_five_date, ssx_tv_five_des, ssx_tv_five_flag and ssx_tv_five_use are five
 * distinct TextView ids. Each getter resolves only its own id, so setting text on one leaves the
 * others untouched.
 */
public val Activity.ssx_tv_five: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_tv_five, TextView::class.java)

public val Fragment.ssx_tv_five: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_tv_five, TextView::class.java)

private val ViewContainer.ssx_tv_five: TextView
    get() = findViewByIdCached(this, R.id.ssx_tv_five, TextView::class.java)

/**
 * Same TextView pattern as ssx_tv_five, keyed by R.id.ssx_tv_five_date.
 */
public val Activity.ssx_tv_five_date: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_tv_five_date, TextView::class.java)

public val Fragment.ssx_tv_five_date: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_tv_five_date, TextView::class.java)

private val ViewContainer.ssx_tv_five_date: TextView
    get() = findViewByIdCached(this, R.id.ssx_tv_five_date, TextView::class.java)

public val Activity.ssx_tv_five_des: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_tv_five_des, TextView::class.java)

public val Fragment.ssx_tv_five_des: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_tv_five_des, TextView::class.java)

private val ViewContainer.ssx_tv_five_des: TextView
    get() = findViewByIdCached(this, R.id.ssx_tv_five_des, TextView::class.java)

/**
 * ssx_tv_five_flag is typed TextView like its siblings. Any visibility or text change a caller
 * makes affects only this id.
 */
public val Activity.ssx_tv_five_flag: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_tv_five_flag, TextView::class.java)

public val Fragment.ssx_tv_five_flag: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_tv_five_flag, TextView::class.java)

private val ViewContainer.ssx_tv_five_flag: TextView
    get() = findViewByIdCached(this, R.id.ssx_tv_five_flag, TextView::class.java)

public val Activity.ssx_tv_five_use: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_tv_five_use, TextView::class.java)

public val Fragment.ssx_tv_five_use: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_tv_five_use, TextView::class.java)

private val ViewContainer.ssx_tv_five_use: TextView
    get() = findViewByIdCached(this, R.id.ssx_tv_five_use, TextView::class.java)

/**
 * Returns the TextView under R.id.ssx_tv_invitation. The count next to it has its own id,
 * ssx_tv_invitation_num.
 */
public val Activity.ssx_tv_invitation: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_tv_invitation, TextView::class.java)

public val Fragment.ssx_tv_invitation: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_tv_invitation, TextView::class.java)

private val ViewContainer.ssx_tv_invitation: TextView
    get() = findViewByIdCached(this, R.id.ssx_tv_invitation, TextView::class.java)

/**
 * Typed as TextView, so any number shown here is set as text by the caller; the getter only looks
 * up the view and does no formatting.
 */
public val Activity.ssx_tv_invitation_num: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_tv_invitation_num,
            TextView::class.java)

public val Fragment.ssx_tv_invitation_num: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_tv_invitation_num,
            TextView::class.java)

private val ViewContainer.ssx_tv_invitation_num: TextView
    get() = findViewByIdCached(this, R.id.ssx_tv_invitation_num, TextView::class.java)

/**
 * On a Fragment that implements ViewContainer, the Fragment variant below calls
 * findViewByIdCached(fragment, R.id.ssx_tv_name, TextView::class.java).
 */
public val Activity.ssx_tv_name: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_tv_name, TextView::class.java)

public val Fragment.ssx_tv_name: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_tv_name, TextView::class.java)

private val ViewContainer.ssx_tv_name: TextView
    get() = findViewByIdCached(this, R.id.ssx_tv_name, TextView::class.java)

/**
 * This is the text half of the recommend-friend pair; its ConstraintLayout container is
 * ssx_c_recommend_friend.
 */
public val Activity.ssx_tv_recommend_friend: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_tv_recommend_friend, TextView::class.java)

public val Fragment.ssx_tv_recommend_friend: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_tv_recommend_friend, TextView::class.java)

private val ViewContainer.ssx_tv_recommend_friend: TextView
    get() = findViewByIdCached(this, R.id.ssx_tv_recommend_friend, TextView::class.java)

public val Activity.ssx_tv_studycontrol: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_tv_studycontrol, TextView::class.java)

public val Fragment.ssx_tv_studycontrol: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_tv_studycontrol, TextView::class.java)

private val ViewContainer.ssx_tv_studycontrol: TextView
    get() = findViewByIdCached(this, R.id.ssx_tv_studycontrol, TextView::class.java)

/**
 * ssx_tv_subject and ssx_tv_subject_num are a label id and a count id, both TextView, and they are
 * looked up independently.
 */
public val Activity.ssx_tv_subject: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_tv_subject, TextView::class.java)

public val Fragment.ssx_tv_subject: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_tv_subject, TextView::class.java)

private val ViewContainer.ssx_tv_subject: TextView
    get() = findViewByIdCached(this, R.id.ssx_tv_subject, TextView::class.java)

public val Activity.ssx_tv_subject_num: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_tv_subject_num, TextView::class.java)

public val Fragment.ssx_tv_subject_num: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_tv_subject_num, TextView::class.java)

private val ViewContainer.ssx_tv_subject_num: TextView
    get() = findViewByIdCached(this, R.id.ssx_tv_subject_num, TextView::class.java)

/**
 * The same label and count split holds for ssx_tv_video and ssx_tv_video_num. Each is a TextView
 * with its own id.
 */
public val Activity.ssx_tv_video: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_tv_video, TextView::class.java)

public val Fragment.ssx_tv_video: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_tv_video, TextView::class.java)

private val ViewContainer.ssx_tv_video: TextView
    get() = findViewByIdCached(this, R.id.ssx_tv_video, TextView::class.java)

public val Activity.ssx_tv_video_num: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_tv_video_num, TextView::class.java)

public val Fragment.ssx_tv_video_num: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_tv_video_num, TextView::class.java)

private val ViewContainer.ssx_tv_video_num: TextView
    get() = findViewByIdCached(this, R.id.ssx_tv_video_num, TextView::class.java)

/**
 * ssx_user_set is an ImageView, so click handling or image changes go through ImageView members on
 * the returned view.
 */
public val Activity.ssx_user_set: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_user_set, ImageView::class.java)

public val Fragment.ssx_user_set: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_user_set, ImageView::class.java)

private val ViewContainer.ssx_user_set: ImageView
    get() = findViewByIdCached(this, R.id.ssx_user_set, ImageView::class.java)

/**
 * The second StatusView in this layout, under R.id.status_bar. Keep it apart from null_status_bar,
 * which has the same type but a different id.
 */
public val Activity.status_bar: StatusView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.status_bar, StatusView::class.java)

public val Fragment.status_bar: StatusView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.status_bar, StatusView::class.java)

private val ViewContainer.status_bar: StatusView
    get() = findViewByIdCached(this, R.id.status_bar, StatusView::class.java)

/**
 * status_title_bar is a ConstraintLayout, while tv_title_bar is a TextView with its own id. The
 * container and its title text are fetched separately.
 */
public val Activity.status_title_bar: ConstraintLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.status_title_bar,
            ConstraintLayout::class.java)

public val Fragment.status_title_bar: ConstraintLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.status_title_bar,
            ConstraintLayout::class.java)

private val ViewContainer.status_title_bar: ConstraintLayout
    get() = findViewByIdCached(this, R.id.status_title_bar, ConstraintLayout::class.java)

/**
 * Returns the TextView under R.id.tv_course_cache, which is separate from the ssx_cache_container
 * ConstraintLayout.
 */
public val Activity.tv_course_cache: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_course_cache, TextView::class.java)

public val Fragment.tv_course_cache: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_course_cache, TextView::class.java)

private val ViewContainer.tv_course_cache: TextView
    get() = findViewByIdCached(this, R.id.tv_course_cache, TextView::class.java)

/**
 * tv_dot_invitation is a TextView, not an image, so whatever it shows is driven through TextView
 * members.
 */
public val Activity.tv_dot_invitation: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_dot_invitation, TextView::class.java)

public val Fragment.tv_dot_invitation: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_dot_invitation, TextView::class.java)

private val ViewContainer.tv_dot_invitation: TextView
    get() = findViewByIdCached(this, R.id.tv_dot_invitation, TextView::class.java)

/**
 * tv_question_collection, tv_question_error and tv_question_record are three distinct TextView
 * ids, each resolved by its own getter trio.
 */
public val Activity.tv_question_collection: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_question_collection,
            TextView::class.java)

public val Fragment.tv_question_collection: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_question_collection,
            TextView::class.java)

private val ViewContainer.tv_question_collection: TextView
    get() = findViewByIdCached(this, R.id.tv_question_collection, TextView::class.java)

public val Activity.tv_question_error: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_question_error, TextView::class.java)

public val Fragment.tv_question_error: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_question_error, TextView::class.java)

private val ViewContainer.tv_question_error: TextView
    get() = findViewByIdCached(this, R.id.tv_question_error, TextView::class.java)

public val Activity.tv_question_record: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_question_record, TextView::class.java)

public val Fragment.tv_question_record: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_question_record, TextView::class.java)

private val ViewContainer.tv_question_record: TextView
    get() = findViewByIdCached(this, R.id.tv_question_record, TextView::class.java)

/**
 * Returns the TextView under R.id.tv_study_report, using the same lookup pattern as every other
 * TextView here.
 */
public val Activity.tv_study_report: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_study_report, TextView::class.java)

public val Fragment.tv_study_report: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_study_report, TextView::class.java)

private val ViewContainer.tv_study_report: TextView
    get() = findViewByIdCached(this, R.id.tv_study_report, TextView::class.java)

/**
 * tv_title_bar is the TextView id, which differs from the status_title_bar container id above.
 */
public val Activity.tv_title_bar: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_title_bar, TextView::class.java)

public val Fragment.tv_title_bar: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_title_bar, TextView::class.java)

private val ViewContainer.tv_title_bar: TextView
    get() = findViewByIdCached(this, R.id.tv_title_bar, TextView::class.java)

/**
 * The getter only fetches the TextView and keeps no timer or count itself, so whatever updates its
 * text lives in the caller.
 */
public val Activity.tv_unlock_count_down: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_unlock_count_down,
            TextView::class.java)

public val Fragment.tv_unlock_count_down: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_unlock_count_down,
            TextView::class.java)

private val ViewContainer.tv_unlock_count_down: TextView
    get() = findViewByIdCached(this, R.id.tv_unlock_count_down, TextView::class.java)

/**
 * Returns the TextView under R.id.tv_user_subtitle. It is separate from ssx_tv_name, which has its
 * own id.
 */
public val Activity.tv_user_subtitle: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_user_subtitle, TextView::class.java)

public val Fragment.tv_user_subtitle: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_user_subtitle, TextView::class.java)

private val ViewContainer.tv_user_subtitle: TextView
    get() = findViewByIdCached(this, R.id.tv_user_subtitle, TextView::class.java)

/**
 * PosterBannerView comes from a separate posters package, not from the common widgets, so this
 * file needs that class available to compile.
 */
public val Activity.user_center_poster_banner: PosterBannerView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.user_center_poster_banner,
            PosterBannerView::class.java)

public val Fragment.user_center_poster_banner: PosterBannerView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.user_center_poster_banner,
            PosterBannerView::class.java)

private val ViewContainer.user_center_poster_banner: PosterBannerView
    get() = findViewByIdCached(this, R.id.user_center_poster_banner,
            PosterBannerView::class.java)

/**
 * A ViewFlipper shows one child at a time. The getter returns the flipper itself, so callers reach
 * its children through its own methods such as getChildAt or displayedChild.
 */
public val Activity.vf_user_mail: ViewFlipper
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.vf_user_mail, ViewFlipper::class.java)

public val Fragment.vf_user_mail: ViewFlipper
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.vf_user_mail, ViewFlipper::class.java)

private val ViewContainer.vf_user_mail: ViewFlipper
    get() = findViewByIdCached(this, R.id.vf_user_mail, ViewFlipper::class.java)

/**
 * When inflate() runs, Android removes a ViewStub from its parent and puts the inflated layout in
 * its place. Keep the View that inflate() returns instead of reading the inflated content through
 * this accessor.
 */
public val Activity.vs_flash: ViewStub
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.vs_flash, ViewStub::class.java)

/**
 * On Android, calling inflate() again on a stub that has already left its parent throws
 * IllegalStateException, so a second inflation through this getter fails.
 */
public val Fragment.vs_flash: ViewStub
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.vs_flash, ViewStub::class.java)

/**
 * Every view id in this file follows the same three-accessor pattern: Activity, Fragment and ViewContainer.
 * A new id needs all three, with the same id constant and class literal in each.
 */
private val ViewContainer.vs_flash: ViewStub
    get() = findViewByIdCached(this, R.id.vs_flash, ViewStub::class.java)
