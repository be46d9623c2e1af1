/*
 * Exposes each view of the ai_item_class_list layout as an extension property on Activity and on
 * Fragment, typed as the widget class it is declared with. A public getter casts its receiver to
 * ViewContainer and hands off to a private ViewContainer extension of the same name. That private
 * extension calls findViewByIdCached with the container, the R.id constant and the Java class of
 * the declared type, and returns the result. The file holds no state of its own, and the getters
 * need no particular call order.
 */
package kotlinx.android.synthetic.main.ai_item_class_list

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.evdanix.ai_class.R
import com.facebook.drawee.view.SimpleDraweeView
import com.cytavel.kace.ViewContainer

/**
 * Every public accessor in this file casts its receiver to ViewContainer, so calling one on an Activity or
 * Fragment that does not implement ViewContainer throws ClassCastException rather than returning null.
 */
val Activity.cl_class_list_item_root: ConstraintLayout get() = (this as ViewContainer).cl_class_list_item_root

/**
 * The Fragment variant performs the same cast as the Activity one and resolves through the same
 * ViewContainer lookup, so both receivers share one caching path for a given id.
 */
val Fragment.cl_class_list_item_root: ConstraintLayout get() = (this as ViewContainer).cl_class_list_item_root

/**
 * The public getters reach this private extension only through their explicit cast. The cast
 * expression has static type ViewContainer, so Kotlin resolves the name against a ViewContainer
 * receiver. As a result the getter does not loop back into the Activity or Fragment property of
 * the same name.
 */
private val ViewContainer.cl_class_list_item_root: ConstraintLayout get() = findViewByIdCached(this, R.id.cl_class_list_item_root, ConstraintLayout::class.java)

/**
 * Each view below follows the same three-line pattern: an Activity accessor, a Fragment accessor,
 * and a private ViewContainer accessor that does the lookup. Adding a view means adding all three with a
 * matching R.id.
 */
val Activity.iv_item_bg: ImageView get() = (this as ViewContainer).iv_item_bg

/**
 * The Fragment object itself is what gets cast to ViewContainer, not its root view or its host
 * Activity. A Fragment must therefore implement ViewContainer directly for this getter to work.
 */
val Fragment.iv_item_bg: ImageView get() = (this as ViewContainer).iv_item_bg

/**
 * The class literal passed as the third argument names the same type that the property declares.
 * If a view's widget type changes in the layout, change both the property type and the class
 * literal so the requested class and the declared type stay in agreement.
 */
private val ViewContainer.iv_item_bg: ImageView get() = findViewByIdCached(this, R.id.iv_item_bg, ImageView::class.java)

val Activity.iv_item_mokao: ImageView get() = (this as ViewContainer).iv_item_mokao

val Fragment.iv_item_mokao: ImageView get() = (this as ViewContainer).iv_item_mokao

private val ViewContainer.iv_item_mokao: ImageView get() = findViewByIdCached(this, R.id.iv_item_mokao, ImageView::class.java)

val Activity.iv_item_top: ImageView get() = (this as ViewContainer).iv_item_top

val Fragment.iv_item_top: ImageView get() = (this as ViewContainer).iv_item_top

private val ViewContainer.iv_item_top: ImageView get() = findViewByIdCached(this, R.id.iv_item_top, ImageView::class.java)

val Activity.pb_ai_class_progress: ProgressBar get() = (this as ViewContainer).pb_ai_class_progress

val Fragment.pb_ai_class_progress: ProgressBar get() = (this as ViewContainer).pb_ai_class_progress

/**
 * The getter asks for ProgressBar::class.java, so callers receive a view already typed as a
 * ProgressBar. Nothing in this file sets or reads the bar's progress or maximum; that is left to
 * callers.
 */
private val ViewContainer.pb_ai_class_progress: ProgressBar get() = findViewByIdCached(this, R.id.pb_ai_class_progress, ProgressBar::class.java)

val Activity.sdv_teacher_img_1: SimpleDraweeView get() = (this as ViewContainer).sdv_teacher_img_1

val Fragment.sdv_teacher_img_1: SimpleDraweeView get() = (this as ViewContainer).sdv_teacher_img_1

/**
 * The three teacher image accessors differ only in their numeric suffix and their R.id. Each
 * property name currently carries the same number as its id. Keeping that numbering in step
 * preserves the pairing of slots 1, 2 and 3 with tv_teacher_name_1 to tv_teacher_name_3.
 */
private val ViewContainer.sdv_teacher_img_1: SimpleDraweeView get() = findViewByIdCached(this, R.id.sdv_teacher_img_1, SimpleDraweeView::class.java)

val Activity.sdv_teacher_img_2: SimpleDraweeView get() = (this as ViewContainer).sdv_teacher_img_2

val Fragment.sdv_teacher_img_2: SimpleDraweeView get() = (this as ViewContainer).sdv_teacher_img_2

private val ViewContainer.sdv_teacher_img_2: SimpleDraweeView get() = findViewByIdCached(this, R.id.sdv_teacher_img_2, SimpleDraweeView::class.java)

val Activity.sdv_teacher_img_3: SimpleDraweeView get() = (this as ViewContainer).sdv_teacher_img_3

val Fragment.sdv_teacher_img_3: SimpleDraweeView get() = (this as ViewContainer).sdv_teacher_img_3

private val ViewContainer.sdv_teacher_img_3: SimpleDraweeView get() = findViewByIdCached(this, R.id.sdv_teacher_img_3, SimpleDraweeView::class.java)

val Activity.tv_class_past: TextView get() = (this as ViewContainer).tv_class_past

val Fragment.tv_class_past: TextView get() = (this as ViewContainer).tv_class_past

private val ViewContainer.tv_class_past: TextView get() = findViewByIdCached(this, R.id.tv_class_past, TextView::class.java)

val Activity.tv_item_bt_1: TextView get() = (this as ViewContainer).tv_item_bt_1

val Fragment.tv_item_bt_1: TextView get() = (this as ViewContainer).tv_item_bt_1

private val ViewContainer.tv_item_bt_1: TextView get() = findViewByIdCached(this, R.id.tv_item_bt_1, TextView::class.java)

val Activity.tv_item_bt_2: TextView get() = (this as ViewContainer).tv_item_bt_2

val Fragment.tv_item_bt_2: TextView get() = (this as ViewContainer).tv_item_bt_2

/**
 * tv_item_bt_1 and tv_item_bt_2 are independent lookups on separate ids. Reading one getter never
 * touches the other view.
 */
private val ViewContainer.tv_item_bt_2: TextView get() = findViewByIdCached(this, R.id.tv_item_bt_2, TextView::class.java)

val Activity.tv_item_course_name: TextView get() = (this as ViewContainer).tv_item_course_name

val Fragment.tv_item_course_name: TextView get() = (this as ViewContainer).tv_item_course_name

private val ViewContainer.tv_item_course_name: TextView get() = findViewByIdCached(this, R.id.tv_item_course_name, TextView::class.java)

val Activity.tv_item_time_max: TextView get() = (this as ViewContainer).tv_item_time_max

val Fragment.tv_item_time_max: TextView get() = (this as ViewContainer).tv_item_time_max

private val ViewContainer.tv_item_time_max: TextView get() = findViewByIdCached(this, R.id.tv_item_time_max, TextView::class.java)

val Activity.tv_item_tip: TextView get() = (this as ViewContainer).tv_item_tip

val Fragment.tv_item_tip: TextView get() = (this as ViewContainer).tv_item_tip

private val ViewContainer.tv_item_tip: TextView get() = findViewByIdCached(this, R.id.tv_item_tip, TextView::class.java)

val Activity.tv_item_tip_max: TextView get() = (this as ViewContainer).tv_item_tip_max

val Fragment.tv_item_tip_max: TextView get() = (this as ViewContainer).tv_item_tip_max

private val ViewContainer.tv_item_tip_max: TextView get() = findViewByIdCached(this, R.id.tv_item_tip_max, TextView::class.java)

val Activity.tv_pb_name: TextView get() = (this as ViewContainer).tv_pb_name

val Fragment.tv_pb_name: TextView get() = (this as ViewContainer).tv_pb_name

/**
 * tv_pb_name and tv_pb_tip are declared separately from pb_ai_class_progress, and each does its
 * own lookup with its own id. Fetching the progress bar does not fetch its labels.
 */
private val ViewContainer.tv_pb_name: TextView get() = findViewByIdCached(this, R.id.tv_pb_name, TextView::class.java)

val Activity.tv_pb_tip: TextView get() = (this as ViewContainer).tv_pb_tip

val Fragment.tv_pb_tip: TextView get() = (this as ViewContainer).tv_pb_tip

private val ViewContainer.tv_pb_tip: TextView get() = findViewByIdCached(this, R.id.tv_pb_tip, TextView::class.java)

val Activity.tv_teacher_name_1: TextView get() = (this as ViewContainer).tv_teacher_name_1

val Fragment.tv_teacher_name_1: TextView get() = (this as ViewContainer).tv_teacher_name_1

private val ViewContainer.tv_teacher_name_1: TextView get() = findViewByIdCached(this, R.id.tv_teacher_name_1, TextView::class.java)

val Activity.tv_teacher_name_2: TextView get() = (this as ViewContainer).tv_teacher_name_2

val Fragment.tv_teacher_name_2: TextView get() = (this as ViewContainer).tv_teacher_name_2

private val ViewContainer.tv_teacher_name_2: TextView get() = findViewByIdCached(this, R.id.tv_teacher_name_2, TextView::class.java)

val Activity.tv_teacher_name_3: TextView get() = (this as ViewContainer).tv_teacher_name_3

val Fragment.tv_teacher_name_3: TextView get() = (this as ViewContainer).tv_teacher_name_3

private val ViewContainer.tv_teacher_name_3: TextView get() = findViewByIdCached(this, R.id.tv_teacher_name_3, TextView::class.java)

/**
 * v_item_replace and the two replace views after it are typed as plain View. Callers therefore get
 * only base View members, such as visibility and listeners, unless they cast further.
 */
val Activity.v_item_replace: View get() = (this as ViewContainer).v_item_replace

val Fragment.v_item_replace: View get() = (this as ViewContainer).v_item_replace

private val ViewContainer.v_item_replace: View get() = findViewByIdCached(this, R.id.v_item_replace, View::class.java)

val Activity.v_item_top_replace: View get() = (this as ViewContainer).v_item_top_replace

val Fragment.v_item_top_replace: View get() = (this as ViewContainer).v_item_top_replace

private val ViewContainer.v_item_top_replace: View get() = findViewByIdCached(this, R.id.v_item_top_replace, View::class.java)

val Activity.v_last_replace: View get() = (this as ViewContainer).v_last_replace

val Fragment.v_last_replace: View get() = (this as ViewContainer).v_last_replace

/**
 * Like every private accessor here, this one passes its receiver as the first argument to
 * findViewByIdCached. The lookup therefore receives, as its container, whichever Activity or
 * Fragment invoked the public getter.
 */
private val ViewContainer.v_last_replace: View get() = findViewByIdCached(this, R.id.v_last_replace, View::class.java)
