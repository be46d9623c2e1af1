@file:JvmName("SsxCourseItemPublicClassDateKt")

package kotlinx.android.synthetic.main.ssx_course_item_public_class_date.view

import android.view.View
import android.widget.TextView
import com.android.duia.courses.R
import com.cytavel.kace.ViewExtensions

/**
 * View-scoped counterpart of the date header getter. It takes the View as receiver and does not
 * cast to ViewContainer, so it works on any inflated item view.
 */
public val View.ssx_course_tv_item_public_class_date_header: TextView
  inline get() = ViewExtensions.findViewByIdCached(this,
      R.id.ssx_course_tv_item_public_class_date_header, TextView::class.java)
