/*
 * Lets an Activity or a Fragment reach the views of one popup layout by property name without
 * holding references itself. Each view has three declarations: a public Fragment getter and a
 * public Activity getter, which both cast the receiver to ViewContainer, and a private inline
 * ViewContainer getter. That private getter calls findViewByIdCached with the container, the R.id
 * constant and the expected Java class. A read always goes from host getter to cast to private
 * getter to lookup, so the host must implement ViewContainer. No fields are declared, and each
 * read runs the full chain again.
 */
package kotlinx.android.synthetic.main.ai_pop_class_top

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.evdanix.ai_class.R
import com.facebook.drawee.view.SimpleDraweeView
import com.cytavel.kace.ViewContainer

// Activity and Fragment variants share the cached lookup of the ViewContainer owner.

val Fragment.cl_pop_root: ConstraintLayout
    get() = (this as ViewContainer).cl_pop_root

/**
 * The cast to ViewContainer throws ClassCastException for any Activity that does not implement ViewContainer, so these
 * getters only work on hosts built with that interface.
 */
val Activity.cl_pop_root: ConstraintLayout
    get() = (this as ViewContainer).cl_pop_root

/**
 * Private and inline, so it is not visible outside this file and its body is copied into both host
 * getters above. The unqualified findViewByIdCached receives this ViewContainer as its first
 * argument.
 */
private inline val ViewContainer.cl_pop_root: ConstraintLayout
    get() = findViewByIdCached(this, R.id.cl_pop_root, ConstraintLayout::class.java)

/**
 * Fragment reads go through the same ViewContainer cast, so a Fragment that is not a ViewContainer fails at the first
 * property access, not at compile time.
 */
val Fragment.fl_pop_root: FrameLayout
    get() = (this as ViewContainer).fl_pop_root

/**
 * The explicit cast fixes the static receiver type to ViewContainer. As a result, the property
 * access resolves to the private ViewContainer extension below rather than back to this Activity
 * getter. Removing or renaming that private getter would leave nothing in this file for the access
 * to resolve to.
 */
val Activity.fl_pop_root: FrameLayout
    get() = (this as ViewContainer).fl_pop_root

private inline val ViewContainer.fl_pop_root: FrameLayout
    get() = findViewByIdCached(this, R.id.fl_pop_root, FrameLayout::class.java)

/**
 * For a Fragment, the ViewContainer is the Fragment object itself, not its Activity. The lookup
 * therefore runs against the Fragment even when its hosting Activity also implements
 * ViewContainer.
 */
val Fragment.iv_pop_mokao: ImageView
    get() = (this as ViewContainer).iv_pop_mokao

val Activity.iv_pop_mokao: ImageView
    get() = (this as ViewContainer).iv_pop_mokao

private inline val ViewContainer.iv_pop_mokao: ImageView
    get() = findViewByIdCached(this, R.id.iv_pop_mokao, ImageView::class.java)

val Fragment.iv_pop_top: ImageView
    get() = (this as ViewContainer).iv_pop_top

val Activity.iv_pop_top: ImageView
    get() = (this as ViewContainer).iv_pop_top

private inline val ViewContainer.iv_pop_top: ImageView
    get() = findViewByIdCached(this, R.id.iv_pop_top, ImageView::class.java)

val Fragment.pb_pop_progress: ProgressBar
    get() = (this as ViewContainer).pb_pop_progress

val Activity.pb_pop_progress: ProgressBar
    get() = (this as ViewContainer).pb_pop_progress

private inline val ViewContainer.pb_pop_progress: ProgressBar
    get() = findViewByIdCached(this, R.id.pb_pop_progress, ProgressBar::class.java)

/**
 * The three sdv_pop_teacher_img getters differ only in name and id. Each passes SimpleDraweeView,
 * the Fresco image view class, as the expected class, so callers get that type without a cast of
 * their own.
 */
val Fragment.sdv_pop_teacher_img_1: SimpleDraweeView
    get() = (this as ViewContainer).sdv_pop_teacher_img_1

val Activity.sdv_pop_teacher_img_1: SimpleDraweeView
    get() = (this as ViewContainer).sdv_pop_teacher_img_1

private inline val ViewContainer.sdv_pop_teacher_img_1: SimpleDraweeView
    get() = findViewByIdCached(this, R.id.sdv_pop_teacher_img_1, SimpleDraweeView::class.java)

val Fragment.sdv_pop_teacher_img_2: SimpleDraweeView
    get() = (this as ViewContainer).sdv_pop_teacher_img_2

val Activity.sdv_pop_teacher_img_2: SimpleDraweeView
    get() = (this as ViewContainer).sdv_pop_teacher_img_2

private inline val ViewContainer.sdv_pop_teacher_img_2: SimpleDraweeView
    get() = findViewByIdCached(this, R.id.sdv_pop_teacher_img_2, SimpleDraweeView::class.java)

val Fragment.sdv_pop_teacher_img_3: SimpleDraweeView
    get() = (this as ViewContainer).sdv_pop_teacher_img_3

val Activity.sdv_pop_teacher_img_3: SimpleDraweeView
    get() = (this as ViewContainer).sdv_pop_teacher_img_3

private inline val ViewContainer.sdv_pop_teacher_img_3: SimpleDraweeView
    get() = findViewByIdCached(this, R.id.sdv_pop_teacher_img_3, SimpleDraweeView::class.java)

/**
 * tv_pop_bt and the other TextView getters all pass TextView::class.java. Adding a view means
 * copying one trio of getters and changing only the name, the id and the class.
 */
val Fragment.tv_pop_bt: TextView
    get() = (this as ViewContainer).tv_pop_bt

val Activity.tv_pop_bt: TextView
    get() = (this as ViewContainer).tv_pop_bt

private inline val ViewContainer.tv_pop_bt: TextView
    get() = findViewByIdCached(this, R.id.tv_pop_bt, TextView::class.java)

val Fragment.tv_pop_course_name: TextView
    get() = (this as ViewContainer).tv_pop_course_name

val Activity.tv_pop_course_name: TextView
    get() = (this as ViewContainer).tv_pop_course_name

private inline val ViewContainer.tv_pop_course_name: TextView
    get() = findViewByIdCached(this, R.id.tv_pop_course_name, TextView::class.java)

val Fragment.tv_pop_pb_name: TextView
    get() = (this as ViewContainer).tv_pop_pb_name

val Activity.tv_pop_pb_name: TextView
    get() = (this as ViewContainer).tv_pop_pb_name

private inline val ViewContainer.tv_pop_pb_name: TextView
    get() = findViewByIdCached(this, R.id.tv_pop_pb_name, TextView::class.java)

val Fragment.tv_pop_pb_tip: TextView
    get() = (this as ViewContainer).tv_pop_pb_tip

val Activity.tv_pop_pb_tip: TextView
    get() = (this as ViewContainer).tv_pop_pb_tip

private inline val ViewContainer.tv_pop_pb_tip: TextView
    get() = findViewByIdCached(this, R.id.tv_pop_pb_tip, TextView::class.java)

val Fragment.tv_pop_teacher_name_1: TextView
    get() = (this as ViewContainer).tv_pop_teacher_name_1

val Activity.tv_pop_teacher_name_1: TextView
    get() = (this as ViewContainer).tv_pop_teacher_name_1

private inline val ViewContainer.tv_pop_teacher_name_1: TextView
    get() = findViewByIdCached(this, R.id.tv_pop_teacher_name_1, TextView::class.java)

val Fragment.tv_pop_teacher_name_2: TextView
    get() = (this as ViewContainer).tv_pop_teacher_name_2

/**
 * Example: reading tv_pop_teacher_name_2 on an Activity that implements ViewContainer runs the
 * cast, then the private getter, then findViewByIdCached(activity, R.id.tv_pop_teacher_name_2,
 * TextView::class.java). On an Activity that does not implement ViewContainer, the cast throws
 * before any lookup.
 */
val Activity.tv_pop_teacher_name_2: TextView
    get() = (this as ViewContainer).tv_pop_teacher_name_2

private inline val ViewContainer.tv_pop_teacher_name_2: TextView
    get() = findViewByIdCached(this, R.id.tv_pop_teacher_name_2, TextView::class.java)

val Fragment.tv_pop_teacher_name_3: TextView
    get() = (this as ViewContainer).tv_pop_teacher_name_3

val Activity.tv_pop_teacher_name_3: TextView
    get() = (this as ViewContainer).tv_pop_teacher_name_3

private inline val ViewContainer.tv_pop_teacher_name_3: TextView
    get() = findViewByIdCached(this, R.id.tv_pop_teacher_name_3, TextView::class.java)

val Fragment.tv_pop_time_max: TextView
    get() = (this as ViewContainer).tv_pop_time_max

val Activity.tv_pop_time_max: TextView
    get() = (this as ViewContainer).tv_pop_time_max

private inline val ViewContainer.tv_pop_time_max: TextView
    get() = findViewByIdCached(this, R.id.tv_pop_time_max, TextView::class.java)

val Fragment.tv_pop_tip: TextView
    get() = (this as ViewContainer).tv_pop_tip

val Activity.tv_pop_tip: TextView
    get() = (this as ViewContainer).tv_pop_tip

private inline val ViewContainer.tv_pop_tip: TextView
    get() = findViewByIdCached(this, R.id.tv_pop_tip, TextView::class.java)

val Fragment.tv_pop_tip_max: TextView
    get() = (this as ViewContainer).tv_pop_tip_max

val Activity.tv_pop_tip_max: TextView
    get() = (this as ViewContainer).tv_pop_tip_max

private inline val ViewContainer.tv_pop_tip_max: TextView
    get() = findViewByIdCached(this, R.id.tv_pop_tip_max, TextView::class.java)

val Fragment.v_pop_top_replace: View
    get() = (this as ViewContainer).v_pop_top_replace

val Activity.v_pop_top_replace: View
    get() = (this as ViewContainer).v_pop_top_replace

/**
 * Declared as plain View, so the class argument narrows nothing, and any view with this id matches
 * the return type.
 */
private inline val ViewContainer.v_pop_top_replace: View
    get() = findViewByIdCached(this, R.id.v_pop_top_replace, View::class.java)
