/*
 * Lets an Activity or Fragment reach an ImageView and a LivingView by casting itself to
 * ViewContainer. It then defers to private ViewContainer getters, which pass the container, the
 * R.id value and the expected class to findViewByIdCached.
 */
package kotlinx.android.synthetic.main.layout_living_red_packet

import android.app.Activity
import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.android.duia.courses.R
import com.android.duia.courses.widget.LivingView
import com.cytavel.kace.ViewContainer

@Suppress(
    "NOTHING_TO_INLINE",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "UNCHECKED_CAST",
    "unused",
    "UnusedImport",
)
private inline val ViewContainer.ssx_course_iv_living_red_packet: ImageView
    get() = findViewByIdCached(this, R.id.ssx_course_iv_living_red_packet, ImageView::class.java)

/**
 * The cast throws ClassCastException unless this Activity implements ViewContainer.
 */
public val Activity.ssx_course_iv_living_red_packet: ImageView
    get() = (this as ViewContainer).ssx_course_iv_living_red_packet

/**
 * Follows the same cast rule as the Activity getter: a Fragment that is not a ViewContainer throws
 * ClassCastException.
 */
public val Fragment.ssx_course_iv_living_red_packet: ImageView
    get() = (this as ViewContainer).ssx_course_iv_living_red_packet

private inline val ViewContainer.ssx_course_v_red_bg: LivingView
    get() = findViewByIdCached(this, R.id.ssx_course_v_red_bg, LivingView::class.java)

public val Activity.ssx_course_v_red_bg: LivingView
    get() = (this as ViewContainer).ssx_course_v_red_bg

/**
 * The cast throws ClassCastException unless this Fragment implements ViewContainer.
 */
public val Fragment.ssx_course_v_red_bg: LivingView
    get() = (this as ViewContainer).ssx_course_v_red_bg
