/*
 * Provides typed access to the views of the job recommendation item layout from an Activity or a
 * Fragment. Each view id has a pair of extension properties, one on Activity and one on Fragment.
 * Each getter casts its receiver to ViewContainer and calls findViewByIdCached with the receiver,
 * the R.id constant and a class literal matching the property's declared type. The properties hold
 * no state, so every read calls findViewByIdCached again, and any reuse of a found view is left to
 * that method. The file ends with private ViewContainer properties that repeat the same ids.
 */
package kotlinx.android.synthetic.main.recruit_item_job_recommend

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.evdanix.recruit.R
import com.facebook.drawee.view.SimpleDraweeView
import com.cytavel.kace.ViewContainer

/**
 * Each Activity accessor casts the receiver to ViewContainer, so calling it on an Activity that does not
 * implement ViewContainer throws ClassCastException at the first access rather than returning null.
 */
val Activity.cl_job_bg: ConstraintLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.cl_job_bg, ConstraintLayout::class.java)
/**
 * Fragment accessors carry the same rule: the Fragment itself must implement ViewContainer, or the cast
 * fails with ClassCastException.
 */
val Fragment.cl_job_bg: ConstraintLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.cl_job_bg, ConstraintLayout::class.java)
/**
 * The Activity and Fragment forms of a view differ only in receiver type, so a view added to the
 * layout needs both, with the same id and class literal.
 */
val Activity.fl_job_divider: FrameLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.fl_job_divider, FrameLayout::class.java)
val Fragment.fl_job_divider: FrameLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.fl_job_divider, FrameLayout::class.java)
/**
 * The class literal and the declared type must change together if the layout element's type
 * changes, or the getter passes a class that no longer matches what it claims to return.
 */
val Activity.iv_job_feedback: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_job_feedback, ImageView::class.java)
val Fragment.iv_job_feedback: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_job_feedback, ImageView::class.java)
val Activity.ll_job_info: LinearLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ll_job_info, LinearLayout::class.java)
val Fragment.ll_job_info: LinearLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ll_job_info, LinearLayout::class.java)
/**
 * This returns the Fresco SimpleDraweeView type rather than a plain ImageView, so the file needs
 * Fresco on the compile classpath.
 */
val Activity.sdv_job_photo: SimpleDraweeView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.sdv_job_photo, SimpleDraweeView::class.java)
val Fragment.sdv_job_photo: SimpleDraweeView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.sdv_job_photo, SimpleDraweeView::class.java)
/**
 * The four TextView properties from here on follow the same pattern and differ only in their ids.
 */
val Activity.tv_job_name: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_job_name, TextView::class.java)
val Fragment.tv_job_name: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_job_name, TextView::class.java)
val Activity.tv_job_push_time: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_job_push_time, TextView::class.java)
val Fragment.tv_job_push_time: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_job_push_time, TextView::class.java)
val Activity.tv_job_salary_scope: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_job_salary_scope, TextView::class.java)
val Fragment.tv_job_salary_scope: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_job_salary_scope, TextView::class.java)
val Activity.tv_job_status: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_job_status, TextView::class.java)
val Fragment.tv_job_status: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_job_status, TextView::class.java)
/**
 * This view and v_photo_bg are typed as plain View, so a caller gets only View members unless it
 * casts further.
 */
val Activity.v_job_bottom_empty: View
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.v_job_bottom_empty, View::class.java)
val Fragment.v_job_bottom_empty: View
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.v_job_bottom_empty, View::class.java)
val Activity.v_photo_bg: View
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.v_photo_bg, View::class.java)
val Fragment.v_photo_bg: View
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.v_photo_bg, View::class.java)

/**
 * These private ViewContainer extensions repeat the public ones without the cast, and they shadow nothing
 * outside this file because they are private.
 */
private val ViewContainer.cl_job_bg: ConstraintLayout
    get() = findViewByIdCached(this, R.id.cl_job_bg, ConstraintLayout::class.java)
/**
 * Each private property uses the same id and class literal as its public Activity and Fragment
 * counterparts, so a change to one must be made in all three.
 */
private val ViewContainer.fl_job_divider: FrameLayout
    get() = findViewByIdCached(this, R.id.fl_job_divider, FrameLayout::class.java)
private val ViewContainer.iv_job_feedback: ImageView
    get() = findViewByIdCached(this, R.id.iv_job_feedback, ImageView::class.java)
private val ViewContainer.ll_job_info: LinearLayout
    get() = findViewByIdCached(this, R.id.ll_job_info, LinearLayout::class.java)
private val ViewContainer.sdv_job_photo: SimpleDraweeView
    get() = findViewByIdCached(this, R.id.sdv_job_photo, SimpleDraweeView::class.java)
private val ViewContainer.tv_job_name: TextView
    get() = findViewByIdCached(this, R.id.tv_job_name, TextView::class.java)
private val ViewContainer.tv_job_push_time: TextView
    get() = findViewByIdCached(this, R.id.tv_job_push_time, TextView::class.java)
private val ViewContainer.tv_job_salary_scope: TextView
    get() = findViewByIdCached(this, R.id.tv_job_salary_scope, TextView::class.java)
private val ViewContainer.tv_job_status: TextView
    get() = findViewByIdCached(this, R.id.tv_job_status, TextView::class.java)
private val ViewContainer.v_job_bottom_empty: View
    get() = findViewByIdCached(this, R.id.v_job_bottom_empty, View::class.java)
/**
 * This is the last mirror, and the set covers the same eleven ids as the public properties above.
 */
private val ViewContainer.v_photo_bg: View
    get() = findViewByIdCached(this, R.id.v_photo_bg, View::class.java)
