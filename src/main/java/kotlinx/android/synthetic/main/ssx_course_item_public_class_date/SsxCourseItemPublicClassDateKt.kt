@file:JvmName("SsxCourseItemPublicClassDateKt")

package kotlinx.android.synthetic.main.ssx_course_item_public_class_date

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.android.duia.courses.R
import com.cytavel.kace.ViewContainer

/**
 * Activity and Fragment getters both cast the receiver to ViewContainer. If the receiver is not a ViewContainer, the
 * `as` throws ClassCastException on first access.
 */
public val Activity.ssx_course_tv_item_public_class_date_header: TextView
  inline get() = (this as ViewContainer)
                .`findViewByIdCached`(this as ViewContainer,
  R.id.ssx_course_tv_item_public_class_date_header, TextView::class.java)
/**
 * This is the Fragment variant. It has the same cast, so a Fragment that is not a ViewContainer fails at
 * runtime rather than at compile time.
 */
public val Fragment.ssx_course_tv_item_public_class_date_header: TextView
  inline get() = (this as ViewContainer)
                .`findViewByIdCached`(this as ViewContainer,
  R.id.ssx_course_tv_item_public_class_date_header, TextView::class.java)
/**
 * The private overload on ViewContainer serves callers that already hold a ViewContainer. It still contains a
 * redundant cast of this.
 */
private val ViewContainer.ssx_course_tv_item_public_class_date_header: TextView
  inline get() = `findViewByIdCached`(this as ViewContainer,
      R.id.ssx_course_tv_item_public_class_date_header, TextView::class.java)
