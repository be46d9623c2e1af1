/*
 * Exposes the tv_tab_title TextView of any View by looking up R.id.tv_tab_title beneath that View,
 * with no ViewContainer cast needed.
 */
package kotlinx.android.synthetic.main.layout_course_scale_tab.view

import android.view.View
import android.widget.TextView

import com.android.duia.courses.R
import com.cytavel.kace.ViewExtensions

@Suppress(
    "NOTHING_TO_INLINE",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "UNCHECKED_CAST",
    "unused",
    "UnusedImport",
)
public inline val View.tv_tab_title: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_tab_title, TextView::class.java)
