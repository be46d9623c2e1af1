/*
 * Exposes thirteen views of the teacher dialogue list item as extension properties, each in three
 * forms: public on Fragment, public on Activity, and private on AndroidExtensions. The public
 * getters cast the receiver to AndroidExtensions and call findViewByIdCached with the receiver,
 * the view id and the class the property is typed as. A receiver that does not implement
 * AndroidExtensions makes the cast throw ClassCastException. No property stores its result, so
 * each read repeats the lookup. The views mix platform types with Fresco's SimpleDraweeView and
 * the project's NoSpaceTextView, and each class token must match its declared type.
 */
package kotlinx.android.synthetic.main.ai_item_teacher_dialogue_list

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.evdanix.ai_class.R
import com.evdanix.tool_core.view.NoSpaceTextView
import com.facebook.drawee.view.SimpleDraweeView
import com.cytavel.kace.AndroidExtensions

/**
 * Same cl_item_mock id as the Activity form below. The Fragment is passed unchanged as the first
 * argument after the cast.
 */
val Fragment.cl_item_mock: ConstraintLayout
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.cl_item_mock, ConstraintLayout::class.java)

val Activity.cl_item_mock: ConstraintLayout
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.cl_item_mock, ConstraintLayout::class.java)

private val AndroidExtensions.cl_item_mock: ConstraintLayout
    get() = findViewByIdCached(this, R.id.cl_item_mock, ConstraintLayout::class.java)

/**
 * Typed as SimpleDraweeView, so callers can use Fresco's image loading on it directly. The lookup
 * passes SimpleDraweeView::class.java to match.
 */
val Fragment.dv_td_teacher: SimpleDraweeView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.dv_td_teacher, SimpleDraweeView::class.java)

val Activity.dv_td_teacher: SimpleDraweeView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.dv_td_teacher, SimpleDraweeView::class.java)

private val AndroidExtensions.dv_td_teacher: SimpleDraweeView
    get() = findViewByIdCached(this, R.id.dv_td_teacher, SimpleDraweeView::class.java)

val Fragment.iv_td_course_type: ImageView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.iv_td_course_type, ImageView::class.java)

val Activity.iv_td_course_type: ImageView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.iv_td_course_type, ImageView::class.java)

private val AndroidExtensions.iv_td_course_type: ImageView
    get() = findViewByIdCached(this, R.id.iv_td_course_type, ImageView::class.java)

val Fragment.iv_td_red_envelope: ImageView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.iv_td_red_envelope, ImageView::class.java)

val Activity.iv_td_red_envelope: ImageView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.iv_td_red_envelope, ImageView::class.java)

private val AndroidExtensions.iv_td_red_envelope: ImageView
    get() = findViewByIdCached(this, R.id.iv_td_red_envelope, ImageView::class.java)

/**
 * Despite the iv_ prefix, this is typed and looked up as SimpleDraweeView, while the other four
 * iv_ properties are plain ImageView. Changing it means editing both the declared type and the
 * class token.
 */
val Fragment.iv_td_state: SimpleDraweeView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.iv_td_state, SimpleDraweeView::class.java)

val Activity.iv_td_state: SimpleDraweeView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.iv_td_state, SimpleDraweeView::class.java)

private val AndroidExtensions.iv_td_state: SimpleDraweeView
    get() = findViewByIdCached(this, R.id.iv_td_state, SimpleDraweeView::class.java)

val Fragment.iv_td_teacher_replace: ImageView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.iv_td_teacher_replace, ImageView::class.java)

val Activity.iv_td_teacher_replace: ImageView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.iv_td_teacher_replace, ImageView::class.java)

private val AndroidExtensions.iv_td_teacher_replace: ImageView
    get() = findViewByIdCached(this, R.id.iv_td_teacher_replace, ImageView::class.java)

val Fragment.iv_tdl_replace: ImageView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.iv_tdl_replace, ImageView::class.java)

val Activity.iv_tdl_replace: ImageView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.iv_tdl_replace, ImageView::class.java)

private val AndroidExtensions.iv_tdl_replace: ImageView
    get() = findViewByIdCached(this, R.id.iv_tdl_replace, ImageView::class.java)

val Fragment.sdv_td_course_ware: SimpleDraweeView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.sdv_td_course_ware, SimpleDraweeView::class.java)

val Activity.sdv_td_course_ware: SimpleDraweeView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.sdv_td_course_ware, SimpleDraweeView::class.java)

private val AndroidExtensions.sdv_td_course_ware: SimpleDraweeView
    get() = findViewByIdCached(this, R.id.sdv_td_course_ware, SimpleDraweeView::class.java)

/**
 * The three text properties are NoSpaceTextView rather than TextView, so callers get that project
 * type without casting.
 */
val Fragment.tv_td_course_name: NoSpaceTextView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.tv_td_course_name, NoSpaceTextView::class.java)

val Activity.tv_td_course_name: NoSpaceTextView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.tv_td_course_name, NoSpaceTextView::class.java)

/**
 * Private and visible only in this file. It calls findViewByIdCached on its own receiver with no
 * cast.
 */
private val AndroidExtensions.tv_td_course_name: NoSpaceTextView
    get() = findViewByIdCached(this, R.id.tv_td_course_name, NoSpaceTextView::class.java)

val Fragment.tv_td_sub_num: NoSpaceTextView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.tv_td_sub_num, NoSpaceTextView::class.java)

val Activity.tv_td_sub_num: NoSpaceTextView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.tv_td_sub_num, NoSpaceTextView::class.java)

private val AndroidExtensions.tv_td_sub_num: NoSpaceTextView
    get() = findViewByIdCached(this, R.id.tv_td_sub_num, NoSpaceTextView::class.java)

/**
 * Shares the NoSpaceTextView type with the other two text properties. The Activity form below
 * differs only in receiver type.
 */
val Fragment.tv_td_time: NoSpaceTextView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.tv_td_time, NoSpaceTextView::class.java)

val Activity.tv_td_time: NoSpaceTextView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.tv_td_time, NoSpaceTextView::class.java)

private val AndroidExtensions.tv_td_time: NoSpaceTextView
    get() = findViewByIdCached(this, R.id.tv_td_time, NoSpaceTextView::class.java)

/**
 * Typed as plain View, so only View members are available without a further cast.
 */
val Fragment.v_td_content: View
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.v_td_content, View::class.java)

val Activity.v_td_content: View
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.v_td_content, View::class.java)

private val AndroidExtensions.v_td_content: View
    get() = findViewByIdCached(this, R.id.v_td_content, View::class.java)

/**
 * Typed as RelativeLayout and looked up with RelativeLayout::class.java. Because the lookup reruns
 * on each read, bind it to a local when setting several of its properties.
 */
val Fragment.v_td_course_ware: RelativeLayout
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.v_td_course_ware, RelativeLayout::class.java)

val Activity.v_td_course_ware: RelativeLayout
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.v_td_course_ware, RelativeLayout::class.java)

/**
 * Like the other private forms, it takes the AndroidExtensions receiver as both callee and first
 * argument.
 */
private val AndroidExtensions.v_td_course_ware: RelativeLayout
    get() = findViewByIdCached(this, R.id.v_td_course_ware, RelativeLayout::class.java)
