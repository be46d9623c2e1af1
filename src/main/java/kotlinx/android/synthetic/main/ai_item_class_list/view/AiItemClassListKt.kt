/*
 * Gives typed access to the child views of one class-list item: each extension property takes a
 * View receiver and resolves one id through ViewExtensions.findViewByIdCached, passing the class
 * the property declares. No property keeps a field, so every read calls the helper again, and
 * whatever is remembered between reads is up to that helper. The properties share no state of
 * their own and can be read in any order.
 */
package kotlinx.android.synthetic.main.ai_item_class_list.view

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evdanix.ai_class.R
import com.facebook.drawee.view.SimpleDraweeView
import com.cytavel.kace.ViewExtensions

/**
 * Looks up the view by id under this view through ViewExtensions.findViewByIdCached, typed as ConstraintLayout. Each property
 * in this file does the same lookup, so the id must exist in the inflated item layout and have the
 * declared type.
 */
val View.cl_class_list_item_root: ConstraintLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.cl_class_list_item_root, ConstraintLayout::class.java)
/**
 * Typed as ImageView, and the class passed as the third argument always matches the declared
 * property type, so a layout change that gives this id another widget type has to change both
 * together.
 */
@Suppress("unused")
val View.iv_item_bg: ImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.iv_item_bg, ImageView::class.java)
@Suppress("unused")
val View.iv_item_mokao: ImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.iv_item_mokao, ImageView::class.java)
@Suppress("unused")
val View.iv_item_top: ImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.iv_item_top, ImageView::class.java)
/**
 * This is the only ProgressBar lookup for the item; tv_pb_name and tv_pb_tip further down resolve
 * their own TextView ids, so reading the bar does not resolve them.
 */
val View.pb_ai_class_progress: ProgressBar
    get() = ViewExtensions.findViewByIdCached(this, R.id.pb_ai_class_progress, ProgressBar::class.java)
/**
 * The teacher views share the suffixes 1 to 3: sdv_teacher_img_1 to _3 here and tv_teacher_name_1
 * to _3 below, each a separate id lookup, so one slot is filled by reading the image and name with
 * the same suffix.
 */
val View.sdv_teacher_img_1: SimpleDraweeView
    get() = ViewExtensions.findViewByIdCached(this, R.id.sdv_teacher_img_1, SimpleDraweeView::class.java)
val View.sdv_teacher_img_2: SimpleDraweeView
    get() = ViewExtensions.findViewByIdCached(this, R.id.sdv_teacher_img_2, SimpleDraweeView::class.java)
val View.sdv_teacher_img_3: SimpleDraweeView
    get() = ViewExtensions.findViewByIdCached(this, R.id.sdv_teacher_img_3, SimpleDraweeView::class.java)
val View.tv_class_past: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_class_past, TextView::class.java)
@Suppress("unused")
val View.tv_item_bt_1: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_item_bt_1, TextView::class.java)
@Suppress("unused")
val View.tv_item_bt_2: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_item_bt_2, TextView::class.java)
@Suppress("unused")
val View.tv_item_course_name: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_item_course_name, TextView::class.java)
/**
 * tv_item_time_max and tv_item_tip_max each resolve their own id, separate from tv_item_tip, so
 * reading one of them never resolves the others.
 */
val View.tv_item_time_max: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_item_time_max, TextView::class.java)
@Suppress("unused")
val View.tv_item_tip: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_item_tip, TextView::class.java)
val View.tv_item_tip_max: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_item_tip_max, TextView::class.java)
val View.tv_pb_name: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_pb_name, TextView::class.java)
val View.tv_pb_tip: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_pb_tip, TextView::class.java)
val View.tv_teacher_name_1: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_teacher_name_1, TextView::class.java)
val View.tv_teacher_name_2: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_teacher_name_2, TextView::class.java)
val View.tv_teacher_name_3: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_teacher_name_3, TextView::class.java)
/**
 * The three replace properties are typed as plain View, so callers get only View members such as
 * visibility, and any widget type under these ids satisfies the View class argument.
 */
val View.v_item_replace: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.v_item_replace, View::class.java)
val View.v_item_top_replace: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.v_item_top_replace, View::class.java)
val View.v_last_replace: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.v_last_replace, View::class.java)
