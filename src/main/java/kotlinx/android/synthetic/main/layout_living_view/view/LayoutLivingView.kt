/*
 * Adds View properties for R.id.ssx_course_iv_living_state as an ImageView and
 * R.id.ssx_course_v_red_bg as a plain View, both resolved by ViewExtensions.findViewByIdCached
 * from the receiver.
 */
package kotlinx.android.synthetic.main.layout_living_view.view

import android.view.View
import android.widget.ImageView

import com.android.duia.courses.R
import com.cytavel.kace.ViewExtensions

@Suppress(
    "NOTHING_TO_INLINE",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "UNCHECKED_CAST",
    "unused",
    "UnusedImport",
)
public inline val View.ssx_course_iv_living_state: ImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_course_iv_living_state, ImageView::class.java)

public inline val View.ssx_course_v_red_bg: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_course_v_red_bg, View::class.java)
