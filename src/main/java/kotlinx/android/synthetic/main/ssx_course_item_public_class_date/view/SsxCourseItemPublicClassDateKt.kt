@file:JvmName("SsxCourseItemPublicClassDateKt")

package kotlinx.android.synthetic.main.ssx_course_item_public_class_date.view

import android.view.View
import android.widget.TextView
import com.android.duia.courses.R.id as CourseViewIds
import com.cytavel.kace.c_2

/**
 * View-scoped counterpart of the date header getter. It takes the View as receiver and does not
 * cast to a_2, so it works on any inflated item view.
 */
public val View.ssx_course_tv_item_public_class_date_header: TextView
  inline get() = c_2.a(this,
      CourseViewIds.ssx_course_tv_item_public_class_date_header, TextView::class.java)
