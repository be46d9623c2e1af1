/*
 * Exposes the views of one course list item as read-only extension properties on View. Each
 * property looks up a child by its R.id constant and the expected widget class through
 * ViewExtensions.findViewByIdCached, passing the View it is read on as the lookup root. None has a
 * backing field, so every read runs the call again. The avatar and teacher-name properties come in
 * numbered groups of three that differ only in id, so code that fills several teachers addresses
 * each slot by its own property.
 */
package kotlinx.android.synthetic.main.ssx_course_item_special_system_course.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.duia.courses.R
import com.facebook.drawee.view.SimpleDraweeView
import com.cytavel.kace.ViewExtensions

/**
 * The getter itself keeps nothing, so bind code that touches this view more than once can hold the
 * returned ImageView in a local rather than calling the lookup again on each read.
 */
val View.ssx_course_iv_item_tag: ImageView get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_course_iv_item_tag, ImageView::class.java)

val View.ssx_course_iv_item_teacher_avatar: SimpleDraweeView get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_course_iv_item_teacher_avatar, SimpleDraweeView::class.java)

val View.ssx_course_iv_item_teacher_avatar1: SimpleDraweeView get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_course_iv_item_teacher_avatar1, SimpleDraweeView::class.java)

val View.ssx_course_iv_item_teacher_avatar2: SimpleDraweeView get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_course_iv_item_teacher_avatar2, SimpleDraweeView::class.java)

val View.ssx_course_tv_item_action: TextView get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_course_tv_item_action, TextView::class.java)

/**
 * Despite the tv in its name, this asks for ImageView::class.java, so the reference returned is an
 * ImageView; the same holds for ssx_course_tv_item_xieyi below.
 */
val View.ssx_course_tv_item_baojia: ImageView get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_course_tv_item_baojia, ImageView::class.java)

val View.ssx_course_tv_item_status: TextView get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_course_tv_item_status, TextView::class.java)

val View.ssx_course_tv_item_subscribe_num: TextView get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_course_tv_item_subscribe_num, TextView::class.java)

/**
 * Typed as ConstraintLayout rather than TextView, so callers get a container here, not something
 * to set text on.
 */
val View.ssx_course_tv_item_tags: ConstraintLayout get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_course_tv_item_tags, ConstraintLayout::class.java)

val View.ssx_course_tv_item_teacher_name: TextView get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_course_tv_item_teacher_name, TextView::class.java)

val View.ssx_course_tv_item_teacher_name1: TextView get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_course_tv_item_teacher_name1, TextView::class.java)

val View.ssx_course_tv_item_teacher_name2: TextView get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_course_tv_item_teacher_name2, TextView::class.java)

val View.ssx_course_tv_item_title: TextView get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_course_tv_item_title, TextView::class.java)

val View.ssx_course_tv_item_xieyi: ImageView get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_course_tv_item_xieyi, ImageView::class.java)

val View.ssx_course_v_item_price: TextView get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_course_v_item_price, TextView::class.java)

val View.ssx_course_v_item_price_real: TextView get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_course_v_item_price_real, TextView::class.java)
