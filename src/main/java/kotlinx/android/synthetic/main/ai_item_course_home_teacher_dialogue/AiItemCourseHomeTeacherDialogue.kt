/*
 * Exposes each view of the teacher-dialogue layout as an extension property in three forms: on
 * Activity, on Fragment, and a private one on ViewContainer. The Activity and Fragment forms cast
 * the receiver to ViewContainer and call findViewByIdCached with that same object as the
 * container, plus the R.id constant and the expected class. That class argument fixes the
 * property's static type. The private form calls the same method on a receiver that is already a
 * ViewContainer. No getter holds state of its own.
 */
package kotlinx.android.synthetic.main.ai_item_course_home_teacher_dialogue

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.evdanix.ai_class.R
import com.evdanix.tool_core.view.NoSpaceTextView
import com.facebook.drawee.view.SimpleDraweeView
import com.cytavel.kace.ViewContainer

/**
 * All Activity and Fragment getters below cast the receiver to ViewContainer and read through its cache, so
 * repeated access returns the same view instance until that owner drops its cache.
 */
val Activity.cl_item_teacher_dialogue
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.cl_item_teacher_dialogue, ConstraintLayout::class.java) }

/**
 * The Fragment itself, not its host Activity, must implement ViewContainer; otherwise the cast
 * throws ClassCastException on every access to any Fragment getter in this file.
 */
val Fragment.cl_item_teacher_dialogue
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.cl_item_teacher_dialogue, ConstraintLayout::class.java) }

/**
 * Private, so only code in this file can use it; code elsewhere reaches the view through the
 * Activity or Fragment form.
 */
private val ViewContainer.cl_item_teacher_dialogue
    get() = findViewByIdCached(this, R.id.cl_item_teacher_dialogue, ConstraintLayout::class.java)

/**
 * Requested as SimpleDraweeView, the Fresco drawee view, so callers get its image-loading methods
 * without a cast of their own.
 */
val Activity.dv_td_teacher
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.dv_td_teacher, SimpleDraweeView::class.java) }

val Fragment.dv_td_teacher
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.dv_td_teacher, SimpleDraweeView::class.java) }

private val ViewContainer.dv_td_teacher
    get() = findViewByIdCached(this, R.id.dv_td_teacher, SimpleDraweeView::class.java)

val Activity.iv_td_course_type
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.iv_td_course_type, ImageView::class.java) }

val Fragment.iv_td_course_type
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.iv_td_course_type, ImageView::class.java) }

private val ViewContainer.iv_td_course_type
    get() = findViewByIdCached(this, R.id.iv_td_course_type, ImageView::class.java)

val Activity.iv_td_red_envelope
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.iv_td_red_envelope, ImageView::class.java) }

val Fragment.iv_td_red_envelope
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.iv_td_red_envelope, ImageView::class.java) }

private val ViewContainer.iv_td_red_envelope
    get() = findViewByIdCached(this, R.id.iv_td_red_envelope, ImageView::class.java)

/**
 * Despite the iv_ prefix shared with the plain ImageView getters above, this id is requested as
 * SimpleDraweeView; the property's type follows the class argument, not the name.
 */
val Activity.iv_td_state
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.iv_td_state, SimpleDraweeView::class.java) }

val Fragment.iv_td_state
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.iv_td_state, SimpleDraweeView::class.java) }

private val ViewContainer.iv_td_state
    get() = findViewByIdCached(this, R.id.iv_td_state, SimpleDraweeView::class.java)

val Activity.iv_td_teacher_replace
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.iv_td_teacher_replace, ImageView::class.java) }

val Fragment.iv_td_teacher_replace
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.iv_td_teacher_replace, ImageView::class.java) }

private val ViewContainer.iv_td_teacher_replace
    get() = findViewByIdCached(this, R.id.iv_td_teacher_replace, ImageView::class.java)

val Activity.iv_td_tip
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.iv_td_tip, ImageView::class.java) }

val Fragment.iv_td_tip
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.iv_td_tip, ImageView::class.java) }

private val ViewContainer.iv_td_tip
    get() = findViewByIdCached(this, R.id.iv_td_tip, ImageView::class.java)

/**
 * sdv_td_course_ware is a SimpleDraweeView, while v_td_course_ware further down is a
 * RelativeLayout; they are separate ids with different static types.
 */
val Activity.sdv_td_course_ware
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.sdv_td_course_ware, SimpleDraweeView::class.java) }

val Fragment.sdv_td_course_ware
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.sdv_td_course_ware, SimpleDraweeView::class.java) }

private val ViewContainer.sdv_td_course_ware
    get() = findViewByIdCached(this, R.id.sdv_td_course_ware, SimpleDraweeView::class.java)

/**
 * NoSpaceTextView is the class passed here and for tv_td_sub_num and tv_td_time, while tv_td_more
 * and tv_td_title use plain TextView; changing a class argument changes the property's type for
 * every caller.
 */
val Activity.tv_td_course_name
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.tv_td_course_name, NoSpaceTextView::class.java) }

val Fragment.tv_td_course_name
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.tv_td_course_name, NoSpaceTextView::class.java) }

private val ViewContainer.tv_td_course_name
    get() = findViewByIdCached(this, R.id.tv_td_course_name, NoSpaceTextView::class.java)

/**
 * Plain TextView, unlike the NoSpaceTextView getters on either side of it.
 */
val Activity.tv_td_more
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.tv_td_more, TextView::class.java) }

val Fragment.tv_td_more
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.tv_td_more, TextView::class.java) }

private val ViewContainer.tv_td_more
    get() = findViewByIdCached(this, R.id.tv_td_more, TextView::class.java)

val Activity.tv_td_sub_num
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.tv_td_sub_num, NoSpaceTextView::class.java) }

val Fragment.tv_td_sub_num
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.tv_td_sub_num, NoSpaceTextView::class.java) }

private val ViewContainer.tv_td_sub_num
    get() = findViewByIdCached(this, R.id.tv_td_sub_num, NoSpaceTextView::class.java)

val Activity.tv_td_time
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.tv_td_time, NoSpaceTextView::class.java) }

val Fragment.tv_td_time
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.tv_td_time, NoSpaceTextView::class.java) }

private val ViewContainer.tv_td_time
    get() = findViewByIdCached(this, R.id.tv_td_time, NoSpaceTextView::class.java)

val Activity.tv_td_title
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.tv_td_title, TextView::class.java) }

val Fragment.tv_td_title
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.tv_td_title, TextView::class.java) }

private val ViewContainer.tv_td_title
    get() = findViewByIdCached(this, R.id.tv_td_title, TextView::class.java)

/**
 * The v_td_ getters that pass View::class.java give callers only View members; a caller needing a
 * subclass must cast itself, except for v_td_course_ware, which is requested as RelativeLayout.
 */
val Activity.v_td_assist_cursor
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.v_td_assist_cursor, View::class.java) }

val Fragment.v_td_assist_cursor
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.v_td_assist_cursor, View::class.java) }

private val ViewContainer.v_td_assist_cursor
    get() = findViewByIdCached(this, R.id.v_td_assist_cursor, View::class.java)

val Activity.v_td_content
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.v_td_content, View::class.java) }

val Fragment.v_td_content
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.v_td_content, View::class.java) }

private val ViewContainer.v_td_content
    get() = findViewByIdCached(this, R.id.v_td_content, View::class.java)

/**
 * The RelativeLayout type lets callers reach layout-specific members, such as
 * RelativeLayout.LayoutParams rules, without a cast.
 */
val Activity.v_td_course_ware
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.v_td_course_ware, RelativeLayout::class.java) }

val Fragment.v_td_course_ware
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.v_td_course_ware, RelativeLayout::class.java) }

private val ViewContainer.v_td_course_ware
    get() = findViewByIdCached(this, R.id.v_td_course_ware, RelativeLayout::class.java)

/**
 * The Activity and Fragment forms pass different receivers as the container, so the same id read
 * through a Fragment and through its host Activity is looked up in two different containers.
 */
val Activity.v_td_more_click
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.v_td_more_click, View::class.java) }

val Fragment.v_td_more_click
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.v_td_more_click, View::class.java) }

private val ViewContainer.v_td_more_click
    get() = findViewByIdCached(this, R.id.v_td_more_click, View::class.java)

/**
 * The Activity is passed both as the receiver and as the container argument of findViewByIdCached,
 * so the container decides where the search happens.
 */
val Activity.v_td_up
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.v_td_up, View::class.java) }

val Fragment.v_td_up
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.v_td_up, View::class.java) }

/**
 * Like the other private ViewContainer getters, this one is callable only from this file, on a
 * receiver that is already a ViewContainer.
 */
private val ViewContainer.v_td_up
    get() = findViewByIdCached(this, R.id.v_td_up, View::class.java)
