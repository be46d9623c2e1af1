@file:JvmName("SsxCourseItemPublicClassDateKt")

package kotlinx.android.synthetic.main.ssx_course_item_public_class_date

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.android.duia.courses.R.id as CourseViewIds
import com.cytavel.kace.a_2

/**
 * Activity and Fragment getters both cast the receiver to a_2. If the receiver is not an a_2, the
 * `as` throws ClassCastException on first access.
 */
public val Activity.ssx_course_tv_item_public_class_date_header: TextView
  inline get() = (this as a_2)
                .`findViewByIdCached`(this as a_2,
  CourseViewIds.ssx_course_tv_item_public_class_date_header, TextView::class.java)
/**
 * This is the Fragment variant. It has the same cast, so a Fragment that is not an a_2 fails at
 * runtime rather than at compile time.
 */
public val Fragment.ssx_course_tv_item_public_class_date_header: TextView
  inline get() = (this as a_2)
                .`findViewByIdCached`(this as a_2,
  CourseViewIds.ssx_course_tv_item_public_class_date_header, TextView::class.java)
/**
 * The private overload on a_2 serves callers that already hold an a_2. It still contains a
 * redundant cast of this.
 */
private val a_2.ssx_course_tv_item_public_class_date_header: TextView
  inline get() = `findViewByIdCached`(this as a_2,
      CourseViewIds.ssx_course_tv_item_public_class_date_header, TextView::class.java)
