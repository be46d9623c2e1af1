/*
 * Exposes the child views of one list-row layout as read-only extension properties on View. Each
 * property hands the receiver, a fixed R.id and the expected widget class to
 * ViewExtensions.findViewByIdCached. The receiver serves as the root of the lookup, so these
 * should be read on the row's inflated root or a view that contains it. The file keeps no state of
 * its own, and the properties can be read in any order.
 */
package kotlinx.android.synthetic.main.ssx_course_item_ai_class.view

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.android.duia.courses.R
import com.android.duia.courses.widget.LivingView
import com.facebook.drawee.view.SimpleDraweeView
import com.cytavel.kace.ViewExtensions

/**
 * Each property looks the view up again on every read through ViewExtensions.findViewByIdCached, so a row holder that reads it
 * often may keep the result in a local variable.
 */
val View.ssx_course_tv_action: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_course_tv_action, TextView::class.java)

val View.tv_course_name: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_course_name, TextView::class.java)

/**
 * The class literal passed here must agree with the declared ProgressBar type. If the layout's
 * widget changes, both the property type and the literal must change together.
 */
val View.ssx_course_ai_class_progress: ProgressBar
    get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_course_ai_class_progress, ProgressBar::class.java)

val View.tv_progress_tip: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_progress_tip, TextView::class.java)

/**
 * LivingView is a widget from the courses module, and its class token is passed the same way as
 * the platform widgets.
 */
val View.living_view: LivingView
    get() = ViewExtensions.findViewByIdCached(this, R.id.living_view, LivingView::class.java)

val View.tv_teacher_name: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_teacher_name, TextView::class.java)

val View.sdv_teacher_img: SimpleDraweeView
    get() = ViewExtensions.findViewByIdCached(this, R.id.sdv_teacher_img, SimpleDraweeView::class.java)

/**
 * The names suffixed 1 and 2 repeat the teacher name and image pair with their own ids, so each of
 * the three pairs is read on its own.
 */
val View.tv_teacher_name1: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_teacher_name1, TextView::class.java)

val View.sdv_teacher_img1: SimpleDraweeView
    get() = ViewExtensions.findViewByIdCached(this, R.id.sdv_teacher_img1, SimpleDraweeView::class.java)

val View.tv_teacher_name2: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_teacher_name2, TextView::class.java)

val View.sdv_teacher_img2: SimpleDraweeView
    get() = ViewExtensions.findViewByIdCached(this, R.id.sdv_teacher_img2, SimpleDraweeView::class.java)

val View.tv_class_type_title: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_class_type_title, TextView::class.java)

val View.tv_course_time: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_course_time, TextView::class.java)

val View.tv_course_qbank_time: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_course_qbank_time, TextView::class.java)
