package kotlinx.android.synthetic.main.layout_course_scale_tab

import android.app.Activity
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.android.duia.courses.R
import com.cytavel.kace.ViewContainer

@Suppress(
    "NOTHING_TO_INLINE",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "UNCHECKED_CAST",
    "unused",
    "UnusedImport",
)
/**
 * Private so that only the Activity and Fragment wrappers below reach this lookup.
 */
private inline val ViewContainer.tv_tab_title: TextView
    get() = findViewByIdCached(this, R.id.tv_tab_title, TextView::class.java)

/**
 * The cast throws ClassCastException if this Activity does not also implement ViewContainer.
 */
public val Activity.tv_tab_title: TextView
    get() = (this as ViewContainer).tv_tab_title

/**
 * The cast throws ClassCastException if this Fragment does not also implement ViewContainer.
 */
public val Fragment.tv_tab_title: TextView
    get() = (this as ViewContainer).tv_tab_title
