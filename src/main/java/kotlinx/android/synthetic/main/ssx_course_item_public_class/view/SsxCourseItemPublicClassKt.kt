/*
 * Gives any View receiver typed access to nine child views, each found by an R.id constant. Every
 * inline getter passes the receiver, the id and the widget class to
 * ViewExtensions.findViewByIdCached and returns that result as the declared type. Nothing is cast
 * to ViewContainer, so any View that contains the ids can be the receiver.
 */
@file:JvmName("SsxCourseItemPublicClassKt")

package kotlinx.android.synthetic.main.ssx_course_item_public_class.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.android.duia.courses.R
import com.android.duia.courses.widget.LivingStateView
import com.facebook.drawee.view.SimpleDraweeView
import com.cytavel.kace.ViewExtensions

/**
 * An extension property cannot have a backing field, so every read repeats the lookup call. Keep
 * the result in a local variable when you use it several times.
 */
public val View.ssx_course_iv_item_public_class_action: TextView
  inline get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_course_iv_item_public_class_action, TextView::class.java)

public val View.ssx_course_iv_item_public_class_teacher_avatar: SimpleDraweeView
  inline get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_course_iv_item_public_class_teacher_avatar,
      SimpleDraweeView::class.java)

public val View.ssx_course_iv_red_packet: ImageView
  inline get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_course_iv_red_packet, ImageView::class.java)

public val View.ssx_course_tv_item_public_class_period: TextView
  inline get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_course_tv_item_public_class_period,
      TextView::class.java)

public val View.ssx_course_tv_item_public_class_subscribe_num: TextView
  inline get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_course_tv_item_public_class_subscribe_num,
      TextView::class.java)

public val View.ssx_course_tv_item_public_class_teacher_name: TextView
  inline get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_course_tv_item_public_class_teacher_name,
      TextView::class.java)

public val View.ssx_course_tv_item_public_class_title: TextView
  inline get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_course_tv_item_public_class_title,
      TextView::class.java)

public val View.ssx_course_v_item_public_class_bg: View
  inline get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_course_v_item_public_class_bg, View::class.java)

/**
 * The getter is inline, so a read such as row.ssx_course_v_living_state is copied into the caller
 * as ViewExtensions.findViewByIdCached(row, R.id.ssx_course_v_living_state,
 * LivingStateView::class.java). Callers must be rebuilt when this changes.
 */
public val View.ssx_course_v_living_state: LivingStateView
  inline get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_course_v_living_state, LivingStateView::class.java)
