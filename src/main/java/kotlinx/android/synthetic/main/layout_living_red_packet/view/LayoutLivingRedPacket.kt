/*
 * Adds two View properties that resolve R.id.ssx_course_iv_living_red_packet as an ImageView and
 * R.id.ssx_course_v_red_bg as a LivingView. Each goes through ViewExtensions.findViewByIdCached
 * with the receiver View as root.
 */
package kotlinx.android.synthetic.main.layout_living_red_packet.view

import android.view.View
import android.widget.ImageView

import com.android.duia.courses.R
import com.android.duia.courses.widget.LivingView
import com.cytavel.kace.ViewExtensions

@Suppress(
    "NOTHING_TO_INLINE",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "UNCHECKED_CAST",
    "unused",
    "UnusedImport",
)
public inline val View.ssx_course_iv_living_red_packet: ImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_course_iv_living_red_packet, ImageView::class.java)

public inline val View.ssx_course_v_red_bg: LivingView
    get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_course_v_red_bg, LivingView::class.java)
